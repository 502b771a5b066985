/*
 * Sends the comic detail page's network requests through a ComicService built from the shared
 * RetrofitClient, and publishes each outcome on a MutableResult that the page observes. Each
 * request passes through RxAdapter's scheduler transformer and then its result transformer before
 * the subscription starts. Every subscription joins one CompositeDisposable, which onCleared
 * disposes when the ViewModel ends, so no callback runs after that.
 */
package com.zennora.reader.jinshu.module_comic.ui.fragment.detail;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.module_comic.data.api.ComicService;
import com.zennora.reader.jinshu.module_comic.data.bean.BookBean;
import com.zennora.reader.jinshu.module_comic.data.bean.ComicDetailResponseData;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The comic detail page's requests: the detail, and the next batch of recommended novels. A failed
 * request delivers null.
 */
public class ComicDetailRequest extends ViewModel {

    private final MutableResult<ComicDetailResponseData> comicDetailResult = new MutableResult<>();
    private final MutableResult<List<BookBean>> recommendResult = new MutableResult<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /** The recommend batch shown; the detail brings the first. */
    private int recommendPage = 1;

    public MutableResult<ComicDetailResponseData> getComicDetailResult() {
        return comicDetailResult;
    }

    public MutableResult<List<BookBean>> getRecommendResult() {
        return recommendResult;
    }

    /**
     * Each call starts a new request without cancelling earlier ones, so two quick calls can both
     * set the result, in the order their responses arrive.
     */
    public void requestComicDetail(long comicId) {
        disposables.add(service().getComicDetail(comicId)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(comicDetailResult::setValue, throwable -> comicDetailResult.setValue(null)));
    }

    public void refreshRecommend(long comicId) {
        // The counter goes up before the request, so the first refresh asks for page 2 and the
        // next for page 3. It is never reset here and still goes up when a request fails.
        recommendPage++;
        disposables.add(service().getRecommend(comicId, recommendPage)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(recommendResult::setValue, throwable -> recommendResult.setValue(null)));
    }

    private static ComicService service() {
        return RetrofitClient.getInstance().create(ComicService.class);
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
    }
}
