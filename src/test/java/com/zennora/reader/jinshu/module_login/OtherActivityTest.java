/*
 * Opens the phone login activity through its ARouter route from a plain FragmentActivity and
 * checks SMS sign-in, the agreement prompt and WeChat sign-in. Setup resets the countdown
 * singleton, reads back the intent the route started and builds OtherActivity from it, then points
 * System.out at a buffer. The server rule prints the SMS codes it sends to that stream, and
 * sentCode reads the six-digit code back out. restoreOut puts the real stream back after each
 * test. settle gives the tests a fixed amount of main-looper time, and find searches the view tree
 * for the privacy pop.
 */
package com.zennora.reader.jinshu.module_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.module_login.databinding.OtherActivityBinding;
import com.zennora.reader.jinshu.module_login.ui.OtherActivity;
import com.zennora.reader.jinshu.module_login.utils.CountdownHelper;
import com.zennora.reader.jinshu.module_login.view.AgreeUserPrivacyPop;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServerRule;
import server.OnScreen;

/**
 * The phone login page, opened at its route the way the mine tab opens it for a logged-out user,
 * against the server stand-in (whose SMS gateway prints the code).
 */
@RunWith(RobolectricTestRunner.class)
public class OtherActivityTest {

    /**
     * The same number is built into sentCode's pattern, so a code printed for any other number
     * would not match.
     */
    private static final String PHONE = "13800138000";

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * Collects everything written to System.out during one test; it starts empty each time because
     * JUnit creates a new instance for every test.
     */
    private final ByteArrayOutputStream sms = new ByteArrayOutputStream();
    /**
     * Taken when the instance is built, before setup swaps the stream, so restoreOut can put the
     * real stream back.
     */
    private final PrintStream out = System.out;
    private OtherActivity login;
    private OtherActivityBinding binding;

    @Before
    public void openLoginRoute() throws ReflectiveOperationException {
        // The send countdown is app-wide and outlives a test's looper: no code was sent before this test.
        java.lang.reflect.Field remain = CountdownHelper.class.getDeclaredField("remainSeconds");
        // setAccessible is needed because the field is not public, setInt requires it to be an int
        // field, and renaming it would make getDeclaredField throw.
        remain.setAccessible(true);
        remain.setInt(CountdownHelper.getInstance(), 0);
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ARouter.getInstance().build("/login/activity/other").navigation(page);
        // The route's start is read back as an intent from the shadow of the launching activity,
        // and OtherActivity is then built from that intent by hand.
        Intent next = ApiServerRule.await(() -> shadowOf(page).getNextStartedActivity());
        login = Robolectric.buildActivity(OtherActivity.class, next).setup().get();
        binding = (OtherActivityBinding) login.getBinding();
        // The stream is swapped only after the activity is set up, so output from its start-up is
        // left out; autoflush makes each println reach the buffer at once.
        System.setOut(new PrintStream(sms, true));
    }

    @After
    public void restoreOut() {
        System.setOut(out);
    }

    @Test
    public void smsCodeFromTheServerSignsIn() {
        binding.etPhoneNum.setText(PHONE);
        OnScreen.check(binding.clApplyLayer).performClick();
        // Tapping the agreement layer ticks the checkbox, which lets the send go ahead without the
        // privacy pop that the next test meets.
        assertTrue(binding.cbAgree.isChecked());
        OnScreen.check(binding.btnSmsSubmit).performClick();
        ApiServerRule.await(() -> "手机验证码发送成功".equals(ShadowToast.getTextOfLatestToast()) ? Boolean.TRUE : null);
        OnScreen.check(binding.etSmsCode);

        binding.etSmsCode.setText(sentCode());
        OnScreen.check(binding.btnLoginSubmit).performClick();
        // The activity finishing marks a successful login, after which the mobile number stored by
        // UserAccountUtils is checked.
        ApiServerRule.await(() -> login.isFinishing() ? Boolean.TRUE : null);
        assertEquals(PHONE, UserAccountUtils.getMobile());
    }

    @Test
    public void uncheckedAgreementAsksFirstAndAgreeingSendsTheCode() {
        binding.etPhoneNum.setText(PHONE);
        // With the agreement left unticked, the send tap shows the privacy pop instead of sending.
        OnScreen.check(binding.btnSmsSubmit).performClick();
        settle();
        AgreeUserPrivacyPop pop = find(login.getWindow().getDecorView(), AgreeUserPrivacyPop.class);
        assertTrue(pop != null && pop.isShow());
        // The buffer is still empty, which shows that no SMS was printed before the user agreed.
        assertEquals("", sms.toString());

        OnScreen.check(pop.findViewById(R.id.btn_agree)).performClick();
        ApiServerRule.await(() -> "手机验证码发送成功".equals(ShadowToast.getTextOfLatestToast()) ? Boolean.TRUE : null);
        assertTrue(binding.cbAgree.isChecked());
        assertTrue(sms.toString().contains("SMS to " + PHONE));
    }

    @Test
    public void weChatSignInStartsNothingWithoutWeChat() {
        OnScreen.check(binding.clApplyLayer).performClick();
        OnScreen.check(binding.ivLoginWx).performClick();
        settle();
        // A null loadingPopView shows that the WeChat path never got as far as loading, and the
        // page stays open.
        assertNull(login.loadingPopView);
        assertFalse(login.isFinishing());
    }

    private String sentCode() {
        // The code is the six digits after the colon; if no line matches, assertTrue fails the
        // test.
        Matcher matcher = Pattern.compile("SMS to " + PHONE + ": (\\d{6})").matcher(sms.toString());
        assertTrue(matcher.find());
        return matcher.group(1);
    }

    private static void settle() {
        // Twenty steps of 50 ms move the main looper's clock forward by one second in all, running
        // each delayed post when its time comes.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Searches depth-first through children in index order and returns the first match, or
        // null if no view in the tree is of the type.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
