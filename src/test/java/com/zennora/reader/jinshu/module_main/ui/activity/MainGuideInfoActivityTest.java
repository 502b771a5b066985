/*
 * Starts the user guide activity, waits until its guide list holds the server's five rows, then
 * checks the root background colour and the buttons on individual rows. The row checks call the
 * adapter directly: one holder of view type 0 is created and rebound to positions 1 and 4. Because
 * the same tv_btn view is reused, the test can see whether each row gets a visible button. settle
 * advances the main looper in small steps.
 */
package com.zennora.reader.jinshu.module_main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.module_main.R;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServerRule;
import server.OnScreen;

/**
 * The user guide page with the server stand-in's guide: its background and its rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainGuideInfoActivityTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    @SuppressWarnings("unchecked")
    public void guidePageShowsTheServersBackgroundAndRowsWithButtonsOnlyWhereTheyHaveText() {
        MainGuideInfoActivity page = Robolectric.buildActivity(MainGuideInfoActivity.class).setup().get();
        RecyclerView rows = page.findViewById(R.id.rv_guide);
        // The wait ends only when the count is exactly five.
        ApiServerRule.await(() -> rows.getAdapter().getItemCount() == 5 ? rows : null);
        settle();
        OnScreen.firstRow(rows);

        // The cast assumes the root background was set as a plain colour drawable.
        assertEquals(Color.parseColor("#FFF4E0"), ((ColorDrawable) page.findViewById(R.id.cl_root).getBackground()).getColor());
        // The reader-step rows carry their button; the deep-link row has none.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rows.getAdapter();
        // Creating and binding a holder by hand does not depend on which rows the RecyclerView
        // happened to lay out on the 640dp screen.
        RecyclerView.ViewHolder row = adapter.createViewHolder(rows, 0);
        adapter.bindViewHolder(row, 1);
        TextView button = row.itemView.findViewById(R.id.tv_btn);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("Open the menu", button.getText().toString());
        // Rebinding the same holder to position 4 hides the button that position 1 showed.
        adapter.bindViewHolder(row, 4);
        assertEquals(View.GONE, button.getVisibility());
    }

    private static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Yielding between steps lets other threads run and post their results to the looper
            // before the next step.
            Thread.yield();
        }
    }
}
