/*
 * Shows the shield popup through XPopup in a real activity and records what its listener receives.
 * The test checks that the submit button is off, types a reason, checks that it turns on, clicks
 * it, and expects exactly one call to onSubmit. That call carries the popup's id and the typed
 * text.
 */
package com.zennora.reader.jinshu.module_reader.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.XPopup;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderReviewShieldPopupBindingImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.ApiServerRule;
import server.OnScreen;

@RunWith(RobolectricTestRunner.class)
public class ReviewShieldPopupTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * The shield popup binds its layout through DataBindingUtil (the app mapper chain reaches module_reader's
     * mapper); its submit stays off until a reason is typed, then hands the reason to the listener.
     */
    @Test
    public void aTypedReasonIsSubmitted() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> submitted = new ArrayList<>();
        // The id c7 is what onSubmit must report back. Close events are ignored here.
        ReviewShieldPopup pop = new ReviewShieldPopup(activity, "c7", 1, 0, new ReviewShieldPopup.Listener() {
            @Override
            public void onClose(int comment_type) {
            }

            @Override
            public void onSubmit(String id, int comment_type, int position, List<Integer> feedbackType, String feedbackContent) {
                // Records the id and the text joined by a colon, so a single string comparison
                // checks both values and the number of calls.
                submitted.add(id + ":" + feedbackContent);
            }
        });
        new XPopup.Builder(activity).asCustom(pop).show();
        // Gives the popup one second of looper time so its layout is inflated and bound before the
        // binding is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(pop.binding instanceof ReaderReviewShieldPopupBindingImpl);
        assertFalse(pop.binding.tvSubmit.isEnabled());
        // OnScreen.check hands back the view it checked, so the text is typed into the checked
        // field directly.
        OnScreen.check(pop.binding.etContent).setText("spoiler");
        assertTrue(pop.binding.tvSubmit.isEnabled());
        OnScreen.check(pop.binding.tvSubmit).performClick();
        // Exactly one entry: one click submits once, with the text as typed.
        assertEquals(List.of("c7:spoiler"), submitted);
    }
}
