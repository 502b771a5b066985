/*
 * Robolectric tests open the paragraph and chapter comment pages the way the reading screen does,
 * and check their lists and comment box against the server that ApiServerRule provides. A test
 * signs in and may seed comments through BookReviewRepository, awaiting each callback. It then
 * resolves the page's route with LogisticsCenter.completion and builds the activity from an Intent
 * carrying the route's extras. Views are awaited with ReaderPagesTest's settle and findText, and
 * the server's lists are read back to confirm what a post stored. A blank comment counts as not
 * sent when the box stays shown and, for a paragraph, when the server still reports no comments.
 */
package com.zennora.reader.jinshu.module_reader.ui;

import static com.zennora.reader.jinshu.module_reader.ui.ReaderPagesTest.findText;
import static com.zennora.reader.jinshu.module_reader.ui.ReaderPagesTest.settle;
import static com.zennora.reader.jinshu.module_reader.ui.ReaderPagesTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.lib_common.data.bean.UserInfoAndToken;
import com.zennora.reader.jinshu.lib_common.data.repository.LoginRepository;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.data.BookReviewRepository;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommendChildrenBean;
import com.zennora.reader.jinshu.module_reader.data.bean.SectionBean;

import java.util.concurrent.atomic.AtomicReference;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServerRule;
import server.OnScreen;

/**
 * The paragraph and chapter comment lists, opened with the route and extras the reading screen
 * sends (ReadBookFragment: a paragraph's comment mark, the chapter's comment bubble), against the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReviewListsTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void aParagraphsCommentsAreListedFromTheServer() {
        signIn();
        SectionBean section = section();
        AtomicReference<DataResult<BookCommendChildrenBean>> added = new AtomicReference<>();
        // The section's book, chapter, positions and paragraph text key the comment. The success
        // check before the page opens means the list must already include it.
        new BookReviewRepository().addSectionComment(1001, section.chapter_Id, section.pos_start, section.pos_end,
                section.section, "这一段的描写很细腻", added::set);
        assertTrue(ApiServerRule.await(added::get).getResponseStatus().isSuccess());

        // false opens the page with its list rather than on the comment box alone.
        Activity page = openParagraphReview(section, false);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // The search covers only the list, so a match elsewhere on the page does not count.
        OnScreen.check(ApiServerRule.await(() -> {
            settle();
            return findText(list, "这一段的描写很细腻");
        }));
        OnScreen.firstRow(list);
        // The one seeded comment shows on the page as a count of one.
        waitFor(page, "(1)");
    }

    @Test
    public void aBlankParagraphCommentIsNotSentAndAWrittenOneIsPostedAndListed() throws Exception {
        signIn();
        SectionBean section = section();
        // A paragraph without comments opens straight on the comment box, as the reading screen opens it.
        Activity page = openParagraphReview(section, true);
        // The box is looked up through the decor view after each settle until it exists.
        EditText input = ApiServerRule.await(() -> {
            settle();
            return (EditText) page.getWindow().getDecorView().findViewById(R.id.et_reply);
        });
        OnScreen.check(input);
        // Send is found as a sibling of the input, under the same parent.
        View send = OnScreen.check(((View) input.getParent()).findViewById(R.id.tv_send));
        input.setText("   ");
        send.performClick();
        settle();
        assertTrue("a blank comment is not sent: the box stays open", input.isShown());
        // The server's list for chapter 1, positions 0 to 20, still reports a total of 0, so the
        // blank text never reached it.
        assertTrue(sectionComments().contains("\"total\":0"));

        input.setText("这一段写得真好");
        send.performClick();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // The posted comment must appear in the list of a page that opened without one.
        OnScreen.check(ApiServerRule.await(() -> {
            settle();
            return findText(list, "这一段写得真好");
        }));
        OnScreen.firstRow(list);
        assertTrue(sectionComments().contains("这一段写得真好"));
    }

    @Test
    public void aChaptersCommentsAndCommentedParagraphsAreListedAndABlankCommentIsNotSent() throws Exception {
        signIn();
        int chapterId = 100101;
        AtomicReference<DataResult<BookCommendChildrenBean>> chapterComment = new AtomicReference<>();
        AtomicReference<DataResult<BookCommendChildrenBean>> paragraphComment = new AtomicReference<>();
        BookReviewRepository repository = new BookReviewRepository();
        // Both seeded comments are on chapter 100101: the first is a chapter comment, the second
        // is on its opening paragraph.
        repository.addChapterComment(1001, chapterId, "这一章节奏很好", chapterComment::set);
        // The chapter page is expected to list the paragraph's text as well as the comment on it.
        repository.addSectionComment(1001, chapterId, 0, 20, "第一段的文字", "这一段的描写很细腻", paragraphComment::set);
        assertTrue(ApiServerRule.await(chapterComment::get).getResponseStatus().isSuccess());
        assertTrue(ApiServerRule.await(paragraphComment::get).getResponseStatus().isSuccess());

        // As the reading screen opens a chapter's comments from its comment bubble.
        Postcard postcard = ARouter.getInstance().build("/reader/chapterReviewActivity");
        // completion resolves the route's destination without starting anything, so the test
        // checks the class and builds the activity itself under Robolectric.
        LogisticsCenter.completion(postcard);
        assertEquals(ChapterReviewActivity.class, postcard.getDestination());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination())
                .putExtra("book_id", 1001).putExtra("chapter_id", chapterId).putExtra("param_input_no_list", false);
        Activity page = Robolectric.buildActivity(ChapterReviewActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Each text is awaited in turn within the list. The loop variable is effectively final, so
        // each lambda captures its own value.
        for (String text : new String[]{"这一章节奏很好", "第一段的文字", "这一段的描写很细腻"}) {
            OnScreen.check(ApiServerRule.await(() -> {
                settle();
                return findText(list, text);
            }));
        }
        OnScreen.firstRow(list);

        // The page asks for the chapter's comments twice as it opens: the later answer, if it came
        // after the post, would put back the list without the new comment.
        ApiServerRule.awaitRequestsAnswered();
        // tv_review opens the comment box on this page.
        OnScreen.check(page.findViewById(R.id.tv_review)).performClick();
        EditText input = ApiServerRule.await(() -> {
            settle();
            return (EditText) page.getWindow().getDecorView().findViewById(R.id.et_reply);
        });
        OnScreen.check(input);
        View send = OnScreen.check(((View) input.getParent()).findViewById(R.id.tv_send));
        input.setText("  ");
        send.performClick();
        settle();
        assertTrue("a blank comment is not sent: the box stays open", input.isShown());
        input.setText("期待下一章的更新");
        send.performClick();
        OnScreen.check(ApiServerRule.await(() -> {
            settle();
            return findText(list, "期待下一章的更新");
        }));
        // Chapter comments are listed with type=1 keyed by book and chapter id, unlike the type=2
        // book reviews.
        assertTrue(server.get("v3/comment/list?type=1&book_id=1001&chapter_id=" + chapterId + "&offset=0&limit=10").contains("期待下一章的更新"));
    }

    /** A chapter without comments opens on the comment box alone; its first comment shows the list, and the page stays. */
    @Test
    public void aChaptersFirstCommentFromTheCommentBoxShowsTheList() {
        signIn();
        // Chapter 100102 gets no seeded comments, and true opens the page on the box alone. The
        // list is looked up only after the post.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChapterReviewActivity.class)
                .putExtra("book_id", 1001).putExtra("chapter_id", 100102).putExtra("param_input_no_list", true);
        Activity page = Robolectric.buildActivity(ChapterReviewActivity.class, intent).setup().get();
        EditText input = ApiServerRule.await(() -> {
            settle();
            return (EditText) page.getWindow().getDecorView().findViewById(R.id.et_reply);
        });
        input.setText("期待下一章的更新");
        OnScreen.check(((View) input.getParent()).findViewById(R.id.tv_send)).performClick();
        OnScreen.check(ApiServerRule.await(() -> {
            settle();
            return findText(page.findViewById(R.id.recycler_view), "期待下一章的更新");
        }));
        assertFalse("the page stays open", page.isFinishing());
    }

    /** Adding the paragraph to one's notes counts it only once the server keeps it; a refused add leaves the count and the button. */
    @Test
    public void aParagraphIsCountedAsAddedToTheNotesOnlyWhenTheServerKeepsIt() throws Exception {
        signIn();
        // The server knows no chapter 1 of the book: it refuses the add.
        Activity refused = openParagraphReview(section(), false);
        OnScreen.check(refused.findViewById(R.id.tv_add_summary)).performClick();
        ApiServerRule.awaitRequestsAnswered();
        settle();
        // The count stays at 1, the value passed as param_summary_num, and the add button below is
        // still shown.
        assertEquals("1人添加了此条书摘", ((TextView) refused.findViewById(R.id.tv_summary_num)).getText().toString());
        OnScreen.check(refused.findViewById(R.id.tv_add_summary));

        SectionBean section = section();
        // The same paragraph on chapter 100101 is one the server keeps.
        section.chapter_Id = 100101;
        Activity page = openParagraphReview(section, false);
        OnScreen.check(page.findViewById(R.id.tv_add_summary)).performClick();
        // The count moves from the passed 1 to 2, and the button then hides.
        waitFor(page, "2人添加了此条书摘");
        assertFalse(page.findViewById(R.id.tv_add_summary).isShown());
    }

    private String sectionComments() throws Exception {
        // The query names the same book, chapter and positions that section() sets, so it reads
        // that paragraph's comments.
        return server.get("v3/comment/section/list?book_id=1001&chapter_id=1&pos_start=0&pos_end=20&offset=0&limit=10");
    }

    private static SectionBean section() {
        // A new bean is made per call, so a test that changes chapter_Id changes only its own
        // copy.
        SectionBean section = new SectionBean();
        section.book_id = 1001;
        section.chapter_Id = 1;
        section.pos_start = 0;
        section.pos_end = 20;
        section.section = "第一段的文字";
        return section;
    }

    /** As ReadBookFragment opens it: the route's class, the section, with or without the list. */
    private static Activity openParagraphReview(SectionBean section, boolean inputNoList) {
        Postcard postcard = ARouter.getInstance().build("/reader/paragraphReviewActivity");
        LogisticsCenter.completion(postcard);
        // The Intent is aimed at the class the route resolved to and carries the extras the
        // reading screen sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination())
                .putExtra("param_author_id", "")
                .putExtra("param_section_bean", section)
                .putExtra("param_input_no_list", inputNoList)
                .putExtra("param_summary_num", 1)
                .putExtra("param_is_summary", false);
        assertEquals(ParagraphReviewActivity.class, postcard.getDestination());
        Activity page = Robolectric.buildActivity(ParagraphReviewActivity.class, intent).setup().get();
        settle();
        return page;
    }

    private static void signIn() {
        AtomicReference<DataResult<UserInfoAndToken>> login = new AtomicReference<>();
        // This matches ReaderPagesTest's sign-in: the result is awaited, not checked for success.
        LoginRepository.getInstance().fetchTokenInfo(login::set);
        ApiServerRule.await(login::get);
    }
}
