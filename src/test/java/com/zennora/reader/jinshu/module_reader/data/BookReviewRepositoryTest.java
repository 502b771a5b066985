/*
 * Runs a book review through publish, like, delete and a second like against the ApiServerRule
 * server. The id returned by publishComment is used for every later call. The final like must fail
 * with the server's message naming that id.
 */
package com.zennora.reader.jinshu.module_reader.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zennora.reader.jinshu.lib_common.response.DataResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import server.ApiServerRule;

/**
 * Reviews against the server stand-in: a book review is published and can be liked and deleted;
 * a review that is gone can't be liked, and the failure carries the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class BookReviewRepositoryTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    private final BookReviewRepository repository = new BookReviewRepository();

    @Test
    public void reviewIsPublishedLikedAndDeleted() {
        AtomicReference<DataResult<String>> published = new AtomicReference<>();
        repository.publishComment(2, 1001, 0, "A lantern worth keeping lit.", "", "", "", published::set);
        // await is given a supplier over the reference, and the DataResult it returns carries the
        // new review's id.
        String id = ApiServerRule.await(published::get).getResult();
        assertTrue(published.get().getResponseStatus().isSuccess());

        assertTrue(answer(result -> repository.likeComment(id, result)).getResult());
        assertTrue(answer(result -> repository.deleteComment(1001, id, result)).getResult());

        // After the delete, the same id must give a false result, a failed status and a message
        // naming the id.
        DataResult<Boolean> likeGone = answer(result -> repository.likeComment(id, result));
        assertFalse(likeGone.getResult());
        assertFalse(likeGone.getResponseStatus().isSuccess());
        assertEquals("unknown comment " + id, likeGone.getResponseStatus().getMessage());
    }

    /**
     * Turns a callback-style repository call into a returned value: the call gets answer::set as
     * its result callback, and await then yields what was set.
     */
    private static DataResult<Boolean> answer(java.util.function.Consumer<DataResult.Result<Boolean>> call) {
        AtomicReference<DataResult<Boolean>> answer = new AtomicReference<>();
        call.accept(answer::set);
        return ApiServerRule.await(answer::get);
    }
}
