/*
 * Fetches novel category data from the classify endpoints and reports each outcome to a callback
 * supplied by the caller, as a DataResult. Every method builds a ClassifyService from the shared
 * RetrofitClient and applies the scheduler transformer. It then applies either the result
 * transformer, which hands the consumer the unwrapped payload, or the exception transformer, which
 * hands it the BaseResponse to unwrap with getResult. Success is reported with code "0" and source
 * NETWORK; a ResponseThrowable is reported with a null payload, its numeric code as a string, and
 * success false. Each subscription goes to the inherited addDisposable under a fixed string key,
 * and some methods share a key.
 */
package com.zennora.reader.jinshu.module_novel.data.repository;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_novel.data.api.ClassifyService;
import com.zennora.reader.jinshu.module_novel.data.bean.CategoryRespBean;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagContentBean;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagListBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Holds no state of its own beyond what DataRepository keeps; callers reach it through the eagerly
 * created instance.
 */
public class NovelClassifyRepository extends DataRepository {

    /**
     * Created when the class loads, so every caller shares one repository and the disposables
     * registered on it.
     */
    public static final NovelClassifyRepository instance = new NovelClassifyRepository();

    public static NovelClassifyRepository getInstance() {
        return instance;
    }

    /**
     * 获取所有分类
     * @param resultCallBack 回调
     * */
    public void fetchTagData(DataResult.Result<CategoryRespBean.DataBean> resultCallBack) {
        // The key is fixed rather than built per request, so a repeated call registers its new
        // subscription under the same key as the earlier one.
        String key = "key_tag_data";
        // The result transformer delivers the CategoryRespBean.DataBean itself, so no getResult
        // call is needed here, unlike the methods below that use the exception transformer.
        Disposable disposable = RetrofitClient.getInstance().create(ClassifyService.class).getCategoryList().compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer()).subscribe(new Consumer<CategoryRespBean.DataBean>() {
                    @Override
                    public void accept(CategoryRespBean.DataBean category) throws Exception {
                        // Code 0 as a string marks success; the failure branch below puts the
                        // server's code in the same place instead.
                        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                        DataResult dataResult = new DataResult(category, status);
                        resultCallBack.onResult(dataResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only a ResponseThrowable produces a callback; any other throwable
                        // reaches this consumer and returns without calling resultCallBack, so the
                        // caller gets no result for that request.
                        if (throwable instanceof ResponseThrowable) {
                            // For example, a ResponseThrowable whose code is 500 yields a status
                            // with code "500", success false and a null payload.
                            DataResult dataResult = new DataResult(null,
                                    new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK));
                            resultCallBack.onResult(dataResult);
                        }
                    }
                });
        // Hands the subscription to the inherited DataRepository store under the key built above.
        addDisposable(key, disposable);
    }

    /**
     * 根据分类筛选内容
     *
     * @param resultCallBack 回调
     */
    public void fetchTagContent(int channelId, int tagId, int typeId, int offset, int limit, DataResult.Result<NovelTagContentBean> resultCallBack) {
        // Shares "key_tag_content" with fetchTagContentByOptions, so both content queries are
        // registered under one key.
        String key = "key_tag_content";
        // The exception transformer keeps the BaseResponse wrapper, so the success consumer must
        // call getResult to reach the NovelTagContentBean.
        Disposable disposable = RetrofitClient.getInstance()
                .create(ClassifyService.class)
                .getTagContent(channelId, tagId, typeId, offset, limit)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(new Consumer<BaseResponse<NovelTagContentBean>>() {
                    @Override
                    public void accept(BaseResponse<NovelTagContentBean> tagContentBeanBaseResponse) throws Exception {
                        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                        // The result of getResult is passed on without a null check, so a response
                        // with no result still reaches the callback marked as success.
                        DataResult dataResult = new DataResult(tagContentBeanBaseResponse.getResult(), status);
                        resultCallBack.onResult(dataResult);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // As in the other failure handlers, an error of any other type ends here
                        // without calling the callback.
                        if (throwable instanceof ResponseThrowable) {
                            DataResult dataResult = new DataResult(null,
                                    new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK));
                            resultCallBack.onResult(dataResult);
                        }
                    }
                });
        addDisposable(key, disposable);
    }



    /**
     * @param tagId     标签ID
     * @param typeId    类型ID
     * @param resultCallBack  回调
     */
    public void fetchTags(int channelId, int tagId, int typeId, DataResult.Result<NovelTagListBean> resultCallBack) {
        // Loads a tag's page for a channel. It shares the "key_tags" key with fetchTagsPage.
        String key = "key_tags";
        // Calls getTags with the tag id in the second position; fetchTagsPage calls getTagsPage
        // with a category id in that position instead.
        Disposable disposable = RetrofitClient.getInstance()
                .create(ClassifyService.class)
                .getTags(channelId, tagId, typeId)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(new Consumer<BaseResponse<NovelTagListBean>>() {
                    @Override
                    public void accept(BaseResponse<NovelTagListBean> tagListBeanBaseResponse) throws Exception {
                        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                        DataResult dataResult = new DataResult(tagListBeanBaseResponse.getResult(), status);
                        resultCallBack.onResult(dataResult);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ResponseThrowable) {
                            DataResult dataResult = new DataResult(null,
                                    new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK));
                            resultCallBack.onResult(dataResult);
                        }
                    }
                });
        addDisposable(key, disposable);
    }
    
    /**
     * Mirrors fetchTags, except that it calls getTagsPage and passes cateId where fetchTags passes
     * tagId; the result type and the success and failure handling are the same.
     */
    public void fetchTagsPage(int channelId, int cateId, int typeId, DataResult.Result<NovelTagListBean> resultCallBack) {
        String key = "key_tags";
        Disposable disposable = RetrofitClient.getInstance()
                .create(ClassifyService.class)
                .getTagsPage(channelId, cateId, typeId)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(new Consumer<BaseResponse<NovelTagListBean>>() {
                    @Override
                    public void accept(BaseResponse<NovelTagListBean> tagListBeanBaseResponse) throws Exception {
                        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                        DataResult dataResult = new DataResult(tagListBeanBaseResponse.getResult(), status);
                        resultCallBack.onResult(dataResult);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ResponseThrowable) {
                            DataResult dataResult = new DataResult(null,
                                    new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK));
                            resultCallBack.onResult(dataResult);
                        }
                    }
                });
        addDisposable(key, disposable);
    }

    /**
     * 根据多个option维度来筛选书籍
     *
     * @param wordCount         字数
     * @param sort              排序方式
     * @param resultCallBack    回调
     */
    public void fetchTagContentByOptions(int channelId, int cateId, int typeId, int offset, int limit, int wordCount, String sort, int finish, String options, final DataResult.Result<NovelTagContentBean> resultCallBack) {
        // Same key as fetchTagContent, so the plain and the option-filtered content queries are
        // registered under one key.
        String key = "key_tag_content";
        // Logs the three filter values at debug level only; the request does not depend on this
        // line.
        LogUtils.debug("lhq_test","word_count: "+wordCount+" , sort: "+sort+" , options: "+options);
        // All nine arguments go to getTagContentByOptions in the order of this method's
        // parameters; sort and options are strings passed on as given, with no check here.
        Disposable disposable = RetrofitClient.getInstance()
                .create(ClassifyService.class)
                .getTagContentByOptions(channelId, cateId, typeId, offset, limit, wordCount, sort, finish, options)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(new Consumer<BaseResponse<NovelTagContentBean>>() {
                    @Override
                    public void accept(BaseResponse<NovelTagContentBean> tagContentBeanBaseResponse) throws Exception {
                        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                        // Unwraps the BaseResponse the same way fetchTagContent does, so both
                        // content queries hand the callback the same NovelTagContentBean type.
                        DataResult dataResult = new DataResult(tagContentBeanBaseResponse.getResult(), status);
                        resultCallBack.onResult(dataResult);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ResponseThrowable) {
                            DataResult dataResult = new DataResult(null,
                                    new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK));
                            resultCallBack.onResult(dataResult);
                        }
                    }
                });
        addDisposable(key, disposable);
    }
}
