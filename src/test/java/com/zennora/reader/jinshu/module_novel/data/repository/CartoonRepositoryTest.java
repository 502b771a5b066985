/*
 * Calls CartoonRepository directly against ApiServerRule and unwraps each result with success. It
 * checks a first page, a list narrowed by a tag string, and a rank query that ends in an error for
 * an unknown last argument. last yields the final state the call emits, which is how the
 * UIState.Error is seen.
 */
package com.zennora.reader.jinshu.module_novel.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.ApiServerRule.last;
import static server.ApiServerRule.success;

import com.zennora.reader.jinshu.lib_common.dataflow.UIState;
import com.zennora.reader.jinshu.module_novel.data.bean.CartoonListResponse;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelRankPageBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CartoonRepositoryTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void pagesAndFiltersCartoonsAndReportsAnUnknownRank() throws Exception {
        CartoonRepository repository = new CartoonRepository();
        // With 1 as the third argument (10 in the next call), the list starts with cartoon "801"
        // and hasMore reports more to come.
        CartoonListResponse first = success(repository.queryCartoonListByCategory(1, 0, 1, "", 0, 0, 1));
        assertEquals("801", first.getList().get(0).getId());
        assertTrue(first.getHasMore());
        // The fourth argument "11" instead of "" narrows the list to the single cartoon "803".
        CartoonListResponse tagged = success(repository.queryCartoonListByCategory(1, 0, 10, "11", 0, 0, 1));
        assertEquals(1, tagged.getList().size());
        assertEquals("803", tagged.getList().get(0).getId());

        NovelRankPageBean page = success(repository.queryBookList("cartoon_rank", 1, 1, 10, null, 2));
        assertTrue(!page.getList().isEmpty());
        // The same rank query with 99 in place of 2 as its last argument finishes in
        // UIState.Error.
        assertTrue(last(repository.queryBookList("cartoon_rank", 1, 1, 10, null, 99)) instanceof UIState.Error);
    }
}
