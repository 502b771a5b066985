/*
 * The three loaders only build their TagService call. The generic load adds schedulers and result
 * unwrapping, subscribes, and stores the subscription by key. The callback gets data with status
 * "0", or null with a code or message, and release disposes everything held.
 */
package com.zennora.reader.wangshu.data.repository;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.wangshu.data.api.TagService;
import com.zennora.reader.wangshu.data.bean.TagCollectListBean;
import com.zennora.reader.wangshu.data.bean.TagTabBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * The drama tags (all, or those of one tag) and the dramas of a tag, one page at a time.
 */
public class TagPageRepository extends DataRepository {

    public static final TagPageRepository instance = new TagPageRepository();

    public static TagPageRepository getInstance() {
        return instance;
    }

    public void loadTabs(DataResult.Result<List<TagTabBean>> result) {
        load("key_tag_tag_tabs", RetrofitClient.getInstance().create(TagService.class).fetchTagTabs(), result);
    }

    /**
     * loadTabs and loadTabsById file under the same "key_tag_tag_tabs"; how a second add under one
     * key behaves is decided by DataRepository.addDisposable.
     */
    public void loadTabsById(int tagId, DataResult.Result<List<TagTabBean>> result) {
        load("key_tag_tag_tabs", RetrofitClient.getInstance().create(TagService.class).fetchTagTabsByTag(tagId), result);
    }

    /**
     * tagId, pageNo and pageSize go to the query unchanged, with no range check here.
     */
    public void loadCollectList(int tagId, int pageNo, int pageSize, DataResult.Result<TagCollectListBean> result) {
        load("key_tag_tag_collect_list", RetrofitClient.getInstance().create(TagService.class).fetchTagCollections(tagId, pageNo, pageSize), result);
    }

    /**
     * Generic in T, so each endpoint shape, such as List<TagTabBean> or TagCollectListBean, shares
     * one chain. The type argument to resultTransformer ties the unwrapped data to the callback's
     * T. A ResponseThrowable with code 404 yields status "404".
     */
    public final <T> void load(String key, Observable<BaseResponse<T>> request, DataResult.Result<T> result) {
        Disposable disposable = request
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.<T>resultTransformer())
                .subscribe(
                        data -> result.onResult(new DataResult<>(data, new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK))),
                        throwable -> result.onResult(new DataResult<>(null, new ResponseStatus(
                                throwable instanceof ResponseThrowable ? String.valueOf(((ResponseThrowable) throwable).code) : throwable.getMessage(),
                                false, ResultSource.NETWORK)))
                );
        // The subscription is added only after subscribe returns it.
        addDisposable(key, disposable);
    }

    /**
     * Disposes every subscription this repository holds, across all three loaders.
     */
    public void release() {
        disposeAll();
    }
}
