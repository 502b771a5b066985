/*
 * Drives the book detail page through the routes the app uses and checks it against the server's
 * data. The reading screen's book card, a tag and the read button each start an activity that the
 * test then asserts on, and the add button changes the server's shelf exactly once. Each test
 * builds activities with Robolectric from the intent captured by the shadow application, then
 * idles the main looper and polls with ApiServerRule.await until the page shows what the server
 * returned. openDetail is shared with other tests in the package, while texts, collect and
 * clickText walk the window's view tree depth first to read or tap text as a user would.
 */
package com.zennora.reader.jinshu.module_reader.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.router.RouterManager;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.module_novel.activity.ClassifyDetailActivity;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.ui.fragment.BookDetailFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.ApiServerRule;
import server.OnScreen;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BookDetailActivityTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Before
    public void setUp() throws Exception {
        // Clears what earlier tests left through the same helper the reading tests use, so the
        // tests here start as those do.
        ReadBookActivityTest.forgetEarlierTests();
    }

    /**
     * The reading screen's book card opens the book's detail page: the server's title, author,
     * introduction and recommended books of its channel; its read button opens the reading screen
     * of that book.
     */
    @Test
    public void theBookCardOpensTheDetailPageWhoseReadButtonOpensTheBook() {
        ActivityController<ReadBookActivity> reading = ReadBookActivityTest.open(1005);
        ReadBookActivity readBook = reading.get();
        // The card is clicked only once page 1 of the book has text, so the book the card names
        // has loaded.
        ApiServerRule.await(() -> ReadBookActivityTest.textPage(ReadBookActivityTest.fragmentOf(readBook), 1));
        readBook.findViewById(R.id.book_info_card).performClick();
        Intent started = ApiServerRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(BookDetailActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<BookDetailActivity> detail = Robolectric.buildActivity(BookDetailActivity.class, started).setup();
        BookDetailActivity page = detail.get();
        // The supplier yields true once the title is among the shown texts and null before, the
        // form ApiServerRule.await is given throughout; the detail loads after setup, so a single
        // read right away could find an empty page.
        ApiServerRule.await(() -> texts(page).contains("The Salt Road Sisters") ? true : null);
        List<String> texts = texts(page);
        assertTrue(texts.toString(), texts.contains("Han Ruoxi"));
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.startsWith("Three sisters run their late father's inn")));
        // The recommended books arrive apart from the detail, so they get their own wait before
        // Silk and Ash is looked for among them.
        ApiServerRule.await(() -> texts(page).contains("Letters to the Orchard House") ? true : null);
        assertTrue(texts(page).toString(), texts(page).contains("Silk and Ash"));
        OnScreen.check(page.findViewById(R.id.tv_book_name));
        OnScreen.check(page.findViewById(R.id.tv_author_name));
        OnScreen.check(page.findViewById(R.id.tv_introduce_content));
        // The first child of ll_tags is the tag list; firstRow checks that a row of it is laid out
        // on screen.
        OnScreen.firstRow((RecyclerView) ((ViewGroup) page.findViewById(R.id.ll_tags)).getChildAt(0));
        OnScreen.check(page.findViewById(R.id.btn_read_now));
        // The recommended books lie below the fold: scrolled to the page's end.
        NestedScrollView scroll = page.findViewById(R.id.nsv_detail);
        // Scrolling by the content's full height reaches the bottom, and the idle lets the
        // recommended list lay out its rows before the check.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        OnScreen.firstRow(page.findViewById(R.id.rv_recommend));

        // Its tag opens the classify page of that tag, where the tag lists of the program go.
        clickText(page.getWindow().getDecorView(), "Family");
        Intent tag = ApiServerRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(ClassifyDetailActivity.class.getName(), tag.getComponent().getClassName());
        // The classify page gets the tag's id in the novel_classify_cate_id extra; 22 is the id
        // the server's data gives the Family tag.
        assertEquals(22, tag.getIntExtra("novel_classify_cate_id", 0));

        // The detail page is still the one built here: the classify intent was only read, never
        // built into an activity.
        page.findViewById(R.id.btn_read_now).performClick();
        Intent read = ApiServerRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(ReadBookActivity.class.getName(), read.getComponent().getClassName());
        // The reading screen is asked for with the same book, 1005, that the card came from.
        assertEquals(1005, read.getIntExtra("book_id", 0));
        detail.pause().stop().destroy();
        reading.pause().stop().destroy();
    }

    /**
     * A rank list opens the detail page of a book not on the shelf; its add button puts it on the
     * server's shelf once and shows it as on the shelf, as the page opened again does.
     */
    @Test
    public void theAddButtonPutsTheBookOnTheShelfOnce() throws Exception {
        ActivityController<BookDetailActivity> detail = openDetail(1006);
        BookDetailFragment fragment = fragmentOf(detail.get());
        // Waits until the fragment's bookDetail holds a value; is_collect_book is then 0 for a
        // book not yet on the shelf.
        ApiServerRule.await(() -> fragment.bookDetailStates.bookDetail.get());
        assertEquals(0, fragment.bookDetailStates.bookDetail.get().getIs_collect_book());

        // The click sets is_collect_book to 1 before any idle, so the bean changes at once; hiding
        // the button needs the looper run that follows.
        OnScreen.check(detail.get().findViewById(R.id.tv_add_to_shelf)).performClick();
        assertEquals(1, fragment.bookDetailStates.bookDetail.get().getIs_collect_book());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, detail.get().findViewById(R.id.tv_add_to_shelf).getVisibility());
        // The toast 已加入书架 shows once the add has gone through, so the shelf is read only after it.
        ApiServerRule.await(() -> "已加入书架".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        String shelf = server.get("v3/shelf");
        // Counting by split: a shelf body holding "book_id":1006 once splits into two pieces, so
        // length - 1 gives 1; a second entry would give 2 and fail, with the body as the message.
        assertEquals(shelf, 1, shelf.split("\"book_id\":1006").length - 1);
        detail.pause().stop().destroy();

        // Built from scratch, the reopened page must learn from the server that the book is now on
        // the shelf.
        ActivityController<BookDetailActivity> again = openDetail(1006);
        BookDetailFragment reopened = fragmentOf(again.get());
        ApiServerRule.await(() -> reopened.bookDetailStates.bookDetail.get());
        assertEquals(1, reopened.bookDetailStates.bookDetail.get().getIs_collect_book());
        // A second of main-looper time lets the reopened page's delayed work run before the
        // subscribe area is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        OnScreen.check(again.get().findViewById(R.id.layout_subscribe_book)).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Tapping the subscribe area of a book already shelved still leaves a single 1006 entry on
        // the server.
        assertEquals(1, server.get("v3/shelf").split("\"book_id\":1006").length - 1);
        again.pause().stop().destroy();
    }

    /**
     * Package-visible so other tests can open a detail page. The router is initialized before
     * JumpPageUtil.openComicDetail, and the started intent must name BookDetailActivity before the
     * activity is built and set up from it.
     */
    static ActivityController<BookDetailActivity> openDetail(int bookId) {
        Application app = RuntimeEnvironment.getApplication();
        RouterManager.getInstance().init(app);
        JumpPageUtil.openComicDetail(bookId);
        Intent intent = ApiServerRule.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(BookDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BookDetailActivity.class, intent).setup();
    }

    private static BookDetailFragment fragmentOf(BookDetailActivity activity) {
        // Idling first commits pending fragment transactions, so fragment_container holds the
        // fragment when it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (BookDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The texts of the page's text views, as shown. */
    private static List<String> texts(BookDetailActivity activity) {
        // Runs pending main-thread work first, so the texts reflect the latest binding.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * Depth first, finds the first TextView whose text equals the given text (contentEquals, so
     * spanned text compares by its characters), then climbs from it to the nearest view with a
     * click listener and clicks that; returns true only when performClick does. A matching
     * TextView with no clickable ancestor yields false and the search goes on to its siblings.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    return v.performClick();
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void collect(View view, List<String> texts) {
        // Visibility is read on the TextView alone, so a visible TextView inside a hidden
        // container is still listed.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
