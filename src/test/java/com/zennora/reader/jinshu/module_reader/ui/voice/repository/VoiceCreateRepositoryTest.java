/*
 * Runs the voice repository against the test server, one request after another. It takes the code
 * of the first voice the user has, makes a voice book with it twice, renames it, and deletes it.
 * After each change it checks through a fresh list request that the change happened.
 */
package com.zennora.reader.jinshu.module_reader.ui.voice.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.ApiServerRule.last;
import static server.ApiServerRule.success;

import com.zennora.reader.jinshu.lib_common.dataflow.UIState;
import com.zennora.reader.jinshu.module_reader.ui.voice.bean.VoiceListBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VoiceCreateRepositoryTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void makesAVoiceBookRenamesAndDeletesTheVoice() throws Exception {
        VoiceCreateRepository repository = new VoiceCreateRepository();
        String code = success(repository.requestMyvoice(1, 10)).getList().get(0).getVoiceCode();
        // The first request for book 1001 reports collecting done (1). The same request again
        // reports 0, so the server keeps state between the two calls.
        assertEquals(1, success(repository.requestMakevoicebook(1001, code, 1)).getIs_collect_done());
        assertEquals(0, success(repository.requestMakevoicebook(1001, code, 1)).getIs_collect_done());

        success(repository.requestModifyVoiceName(code, "Grandpa"));
        // Every listed voice must now carry the new name, not just the first one.
        for (VoiceListBean voice : success(repository.requestMyvoice(1, 10)).getList()) {
            assertEquals("Grandpa", voice.getName());
        }

        success(repository.requestBatchDelVoice(code));
        assertTrue(success(repository.requestMyvoice(1, 10)).getList().isEmpty());
        // A second delete of a code that is already gone ends in an error state. last() reads the
        // final state the request emits.
        assertTrue(last(repository.requestBatchDelVoice(code)) instanceof UIState.Error);
    }
}
