package com.zennora.reader.jinshu.module_mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.nightmodel.NightModelManager;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingAboutActivity;
import com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingDarkModeActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServerRule;
import server.OnScreen;

/**
 * The settings pages of module_mine: the about page, opened by its route, opens the dark-mode page
 * from its dark-mode row by that page's route, and the mode chosen there is stored and read back when the app starts again.
 */
@RunWith(RobolectricTestRunner.class)
public class MineSettingTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @After
    public void dayMode() {
        NightModelManager.getInstance().closeNightMode(null, false);
    }

    @Test
    public void darkModeChosenFromTheAboutRowIsStoredAndReadBack() {
        ARouter.getInstance().build("/mine/setting/about").navigation();
        SettingAboutActivity about = MineCashTest.follow(null, SettingAboutActivity.class);
        OnScreen.check(about.findViewById(R.id.civ_dark_mode)).performClick();
        // The route's interceptors run off the main thread before the page starts.
        SettingDarkModeActivity dark = MineCashTest.follow(about, SettingDarkModeActivity.class);
        assertFalse(dark.states.nightModeOn.get());
        OnScreen.check(dark.findViewById(R.id.dark_area)).performClick();
        assertTrue(dark.states.nightModeOn.get());
        assertTrue(MMKVUtils.getInstance().getBoolean("mmkv_key_night_mode", false));

        // The next start reads the stored mode; the page opens on it.
        NightModelManager.getInstance().init();
        SettingDarkModeActivity again = Robolectric.buildActivity(SettingDarkModeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.states.nightModeOn.get());
        again.findViewById(R.id.un_dark_area).performClick();
        assertFalse(MMKVUtils.getInstance().getBoolean("mmkv_key_night_mode", true));
    }
}
