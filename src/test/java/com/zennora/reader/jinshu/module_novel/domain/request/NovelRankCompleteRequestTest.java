/*
 * Calls NovelRankCompleteRequest.loadRankBooks and waits for bookDetailResult to hold a value,
 * then checks the rows. The first row is a title row whose rank title is the title passed in.
 * Every later row has content type "book", and its rank book carries tag 12.
 */
package com.zennora.reader.jinshu.module_novel.domain.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zennora.reader.jinshu.module_novel.data.bean.RankBookDetailBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import server.ApiServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NovelRankCompleteRequestTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void aRankPageStartsWithItsTitleRowThenTheBooksOfItsTag() {
        NovelRankCompleteRequest request = new NovelRankCompleteRequest();
        // The rank-complete page asks with its rank title, channel, rank and tag.
        request.loadRankBooks("Hot", 21, 1, 12);
        List<RankBookDetailBean> rows = ApiServerRule.await(request.bookDetailResult::getValue).getResult();

        assertEquals(RankBookDetailBean.TYPE_RANK_TITLE, rows.get(0).getItemType());
        assertEquals("Hot", rows.get(0).getRankTitle());
        assertTrue(rows.size() > 1);
        // subList(1, size) skips the title row; the size check above makes sure at least one book
        // row is looped over.
        for (RankBookDetailBean row : rows.subList(1, rows.size())) {
            assertEquals("book", row.contentType);
            assertTrue(row.mRankBookBean.tags.stream().anyMatch(tag -> tag.id == 12));
        }
    }
}
