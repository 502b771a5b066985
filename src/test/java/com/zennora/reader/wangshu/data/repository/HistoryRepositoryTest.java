/*
 * Checks that HistoryRepository.deleteUcHistory removes only the given subject from the server's
 * history. Two entries are added through the Retrofit HistoryService, using the repository's own
 * createRequestBody. One entry is then deleted, and the server's history is read again and again
 * until it is gone.
 */
package com.zennora.reader.wangshu.data.repository;

import static org.junit.Assert.assertTrue;

import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.wangshu.data.api.HistoryService;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HistoryRepositoryTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void deletingHistoryRemovesOnlyTheGivenSubjectsFromTheServer() throws Exception {
        HistoryRepository repository = HistoryRepository.getInstance();
        HistoryService service = RetrofitClient.getInstance().createService(HistoryService.class);
        for (int id : new int[]{501, 502}) {
            JSONObject data = new JSONObject().put("subject_type", 3).put("subject_id", id).put("addition_id", 2);
            // blockingFirst waits for each add to complete, so both entries exist before the
            // presence check.
            service.addHistory(repository.createRequestBody(data)).blockingFirst();
        }
        assertTrue(history().contains("\"collection_id\":501"));

        repository.deleteUcHistory(3, "501");

        // The delete is not awaited, so the history is fetched until 501 is missing. That last
        // fetch is returned and must still hold 502.
        String left = ApiServerRule.await(() -> history().contains("\"collection_id\":501") ? null : history());
        assertTrue(left.contains("\"collection_id\":502"));
    }

    /**
     * Wraps the checked IOException, so history() can be called inside lambdas that don't declare
     * it.
     */
    private String history() {
        try {
            return server.get("v3/history");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
