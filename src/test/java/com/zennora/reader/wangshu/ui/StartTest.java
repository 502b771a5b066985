/*
 * Runs the app's first start under Robolectric, drawing with native graphics on a 360x640dp xhdpi
 * screen, against the server ApiServerRule brings up for each test. The first test follows one
 * path: the splash and its privacy dialog, the agreement, the MainActivity built from the intent
 * the splash started, the first drama opened over the landing page, then the home, favorite and
 * mine tabs, saving each screen as a PNG. The other two tests drive the splash alone, once
 * declining twice and once through its ad callbacks after a pause and resume. The helpers find and
 * findText search the view tree depth first, and settle runs the main looper's queued and delayed
 * work between steps.
 */
package com.zennora.reader.wangshu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.view.CommonCenterDialogConfirm;
import com.zennora.reader.wangshu.ui.activity.CollectionActivity;
import com.zennora.reader.wangshu.ui.activity.MainActivity;
import com.zennora.reader.wangshu.view.PrivacyPolicyDialog;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.ApiServerRule;
import server.OnScreen;

/**
 * The start, the way the host runs it: the app and its launcher under Robolectric against the server
 * stand-in. Each screen reached is saved as a PNG under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void agreeingOpensMainActivityWithItsTabsAndServerContent() throws IOException {
        // setup() takes the splash through create, start, postCreate, resume and visible, so its
        // window exists when the dialog is searched for.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // await is handed a search that yields null until the dialog is in the decor view, since
        // it may be shown after setup returns.
        PrivacyPolicyDialog privacy = ApiServerRule.await(() -> find(splash.get().getWindow().getDecorView(), PrivacyPolicyDialog.class));
        save(splash.get(), "1-splash-privacy");

        // The agree button is reached through the dialog's binding and clicked as a tap would
        // click it.
        privacy.binding.tvAgree.performClick();
        // getNextStartedActivity is null until the splash starts something, so this waits for the
        // start; the intent is kept so MainActivity is built with the same extras.
        Intent next = ApiServerRule.await(() -> shadowOf(splash.get()).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Mapped to TRUE or null so that await keeps asking until the splash has finished itself.
        ApiServerRule.await(() -> splash.get().isFinishing() ? Boolean.TRUE : null);
        // The agreement must be stored under this key; the decline test reads the same key and
        // expects it still false.
        assertTrue(MMKVUtils.getInstance().getBoolean("mmkv_common_key_agree_privacy", false));

        // Waited on before MainActivity is built, since the drama it opens first comes from the
        // sign-in's answer.
        ScreenDriver.awaitSignIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View root = main.getWindow().getDecorView();
        // settle lays out the pager and lets queued work run before the landing page is drawn.
        settle();
        save(main, "2-main-landing");
        // A first start opens the drama the server sends to open first (the sign-in's open_feed) over the landing page.
        Activity drama = ScreenDriver.follow(main);
        assertTrue(drama instanceof CollectionActivity);
        OnScreen.check(ScreenDriver.waitFor(drama, "Return of the Heir"));
        ScreenDriver.waitFor(drama, "共12集");
        save(drama, "2-first-drama");
        drama.finish();
        // The pager's first page holds the tabs: swipe to it, as the user does.
        find(root, ViewPager2.class).setCurrentItem(0, false);
        // setCurrentItem above passes false, so there is no smooth scroll; settle then lays out
        // the first page before its tabs are read.
        settle();
        // The home tab's channel tabs come from the server's mall config (the bundled ones are not in English).
        OnScreen.check(findText(root, "Dramas"));
        OnScreen.check(findText(root, "Novels"));
        save(main, "3-main-home");
        // The mine tab is clicked last, which the final check needs: findText sees only shown
        // views, so its account name is found only while that tab is on screen.
        for (String tab : new String[] {"收藏", "我的"}) {
            // The label sits three levels under the bottom bar's clickable item, hence the three
            // getParent calls; a change to that item's layout depth would click the wrong view or
            // fail the cast.
            View item = (View) findText(root, tab).getParent().getParent().getParent();
            item.performClick();
            settle();
            save(main, "4-main-" + (tab.equals("收藏") ? "favorite" : "mine"));
        }
        // The mine tab shows the account the server signed the device in with.
        assertTrue(findText(root, "Reader 10001") != null);
    }

    @Test
    public void decliningTwiceClosesTheSplashWithoutMainActivity() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        PrivacyPolicyDialog privacy = ApiServerRule.await(() -> find(splash.get().getWindow().getDecorView(), PrivacyPolicyDialog.class));
        // The first disagree does not close the splash: it brings up a confirm dialog, awaited
        // next.
        privacy.binding.tvDisagree.performClick();
        CommonCenterDialogConfirm confirm = ApiServerRule.await(() -> find(splash.get().getWindow().getDecorView(), CommonCenterDialogConfirm.class));
        // Cancel on that confirm is the second refusal, the one that finishes the splash.
        confirm.findViewById(com.zennora.reader.jinshu.lib_common.R.id.tv_cancel).performClick();

        assertTrue(splash.get().isFinishing());
        // Null: no intent was started, so MainActivity never opens.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        assertFalse(MMKVUtils.getInstance().getBoolean("mmkv_common_key_agree_privacy", false));
    }

    @Test
    public void aSplashAdTappedAndClosedInPlaceOpensMainActivityAfterAnEarlierTripToTheBackground() {
        // Stored as agreed before the splash is built, as on any start after the first.
        MMKVUtils.getInstance().putBoolean("mmkv_common_key_agree_privacy", true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The user leaves the app and comes back before the ad shows; the ad is then tapped without leaving, and closed.
        splash.pause().resume();
        // Called in the order an ad reports them, shown, tapped, closed; the finish and the start
        // checked below follow from the close.
        splash.get().onShow();
        splash.get().onAdClick();
        splash.get().onAdClose();

        assertTrue(splash.get().isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Forty rounds of 50 ms move the main looper's clock 2 seconds in all, so any delay up to that
     * length runs; for example, a post delayed 1.5 s runs in round 30. Thread.yield lets other
     * threads hand their answers to the looper between rounds.
     */
    private static void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.yield();
        }
    }

    /**
     * Depth first in child order: the view itself wins, then the first match under its first
     * child, and so on; null when nothing in the tree has the type.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Matches a substring of the text, so "Dramas" also matches a longer label that holds it;
     * views that are not shown, such as a hidden tab's page, are skipped.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void save(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out, since createBitmap refuses a width or height of
        // 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        // mkdirs does nothing when the directory exists, so every test writes into target/start
        // and a name used again overwrites its file.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
