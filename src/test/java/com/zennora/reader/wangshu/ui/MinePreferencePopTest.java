/*
 * Opens the preference pop by its route and checks when it saves. A save with nothing chosen
 * leaves the pop open, while a save after a channel and a topic are chosen closes it. After that
 * save, the choice is found both in local account storage and in the server's category list. The
 * "已选N个" counter on screen is used to confirm how many topics are selected before each save.
 */
package com.zennora.reader.wangshu.ui;

import static com.zennora.reader.wangshu.ui.ScreenDriver.click;
import static com.zennora.reader.wangshu.ui.ScreenDriver.follow;
import static com.zennora.reader.wangshu.ui.ScreenDriver.openMain;
import static com.zennora.reader.wangshu.ui.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.ui.activity.MinePreferencePopActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServerRule;
import server.OnScreen;

/** The preference pop (/preference/pop), against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MinePreferencePopTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void preferencePopAtItsRouteSavesTheChosenChannelAndTopicOnlyOnceSomethingChanged() throws Exception {
        Activity main = openMain();
        // Passing main as the navigation context lets follow(main) pick up the started pop.
        ARouter.getInstance().build("/preference/pop").navigation(main);
        Activity pop = follow(main);
        assertTrue(pop instanceof MinePreferencePopActivity);
        OnScreen.check(waitFor(pop, "Fantasy"));
        OnScreen.check(waitFor(pop, "已选0个"));

        click(pop, R.id.iv_save);
        // A save with no change must not finish the pop, so isFinishing stays false.
        assertFalse("nothing changed, nothing saved", pop.isFinishing());

        OnScreen.check(pop.findViewById(R.id.mine_preference_woman)).performClick();
        // Settle lets the channel change take effect before the topics are searched for "Family".
        ScreenDriver.settle();
        OnScreen.check(waitFor(pop, "Family")).performClick();
        OnScreen.check(waitFor(pop, "已选1个"));
        // Once something has changed, save finishes the pop after its request, so the finish is
        // awaited rather than asserted at once.
        click(pop, R.id.iv_save);
        ApiServerRule.await(() -> pop.isFinishing() ? true : null);
        // Choosing the mine_preference_woman channel stores sex preference 2.
        assertEquals(2, UserAccountUtils.getSexPreference());
        String categories = server.get("v3/profile/cate");
        assertTrue(categories, categories.contains("{\"id\":22,\"name\":\"Family\",\"selected\":1}"));
    }
}
