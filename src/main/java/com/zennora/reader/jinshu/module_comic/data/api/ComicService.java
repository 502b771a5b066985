package com.zennora.reader.jinshu.module_comic.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.module_comic.data.bean.BookBean;
import com.zennora.reader.jinshu.module_comic.data.bean.ComicDetailResponseData;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The comic detail's requests.
 */
public interface ComicService {

    @GET("v3/comic/detail")
    Observable<BaseResponse<ComicDetailResponseData>> getComicDetail(@Query("comic_id") long comicId);

    /** A batch of recommended novels for the comic; each page is the next batch. */
    @GET("v3/comic/recommend")
    Observable<BaseResponse<List<BookBean>>> getRecommend(@Query("comic_id") long comicId, @Query("page") int page);
}
