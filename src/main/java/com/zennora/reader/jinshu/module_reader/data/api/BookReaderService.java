/*
 * Declares the reader module's HTTP endpoints as a Retrofit interface: Retrofit builds the
 * implementation, and each method maps to one path relative to the base URL held by the Retrofit
 * instance. Methods that return Observable send their request only when subscribed and emit the
 * parsed BaseResponse. Methods that return Call are run by the caller, either with execute() on
 * the caller's own thread or with enqueue(). Query parameters are written into the URL, while a
 * @Body RequestBody is sent exactly as the caller built it, so the caller chooses the JSON and the
 * media type. Several paths are declared twice with different return types, so the same request
 * can be made either way.
 */
package com.zennora.reader.jinshu.module_reader.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.BookConfigBean;
import com.zennora.reader.jinshu.lib_common.data.bean.ComicPurchaseBean;
import com.zennora.reader.jinshu.lib_common.data.bean.ComicPurchaseSuccessBean;
import com.zennora.reader.jinshu.lib_common.data.bean.MineReaderSummaryBean;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderQuitPopBean;
import com.zennora.reader.jinshu.lib_common.data.bean.reader.ExchangeGoldUsableBean;
import com.zennora.reader.jinshu.module_reader.audioreader.bean.AudioResp;
import com.zennora.reader.jinshu.module_reader.data.bean.BookBuyKindData;
import com.zennora.reader.jinshu.module_reader.data.bean.BookDetailRecommendRespBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookReadRespBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookVolumesOrChaptersReqBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommentItemBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommentListBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ChapterMixCommentBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ParagraphCommentResultBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommentReplyListBean;
import com.zennora.reader.jinshu.module_reader.data.bean.RankInfoWrapperBean;
import com.zennora.reader.jinshu.module_reader.data.bean.StoryReadBean;
import com.zennora.reader.jinshu.module_reader.data.bean.UserFreeOneBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommendChildrenBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ChapterCommentBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ChapterEndRecommendBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ComingSoonStatusData;
import com.zennora.reader.jinshu.module_reader.data.bean.DownloadConfigBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ExchangeVipData;
import com.zennora.reader.jinshu.module_reader.data.bean.GuessLikeBookBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ListenTimeReportBean;
import com.zennora.reader.jinshu.module_reader.data.bean.NewReaderPushData;
import com.zennora.reader.jinshu.module_reader.database.entities.ReaderTaskBean;
import com.zennora.reader.jinshu.module_reader.data.bean.SummarySaveResultBean;
import com.zennora.reader.jinshu.module_reader.data.bean.UnlockListenTimeRequest;
import com.zennora.reader.jinshu.module_reader.data.bean.UpdateCalendarData;
import com.zennora.reader.jinshu.module_reader.data.bean.UrgeUpdateData;
import com.zennora.reader.jinshu.module_reader.data.bean.VoiceBannerBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookReadStatusEntity;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The reader's server calls: a book's detail, catalogue and chapter text, reading progress and
 * history, notes, recommendations, tasks, purchases, audio chapters and downloads; comments (like,
 * delete, report, shield, publish), book stars, update subscriptions and the download offer.
 */
public interface BookReaderService {

    /**
     * Like and unlike are two separate endpoints, so the caller picks one based on the item's
     * current is_like. The beans' setIs_like and setLike_num let the row change after the call
     * without loading the list again.
     */
    @POST("v3/comment/like")
    Observable<BaseResponse<Object>> likeComment(@Body RequestBody body);

    @POST("v3/comment/unlike")
    Observable<BaseResponse<Object>> unlikeComment(@Body RequestBody body);

    /**
     * Delete, report and shield each take a body built by the caller and answer with
     * BaseResponse<Object>, so there is no typed payload and the outcome is read from the
     * BaseResponse wrapper itself.
     */
    @POST("v3/comment/del")
    Observable<BaseResponse<Object>> deleteComment(@Body RequestBody body);

    @POST("v3/comment/report")
    Observable<BaseResponse<Object>> reportComment(@Body RequestBody body);

    @POST("v3/comment/shield")
    Observable<BaseResponse<Object>> shieldComment(@Body RequestBody body);

    /**
     * Publishing answers with a String payload, while addReply, addSectionComment and
     * addChapterComment answer with a BookCommendChildrenBean, the same type the reply lists hold.
     */
    @POST("v3/comment/publish")
    Observable<BaseResponse<String>> publishComment(@Body RequestBody body);

    /**
     * Every parameter is a primitive int, and Retrofit always writes primitive query values, so
     * chapter_id is in the URL even when the caller has no chapter to name. Paging is by offset
     * and limit.
     */
    @GET("v3/comment/list")
    Observable<BaseResponse<BookCommentListBean>> getCommentList(@Query("type") int type, @Query("book_id") int bookId, @Query("chapter_id") int chapterId, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * Comment ids are Strings here and in the reply calls, matching the String id on the comment
     * beans, while book and chapter ids are ints.
     */
    @GET("v3/comment/detail")
    Observable<BaseResponse<BookCommentItemBean>> getCommentDetail(@Query("comment_id") String commentId);

    @GET("v3/comment/reply/list")
    Observable<BaseResponse<BookCommentReplyListBean>> getReplyList(@Query("comment_id") String commentId, @Query("offset") int offset, @Query("limit") int limit);

    @POST("v3/comment/reply")
    Observable<BaseResponse<BookCommendChildrenBean>> addReply(@Body RequestBody body);

    /**
     * Section comments are requested for one span of a chapter, from pos_start to pos_end, with
     * offset and limit paging within that span.
     */
    @GET("v3/comment/section/list")
    Observable<BaseResponse<BookCommentListBean>> getSectionCommentList(@Query("book_id") int bookId, @Query("chapter_id") int chapterId, @Query("pos_start") int posStart, @Query("pos_end") int posEnd, @Query("offset") int offset, @Query("limit") int limit);

    @POST("v3/comment/section/add")
    Observable<BaseResponse<BookCommendChildrenBean>> addSectionComment(@Body RequestBody body);

    @POST("v3/comment/section/like")
    Observable<BaseResponse<Object>> likeSection(@Body RequestBody body);

    /**
     * There is no offset parameter, so this call can only return the first limit items;
     * getChapterSections below pages with both offset and limit.
     */
    @GET("v3/comment/chapter/mix")
    Observable<BaseResponse<ChapterMixCommentBean>> getChapterMixComments(@Query("chapter_id") int chapterId, @Query("limit") int limit);

    @GET("v3/comment/section/chapter")
    Observable<BaseResponse<ParagraphCommentResultBean>> getChapterSections(@Query("chapter_id") int chapterId, @Query("offset") int offset, @Query("limit") int limit);

    @POST("v3/comment/chapter/add")
    Observable<BaseResponse<BookCommendChildrenBean>> addChapterComment(@Body RequestBody body);

    /**
     * story_id is sent as a String here, whereas StoryStat's reports take the story id as an int.
     */
    @GET("v3/story/read")
    Observable<BaseResponse<StoryReadBean>> readStory(@Query("story_id") String storyId, @Query("page") int page);

    @GET("v3/story/freeone")
    Observable<BaseResponse<UserFreeOneBean>> getUserFreeOne(@Query("story_id") String storyId);

    /**
     * Star ratings and update subscriptions are POSTs whose bodies the caller builds, and their
     * answers carry no typed payload.
     */
    @POST("v3/comment/star")
    Observable<BaseResponse<Object>> submitBookStar(@Body RequestBody body);

    @POST("v3/book/subscribe")
    Observable<BaseResponse<Object>> subscribeUpdate(@Body RequestBody body);

    /**
     * This call takes book_id as a long, while most others take an int. Both are written as plain
     * decimal digits, so the same id gives the same query text.
     */
    @GET("v3/book/download/config")
    Observable<BaseResponse<DownloadConfigBean>> fetchDownloadConfig(@Query("book_id") long bookId);

    /**
     * getBookDetail and getBookDetailSync use the same path. The Observable form suits an Rx
     * chain, and the Call form lets code already on a worker thread block with execute().
     */
    @GET("v3/book/detail")
    Observable<BaseResponse<BookDetailEntity>> getBookDetail(@Query("book_id") int bookId);

    @GET("v3/book/detail")
    Call<BaseResponse<BookDetailEntity>> getBookDetailSync(@Query("book_id") int bookId);

    /** A page of the catalogue; page_size in the answer is the number of pages. */
    @GET("v3/book/chapters")
    Observable<BaseResponse<BookVolumesOrChaptersReqBean.DataBean>> getChapters(@Query("book_id") int bookId, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * Chapter text is available only as a Call. A caller that uses execute() must therefore be off
     * Android's main thread, where network access throws NetworkOnMainThreadException.
     */
    @POST("v3/book/read")
    Call<BaseResponse<BookReadRespBean.DataBean>> readChapterSync(@Body RequestBody body);

    @GET("v3/book/readstatus")
    Call<BaseResponse<BookReadStatusEntity>> getBookReadStatusSync(@Query("book_id") int bookId);

    /**
     * Reading progress and reading history are sent by separate calls, so a caller that needs both
     * must make both, and neither call waits for the other.
     */
    @POST("v3/book/progress")
    Observable<BaseResponse<String>> reportReadProgress(@Body RequestBody body);

    @POST("v3/uc/history")
    Observable<BaseResponse<Boolean>> reportHistory(@Body RequestBody body);

    @GET("v3/book/config")
    Observable<BaseResponse<BookConfigBean>> getBookConfig(@Query("book_id") int bookId);

    /**
     * visit_time and seq_id are ints, so any value the caller sends must fit in int range. A
     * millisecond timestamp, for example, is about 1.7e12 and exceeds Integer.MAX_VALUE, about
     * 2.1e9.
     */
    @GET("v3/book/quitpop")
    Observable<BaseResponse<ReaderQuitPopBean>> getQuitPop(@Query("book_id") int bookId, @Query("visit_time") int visitTime, @Query("seq_id") int seqId);

    /**
     * Book-end and chapter-end recommendations share the ChapterEndRecommendBean response type and
     * differ only in their path.
     */
    @GET("v3/book/end/recommend")
    Observable<BaseResponse<ChapterEndRecommendBean>> getBookEndRecommend(@Query("book_id") int bookId, @Query("limit") int limit);

    @GET("v3/book/chapterend/recommend")
    Observable<BaseResponse<ChapterEndRecommendBean>> getChapterEndRecommend(@Query("book_id") int bookId, @Query("limit") int limit);

    /**
     * Unlike the other recommendation calls, this one is a POST with a body, so its inputs travel
     * as the caller's JSON and not in the query.
     */
    @POST("v3/book/detail/recommend")
    Observable<BaseResponse<BookDetailRecommendRespBean>> getDetailRecommend(@Body RequestBody body);

    /**
     * Notes are paged per chapter with offset and limit. saveSummary answers with a
     * SummarySaveResultBean, and deleteSummary answers with no typed payload.
     */
    @GET("v3/readsummary/mine")
    Observable<BaseResponse<MineReaderSummaryBean>> getReadSummary(@Query("book_id") int bookId, @Query("chapter_id") int chapterId, @Query("offset") int offset, @Query("limit") int limit);

    @POST("v3/readsummary/save")
    Observable<BaseResponse<SummarySaveResultBean>> saveSummary(@Body RequestBody body);

    @POST("v3/readsummary/del")
    Observable<BaseResponse<Object>> deleteSummary(@Body RequestBody body);

    @GET("v3/comment/chapter")
    Observable<BaseResponse<ChapterCommentBean>> getChapterComment(@Query("book_id") int bookId, @Query("chapter_id") int chapterId, @Query("limit") int limit);

    @POST("v3/user/follow")
    Observable<BaseResponse<String>> followAuthor(@Query("user_id") long userId);

    /**
     * Unlocking has both an Observable form and a blocking Call form on the same path, and both
     * return a ComicPurchaseSuccessBean.
     */
    @POST("v3/book/unlock")
    Observable<BaseResponse<ComicPurchaseSuccessBean>> unlockChapter(@Body RequestBody body);

    @POST("v3/book/unlock")
    Call<BaseResponse<ComicPurchaseSuccessBean>> unlockChapterSync(@Body RequestBody body);

    @POST("v3/book/buykind")
    Observable<BaseResponse<BookBuyKindData>> requestBuyKind(@Body RequestBody body);

    @GET("v3/book/bought")
    Observable<BaseResponse<List<ComicPurchaseBean>>> getBoughtConfig(@Query("book_id") int bookId);

    /**
     * The answer is a raw ResponseBody, not wrapped in BaseResponse and not parsed. The caller
     * reads the bytes itself and must close the body, as OkHttp requires, to free the connection.
     */
    @POST("v3/book/download")
    Call<ResponseBody> downloadBookBatch(@Body RequestBody body);

    @POST("v3/book/jinGoldExchange")
    Observable<BaseResponse<ExchangeGoldUsableBean>> exchangeGold(@Body RequestBody body);

    @GET("v3/task/reader")
    Observable<BaseResponse<ReaderTaskBean>> getReaderTask();

    /**
     * The reward answer is a single ReadSpecialTaskBean, the nested type of the ReaderTaskBean
     * that getReaderTask returns.
     */
    @POST("v3/task/reader/reward")
    Observable<BaseResponse<ReaderTaskBean.ReadSpecialTaskBean>> getTaskReward(@Body RequestBody body);

    @GET("v3/vip/give")
    Observable<BaseResponse<ExchangeVipData>> getGiveVip();

    @GET("v3/book/calendar")
    Observable<BaseResponse<List<UpdateCalendarData>>> getUpdateCalendar(@Query("book_id") int bookId);

    @POST("v3/book/urge")
    Observable<BaseResponse<UrgeUpdateData>> urgeUpdate(@Body RequestBody body);

    @GET("v3/push/newreader")
    Observable<BaseResponse<NewReaderPushData>> getNewerBackPush();

    /**
     * The GET reads the coming-soon status, and the POST on the same path, which has no
     * parameters, sets it. Both return ComingSoonStatusData.
     */
    @GET("v3/audio/comingsoon")
    Observable<BaseResponse<ComingSoonStatusData>> getComingSoon();

    @POST("v3/audio/comingsoon")
    Observable<BaseResponse<ComingSoonStatusData>> setComingSoon();

    @GET("v3/voice/banner")
    Observable<BaseResponse<VoiceBannerBean>> getVoiceBanner();

    /**
     * The Observable form sends no offset parameter at all. Only the blocking form below passes
     * offset, so a request that needs one must use getAudioChapterSync.
     */
    @GET("v3/audio/chapter")
    Observable<BaseResponse<AudioResp.DataBean>> getAudioChapter(@Query("book_id") int bookId, @Query("chapter_id") int chapterId, @Query("voice") String voiceCode);

    @GET("v3/audio/chapter")
    Call<BaseResponse<AudioResp.DataBean>> getAudioChapterSync(@Query("book_id") int bookId, @Query("chapter_id") int chapterId, @Query("voice") String voiceCode, @Query("offset") int offset);

    @GET("v3/audio/guesslike")
    Observable<BaseResponse<List<GuessLikeBookBean>>> getGuessLike(@Query("book_id") int bookId, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * The body here is a typed UnlockListenTimeRequest instead of a RequestBody, so it is
     * serialized by the converter the Retrofit instance was built with.
     */
    @POST("v3/audio/listentime")
    Observable<BaseResponse<ListenTimeReportBean>> reportListenTime(@Body UnlockListenTimeRequest body);

    /** A book's reader rank; rank_type 1-6: reward, read, listen, each this month then all time. */
    @GET("v3/book/rank/user")
    Call<BaseResponse<RankInfoWrapperBean>> getRankInfo(@Query("book_id") long bookId, @Query("rank_type") int rankType);
}
