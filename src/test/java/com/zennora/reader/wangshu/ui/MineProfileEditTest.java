package com.zennora.reader.wangshu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityProfileEditBinding;
import com.zennora.reader.jinshu.module_mine.ui.activity.MineProfileEditActivity;
import com.zennora.reader.wangshu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.ApiServerRule;

/**
 * The profile edit page, opened from the personal center's edit button: it shows the user's
 * nickname, saves a new one on the server, and keeps save off for an empty nickname or an intro
 * of blanks.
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
        ApiServerRule.await(() -> UserAccountUtils.getUserId().equals("0") ? null : true);
        ScreenDriver.click(main, R.id.ws_mine_frame_my_home);
        Activity personal = ScreenDriver.follow(main);
        ScreenDriver.waitFor(personal, "Reader " + UserAccountUtils.getUserId());
        ScreenDriver.click(personal, R.id.ws_mine_tv_edit);
        Activity edit = ScreenDriver.follow(personal);
        assertTrue(edit instanceof MineProfileEditActivity);
        MineActivityProfileEditBinding binding = (MineActivityProfileEditBinding) ((MineProfileEditActivity) edit).getBinding();
        assertEquals(UserAccountUtils.getNickname(), binding.etNickname.getText().toString());
        assertFalse(binding.tvSave.isEnabled());

        binding.etNickname.setText("  Night Reader ");
        ScreenDriver.settle();
        assertTrue(binding.tvSave.isEnabled());
        binding.tvSave.performClick();
        assertEquals("提交成功", ApiServerRule.await(ShadowToast::getTextOfLatestToast));
        assertTrue(edit.isFinishing());
        assertTrue(server.get("v3/user/info").contains("\"nickname\":\"Night Reader\""));
    }

    @Test
    public void anEmptyNicknameOrAnIntroOfBlanksKeepsSaveOff() {
        ARouter.getInstance().build("/mine/container/edit").navigation();
        MineProfileEditActivity edit = (MineProfileEditActivity) ScreenDriver.open(
                ApiServerRule.await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        MineActivityProfileEditBinding binding = (MineActivityProfileEditBinding) edit.getBinding();
        // A name other than the one stored.
        binding.etNickname.setText(UserAccountUtils.getNickname() + " 2");
        ScreenDriver.settle();
        assertTrue(binding.tvSave.isEnabled());

        binding.etNickname.setText("   ");
        ScreenDriver.settle();
        assertFalse(binding.tvSave.isEnabled());

        binding.etNickname.setText(UserAccountUtils.getNickname() + " 2");
        binding.etIntro.setText("   ");
        ScreenDriver.settle();
        assertFalse(binding.tvSave.isEnabled());
    }
}
