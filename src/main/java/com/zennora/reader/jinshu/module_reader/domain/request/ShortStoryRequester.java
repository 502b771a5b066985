/*
 * Fetches a short story for its page and posts each answer to a MutableResult the page observes.
 * The detail comes through ReaderRepository, while the text and next-story requests are built on
 * BookReviewService-style calls to BookReaderService and run through the private fetch helper.
 * fetch applies the scheduler transformer, subscribes, turns data or an error into a DataResult
 * and files the subscription under a tag in a DataRepository, which onCleared disposes.
 * requestRestPages needs the total page count from its caller.
 */
package com.zennora.reader.jinshu.module_reader.domain.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.data.api.BookReaderService;
import com.zennora.reader.jinshu.module_reader.data.bean.StoryReadBean;
import com.zennora.reader.jinshu.module_reader.data.bean.UserFreeOneBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;

import io.reactivex.Observable;

/**
 * The short story page's requests: the story's detail, its first page of text, the rest of its
 * pages (joined in order) and the story offered next.
 */
public class ShortStoryRequester extends ViewModel implements DefaultLifecycleObserver {
    private final MutableResult<DataResult<BookDetailEntity>> bookDetailResult = new MutableResult<>();
    private final MutableResult<DataResult<StoryReadBean>> storyReadResult = new MutableResult<>();
    private final MutableResult<DataResult<String>> restContentResult = new MutableResult<>();
    private final MutableResult<DataResult<UserFreeOneBean>> userFreeOneResult = new MutableResult<>();
    /**
     * Holds the subscriptions fetch starts, under their tags, so onCleared can dispose all of
     * them.
     */
    private final DataRepository requests = new DataRepository();

    public MutableResult<DataResult<BookDetailEntity>> getBookDetailResult() {
        return bookDetailResult;
    }

    public MutableResult<DataResult<StoryReadBean>> getStoryReadResult() {
        return storyReadResult;
    }

    public MutableResult<DataResult<String>> getRestContentResult() {
        return restContentResult;
    }

    public MutableResult<DataResult<UserFreeOneBean>> getUserFreeOneResult() {
        return userFreeOneResult;
    }

    /**
     * Builds the service from RetrofitClient on each call instead of keeping one.
     */
    private BookReaderService service() {
        return RetrofitClient.getInstance().create(BookReaderService.class);
    }

    public void requestBookDetail(int storyId) {
        ReaderRepository.getInstance().fetchBookDetail(storyId, bookDetailResult::postValue);
    }

    public void requestStoryRead(String storyId, int page) {
        fetch("story_read", service().readStory(storyId, page).compose(RxAdapter.resultTransformer()), storyReadResult);
    }

    /** Pages 2 to totalPage, one after another, as one text. */
    public void requestRestPages(String storyId, int totalPage) {
        // range(2, totalPage - 1) lists the remaining page numbers: totalPage 4 gives 2, 3, 4.
        // concatMap requests them one at a time in that order, so the text is joined in page
        // order, and a page with null text adds nothing. With totalPage 1 or less the count is
        // clamped to 0, the range is empty and reduce emits its seed, so an empty string is posted
        // as a success. A failing page ends the chain, and its error is posted instead.
        Observable<String> rest = Observable.range(2, Math.max(0, totalPage - 1))
                .concatMap(page -> service().readStory(storyId, page).compose(RxAdapter.<StoryReadBean>resultTransformer()))
                .reduce(new StringBuilder(), (text, page) -> text.append(page.getContentStr() == null ? "" : page.getContentStr()))
                .map(StringBuilder::toString)
                .toObservable();
        // The joined text goes to restContentResult under its own tag, apart from the first page's
        // answer.
        fetch("story_rest", rest, restContentResult);
    }

    public void requestUserFreeOne(String storyId) {
        fetch("story_free_one", service().getUserFreeOne(storyId).compose(RxAdapter.resultTransformer()), userFreeOneResult);
    }

    private <T> void fetch(String tag, Observable<T> request, MutableResult<DataResult<T>> result) {
        // A success is posted with status "0" and success true. An error is posted with null data
        // and the ResponseThrowable's message, or the throwable's own message for any other error.
        // Both are marked as network answers.
        requests.addDisposable(tag, request.compose(RxAdapter.schedulersTransformer())
                .subscribe(data -> result.postValue(new DataResult<>(data, new ResponseStatus("0", true, ResultSource.NETWORK))),
                        throwable -> result.postValue(new DataResult<>(null, new ResponseStatus(
                                throwable instanceof ResponseThrowable ? ((ResponseThrowable) throwable).message : throwable.getMessage(),
                                false, ResultSource.NETWORK)))));
    }

    @Override
    protected void onCleared() {
        // Disposes every subscription fetch registered, so pending requests stop with the
        // ViewModel.
        requests.disposeAll();
    }
}
