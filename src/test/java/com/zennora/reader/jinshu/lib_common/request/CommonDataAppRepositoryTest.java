/*
 * Adds a video to favorites through CommonDataAppRepository, then polls the server's favorites
 * list until collection 502 appears and checks that it kept position_order 3.
 */
package com.zennora.reader.jinshu.lib_common.request;

import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommonDataAppRepositoryTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void addVideoFavoritePutsTheCollectionOnTheShelf() throws Exception {
        CommonDataAppRepository.getInstance().addVideoFavorite(502, 502003, 3);

        // The add is not awaited, so the list is read again until it holds the collection. Null
        // means try again, and a failed read fails the test at once.
        String favorites = ApiServerRule.await(() -> {
            try {
                String answer = server.get("v3/favorite?last_id=0&limit=10");
                return answer.contains("\"collection_id\":502") ? answer : null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(favorites, favorites.contains("\"position_order\":3"));
    }
}
