/*
 * Checks the book mall feed through RankRequester against the test server. The first page must
 * hold a view type 2 section and three view type 16 items, the first with a video title. A second
 * load, started from the page number the first answer returned, must drop the type 2 section,
 * bring one more item and report that page plus one.
 */
package com.zennora.reader.wangshu.domain.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.zennora.reader.wangshu.data.bean.BookMallRespBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RankRequesterTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void mallFirstPageHasItsSectionsAndLoadMoreContinuesTheFeed() {
        RankRequester requester = new RankRequester();
        requester.loadFirstPage(1);
        // await keeps reading firstPageResult until it gives a non-null value, and getResult
        // unwraps the data bean from it.
        BookMallRespBean.DataBean first = ApiServerRule.await(requester.firstPageResult::getValue).getResult();
        assertNotNull(first.getCommonRankBeanByViewType(2));
        assertEquals(3, first.getCommonRankBeanByViewType(16).list.size());
        assertNotNull(first.getCommonRankBeanByViewType(16).list.get(0).videoObject.title);

        // The page passed here comes from the first answer, so this call can only run after the
        // first load has finished.
        requester.loadPage(first.page, 1);
        BookMallRespBean.DataBean more = ApiServerRule.await(requester.pageResult::getValue).getResult();
        assertNull(more.getCommonRankBeanByViewType(2));
        assertEquals(1, more.getCommonRankBeanByViewType(16).list.size());
        assertEquals(first.page + 1, more.page);
    }
}
