/*
 * Robolectric tests drive the book review list, review detail, review publish and short story
 * pages against the server that ApiServerRule provides, then read that server back to check what
 * the pages stored. Each test opens an activity with the extras its route carries. It then hands
 * ApiServerRule.await a supplier that returns null until the wanted view, Intent or answer is
 * there: settle advances the main looper, and findText searches the view tree. Some tests sign in
 * first through LoginRepository. settle, waitFor and findText are package-visible and are reused
 * by the other reader UI tests.
 */
package com.zennora.reader.jinshu.module_reader.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.data.BookReviewRepository;

import com.zennora.reader.jinshu.lib_common.data.bean.UserInfoAndToken;
import com.zennora.reader.jinshu.lib_common.data.repository.LoginRepository;
import com.zennora.reader.jinshu.lib_common.response.DataResult;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.ApiServerRule;
import server.OnScreen;

/** The reader's pages around a book (reviews), each opened with the extras its route carries, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReaderPagesTest {

    /**
     * server.get(path) returns the server's answer to a request as a string and throws
     * IOException. The tests use it to confirm what a page posted.
     */
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void bookReviewsListTheServersBookAndReviews() {
        // Only book_id is passed, so the title, the review and its reply must all come from the
        // server's data for book 1001.
        BookReviewActivity reviews = open(BookReviewActivity.class, new Intent().putExtra("book_id", 1001));
        waitFor(reviews, "The Lantern Keeper");
        waitFor(reviews, "写得很好");
        waitFor(reviews, "同意，我也在追");
    }

    @Test
    public void theReviewListLoadsItsSecondAndThirdPageAsItIsScrolledToItsEnd() {
        // Twenty reviews over the server's one: ten a page, newest first, so its own review comes on the third page.
        for (int n = 1; n <= 20; n++) {
            // Each publish is awaited before the next one starts, so the twenty arrive one after
            // another and Review 20 is the newest.
            AtomicReference<String> published = new AtomicReference<>();
            // The 2 matches the type=2 that the book review list is queried with.
            new BookReviewRepository().publishComment(2, 1001, 0, "Review " + n + " of twenty.", "", "", "",
                    result -> published.set(result.getResult()));
            ApiServerRule.await(published::get);
        }
        BookReviewActivity reviews = open(BookReviewActivity.class, new Intent().putExtra("book_id", 1001));
        // With 21 reviews at ten a page, newest first, page one holds Reviews 20 to 11, page two
        // holds Reviews 10 to 1, and page three holds the server's own review.
        waitFor(reviews, "Review 20 of twenty.");
        RecyclerView list = reviews.findViewById(R.id.recycler_view);
        // Reaching Review 1 forces the second page to load, and the server's review after it
        // forces the third.
        OnScreen.check(scrollUntilShown(list, "Review 1 of twenty."));
        OnScreen.check(scrollUntilShown(list, "写得很好"));
    }

    /** Swipes the list up until a row holding the text has come into its window. */
    private static TextView scrollUntilShown(RecyclerView list, String text) {
        // Each round that finds no visible row swipes once and returns null, so every null round
        // moves the list further and gives any page load time to finish during settle.
        return ApiServerRule.await(() -> {
            TextView shown = findText(list, text);
            // A bound row can be laid out outside the list's visible area while isShown is still
            // true; getGlobalVisibleRect returns false when no part of it is on screen.
            if (shown == null || !shown.getGlobalVisibleRect(new Rect())) {
                swipeUp(list);
                return null;
            }
            return shown;
        });
    }

    /** A finger drawn up the view, from four fifths of its height to one fifth, held still before it lifts (no fling). */
    private static void swipeUp(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        // For a list at window y 100 that is 500 px high, from is 500 and to is 200, so each of
        // the ten moves below steps 30 px, 16 ms apart.
        float from = at[1] + view.getHeight() * 0.8f;
        float to = at[1] + view.getHeight() * 0.2f;
        // Events go to the root view so they reach the list the way real touches would, through
        // any parent that intercepts them.
        View window = view.getRootView();
        // Every event shares this down time as the start of the gesture, and each event's own time
        // is offset from it.
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int step = 1; step <= 10; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0));
        }
        // The finger is held at the end point until 400 ms and lifted 10 ms later without moving,
        // which leaves the velocity near zero. The list then stops where the finger stopped
        // instead of flinging past rows.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_MOVE, x, to, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 410, MotionEvent.ACTION_UP, x, to, 0));
        // Lets the scroll, and any page load it triggered, run before the caller looks again.
        settle();
    }

    @Test
    public void aReviewIsPublishedToTheServerAndOneShorterThanFiveCharactersIsRefused() throws Exception {
        // No sign-in happens before publishing, and the page gets only book_id.
        ReaderReviewPublishActivity publish = open(ReaderReviewPublishActivity.class, new Intent().putExtra("book_id", 1001));
        EditText content = OnScreen.check(publish.findViewById(R.id.et_content));
        OnScreen.check(publish.findViewById(R.id.tv_publish));
        content.setText("  好书  ");
        publish.findViewById(R.id.tv_publish).performClick();
        settle();
        // The text is two characters padded with spaces, six long as typed, yet the 5-2000 toast
        // is expected, so the length being checked is that of the trimmed text.
        assertEquals("评论字数需在5-2000之间！", ShadowToast.getTextOfLatestToast());
        // A refused text leaves the page open for editing.
        assertFalse(publish.isFinishing());

        content.setText("这是一条新的书评内容");
        publish.findViewById(R.id.tv_publish).performClick();
        // Finishing marks a successful publish; the supplier gives Boolean.TRUE then and null
        // before.
        ApiServerRule.await(() -> publish.isFinishing() ? Boolean.TRUE : null);
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());
        // The newest review comes first, so the new one is on the first page of ten of type 2 for
        // book 1001.
        assertTrue(server.get("v3/comment/list?type=2&book_id=1001&offset=0&limit=10").contains("这是一条新的书评内容"));
    }

    @Test
    public void theReviewListOpensThePublishPageThroughTheReaderRoute() {
        signIn();
        BookReviewActivity reviews = open(BookReviewActivity.class, new Intent().putExtra("book_id", 1001));
        waitFor(reviews, "The Lantern Keeper");

        // The Intent that tv_review starts is captured from the activity's shadow, not launched.
        OnScreen.check(reviews.findViewById(R.id.tv_review)).performClick();
        Intent next = ApiServerRule.await(() -> shadowOf(reviews).getNextStartedActivity());
        assertEquals(ReaderReviewPublishActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra defaults to 0, so a book id missing from the route fails here.
        assertEquals(1001, next.getIntExtra("book_id", 0));
    }

    @Test
    public void aReviewOpensItsDetailWithTheRepliesAndAReplyIsPosted() throws Exception {
        signIn();
        BookReviewActivity reviews = open(BookReviewActivity.class, new Intent().putExtra("book_id", 1001));
        TextView review = waitFor(reviews, "写得很好");
        RecyclerView list = reviews.findViewById(R.id.recycler_view);
        OnScreen.firstRow(list);
        // The click goes to the row's item view rather than to the TextView found inside it.
        OnScreen.check(list.findContainingItemView(review)).performClick();
        Intent route = ApiServerRule.await(() -> shadowOf(reviews).getNextStartedActivity());
        // The detail page and the later reply query both use this comment id.
        String commentId = route.getStringExtra("param_comment_main_id");
        // The detail page is built from the captured Intent, so it gets exactly the extras the
        // list sent.
        BookReviewDetailActivity detail = Robolectric.buildActivity(BookReviewDetailActivity.class, route).setup().get();
        waitFor(detail, "写得很好");
        waitFor(detail, "同意，我也在追");

        OnScreen.firstRow(detail.findViewById(R.id.recycler_view));
        OnScreen.check(detail.findViewById(R.id.et_review)).performClick();
        // The reply box exists only after et_review is clicked, so it is looked up again through
        // the decor view after each settle.
        EditText reply = ApiServerRule.await(() -> {
            settle();
            return (EditText) detail.getWindow().getDecorView().findViewById(R.id.et_reply);
        });
        OnScreen.check(reply);
        reply.setText("   ");
        // The send button is found as a sibling of the input, under the same parent.
        OnScreen.check(((View) reply.getParent()).findViewById(R.id.tv_send)).performClick();
        settle();
        assertTrue("a blank reply is not sent: the box stays open", reply.isShown());
        reply.setText("我也觉得这本书不错");
        ((View) reply.getParent()).findViewById(R.id.tv_send).performClick();
        // The box holds the text too, so the page is checked once the server has the reply.
        String replies = ApiServerRule.await(() -> {
            try {
                // server.get's IOException is wrapped so the lambda can end the test with it.
                String answer = server.get("v3/comment/reply/list?comment_id=" + commentId + "&offset=0&limit=10");
                return answer.contains("我也觉得这本书不错") ? answer : null;
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
        waitFor(detail, "我也觉得这本书不错");
        // Splitting on the parent_id key gives one more piece than the key's occurrences. The
        // existing reply plus the new one give three pieces, hence 2.
        assertEquals(2, replies.split("\"parent_id\"").length - 1);
    }

    @Test
    public void aStoryOpensThroughItsRouteWithAllItsPagesAndTheNextStorysTip() throws Exception {
        // Navigating without a context starts the activity from the application, so the Intent is
        // read from the application's shadow.
        ARouter.getInstance().build("/reader/shortStoryActivity").withString("story_id", "1002").navigation();
        Intent route = ApiServerRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Activity story = Robolectric.buildActivity(ShortStoryActivity.class, route).setup().get();
        // Characters 2 to 39 of page one's text form a 38-character slice, which findText matches
        // by contains.
        waitFor(story, storyPage(1002, 1).substring(2, 40));
        TextView text = waitFor(story, storyPage(1002, 3).substring(2, 40));
        // The TextView holding page three's slice starts with all of page one, so the pages are
        // joined in order in one view.
        assertTrue(text.getText().toString().startsWith(storyPage(1002, 1)));
        waitFor(story, "下一篇：《");
    }

    /** The text of a page of the story as the server serves it. */
    private String storyPage(int storyId, int page) throws Exception {
        // The server's answer is JSON with the page text under result.content.
        JsonObject answer = JsonParser.parseString(server.get("v3/story/read?story_id=" + storyId + "&page=" + page)).getAsJsonObject();
        return answer.getAsJsonObject("result").get("content").getAsString();
    }

    private static void signIn() {
        AtomicReference<DataResult<UserInfoAndToken>> login = new AtomicReference<>();
        // The callback's result is only awaited, not checked for success.
        LoginRepository.getInstance().fetchTokenInfo(login::set);
        ApiServerRule.await(login::get);
    }

    private static <T extends Activity> T open(Class<T> type, Intent extras) {
        // putExtras copies the given Intent's extras onto an Intent aimed at the activity class.
        // setup then takes the activity through create, start and resume.
        T activity = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras)).setup().get();
        settle();
        return activity;
    }

    static void settle() {
        // Forty rounds of 50 ms advance the main looper by two seconds of clock in all. yield
        // gives other threads a chance to post their results between rounds.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.yield();
        }
    }

    static TextView waitFor(Activity activity, String text) {
        // Each round settles first, then searches the whole decor view; the first shown match is
        // passed to OnScreen.check.
        return OnScreen.check(ApiServerRule.await(() -> {
            settle();
            return findText(activity.getWindow().getDecorView(), text);
        }));
    }

    static TextView findText(View view, String text) {
        // The search is depth-first and the first match wins. contains also matches part of a
        // longer text, and isShown skips views that are hidden or have a hidden ancestor.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
