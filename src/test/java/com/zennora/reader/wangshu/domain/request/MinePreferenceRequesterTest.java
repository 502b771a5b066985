/*
 * Checks MinePreferenceRequester.savePreferences. Known topic ids 21 and 22 are saved and then
 * show as selected in the server's profile categories. Unknown id 99 gives result 0 with response
 * code 404.
 */
package com.zennora.reader.wangshu.domain.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zennora.reader.jinshu.lib_common.response.DataResult;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MinePreferenceRequesterTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void savesKnownTopicsAndReportsAnUnknownOneAsFailed() throws Exception {
        MinePreferenceRequester requester = new MinePreferenceRequester();
        requester.savePreferences(2, Arrays.asList(21, 22));
        // A result of 1 marks the save as accepted.
        assertEquals(Integer.valueOf(1), ApiServerRule.await(requester.saveResult::getValue).getResult());
        // The categories are read straight from the server, so the save is checked where it is
        // stored, not only in the requester's reply.
        String categories = server.get("v3/profile/cate");
        assertTrue(categories, categories.contains("{\"id\":21,\"name\":\"Romance\",\"selected\":1}"));
        assertTrue(categories, categories.contains("{\"id\":22,\"name\":\"Family\",\"selected\":1}"));

        // setValue(null) clears the first reply, so await waits for the second one.
        requester.saveResult.setValue(null);
        requester.savePreferences(2, Collections.singletonList(99));
        DataResult<Integer> refused = ApiServerRule.await(requester.saveResult::getValue);
        assertEquals(Integer.valueOf(0), refused.getResult());
        // The response code is compared as the string "404", not as a number.
        assertEquals("404", refused.getResponseStatus().getResponseCode());
    }
}
