/*
 * Opens the voice-result screen by its route and checks its poster. The intent that ARouter starts
 * is picked up from the application's shadow, and the activity is built from it. The test then
 * waits until the code view's background has turned into a bitmap. Last, it lets the main looper
 * run on so the save message can be read.
 */
package com.zennora.reader.jinshu.module_reader.ui.voice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.module_reader.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.ApiServerRule;
import server.OnScreen;

/**
 * The result of a voice made from a recording (/reader/audio/autoVoiceResult): the poster shows the
 * WeChat code the server makes for it and is kept for the user to scan.
 */
@RunWith(RobolectricTestRunner.class)
public class AiCreateResultWxActivityTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void showsTheWeChatCodeOnThePosterAndKeepsIt() {
        ARouter.getInstance().build("/reader/audio/autoVoiceResult").navigation();
        // ARouter starts the screen from the application context, so the intent is read from the
        // application's shadow. The lambda gives null until an intent has been recorded.
        Intent open = ApiServerRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AiCreateResultWxActivity page = Robolectric.buildActivity(AiCreateResultWxActivity.class, open).setup().get();

        // The lambda gives null while the background is still some other drawable, so the wait
        // ends only once a bitmap is set on the view.
        BitmapDrawable code = ApiServerRule.await(() -> page.findViewById(R.id.qrcode_view).getBackground() instanceof BitmapDrawable
                ? (BitmapDrawable) page.findViewById(R.id.qrcode_view).getBackground() : null);
        assertTrue(code.getBitmap().getWidth() > 0);
        OnScreen.check(page.findViewById(R.id.qrcode_view));
        // Lets 200 ms of posted and delayed main-thread work run, so the save message is in place
        // before the latest toast is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("图片已保存相册，请在微信中识别此二维码", ShadowToast.getTextOfLatestToast());
    }
}
