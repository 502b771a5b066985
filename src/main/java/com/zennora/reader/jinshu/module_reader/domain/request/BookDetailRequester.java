package com.zennora.reader.jinshu.module_reader.domain.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.data.bean.BookDetailRecommendRespBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;

/**
 * The book detail page's requests: the book's detail and a batch of recommended books.
 */
public class BookDetailRequester extends ViewModel implements DefaultLifecycleObserver {
    private final MutableResult<DataResult<BookDetailEntity>> bookDetailResult = new MutableResult<>();
    private final MutableResult<DataResult<BookDetailRecommendRespBean>> recommendResult = new MutableResult<>();

    public MutableResult<DataResult<BookDetailEntity>> getBookDetailResult() {
        return bookDetailResult;
    }

    public MutableResult<DataResult<BookDetailRecommendRespBean>> getRecommendResult() {
        return recommendResult;
    }

    public void requestBookDetail(int bookId) {
        ReaderRepository.getInstance().fetchBookDetail(bookId, bookDetailResult::postValue);
    }

    /** A batch of limit books recommended with the book; each call gives the next batch. */
    public void requestRecommendBooks(int bookId, int limit) {
        ReaderRepository.getInstance().fetchDetailRecommend(bookId, limit, recommendResult::postValue);
    }
}
