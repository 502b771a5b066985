/*
 * Builds a map body from the text, chapter id and voice type, posts it through a Retrofit service
 * created on each call, and runs the RxJava chain through the shared scheduler and result
 * transformers before handing a DataResult to the callback. Each request's disposable is kept by
 * the DataRepository base, which is how release can drop all of them at once.
 */
package com.zennora.reader.jinshu.module_reader.data;

import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.module_reader.data.bean.VoiceAiTTSBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Asks the server to read one piece of a chapter in an AI voice; the answer reaches the callback
 * on the main thread (data null with the server's message on failure).
 */
public class AiTTSRepository extends DataRepository {
    /**
     * Prefix of the disposable keys; requestTts appends the nanosecond clock, so each call is
     * added under a key of its own.
     */
    private static final String TTS_TAG = "key_tag_ai_tts";

    public interface AiTTSService {
        @POST("v3/voice/tts")
        Observable<BaseResponse<VoiceAiTTSBean>> requestTts(@Body Map<String, Object> body);
    }

    public void requestTts(String text, int chapterId, String voiceType, DataResult.Result<VoiceAiTTSBean> resultCallback) {
        Map<String, Object> body = new HashMap<>();
        body.put("text", text);
        body.put("chapter_id", chapterId);
        body.put("voice_type", voiceType);
        // The success status carries code "0". A failure status carries the error's message, and a
        // null message becomes the text "null" through String.valueOf.
        addDisposable(TTS_TAG + System.nanoTime(), RetrofitClient.getInstance().create(AiTTSService.class).requestTts(body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(result -> resultCallback.onResult(new DataResult<>(result, new ResponseStatus("0", true, ResultSource.NETWORK))),
                        throwable -> resultCallback.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(throwable.getMessage()), false, ResultSource.NETWORK)))));
    }

    /** Drops the requests still under way. */
    public void release() {
        disposeAll();
    }
}
