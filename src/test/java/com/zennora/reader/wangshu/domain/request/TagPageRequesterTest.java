/*
 * Pages a tag's collection list through TagPageRequester against the test server and watches the
 * requester's pageNo. A good answer for tag 21 holds two collections, the first with id 502, and
 * leaves pageNo at 2. An unknown tag 99 then yields a failed result with code 404, no data, and
 * pageNo at 1. Both loads report through the same collectListResult LiveData.
 */
package com.zennora.reader.wangshu.domain.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.util.Pair;

import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.bean.TagCollectListBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TagPageRequesterTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void pagesATagsCollectionsAndKeepsThePageOnAnUnknownTag() {
        TagPageRequester requester = new TagPageRequester();
        requester.loadCollectList(21, 100, 1);
        Pair<Integer, DataResult<TagCollectListBean>> first = ApiServerRule.await(requester.collectListResult::getValue);
        assertEquals(Integer.valueOf(2), first.second.getResult().getTotal());
        assertEquals(Long.valueOf(502), first.second.getResult().getList().get(0).getCollectionId());
        // After one successful load the counter reads 2.
        assertEquals(2, requester.pageNo);

        // Without clearing, the next await would return the first answer still held by the
        // LiveData instead of waiting for the second.
        requester.collectListResult.setValue(null);
        requester.loadCollectList(99, 100, 1);
        Pair<Integer, DataResult<TagCollectListBean>> unknown = ApiServerRule.await(requester.collectListResult::getValue);
        assertFalse(unknown.second.getResponseStatus().isSuccess());
        assertEquals("404", unknown.second.getResponseStatus().getResponseCode());
        assertNull(unknown.second.getResult());
        // The failed load leaves pageNo at 1, not at the 2 set by the earlier success.
        assertEquals(1, requester.pageNo);
    }
}
