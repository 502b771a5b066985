/*
 * Checks that the voice pack list matches the test server's data. It first reads the server's own
 * voice list, then opens the page by its route with the extras the listening screen passes. It
 * waits until the list adapter holds exactly as many items as the server returned. Then it
 * compares the first row's name with the first server entry.
 */
package com.zennora.reader.jinshu.module_reader.ui.voice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.module_reader.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServerRule;
import server.OnScreen;

/** The voice pack page (/reader/audio/autoVoice): its tab lists the user's voices from the server. */
@RunWith(RobolectricTestRunner.class)
public class VoicePackActivityTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void listsTheVoicesFromTheServer() throws Exception {
        // The expected names come from the same endpoint and page size as the page, so the test
        // stays valid if the server data changes. The list sits under result.list.
        JSONArray voices = new JSONObject(server.get("v3/voice/myvoice?page=1&limit=20")).getJSONObject("result").getJSONArray("list");
        // As the listening screen's "make my voice" opens it.
        ARouter.getInstance().build("/reader/audio/autoVoice").withInt("book_id", 1002).withInt("seq_id", 1).navigation();
        Intent open = ApiServerRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        VoicePackActivity page = Robolectric.buildActivity(VoicePackActivity.class, open).setup().get();

        // A null return keeps the wait going. The list counts as ready only when its adapter
        // exists and its count equals the server list's length, so a half-loaded list is not
        // checked.
        RecyclerView list = ApiServerRule.await(() -> {
            RecyclerView shown = page.findViewById(R.id.rv_voice_package_list);
            return shown != null && shown.getAdapter() != null && shown.getAdapter().getItemCount() == voices.length() ? shown : null;
        });
        // Drains the main looper so the adapter's rows are laid out and firstRow can find a child.
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = OnScreen.firstRow(list).findViewById(R.id.name_text);
        assertEquals(voices.getJSONObject(0).getString("voice_name"), name.getText().toString());
        OnScreen.check(name);
        assertTrue(voices.length() > 0);
    }
}
