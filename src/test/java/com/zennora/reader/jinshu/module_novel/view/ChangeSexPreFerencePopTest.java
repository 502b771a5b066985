/*
 * Shows ChangeSexPreFerencePop on a bare AppCompatActivity through XPopup, picks one topic from
 * each channel by tapping its text, and confirms. The pop must both set preferenceType to 99 and
 * be dismissed before the body held for v3/profile/cate is read back from the server rule.
 */
package com.zennora.reader.jinshu.module_novel.view;

import static com.zennora.reader.jinshu.module_novel.NovelScreens.findText;
import static com.zennora.reader.jinshu.module_novel.NovelScreens.shows;
import static com.zennora.reader.jinshu.module_novel.NovelScreens.tap;
import static com.zennora.reader.jinshu.module_novel.NovelScreens.until;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.XPopup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServerRule;
import server.OnScreen;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChangeSexPreFerencePopTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /** The sheet shows the server's topics; a male and a female topic are saved as the preference for both (99). */
    @Test
    public void chosenTopicsOfBothChannelsAreSavedAsThePreference() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChangeSexPreFerencePop pop = new ChangeSexPreFerencePop(activity);
        new XPopup.Builder(activity).asCustom(pop).show();
        View root = activity.getWindow().getDecorView();

        // shows waits until "Mystery" is displayed, since the topics are loaded from the server
        // before any can be tapped.
        shows(root, "Mystery");
        tap(root, "Mystery");
        OnScreen.check(findText(root, "Romance"));
        tap(root, "Romance");
        OnScreen.check(findText(root, "确定"));
        tap(root, "确定");
        until(() -> pop.preferenceType == 99 && !pop.isShow());
        // Spaces are stripped so the contains checks match however the JSON is spaced; each
        // expects id, name and selected 1 in that key order.
        String saved = server.get("v3/profile/cate").replace(" ", "");
        assertTrue(saved, saved.contains("\"id\":12,\"name\":\"Mystery\",\"selected\":1"));
        assertTrue(saved, saved.contains("\"id\":21,\"name\":\"Romance\",\"selected\":1"));
    }
}
