/*
 * Loads the rank and completed-book tab configuration, and per-channel rank book lists, through
 * RankCompleteService, and reports them to callbacks as DataResult values. Both fetch methods use
 * the scheduler and result transformers, so their consumers receive the unwrapped payload. A
 * failure of type ResponseThrowable is reported with the exception's message in the status code
 * slot and a null payload. fetchRankBookList puts a title row in front of the list before
 * reporting it and registers under a key built from the channel id; clearRankListCache rebuilds
 * that key to remove the entry.
 */
package com.zennora.reader.jinshu.module_novel.data.repository;

import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.module_novel.data.api.RankCompleteService;
import com.zennora.reader.jinshu.module_novel.data.bean.RankBookDetailBean;
import com.zennora.reader.jinshu.module_novel.data.bean.RankBookParentBean;
import com.zennora.reader.jinshu.module_novel.data.bean.RankCompleteTabBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class NovelRankCompleteRepository extends DataRepository {

    /**
     * Eagerly created singleton, so every caller shares one repository and its registered
     * disposables.
     */
    public static final NovelRankCompleteRepository instance = new NovelRankCompleteRepository();

    public static NovelRankCompleteRepository getInstance() {
        return instance;
    }

    public void fetchRankCompleteConfig(DataResult.Result<List<RankCompleteTabBean>> resultCallBack){
        // One fixed key, so each config request registers under the same entry.
        String key = "key_tag_rank_complete_config";
        Disposable disposable = RetrofitClient.getInstance()
                .create(RankCompleteService.class)
                .getRankCompleteConfig()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(new Consumer<List<RankCompleteTabBean>>() {
                    @Override
                    public void accept(List<RankCompleteTabBean> list) throws Exception {
                        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                        DataResult dataResult = new DataResult(list, status);
                        resultCallBack.onResult(dataResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ResponseThrowable) {
                            // Unlike NovelClassifyRepository, the status carries the exception's
                            // message rather than its numeric code.
                            DataResult dataResult = new DataResult(null,
                                    new ResponseStatus(((ResponseThrowable) throwable).getMessage(), false, ResultSource.NETWORK));
                            resultCallBack.onResult(dataResult);
                        }
                    }
                });
        addDisposable(key, disposable);
    }

    /**
     * title is used only for the header row added on success; channelId, rankId and tagsId are the
     * request arguments.
     */
    public void fetchRankBookList(String title ,int channelId, int rankId, int tagsId, DataResult.Result<List<RankBookDetailBean>> resultCallBack){
        // The key is unique per channel, so lists for different channels are tracked separately.
        // For example, channelId 7 gives "key_tag_rank_list_content_7". clearRankListCache must build
        // the same string.
        String key = "key_tag_rank_list_content_"+channelId;
        Disposable disposable = RetrofitClient.getInstance()
                .create(RankCompleteService.class)
                .getRankBookList(channelId, rankId, tagsId)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(new Consumer<RankBookParentBean>() {
                    @Override
                    public void accept(RankBookParentBean pageBean) throws Exception {
                        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                        // Title row inserted at the top of the list
                        RankBookDetailBean titleRow = new RankBookDetailBean();
                        titleRow.setItemType(RankBookDetailBean.TYPE_RANK_TITLE);
                        titleRow.setRankTitle(title);
                        // Inserting at index 0 changes the server's list in place and moves every
                        // book down one position: the title sits at 0 and the first book at 1.
                        // mItems must be non-null and must accept add.
                        pageBean.mItems.add(0, titleRow);
                        // The callback gets the list alone, not the RankBookParentBean that
                        // wrapped it.
                        DataResult dataResult = new DataResult(pageBean.mItems, status);
                        resultCallBack.onResult(dataResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error of any other type ends here without a callback.
                        if (throwable instanceof ResponseThrowable) {
                            DataResult dataResult = new DataResult(null,
                                    new ResponseStatus(((ResponseThrowable) throwable).getMessage(), false, ResultSource.NETWORK));
                            resultCallBack.onResult(dataResult);
                        }
                    }
                });
        addDisposable(key, disposable);
    }

    /**
     * Removes the entry that fetchRankBookList registered for this channelId. The key format must
     * stay identical to the one built there.
     */
    public void clearRankListCache(int channelId) {
        String key = "key_tag_rank_list_content_"+channelId;
        removeDisposable(key);
    }
}
