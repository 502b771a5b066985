/*
 * Checks that HomeRequester tags each home-card result with a number for the call that produced
 * it: refreshHome's result carries 1, and the following loadNextHomePage's result carries 2. Both
 * results arrive as Pairs in the same LiveData, which is read through ApiServerRule.await.
 */
package com.zennora.reader.wangshu.domain.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.bean.HomeCardDataBean;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HomeRequesterTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void homeCardsArriveTaggedWithTheCallThatAskedForThem() {
        HomeRequester requester = new HomeRequester();
        requester.refreshHome();
        Pair<Integer, DataResult<HomeCardDataBean>> first = ApiServerRule.await(() -> requester.getHomeCardResult().getValue());
        assertEquals(1, (int) first.first);
        assertTrue(first.second.getResponseStatus().isSuccess());
        assertFalse(first.second.getResult().cardList.isEmpty());
        for (RecommentContentBean card : first.second.getResult().cardList) {
            // Every card must have a collection id set, with 0 counting as missing.
            assertNotEquals(0, card.collectionId);
        }

        requester.loadNextHomePage();
        // The LiveData still holds the first Pair until the next page arrives, so await waits for
        // a different object.
        Pair<Integer, DataResult<HomeCardDataBean>> next = ApiServerRule.await(() -> requester.getHomeCardResult().getValue() == first ? null : requester.getHomeCardResult().getValue());
        assertEquals(2, (int) next.first);
        assertTrue(next.second.getResponseStatus().isSuccess());
    }
}
