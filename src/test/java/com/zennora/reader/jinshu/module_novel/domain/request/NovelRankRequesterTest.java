/*
 * Calls NovelRankRequester.loadRankPage with the key "classic", channel 1 and tag 12, then waits
 * for rankPageResult. It checks that the page is not empty, that every book carries tag 12, and
 * that "Nine Clocks" is among them.
 */
package com.zennora.reader.jinshu.module_novel.domain.request;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankItemBean;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelRankPageBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import server.ApiServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NovelRankRequesterTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void aClassicRankPageHoldsTheBooksOfItsTag() {
        NovelRankRequester requester = new NovelRankRequester();
        // The classic-select block asks for its rank key, its channel and its tag.
        requester.loadRankPage("classic", 1, 12);
        NovelRankPageBean page = ApiServerRule.await(requester.rankPageResult::getValue).getResult();

        List<CommonRankItemBean.BookObject> books = page.getList();
        assertFalse(books.isEmpty());
        for (CommonRankItemBean.BookObject book : books) {
            // anyMatch per book means one matching tag is enough; a book may carry other tags as
            // well.
            assertTrue(book.tags.stream().anyMatch(tag -> tag.id == 12));
        }
        // "Nine Clocks" is also the first book that the tag page shows for tag 12 in the tag
        // content test.
        assertTrue(books.stream().anyMatch(book -> "Nine Clocks".equals(book.name)));
    }
}
