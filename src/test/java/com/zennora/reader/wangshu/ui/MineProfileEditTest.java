/*
 * Tests the profile edit page along two paths: reached from the main screen through the mine tab
 * and the personal center, or opened directly by its ARouter route. The save button's enabled
 * state is the main thing checked: it starts off while nothing has changed, turns on after a real
 * edit, and stays off for an empty nickname or an intro made only of blanks. One test saves and
 * reads the nickname back from the server. The avatar test has to pass the avatar page's result
 * back to the form by hand, so starting the page, running it and returning the result happen in
 * separate steps.
 */
package com.zennora.reader.wangshu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityJinshuAvatarBinding;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityProfileEditBinding;
import com.zennora.reader.jinshu.module_mine.ui.activity.MineJinShuAvatarActivity;
import com.zennora.reader.jinshu.module_mine.ui.activity.MineProfileEditActivity;
import com.zennora.reader.wangshu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.ApiServerRule;
import server.OnScreen;

/**
 * The profile edit page, opened from the personal center's edit button: it shows the user's
 * nickname, saves a new one on the server, and keeps save off for an empty nickname or an intro
 * of blanks; its avatar page offers the server's avatars and hands the one chosen back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineProfileEditTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void editFromThePersonalCenterSavesTheNewNicknameOnTheServer() throws Exception {
        Activity main = ScreenDriver.openMain();
        ScreenDriver.openTab(main, "我的");
        // A user id of "0" is read before an account is stored, so the wait lasts until the
        // sign-in has filled it in.
        ApiServerRule.await(() -> UserAccountUtils.getUserId().equals("0") ? null : true);
        ScreenDriver.click(main, R.id.ws_mine_frame_my_home);
        Activity personal = ScreenDriver.follow(main);
        ScreenDriver.waitFor(personal, "Reader " + UserAccountUtils.getUserId());
        ScreenDriver.click(personal, R.id.ws_mine_tv_edit);
        Activity edit = ScreenDriver.follow(personal);
        assertTrue(edit instanceof MineProfileEditActivity);
        MineActivityProfileEditBinding binding = (MineActivityProfileEditBinding) ((MineProfileEditActivity) edit).getBinding();
        assertEquals(UserAccountUtils.getNickname(), OnScreen.check(binding.etNickname).getText().toString());
        // The form opens holding the stored nickname, so save starts off.
        assertFalse(binding.tvSave.isEnabled());

        // The blanks around the name are kept here; the server is later expected to hold "Night
        // Reader" without them.
        binding.etNickname.setText("  Night Reader ");
        ScreenDriver.settle();
        assertTrue(binding.tvSave.isEnabled());
        OnScreen.check(binding.tvSave).performClick();
        // await returns the latest toast text once there is one, so the compared value is the
        // first toast shown after the save.
        assertEquals("提交成功", ApiServerRule.await(ShadowToast::getTextOfLatestToast));
        assertTrue(edit.isFinishing());
        assertTrue(server.get("v3/user/info").contains("\"nickname\":\"Night Reader\""));
    }

    @Test
    public void anEmptyNicknameOrAnIntroOfBlanksKeepsSaveOff() {
        // navigation() without a context only queues the start; the started intent is taken from
        // the application's shadow and built into an activity by ScreenDriver.open.
        ARouter.getInstance().build("/mine/container/edit").navigation();
        MineProfileEditActivity edit = (MineProfileEditActivity) ScreenDriver.open(
                ApiServerRule.await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        MineActivityProfileEditBinding binding = (MineActivityProfileEditBinding) edit.getBinding();
        // A name other than the one stored.
        binding.etNickname.setText(UserAccountUtils.getNickname() + " 2");
        ScreenDriver.settle();
        assertTrue(binding.tvSave.isEnabled());

        // A nickname of blanks only counts as empty and turns save off.
        binding.etNickname.setText("   ");
        ScreenDriver.settle();
        assertFalse(binding.tvSave.isEnabled());

        binding.etNickname.setText(UserAccountUtils.getNickname() + " 2");
        // With a valid nickname back in place, an intro of blanks alone is enough to keep save
        // off.
        binding.etIntro.setText("   ");
        ScreenDriver.settle();
        assertFalse(binding.tvSave.isEnabled());
    }

    @Test
    public void anIntroDeletedWholeCanBeSaved() {
        // Storing an intro before the page opens makes the form load it, so nothing has changed
        // yet and save starts off.
        MMKVUtils.getInstance().putString("mmkv_account_intro", "Reads at night.");
        ARouter.getInstance().build("/mine/container/edit").navigation();
        MineProfileEditActivity edit = (MineProfileEditActivity) ScreenDriver.open(
                ApiServerRule.await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        MineActivityProfileEditBinding binding = (MineActivityProfileEditBinding) edit.getBinding();
        assertFalse(binding.tvSave.isEnabled());
        // Clearing the intro completely is a real change and turns save on, unlike the intro of
        // blanks in the test above.
        binding.etIntro.setText("");
        ScreenDriver.settle();
        assertTrue(binding.tvSave.isEnabled());
    }

    @Test
    public void anAvatarChosenOnTheAvatarPageComesBackToTheFormForSaving() {
        ARouter.getInstance().build("/mine/container/edit").navigation();
        MineProfileEditActivity edit = (MineProfileEditActivity) ScreenDriver.open(
                ApiServerRule.await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        ScreenDriver.click(edit, R.id.iv_avatar);
        ScreenDriver.clickText(edit.getWindow().getDecorView(), MineProfileEditActivity.JINSHU_AVATAR);
        // The avatar choice starts its page for a result; Robolectric only records that start, so
        // the request is read from the shadow.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(MineJinShuAvatarActivity.class.getName(), request.intent.getComponent().getClassName());

        // The recorded intent is built into an activity by hand, since the page is not launched on
        // its own.
        MineJinShuAvatarActivity avatars = (MineJinShuAvatarActivity) ScreenDriver.open(request.intent);
        RecyclerView list = ((MineActivityJinshuAvatarBinding) avatars.getBinding()).rvJinshuAvatar;
        // The server offers four avatars.
        ApiServerRule.await(() -> list.getAdapter().getItemCount() == 4 ? true : null);
        OnScreen.firstRow(list);
        // Tapping a row picks that avatar and finishes the page straight away.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(avatars.isFinishing());

        ShadowActivity result = Shadows.shadowOf(avatars);
        // The avatar page's result code and intent are handed to the edit page by hand, as the
        // system would on return.
        Shadows.shadowOf(edit).receiveResult(request.intent, result.getResultCode(), result.getResultIntent());
        ScreenDriver.settle();
        // The key kept in the form's state is the one for the avatar at position 1, and a new
        // avatar also turns save on.
        assertTrue(edit.profileState.avatarKeyState.get().endsWith("avatar/102.png"));
        assertTrue(((MineActivityProfileEditBinding) edit.getBinding()).tvSave.isEnabled());
    }
}
