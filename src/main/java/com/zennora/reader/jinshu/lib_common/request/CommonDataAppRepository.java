/*
 * Builds and sends add-favorite requests through Retrofit, using one eagerly created shared
 * instance.
 */
package com.zennora.reader.jinshu.lib_common.request;

import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;

import org.json.JSONObject;

public class CommonDataAppRepository extends DataRepository {

    public static final CommonDataAppRepository instance = new CommonDataAppRepository();
    public static CommonDataAppRepository getInstance() {
        return instance;
    }

    /**
     * Wraps the three ids in a JSON object under snake_case keys, converts it with getRequestBody,
     * applies the scheduler and exception transformers, and registers the subscription under a
     * fixed key through addDisposable.
     */
    public void addVideoFavorite(long collectionId,long feedId,int episode){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("collection_id", collectionId);
            jsonObject.put("feed_id", feedId);
            jsonObject.put("episode", episode);
        } catch (Exception e) {

        }
        addDisposable("key_tag_common_add_video_favorite", RetrofitClient.getInstance().create(CommonAppService.class)
                .addFavorite(getRequestBody(jsonObject)).compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer())
                .subscribe(CommonDataAppRepository::handleAddSuccess,
                        CommonDataAppRepository::handleAddError));

    }

    /**
     * Serves, together with handleAddError, as the subscription's success and error callbacks;
     * both bodies are empty.
     */
    public static void handleAddSuccess(EmptyResponse emptyResponse) throws Exception {
    }

    public static void handleAddError(Throwable throwable) throws Exception {
    }

}
