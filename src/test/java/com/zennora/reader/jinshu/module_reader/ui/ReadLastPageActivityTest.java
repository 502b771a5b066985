/*
 * Checks the book-end page against the test server. A plain activity routes to the page the way
 * the reading screen does, and the intent it starts is replayed to build the end page. The page's
 * texts, score, calendar and recommendations are then checked, some at once and some polled as the
 * server's data comes in. Finally a tap on the urge button is checked, on the page and on the
 * server.
 */
package com.zennora.reader.jinshu.module_reader.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.view.BookEndUpdatesCalendar;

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
public class ReadLastPageActivityTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * The reading screen opens the book-end page at the end of a book still being written: it shows
     * the last chapter's title, the book's grade, its update calendar and the books the server
     * recommends with the first one's first chapter; the urge button urges the server once.
     */
    @Test
    public void theBookEndPageShowsTheServersRecommendationsAndUrgesAnUpdate() throws Exception {
        // The repository singleton keeps the service it made in an earlier test, against that test's server.
        ReaderRepository.getInstance().bookService = null;
        // Routing needs an activity to start the end page from; its shadow records what it starts.
        Activity reader = Robolectric.buildActivity(Activity.class).setup().get();
        // With a request code, routing starts the page for a result, so the intent is looked for
        // among the for-result starts below.
        ARouter.getInstance().build("/reader/last/page").withString("param_last_chapter_name", "Lights Out")
                .withInt("book_id", 1001).withBoolean("book_is_continue", true).navigation(reader, 177);
        // Polled, since the start may be recorded only after navigation returns.
        Intent started = ApiServerRule.await(() -> shadowOf(reader).getNextStartedActivityForResult()).intent;
        ReadLastPageActivity end = Robolectric.buildActivity(ReadLastPageActivity.class, started).setup().get();

        // The last chapter's title comes from the intent extra, so it is there on setup; the
        // server's recommendations and first chapter are awaited next.
        assertEquals("Lights Out", text(end, R.id.last_chapter_area));
        ApiServerRule.await(() -> "The Ninth Clock".equals(text(end, R.id.first_chapter_name)) ? true : null);
        assertTrue(text(end, R.id.first_chapter_view).contains("The shop smelled of brass polish"));
        assertEquals("9.1", text(end, R.id.tv_score));
        assertEquals("Nine Clocks", ((TextView) end.findViewById(R.id.recommend_list).findViewById(R.id.tv_name)).getText().toString());
        BookEndUpdatesCalendar calendar = end.findViewById(R.id.view_updates_calendar);
        // The calendar fills in later; the wait ends when it holds seven children.
        ApiServerRule.await(() -> calendar.getChildCount() == 7 ? true : null);
        assertEquals("可催更", text(end, R.id.tv_urge));
        // Each part must also be on screen, not merely filled in.
        OnScreen.check(end.findViewById(R.id.last_chapter_area));
        OnScreen.check(end.findViewById(R.id.tv_score));
        OnScreen.check(calendar.getChildAt(0));
        OnScreen.firstRow(end.findViewById(R.id.recommend_list));
        OnScreen.check(end.findViewById(R.id.first_chapter_name));
        OnScreen.check(end.findViewById(R.id.first_chapter_view));
        OnScreen.check(end.findViewById(R.id.add_shelf));

        OnScreen.check(end.findViewById(R.id.cl_urge_btn)).performClick();
        // The label turns from 可催更 to 已催更 only after the tap; the server's recommend answer must
        // then report the book as urged.
        ApiServerRule.await(() -> "已催更".equals(text(end, R.id.tv_urge)) ? true : null);
        assertTrue(server.get("v3/book/end/recommend?book_id=1001&limit=3").contains("\"urged\":true"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
