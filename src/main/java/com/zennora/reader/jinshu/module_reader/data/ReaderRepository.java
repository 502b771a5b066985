/*
 * Serves the reader screens as one shared object that reaches the server through BookReaderService
 * and the local stores through BookDbRepository, UserDbRepository and DownloadDbFactory. Most
 * asynchronous calls follow one path. They build a JSON body and pass the Retrofit observable
 * through RxAdapter's scheduler and result transformers. A static helper then wraps the value or
 * the throwable in a DataResult with a ResponseStatus, and the Disposable is kept under a string
 * key so a cancel method can remove it. Blocking variants execute a Call directly and answer null
 * or an error code instead of throwing. Book and audio downloads share two in-memory maps and a
 * one-second progress timer, and their state is published through LiveDataBus.
 */
package com.zennora.reader.jinshu.module_reader.data;

import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.constant.DownloadConstant;
import com.zennora.reader.jinshu.lib_common.data.api.AppWholeService;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.BookBatchDownloadReqBean;
import com.zennora.reader.jinshu.lib_common.data.bean.BookConfigBean;
import com.zennora.reader.jinshu.lib_common.data.bean.ComicPurchaseBean;
import com.zennora.reader.jinshu.lib_common.data.bean.ComicPurchaseSuccessBean;
import com.zennora.reader.jinshu.lib_common.data.bean.MineReaderSummaryBean;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderQuitPopBean;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.PointBean;
import com.zennora.reader.jinshu.lib_common.data.bean.reader.DownloadBookStatusBean;
import com.zennora.reader.jinshu.lib_common.data.bean.reader.ExchangeGoldUsableBean;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.CollectionApiUtil;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.FileUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_reader.audioreader.AudioFreeTimeController;
import com.zennora.reader.jinshu.module_reader.audioreader.bean.AudioResp;
import com.zennora.reader.jinshu.module_reader.data.api.BookReaderService;
import com.zennora.reader.jinshu.module_reader.data.bean.BookBuyKindData;
import com.zennora.reader.jinshu.module_reader.data.bean.BookDetailRecommendRespBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookMarkReqBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookReadReqBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookReadRespBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookVolumesOrChaptersReqBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ChapterCommentBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ChapterEndRecommendBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ChapterUnlockData;
import com.zennora.reader.jinshu.module_reader.data.bean.ComingSoonStatusData;
import com.zennora.reader.jinshu.module_reader.data.bean.ExchangeVipData;
import com.zennora.reader.jinshu.module_reader.data.bean.GuessLikeBookBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ListenTimeReportBean;
import com.zennora.reader.jinshu.module_reader.data.bean.NewReaderPushData;
import com.zennora.reader.jinshu.module_reader.data.bean.ReadSummaryBean;
import com.zennora.reader.jinshu.module_reader.data.bean.SummarySaveResultBean;
import com.zennora.reader.jinshu.module_reader.data.bean.UnlockListenTimeRequest;
import com.zennora.reader.jinshu.module_reader.data.bean.UpdateCalendarData;
import com.zennora.reader.jinshu.module_reader.data.bean.UrgeUpdateData;
import com.zennora.reader.jinshu.module_reader.data.bean.VoiceBannerBean;
import com.zennora.reader.jinshu.module_reader.data.bean.VolumeAndChapterBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookReadStatusEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.DownloadAudioEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.DownloadBookEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ReaderTaskBean;
import com.zennora.reader.jinshu.module_reader.database.entities.VolumeEntity;
import com.zennora.reader.jinshu.module_reader.database.repository.BookDbRepository;
import com.zennora.reader.jinshu.module_reader.database.repository.DownloadDbFactory;
import com.zennora.reader.jinshu.module_reader.database.repository.UserDbRepository;
import com.zennora.reader.jinshu.module_reader.utils.AppUtil;
import com.zennora.reader.jinshu.module_reader.utils.BasicTypeUtil;
import com.zennora.reader.jinshu.module_reader.utils.ReaderCommonUtil;
import com.zennora.reader.jinshu.module_reader.utils.StorageManager;
import com.zennora.reader.jinshu.lib_common.utils.ThreadUtil;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.ChapterLoader;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.ChapterTextWrap;
import com.zennora.reader.jinshu.module_reader.view.reader.model.ChapterContentBean;
import com.zennora.reader.jinshu.module_reader.view.reader.utils.BookDecoder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses the inherited addDisposable, removeDisposable and createRequestBody. Every request kept for
 * cancelling is stored under one of the string keys below, sometimes with a caller tag or a book
 * id joined to it.
 */
public class ReaderRepository extends DataRepository {
    /**
     * GIVE_VIP_TAG, COMING_SOON_TAG and SET_COMING_SOON_TAG are removed before each new request of
     * their kind, so a repeated call replaces the pending one. UPDATE_CALENDAR_TAG,
     * URGE_UPDATE_TAG and NEWER_BACK_PUSH_TAG are joined to a caller tag, so each caller cancels
     * only its own request.
     */
    public static final String GIVE_VIP_TAG = "key_get_action_give_vip";
    public static final String COMING_SOON_TAG = "key_get_coming_soon";
    public static final String SET_COMING_SOON_TAG = "key_set_coming_soon";
    public static final String BOUGHT_CONFIG_TAG = "key_tag_task_bought_config";
    /**
     * Joined to the book id, an underscore and the chapter id, so each chapter's audio request
     * gets a key of its own.
     */
    public static final String AUDIO_CHAPTER_TAG = "key_tag_audio_chapter";
    public static final String CHAPTER_UNLOCK_TAG = "key_tag_task_chapter_unlock";
    public static final String NEWER_BACK_PUSH_TAG = "key_request_newer_back_push";
    public static final String VOICE_BANNER_TAG = "key_request_voice_banner";

    public static final String UPDATE_CALENDAR_TAG = "key_request_update_calendar";
    public static final String URGE_UPDATE_TAG = "key_request_urge_update";

    /**
     * chapterEndRecommendTag, readSummaryTag, chapterCommentTag and popQuitReaderTag get the book
     * id appended, for example readSummaryTag with book 12 gives keyTagReadSummary12. Requests for
     * two books therefore never share a key, and the per-book cancel methods reach only their own
     * book.
     */
    public static final String bookDetailTag = "keyTagBookDetail";
    public static final String volumesAndChapterListTag = "keyTagVolumesAndChapterList";
    public static final String followAuthorTag = "keyTagReaderFollowAuthor";
    public static final String reportProgressTag = "keyTagReportProgress";
    public static final String saveSummaryTag = "keyTagRequestSaveSummary";
    public static final String deleteSummaryTag = "keyTagRequestDeleteSummary";
    public static final String chapterEndRecommendTag = "keyTagChapterEndRecommend";
    public static final String chapterCommentTag = "keyTagChapterComment";
    public static final String readSummaryTag = "keyTagReadSummary";
    public static final String popQuitReaderTag = "keyTagPopQuitReader";
    public static final String bookEndRecommendTag = "keyTagBookEndRecommend";
    public static final String detailRecommendTag = "keyTagRequestDetailRecommend";
    public static final String historyBookNetworkTag = "key_tag_history_book_network";

    /**
     * guessLikeTag is removed before each new guess-like request. The other keys in this group are
     * only ever added, never joined to an id.
     */
    public static final String bookConfigTag = "keyTagBookConfig";
    public static final String readerTaskTag = "keyTagReaderTask";
    public static final String taskRewardTag = "keyTagTaskReward";
    public static final String goldExchangeTag = "keyTagGoGoldExchange";
    public static final String readTaskRewardTag = "keyTagReadTaskReward";
    public static final String guessLikeTag = "KeyTagRequestsGuessLike";

    /**
     * Created eagerly when the class loads, and getInstance hands out this same object. The maps,
     * the timer and bookService below are therefore shared by every caller.
     */
    public static final ReaderRepository INSTANCE = new ReaderRepository();

    /**
     * Created on first use by whichever method needs it and reused afterwards. requestSaveSummary,
     * requestDeleteSummary, followAuthor and reportHistoryBook build a separate service per call
     * instead of sending through this field.
     */
    public BookReaderService bookService = null;

    /**
     * Holds one entry per running e-book download, keyed by book id. startBookDownload adds the
     * entry, updateProgress raises its progress, and the finish, failure and error handlers remove
     * it. tickDownloadProgress reads it every second, and collectDownloadBookList deletes any
     * database row marked downloading whose book is missing here.
     */
    public final Map<Integer, DownloadBookStatusBean> downloadStatusMap = new ConcurrentHashMap<>();

    /**
     * Holds the audio chapters queued for download per book id, as CopyOnWriteArrayList lists
     * created in addDownloadAudio. Entries leave when updateAudioEntityInMap sees status 3 or
     * removeAudioDownload drops a failed chapter. The two audio loaders prefer these live entries
     * to status-1 database rows.
     */
    public final Map<Integer, List<DownloadAudioEntity>> audioDownloadMap = new ConcurrentHashMap<>();

    /**
     * The subscription of the one-second progress timer. At most one is held, because
     * startProgressTimer stops any earlier timer before storing a new one.
     */
    public Disposable timerDisposable = null;

    public static ReaderRepository getInstance() {
        return INSTANCE;
    }

    /**
     * Removes the pending give-vip request under its key; fetchGiveVip makes the same call itself
     * before each new request.
     */
    public void cancelGiveVipRequest() {
        removeDisposable(GIVE_VIP_TAG);
    }

    /**
     * The action value is never sent: only id goes into the body, and action is copied back into
     * the answer so the caller can tell which of its actions a reply belongs to. No earlier
     * request is removed before a new one starts.
     */
    public void fetchGoldExchange(final int action, final int id, final DataResult.Result<ExchangeGoldUsableBean> resultCallback) {
        if (bookService == null) {
            bookService = RetrofitClient.getInstance().create(BookReaderService.class);
        }
        // For id 8 the body is {"id":8}.
        JSONObject param = new JSONObject();
        try {
            param.put("id", id);
        } catch (JSONException e) {
            // The checked JSONException from put is rethrown unchecked, which would surface in the
            // caller rather than in the callback.
            throw new RuntimeException(e);
        }
        // As the subscriber's parameter types show, resultTransformer turns the BaseResponse
        // stream into its bare result. Failures arrive at the error handler, where a
        // ResponseThrowable carries the server's code and message.
        Disposable disposable = bookService.exchangeGold(createRequestBody(param))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(result -> postGoldExchange(action, resultCallback, result),
                        throwable -> postGoldExchangeError(action, resultCallback, throwable));
        addDisposable(goldExchangeTag, disposable);
    }

    /**
     * Never hands the caller a null bean: an empty ExchangeGoldUsableBean replaces a null result,
     * so action can always be set before status "0" is sent.
     */
    private static void postGoldExchange(final int action, final DataResult.Result<ExchangeGoldUsableBean> resultCallback, ExchangeGoldUsableBean result) throws Exception {
        if (result == null) {
            result = new ExchangeGoldUsableBean();
        }
        result.action = action;
        resultCallback.onResult(new DataResult<>(result, new ResponseStatus("0", true, ResultSource.NETWORK)));
    }

    /**
     * A failure still delivers a bean carrying action, so the caller can match it to its action. A
     * server error puts the ResponseThrowable's message, not its code, into the status; any other
     * throwable gives "-1".
     */
    private static void postGoldExchangeError(final int action, final DataResult.Result<ExchangeGoldUsableBean> resultCallback, Throwable throwable) throws Exception {
        ExchangeGoldUsableBean result = new ExchangeGoldUsableBean();
        result.action = action;
        if (throwable instanceof ResponseThrowable) {
            ResponseThrowable responseThrowable = (ResponseThrowable) throwable;
            resultCallback.onResult(new DataResult<>(result, new ResponseStatus(String.valueOf(responseThrowable.message), false, ResultSource.NETWORK)));
        } else {
            resultCallback.onResult(new DataResult<>(result, new ResponseStatus("-1", false, ResultSource.NETWORK)));
        }
    }

    /**
     * Sets the coming-soon flag on the server after removing any pending request under the same
     * key. A null callback is allowed, because both helpers return early on it.
     */
    public void fetchComingSoonSet(final DataResult.Result<ComingSoonStatusData> resultCallback) {
        if (bookService == null) {
            bookService = RetrofitClient.getInstance().create(BookReaderService.class);
        }
        removeDisposable(SET_COMING_SOON_TAG);
        Disposable disposable = bookService.setComingSoon()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(result -> postComingSoonStatus(resultCallback, result),
                        throwable -> postSetComingSoonError(resultCallback, throwable));
        addDisposable(SET_COMING_SOON_TAG, disposable);
    }

    /**
     * The server answer goes through unchanged, even when the bean has no fields set.
     */
    private static void postComingSoonStatus(final DataResult.Result<ComingSoonStatusData> resultCallback, ComingSoonStatusData result) throws Exception {
        if (resultCallback == null) {
            return;
        }
        resultCallback.onResult(new DataResult<>(result, new ResponseStatus("0", true, ResultSource.NETWORK)));
    }

    /**
     * Any failure gives a null result and status "-1"; the throwable is not inspected.
     */
    private static void postSetComingSoonError(final DataResult.Result<ComingSoonStatusData> resultCallback, Throwable throwable) throws Exception {
        if (resultCallback == null) {
            return;
        }
        resultCallback.onResult(new DataResult<>(null, new ResponseStatus("-1", false, ResultSource.NETWORK)));
    }

    /**
     * Reads the coming-soon flag under its own key, separate from the set request. The pending
     * read is removed first, and null callbacks are tolerated as in fetchComingSoonSet.
     */
    public void fetchComingSoon(final DataResult.Result<ComingSoonStatusData> resultCallback) {
        if (bookService == null) {
            bookService = RetrofitClient.getInstance().create(BookReaderService.class);
        }
        removeDisposable(COMING_SOON_TAG);
        Disposable disposable = bookService.getComingSoon()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(result -> postComingSoon(resultCallback, result),
                        throwable -> postComingSoonError(resultCallback, throwable));
        addDisposable(COMING_SOON_TAG, disposable);
    }

    private static void postComingSoon(final DataResult.Result<ComingSoonStatusData> resultCallback, ComingSoonStatusData result) throws Exception {
        if (resultCallback == null) {
            return;
        }
        resultCallback.onResult(new DataResult<>(result, new ResponseStatus("0", true, ResultSource.NETWORK)));
    }

    private static void postComingSoonError(final DataResult.Result<ComingSoonStatusData> resultCallback, Throwable throwable) throws Exception {
        if (resultCallback == null) {
            return;
        }
        resultCallback.onResult(new DataResult<>(null, new ResponseStatus("-1", false, ResultSource.NETWORK)));
    }

    /**
     * tag must not be null, because its toString() forms the key; a caller cancels with
     * cancelUpdateCalendar and the same tag. Neither helper checks the callback for null.
     */
    public void fetchUpdateCalendar(Object tag, int bookId, final DataResult.Result<List<UpdateCalendarData>> resultCallback) {
        if (bookService == null) {
            bookService = RetrofitClient.getInstance().create(BookReaderService.class);
        }
        Disposable disposable = bookService.getUpdateCalendar(bookId)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(result -> postUpdateCalendar(resultCallback, result),
                        throwable -> postUpdateCalendarError(resultCallback, throwable));
        addDisposable(tag.toString() + UPDATE_CALENDAR_TAG, disposable);
    }

    private static void postUpdateCalendar(final DataResult.Result<List<UpdateCalendarData>> resultCallback, List<UpdateCalendarData> result) throws Exception {
        resultCallback.onResult(new DataResult<>(result, new ResponseStatus("0", true, ResultSource.NETWORK)));
    }

    /**
     * A server error reports its numeric code as text, and any other failure reports "-1".
     */
    private static void postUpdateCalendarError(final DataResult.Result<List<UpdateCalendarData>> resultCallback, Throwable throwable) throws Exception {
        if (throwable instanceof ResponseThrowable) {
            ResponseThrowable responseThrowable = (ResponseThrowable) throwable;
            resultCallback.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(responseThrowable.code), false, ResultSource.NETWORK)));
        } else {
            resultCallback.onResult(new DataResult<>(null, new ResponseStatus("-1", false, ResultSource.NETWORK)));
        }
    }

    /**
     * The key is tag.toString() followed by UPDATE_CALENDAR_TAG, so only a tag with the same text
     * as the one given to fetchUpdateCalendar reaches that request.
     */
    public void cancelUpdateCalendar(Object tag) {
        removeDisposable(tag.toString() + UPDATE_CALENDAR_TAG);
    }

    /**
     * Sends {"book_id": bookId} under the key built from tag.toString(). A JSONException from
     * putOpt is ignored, so the body would go out without the field rather than the call failing.
     */
    public void requestUrgeUpdate(Object tag, int bookId, final DataResult.Result<UrgeUpdateData> resultCallback) {
        if (bookService == null) {
            bookService = RetrofitClient.getInstance().create(BookReaderService.class);
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("book_id", bookId);
        } catch (JSONException e) {
            //ignored
        }
        Disposable disposable = bookService.urgeUpdate(createRequestBody(jsonObject))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(result -> postUrgeUpdate(resultCallback, result),
                        throwable -> postUrgeUpdateError(resultCallback, throwable));
        addDisposable(tag.toString() + URGE_UPDATE_TAG, disposable);
    }

    private static void postUrgeUpdate(final DataResult.Result<UrgeUpdateData> resultCallback, UrgeUpdateData result) throws Exception {
        resultCallback.onResult(new DataResult<>(result, new ResponseStatus("0", true, ResultSource.NETWORK)));
    }

    /**
     * Starts from "-1" and replaces it with the server code only for a ResponseThrowable.
     */
    private static void postUrgeUpdateError(final DataResult.Result<UrgeUpdateData> resultCallback, Throwable throwable) throws Exception {
        String code = "-1";
        if (throwable instanceof ResponseThrowable) {
            ResponseThrowable responseThrowable = (ResponseThrowable) throwable;
            code = String.valueOf(responseThrowable.code);
        }
        resultCallback.onResult(new DataResult<>(null, new ResponseStatus(code, false, ResultSource.NETWORK)));
    }

    public void cancelUrgeUpdate(Object tag) {
        removeDisposable(tag.toString() + URGE_UPDATE_TAG);
    }

    /**
     * Removes any pending request under GIVE_VIP_TAG before starting, so a repeated call replaces
     * the earlier one. That key is also what cancelGiveVipRequest removes.
     */
    public void fetchGiveVip(final DataResult.Result<ExchangeVipData> resultCallback) {
        if (bookService == null) {
            bookService = RetrofitClient.getInstance().create(BookReaderService.class);
        }
        removeDisposable(GIVE_VIP_TAG);
        Disposable disposable = bookService.getGiveVip()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(result -> postExchangeVip(resultCallback, result),
                        throwable -> postExchangeVipError(resultCallback, throwable));
        addDisposable(GIVE_VIP_TAG, disposable);
    }

    private static void postExchangeVip(final DataResult.Result<ExchangeVipData> resultCallback, ExchangeVipData result) throws Exception {
        resultCallback.onResult(new DataResult<>(result, new ResponseStatus("0", true, ResultSource.NETWORK)));
    }

    /**
     * Any failure, from the server or not, gives status "-1" with a null result.
     */
    private static void postExchangeVipError(final DataResult.Result<ExchangeVipData> resultCallback, Throwable throwable) throws Exception {
        resultCallback.onResult(new DataResult<>(null, new ResponseStatus("-1", false, ResultSource.NETWORK)));
    }

    /**
     * 获取声音    权限Banner
     */
    public void fetchVoiceBanner(final DataResult.Result<VoiceBannerBean> resultCallback) {
        // The key is fixed and nothing is removed before a new request starts, so several banner
        // requests can be pending under the same key.
        if (bookService == null) {
            bookService = RetrofitClient.getInstance().create(BookReaderService.class);
        }
        String voiceBannerTag = VOICE_BANNER_TAG;
        Disposable disposable = bookService.getVoiceBanner()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(result -> postVoiceBanner(resultCallback, result),
                        throwable -> postVoiceBannerError(resultCallback, throwable));
        addDisposable(voiceBannerTag, disposable);
    }

    private static void postVoiceBanner(final DataResult.Result<VoiceBannerBean> resultCallback, VoiceBannerBean result) throws Exception {
        resultCallback.onResult(new DataResult<>(result, new ResponseStatus("0", true, ResultSource.NETWORK)));
    }

    private static void postVoiceBannerError(final DataResult.Result<VoiceBannerBean> resultCallback, Throwable throwable) throws Exception {
        if (throwable instanceof ResponseThrowable) {
            ResponseThrowable responseThrowable = (ResponseThrowable) throwable;
            resultCallback.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(responseThrowable.code), false, ResultSource.NETWORK)));
        } else {
            resultCallback.onResult(new DataResult<>(null, new ResponseStatus("-1", false, ResultSource.NETWORK)));
        }
    }

    /**
     * 获取 召回push
     */
    public void requestNewerBackPush(final String tag, final DataResult.Result<NewReaderPushData> resultCallback) {
        // The key is tag plus NEWER_BACK_PUSH_TAG, and Java string joining turns a null tag into
        // the text null, so a null tag still yields a key. Any pending request under that key is
        // removed first, and cancelNewerBackPush with the same tag removes it later.
        if (bookService == null) {
            bookService = RetrofitClient.getInstance().create(BookReaderService.class);
        }
        String pushTag = tag + NEWER_BACK_PUSH_TAG;
        removeDisposable(pushTag);
        Disposable disposable = bookService.getNewerBackPush()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(result -> postNewerBackPush(resultCallback, result),
                        throwable -> postNewerBackPushError(resultCallback, throwable));
        addDisposable(pushTag, disposable);
    }

    private static void postNewerBackPush(final DataResult.Result<NewReaderPushData> resultCallback, NewReaderPushData result) throws Exception {
        resultCallback.onResult(new DataResult<>(result, new ResponseStatus("0", true, ResultSource.NETWORK)));
    }

    private static void postNewerBackPushError(final DataResult.Result<NewReaderPushData> resultCallback, Throwable throwable) throws Exception {
        if (throwable instanceof ResponseThrowable) {
            ResponseThrowable responseThrowable = (ResponseThrowable) throwable;
            resultCallback.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(responseThrowable.code), false, ResultSource.NETWORK)));
        } else {
            resultCallback.onResult(new DataResult<>(null, new ResponseStatus("-1", false, ResultSource.NETWORK)));
        }
    }

    public void cancelNewerBackPush(String tag) {
        removeDisposable(tag + NEWER_BACK_PUSH_TAG);
    }

    /**
     * Non-positive book or chapter ids fail at once without a request, and the status then holds a
     * fixed message text in its code field. That same text is used when a non-server error reaches
     * postChapterUnlockError.
     */
    public void requestChapterUnlock(final int bookId, final int chapterId, final int unlockNum, final String requestBuyKind, final DataResult.Result<ChapterUnlockData> resultCallback) {
        if (bookId <= 0 || chapterId <= 0) {
            if (resultCallback != null) {
                resultCallback.onResult(new DataResult<>(null, new ResponseStatus("请稍后再试", false, ResultSource.NETWORK)));
            }
            return;
        }
        if (bookService == null) {
            bookService = RetrofitClient.getInstance().create(BookReaderService.class);
        }
        // For book 12, chapter 345 and one chapter to unlock, the body is
        // {"book_id":12,"chapter_id":345,"unlock_num":1}.
        JSONObject param = new JSONObject();
        try {
            param.put("book_id", bookId);
            param.put("chapter_id", chapterId);
            param.put("unlock_num", unlockNum);
        } catch (Exception e) {
            //ignored
        }
        // The unlock response passes through fetchBuyKindThenResponse before the transformers.
        // When requestBuyKind is non-empty, the buy-kind request runs inside the same chain, and
        // an error from it sends the callback down the error path even after the unlock answered.
        Disposable disposable = bookService.unlockChapter(createRequestBody(param))
                .flatMap(baseResponse -> fetchBuyKindThenResponse(requestBuyKind, bookId, baseResponse))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(result -> postChapterUnlock(requestBuyKind, chapterId, resultCallback, result),
                        throwable -> postChapterUnlockError(resultCallback, chapterId, requestBuyKind, throwable));
        addDisposable(CHAPTER_UNLOCK_TAG, disposable);
    }

    /**
     * Stores the new balance and coupon balance through UserAccountUtils before building the
     * answer, so the account is updated even when resultCallback is null.
     */
    private static void postChapterUnlock(String requestBuyKind, final int chapterId, final DataResult.Result<ChapterUnlockData> resultCallback, ComicPurchaseSuccessBean result) throws Exception {
        ResponseStatus responseStatus = new ResponseStatus("0", true, ResultSource.NETWORK);
        PointBean pointBean = new PointBean();
        pointBean.balance = result.getBalance();
        pointBean.coupon_balance = result.getCouponBalance();
        UserAccountUtils.savePoint(pointBean);

        ChapterUnlockData chapterUnlockData = new ChapterUnlockData();
        chapterUnlockData.buy_kind = requestBuyKind;
        // Server ids are long and are narrowed with Math.toIntExact. An id outside the int range
        // throws and the catch ends the loop: ids converted before it are kept and the rest are
        // dropped.
        ArrayList<Long> chapterIds = CollectionUtils.toArrayList(result.getChapterIds());
        List<Integer> transforms = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(chapterIds)) {
            try {
                for (Long id : chapterIds) {
                    transforms.add(Math.toIntExact(id));
                }
            } catch (Throwable ignored) {
            }
        }
        // The requested chapter is always appended, so the list is never empty. When the server
        // already listed it, it appears twice: server ids 345 and 346 with chapterId 345 give
        // [345, 346, 345].
        transforms.add(chapterId);
        chapterUnlockData.chapterIds = transforms;
        if (resultCallback != null) {
            resultCallback.onResult(new DataResult<>(chapterUnlockData, responseStatus));
        }
    }

    /**
     * A null callback means there is no one to tell. A ResponseThrowable with code 30003 is turned
     * into success: the answer lists only chapterId with the requested buy kind and status "0".
     */
    private static void postChapterUnlockError(final DataResult.Result<ChapterUnlockData> resultCallback, final int chapterId, String buyKind, Throwable throwable) throws Exception {
        if (resultCallback == null) {
            return;
        }
        if (throwable instanceof ResponseThrowable) {
            ResponseThrowable responseThrowable = (ResponseThrowable) throwable;
            /*
            章节已解锁报错码
             */
            final String chapterUnlockedErrorCode = "30003";
            if (chapterUnlockedErrorCode.equals(String.valueOf(responseThrowable.code))) {
                //说明已购买
                ResponseStatus responseStatus = new ResponseStatus("0", true, ResultSource.NETWORK);
                List<Integer> unlockChapter = new ArrayList<>();
                unlockChapter.add(chapterId);
                ChapterUnlockData chapterBuySuccess = new ChapterUnlockData();
                chapterBuySuccess.buy_kind = buyKind;
                chapterBuySuccess.chapterIds = unlockChapter;
                resultCallback.onResult(new DataResult<>(chapterBuySuccess, responseStatus));
                return;
            }
            // Other server errors give their code as text. A non-server throwable gives the same
            // fixed message text the id guard uses.
            resultCallback.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(responseThrowable.code), false, ResultSource.NETWORK)));
        } else {
            resultCallback.onResult(new DataResult<>(null, new ResponseStatus("请稍后再试", false, ResultSource.NETWORK)));
        }
    }

    /**
     * Loads the purchase options of one book under a fixed key that is not removed before a new
     * request. The callback must be non-null, since neither helper checks it.
     */
    public void fetchComicPurchases(int bookId, final DataResult.Result<List<ComicPurchaseBean>> resultCallback) {
        if (bookService == null) {
            bookService = RetrofitClient.getInstance().create(BookReaderService.class);
        }
        Disposable disposable = bookService.getBoughtConfig(bookId)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(result -> postComicPurchases(resultCallback, result),
                        throwable -> postComicPurchasesError(resultCallback, throwable));
        addDisposable(BOUGHT_CONFIG_TAG, disposable);
    }

    private static void postComicPurchases(DataResult.Result<List<ComicPurchaseBean>> resultCallback, List<ComicPurchaseBean> result) throws Exception {
        resultCallback.onResult(new DataResult<>(result, new ResponseStatus("0", true, ResultSource.NETWORK)));
    }

    private static void postComicPurchasesError(DataResult.Result<List<ComicPurchaseBean>> resultCallback, Throwable throwable) throws Exception {
        if (throwable instanceof ResponseThrowable) {
            ResponseThrowable responseThrowable = (ResponseThrowable) throwable;
            resultCallback.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(responseThrowable.code), false, ResultSource.NETWORK)));
        } else {
            resultCallback.onResult(new DataResult<>(null, new ResponseStatus("-1", false, ResultSource.NETWORK)));
        }
    }

    public void fetchAudioChapter(final int bookId, final int chapterId, String key, final DataResult.Result<AudioResp.DataBean> resultCallback) {
        if (bookService == null) {
            bookService = RetrofitClient.getInstance().create(BookReaderService.class);
        }
        Disposable disposable = bookService.getAudioChapter(bookId, chapterId, key)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(result -> postAudioData(resultCallback, result),
                        throwable -> postAudioError(resultCallback, throwable));
        // Book 12, chapter 345 gives key_tag_audio_chapter12_345. The underscore keeps book 1 with
        // chapter 2345 apart from book 12 with chapter 345.
        addDisposable(AUDIO_CHAPTER_TAG + bookId + "_" + chapterId, disposable);
    }

    private static void postAudioData(DataResult.Result<AudioResp.DataBean> resultCallback, AudioResp.DataBean result) throws Exception {
        ResponseStatus responseStatus = new ResponseStatus("0", true, ResultSource.NETWORK);
        resultCallback.onResult(new DataResult<>(result, responseStatus));
    }

    private static void postAudioError(DataResult.Result<AudioResp.DataBean> resultCallback, Throwable throwable) throws Exception {
        if (throwable instanceof ResponseThrowable) {
            ResponseThrowable responseThrowable = (ResponseThrowable) throwable;
            resultCallback.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(responseThrowable.code), false, ResultSource.NETWORK)));
        } else {
            resultCallback.onResult(new DataResult<>(null, new ResponseStatus("-1", false, ResultSource.NETWORK)));
        }
    }

    /**
     * 获取书籍的购买方式
     */
    public void requestReadTaskReward(int bookId, String buy_kind, final DataResult.Result<BookBuyKindData> resultCallback) {
        if (bookService == null) {
            bookService = RetrofitClient.getInstance().create(BookReaderService.class);
        }
        // Sends book_id and buy_kind to requestBuyKind, the endpoint fetchBuyKindThenResponse also
        // calls after an unlock. The answer is a BookBuyKindData, kept under readTaskRewardTag.
        JSONObject param = new JSONObject();
        try {
            param.put("book_id", bookId);
            param.put("buy_kind", buy_kind);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        Disposable taskRewardDisposable = bookService.requestBuyKind(createRequestBody(param))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(result -> postBuyKind(resultCallback, result),
                        throwable -> postBuyKindError(resultCallback, throwable));
        addDisposable(readTaskRewardTag, taskRewardDisposable);
    }

    private static void postBuyKind(final DataResult.Result<BookBuyKindData> resultCallback, BookBuyKindData result) throws Exception {
        resultCallback.onResult(new DataResult<>(result, new ResponseStatus("0", true, ResultSource.NETWORK)));
    }

    private static void postBuyKindError(final DataResult.Result<BookBuyKindData> resultCallback, Throwable throwable) throws Exception {
        if (throwable instanceof ResponseThrowable) {
            ResponseThrowable responseThrowable = (ResponseThrowable) throwable;
            resultCallback.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(responseThrowable.code), false, ResultSource.NETWORK)));
        } else {
            resultCallback.onResult(new DataResult<>(null, new ResponseStatus("-1", false, ResultSource.NETWORK)));
        }
    }

    /**
     * 阅读任务领取奖励
     */
    public void requestTaskReward(final int taskId, final int readTime, final int draw_minute, final DataResult.Result<ReaderTaskBean.ReadSpecialTaskBean> resultCallback) {
        if (bookService == null) {
            bookService = RetrofitClient.getInstance().create(BookReaderService.class);
        }
        // The three values go to the server as given; nothing here checks their ranges.
        JSONObject param = new JSONObject();
        try {
            param.put("task_id", taskId);
            param.put("read_time", readTime);
            param.put("draw_minute", draw_minute);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Unlike most calls here, this one uses responseTransformer, so the subscriber gets the
        // whole BaseResponse and postTaskReward unwraps getResult itself. A success without a
        // result therefore reaches the callback as null with status "0".
        Disposable taskRewardDisposable = bookService.getTaskReward(createRequestBody(param))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.responseTransformer())
                .subscribe(result -> postTaskReward(resultCallback, result),
                        throwable -> postTaskRewardError(resultCallback, throwable));
        addDisposable(taskRewardTag, taskRewardDisposable);
    }

    private static void postTaskReward(final DataResult.Result<ReaderTaskBean.ReadSpecialTaskBean> resultCallback, BaseResponse<ReaderTaskBean.ReadSpecialTaskBean> result) throws Exception {
        resultCallback.onResult(new DataResult<>(result.getResult(), new ResponseStatus("0", true, ResultSource.NETWORK)));
    }

    private static void postTaskRewardError(final DataResult.Result<ReaderTaskBean.ReadSpecialTaskBean> resultCallback, Throwable throwable) throws Exception {
        if (throwable instanceof ResponseThrowable) {
            ResponseThrowable responseThrowable = (ResponseThrowable) throwable;
            resultCallback.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(responseThrowable.code), false, ResultSource.NETWORK)));
        } else {
            resultCallback.onResult(new DataResult<>(null, new ResponseStatus("-1", false, ResultSource.NETWORK)));
        }
    }

    /**
     * 获取阅读任务
     */
    public void fetchReaderTask(final DataResult.Result<ReaderTaskBean> resultCallback) {
        if (bookService == null) {
            bookService = RetrofitClient.getInstance().create(BookReaderService.class);
        }
        // Loads the reading tasks under readerTaskTag. Both helpers call the callback without a
        // null check.
        Disposable taskDisposable = bookService.getReaderTask()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(result -> postReaderTask(resultCallback, result),
                        throwable -> postReaderTaskError(resultCallback, throwable));
        addDisposable(readerTaskTag, taskDisposable);
    }

    private static void postReaderTask(final DataResult.Result<ReaderTaskBean> resultCallback, ReaderTaskBean result) throws Exception {
        resultCallback.onResult(new DataResult<>(result, new ResponseStatus("0", true, ResultSource.NETWORK)));
    }

    private static void postReaderTaskError(final DataResult.Result<ReaderTaskBean> resultCallback, Throwable throwable) throws Exception {
        if (throwable instanceof ResponseThrowable) {
            ResponseThrowable responseThrowable = (ResponseThrowable) throwable;
            resultCallback.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(responseThrowable.code), false, ResultSource.NETWORK)));
        } else {
            resultCallback.onResult(new DataResult<>(null, new ResponseStatus("-1", false, ResultSource.NETWORK)));
        }
    }

    /**
     * 获取阅读页   底部推荐内容
     */
    public void fetchGuessLike(final int bookId, int offset, int limit, final DataResult.Result<List<GuessLikeBookBean>> resultCallback) {
        if (bookService == null) {
            bookService = RetrofitClient.getInstance().create(BookReaderService.class);
        }
        // The pending guess-like request is removed before a new page is asked for, so of several
        // quick calls only the last one's offset and limit are answered.
        removeDisposable(guessLikeTag);
        Disposable disposable = bookService.getGuessLike(bookId, offset, limit)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(result -> postGuessLike(resultCallback, result),
                        throwable -> postGuessLikeError(resultCallback, throwable));
        addDisposable(guessLikeTag, disposable);
    }

    /**
     * Both guess-like helpers accept a null callback and then do nothing.
     */
    private static void postGuessLike(final DataResult.Result<List<GuessLikeBookBean>> resultCallback, List<GuessLikeBookBean> result) throws Exception {
        if (resultCallback != null) {
            resultCallback.onResult(new DataResult<>(result, new ResponseStatus("0", true, ResultSource.NETWORK)));
        }
    }

    private static void postGuessLikeError(final DataResult.Result<List<GuessLikeBookBean>> resultCallback, Throwable throwable) throws Exception {
        if (resultCallback != null) {
            if (throwable instanceof ResponseThrowable) {
                ResponseThrowable responseThrowable = (ResponseThrowable) throwable;
                resultCallback.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(responseThrowable.code), false, ResultSource.NETWORK)));
            } else {
                resultCallback.onResult(new DataResult<>(null, new ResponseStatus("-1", false, ResultSource.NETWORK)));
            }
        }
    }

    /**
     * Blocking: the call executes on the current thread, so this method belongs on a worker
     * thread. The last argument to getAudioChapterSync is 0 here, while downloadAudioChapters
     * passes 1 to the same endpoint. Any exception is swallowed and gives null, so callers must
     * check for null.
     */
    public AudioResp fetchAudioSync(final int objId, final int objType, String key) {
        if (bookService == null) {
            bookService = RetrofitClient.getInstance().create(BookReaderService.class);
        }
        Call<BaseResponse<AudioResp.DataBean>> mTextCallBack = bookService.getAudioChapterSync(objId, objType, key, 0);
        try {
            final Response<BaseResponse<AudioResp.DataBean>> response = mTextCallBack.execute();

            // HTTP statuses other than 200 give code -1, a missing body gives -2, and a body
            // without result keeps the server's own code. Only a full answer copies code, message,
            // result and server time.
            if (response.code() != 200) {
                AudioResp audioResp = new AudioResp();
                audioResp.setCode(-1);
                return audioResp;
            }

            BaseResponse<AudioResp.DataBean> result = response.body();
            // Logs the whole body as JSON on every successful call.
            LogUtils.d("tagReaderOak", "成功：" + AppUtil.getGson().toJson(result));
            if (result == null || result.getResult() == null) {
                AudioResp audioResp = new AudioResp();
                audioResp.setCode(result != null ? result.getCode() : -2);
                return audioResp;
            }
            AudioResp audioResp = new AudioResp();
            audioResp.setCode(result.getCode());
            audioResp.setMessage(result.getMessage());
            audioResp.setResult(result.getResult());
            audioResp.setServer_time(result.getServer_time());
            return audioResp;
        } catch (Throwable t) {
        }
        return null;
    }

    /**
     * Loads the book's configuration under a fixed key. Neither helper checks the callback for
     * null.
     */
    public void fetchBookConfig(int bookId, final DataResult.Result<BookConfigBean> resultCallback) {
        if (bookService == null) {
            bookService = RetrofitClient.getInstance().create(BookReaderService.class);
        }
        Disposable bookConfigDisposable = bookService.getBookConfig(bookId)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(result -> postBookConfig(resultCallback, result),
                        throwable -> postBookConfigError(resultCallback, throwable));
        addDisposable(bookConfigTag, bookConfigDisposable);
    }

    private static void postBookConfig(final DataResult.Result<BookConfigBean> resultCallback, BookConfigBean result) throws Exception {
        resultCallback.onResult(new DataResult<>(result, new ResponseStatus("0", true, ResultSource.NETWORK)));
    }

    private static void postBookConfigError(final DataResult.Result<BookConfigBean> resultCallback, Throwable throwable) throws Exception {
        if (throwable instanceof ResponseThrowable) {
            ResponseThrowable responseThrowable = (ResponseThrowable) throwable;
            resultCallback.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(responseThrowable.code), false, ResultSource.NETWORK)));
        } else {
            resultCallback.onResult(new DataResult<>(null, new ResponseStatus("-1", false, ResultSource.NETWORK)));
        }
    }

    /**
     * 书末推荐
     */
    public void fetchBookEndRecommend(int bookId, int limit, final DataResult.Result<ChapterEndRecommendBean> resultCallback) {
        if (bookService == null) {
            bookService = RetrofitClient.getInstance().create(BookReaderService.class);
        }
        // Stored under the fixed bookEndRecommendTag with no book id joined, and no earlier
        // request is removed first.
        Disposable disposable = bookService.getBookEndRecommend(bookId, limit)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(result -> postBookEndRecommend(resultCallback, result),
                        throwable -> postBookEndRecommendError(resultCallback, throwable));
        addDisposable(bookEndRecommendTag, disposable);
    }

    /**
     * 章末推荐
     */
    public void fetchChapterEndRecommend(int bookId, int limit, final DataResult.Result<ChapterEndRecommendBean> resultCallback) {
        // Only negative ids are refused, and 0 is still sent. A refusal delivers status "-2" and
        // makes no request.
        if (bookId < 0) {
            if (resultCallback != null) {
                resultCallback.onResult(new DataResult<>(null, new ResponseStatus("-2", false, ResultSource.NETWORK)));
            }
            return;
        }
        if (bookService == null) {
            bookService = RetrofitClient.getInstance().create(BookReaderService.class);
        }
        Disposable disposable = bookService.getChapterEndRecommend(bookId, limit)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(result -> postChapterEndRecommend(resultCallback, result),
                        throwable -> postChapterEndRecommendError(resultCallback, throwable));
        // Keyed per book, so cancelBookEndRecommend with the same id reaches this request.
        addDisposable(chapterEndRecommendTag + bookId, disposable);
    }

    private static void postBookEndRecommend(final DataResult.Result<ChapterEndRecommendBean> resultCallback, ChapterEndRecommendBean result) throws Exception {
        resultCallback.onResult(new DataResult<>(result, new ResponseStatus("0", true, ResultSource.NETWORK)));
    }

    private static void postBookEndRecommendError(final DataResult.Result<ChapterEndRecommendBean> resultCallback, Throwable throwable) throws Exception {
        if (throwable instanceof ResponseThrowable) {
            ResponseThrowable responseThrowable = (ResponseThrowable) throwable;
            resultCallback.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(responseThrowable.code), false, ResultSource.NETWORK)));
        } else {
            resultCallback.onResult(new DataResult<>(null, new ResponseStatus("-1", false, ResultSource.NETWORK)));
        }
    }

    private static void postChapterEndRecommend(final DataResult.Result<ChapterEndRecommendBean> resultCallback, ChapterEndRecommendBean result) throws Exception {
        resultCallback.onResult(new DataResult<>(result, new ResponseStatus("0", true, ResultSource.NETWORK)));
    }

    /**
     * A server error reports the ResponseThrowable's message rather than its code.
     */
    private static void postChapterEndRecommendError(final DataResult.Result<ChapterEndRecommendBean> resultCallback, Throwable throwable) throws Exception {
        if (throwable instanceof ResponseThrowable) {
            ResponseThrowable responseThrowable = (ResponseThrowable) throwable;
            resultCallback.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(responseThrowable.message), false, ResultSource.NETWORK)));
        } else {
            resultCallback.onResult(new DataResult<>(null, new ResponseStatus("-1", false, ResultSource.NETWORK)));
        }
    }

    /**
     * Removes the request fetchChapterEndRecommend started for this book id; its key is
     * chapterEndRecommendTag joined to the id.
     */
    public void cancelBookEndRecommend(int objId) {
        removeDisposable(chapterEndRecommendTag + objId);
    }

    /**
     * Errors go to onDetailRecommendError, which receives only the throwable. On failure the
     * callback is never called and the caller gets no answer.
     */
    public void fetchDetailRecommend(int bookId, int limit, final DataResult.Result<BookDetailRecommendRespBean> resultCallback) {
        if (bookService == null) {
            bookService = RetrofitClient.getInstance().create(BookReaderService.class);
        }

        // The body is {"book_id":..,"limit":..}; a failure while filling it is ignored.
        JSONObject param = new JSONObject();

        try {
            param.put("book_id", bookId);
            param.put("limit", limit);
        } catch (Exception e) {
            //ignored
        }

        Disposable detailRecommendDisposable = bookService.getDetailRecommend(createRequestBody(param))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(result -> postDetailRecommend(resultCallback, result),
                        ReaderRepository::onDetailRecommendError);

        addDisposable(detailRecommendTag, detailRecommendDisposable);
    }

    private static void postDetailRecommend(final DataResult.Result<BookDetailRecommendRespBean> resultCallback, BookDetailRecommendRespBean result) throws Exception {
        resultCallback.onResult(new DataResult<>(result, new ResponseStatus("0", true, ResultSource.NETWORK)));
    }

    private static void onDetailRecommendError(Throwable throwable) throws Exception {
    }

    /**
     * 保存摘录
     */
    public void requestSaveSummary(String book_id, String chapter_id, String author_id, String content, String seq, final DataResult.Result<SummarySaveResultBean> resultCallback) {
        // All fields are sent as the given strings. A failure while building the body is ignored,
        // and whatever fields were put before it are sent.
        JSONObject json = new JSONObject();
        try {
            json.put("book_id", book_id);
            json.put("chapter_id", chapter_id);
            json.put("author_id", author_id);
            json.put("content", content);
            json.put("seq", seq);
        } catch (Throwable e) {
        }
        // Builds a new service for this call instead of using bookService. Every save shares the
        // single saveSummaryTag key.
        Disposable saveSummaryDisposable = RetrofitClient.getInstance().create(BookReaderService.class).saveSummary(createRequestBody(json))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(result -> postSummarySaved(resultCallback, result),
                        throwable -> postSummarySaveError(resultCallback, throwable));
        addDisposable(saveSummaryTag, saveSummaryDisposable);
    }

    /**
     * 删除Summary
     */
    public void requestDeleteSummary(String id, final DataResult.Result<Object> resultCallback) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
        } catch (Throwable e) {
        }
        // Deletion sends only the summary id and passes the server's answer on as a plain Object.
        Disposable saveSummaryDisposable = RetrofitClient.getInstance().create(BookReaderService.class).deleteSummary(createRequestBody(json))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(result -> postSummaryDeleted(resultCallback, result),
                        throwable -> postSummaryDeleteError(resultCallback, throwable));
        addDisposable(deleteSummaryTag, saveSummaryDisposable);
    }

    /**
     * Both summary helpers accept a null callback and then do nothing.
     */
    private static void postSummaryDeleted(final DataResult.Result<Object> resultCallback, Object result) throws Exception {
        if (resultCallback == null) {
            return;
        }
        resultCallback.onResult(new DataResult<>(result, new ResponseStatus("0", true, ResultSource.NETWORK)));
    }

    private static void postSummarySaved(final DataResult.Result<SummarySaveResultBean> resultCallback, SummarySaveResultBean result) throws Exception {
        if (resultCallback == null) {
            return;
        }
        resultCallback.onResult(new DataResult<>(result, new ResponseStatus("0", true, ResultSource.NETWORK)));
    }

    private static void postSummarySaveError(final DataResult.Result<SummarySaveResultBean> resultCallback, Throwable throwable) throws Exception {
        if (resultCallback == null) {
            return;
        }
        if (throwable instanceof ResponseThrowable) {
            ResponseThrowable responseThrowable = (ResponseThrowable) throwable;
            resultCallback.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(responseThrowable.code), false, ResultSource.NETWORK)));
        } else {
            resultCallback.onResult(new DataResult<>(null, new ResponseStatus("-1", false, ResultSource.NETWORK)));
        }
    }

    private static void postSummaryDeleteError(final DataResult.Result<Object> resultCallback, Throwable throwable) throws Exception {
        if (resultCallback == null) {
            return;
        }
        if (throwable instanceof ResponseThrowable) {
            ResponseThrowable responseThrowable = (ResponseThrowable) throwable;
            resultCallback.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(responseThrowable.code), false, ResultSource.NETWORK)));
        } else {
            resultCallback.onResult(new DataResult<>(null, new ResponseStatus("-1", false, ResultSource.NETWORK)));
        }
    }

    /**
     * 获取当前日期
     */
    public String currentTimeText() {
        // SimpleDateFormat keeps mutable state, so a fresh one per call keeps calls from different
        // threads apart. The text uses the device's default locale and time zone, in the form
        // yyyy-MM-dd HH:mm:ss.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());//设置日期格式
        return df.format(new Date());
    }

    /**
     * A negative book id answers at once with an empty list tied to chapterId and status "-2", so
     * the caller still receives a bean naming the chapter.
     */
    public void fetchReadSummary(int bookId, final int chapterId, final DataResult.Result<ReadSummaryBean> resultCallback) {
        if (bookId < 0) {
            if (resultCallback != null) {
                ReadSummaryBean readSummaryBean = new ReadSummaryBean();
                readSummaryBean.chapterId = chapterId;
                readSummaryBean.list = new ArrayList<>();
                resultCallback.onResult(new DataResult<>(readSummaryBean, new ResponseStatus("-2", false, ResultSource.NETWORK)));
            }
            return;
        }
        if (bookService == null) {
            bookService = RetrofitClient.getInstance().create(BookReaderService.class);
        }
        // Asks for the summaries with the fixed values 0 and 50 after the chapter id. The request
        // is kept under readSummaryTag joined to the book id, which is the key cancelReadSummary
        // removes.
        Disposable detailRecommendDisposable = bookService.getReadSummary(bookId, chapterId, 0, 50)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(result -> postReadSummary(resultCallback, chapterId, bookId, result),
                        throwable -> postReadSummaryError(resultCallback, chapterId, throwable));
        addDisposable(readSummaryTag + bookId, detailRecommendDisposable);
    }

    public void cancelReadSummary(int bookId) {
        removeDisposable(readSummaryTag + bookId);
    }

    /**
     * The answer can hold entries for several books and chapters. Only records whose book id text
     * and chapter id text equal the requested ids are kept: bookId 7 and chapterId 90 keep records
     * where book.id is "7" and chapterid is "90".
     */
    private static void postReadSummary(final DataResult.Result<ReadSummaryBean> resultCallback, final int chapterId, final int bookId, MineReaderSummaryBean result) throws Exception {
        if (resultCallback == null) {
            return;
        }
        ReadSummaryBean readSummaryBean = new ReadSummaryBean();
        readSummaryBean.chapterId = chapterId;
        List<ReadSummaryBean.ReadSummaryItemBean> readSummaryItemBeans = new ArrayList<>();
        for (MineReaderSummaryBean.MineReaderSummaryItemBean bean : result.list) {
            // Entries without a book are skipped before their ids are compared.
            if (bean.book == null || !bean.book.id.equals("" + bookId)) {
                continue;
            }
            for (MineReaderSummaryBean.RecordBean recordBean : bean.records) {
                if (!recordBean.chapterid.equals("" + chapterId)) {
                    continue;
                }

                ReadSummaryBean.ReadSummaryItemBean item = new ReadSummaryBean.ReadSummaryItemBean();
                item.id = String.valueOf(recordBean.id);
                item.seq = recordBean.seq;
                item.content = recordBean.content;
                readSummaryItemBeans.add(item);
            }
        }
        readSummaryBean.list = readSummaryItemBeans;
        // mergeList is derived from the filtered list by ReadSummaryBean.merge, so both lists
        // describe the same records.
        readSummaryBean.mergeList = ReadSummaryBean.merge(readSummaryItemBeans);

        resultCallback.onResult(new DataResult<>(readSummaryBean, new ResponseStatus("0", true, ResultSource.NETWORK)));
    }

    /**
     * A failure still delivers a bean with the chapter id and an empty list, so the receiver can
     * tell which chapter came back empty. The status text is the server message for a
     * ResponseThrowable and "-1" otherwise.
     */
    private static void postReadSummaryError(final DataResult.Result<ReadSummaryBean> resultCallback, final int chapterId, Throwable throwable) throws Exception {
        if (resultCallback == null) {
            return;
        }
        ReadSummaryBean readSummaryBean = new ReadSummaryBean();
        readSummaryBean.chapterId = chapterId;
        readSummaryBean.list = new ArrayList<>();
        if (throwable instanceof ResponseThrowable) {
            ResponseThrowable responseThrowable = (ResponseThrowable) throwable;
            resultCallback.onResult(new DataResult<>(readSummaryBean, new ResponseStatus(String.valueOf(responseThrowable.message), false, ResultSource.NETWORK)));
        } else {
            resultCallback.onResult(new DataResult<>(readSummaryBean, new ResponseStatus("-1", false, ResultSource.NETWORK)));
        }
    }

    /**
     * A negative book id answers with a bean carrying only the chapter id and status "-2", and
     * makes no request.
     */
    public void fetchChapterComment(int bookId, final int chapterId, int limit, final DataResult.Result<ChapterCommentBean> resultCallback) {
        if (bookId < 0) {
            if (resultCallback != null) {
                ChapterCommentBean commentBean = new ChapterCommentBean();
                commentBean.setChapter_id(chapterId);
                resultCallback.onResult(new DataResult<>(commentBean, new ResponseStatus("-2", false, ResultSource.NETWORK)));
            }
            return;
        }
        if (bookService == null) {
            bookService = RetrofitClient.getInstance().create(BookReaderService.class);
        }
        Disposable disposable = bookService.getChapterComment(bookId, chapterId, limit)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(result -> postChapterComment(chapterId, resultCallback, result),
                        throwable -> postChapterCommentError(chapterId, resultCallback, throwable));
        // Keyed per book, which is the key cancelChapterComment removes.
        addDisposable(chapterCommentTag + bookId, disposable);
    }

    /**
     * The answer is stamped with the requested chapter id, so a receiver handling several chapters
     * can match it to the chapter it asked for.
     */
    private static void postChapterComment(final int chapterId, final DataResult.Result<ChapterCommentBean> resultCallback, ChapterCommentBean result) throws Exception {
        result.setChapter_id(chapterId);
        resultCallback.onResult(new DataResult<>(result, new ResponseStatus("0", true, ResultSource.NETWORK)));
    }

    /**
     * A failure still returns a bean stamped with the chapter id. The status text is the server
     * message or "-1".
     */
    private static void postChapterCommentError(final int chapterId, final DataResult.Result<ChapterCommentBean> resultCallback, Throwable throwable) throws Exception {
        LogUtils.d("章评", "throwable: " + throwable.getMessage());
        ChapterCommentBean commentBean = new ChapterCommentBean();
        commentBean.setChapter_id(chapterId);
        if (throwable instanceof ResponseThrowable) {
            ResponseThrowable responseThrowable = (ResponseThrowable) throwable;
            resultCallback.onResult(new DataResult<>(commentBean, new ResponseStatus(String.valueOf(responseThrowable.message), false, ResultSource.NETWORK)));
        } else {
            resultCallback.onResult(new DataResult<>(commentBean, new ResponseStatus("-1", false, ResultSource.NETWORK)));
        }
    }

    public void cancelChapterComment(int bookId) {
        removeDisposable(chapterCommentTag + bookId);
    }

    /**
     * Creates the shared bookService if needed but sends through a separately created service. The
     * callback gets 1 after success and 0 after failure, and the server's string answer is not
     * used.
     */
    public void followAuthor(long userId, final DataResult.Result<Integer> resultCallback) {
        if (bookService == null) {
            bookService = RetrofitClient.getInstance().create(BookReaderService.class);
        }
        Disposable disposable = RetrofitClient.getInstance().create(BookReaderService.class).followAuthor(userId)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(result -> postFollowAuthor(resultCallback, result),
                        throwable -> postFollowAuthorError(resultCallback, throwable));
        addDisposable(followAuthorTag, disposable);
    }

    private static void postFollowAuthor(final DataResult.Result<Integer> resultCallback, String result) throws Exception {
        resultCallback.onResult(new DataResult<>(1, new ResponseStatus("0", true, ResultSource.NETWORK)));
    }

    private static void postFollowAuthorError(final DataResult.Result<Integer> resultCallback, Throwable throwable) throws Exception {
        if (throwable instanceof ResponseThrowable) {
            ResponseThrowable responseThrowable = (ResponseThrowable) throwable;
            resultCallback.onResult(new DataResult<>(0, new ResponseStatus(String.valueOf(responseThrowable.code), false, ResultSource.NETWORK)));
        } else {
            // A non-server failure carries an empty status text instead of "-1".
            resultCallback.onResult(new DataResult<>(0, new ResponseStatus("", false, ResultSource.NETWORK)));
        }
    }

    /**
     * The subscription returned by subscribe is not kept under any key, so nothing here can cancel
     * the report.
     */
    @SuppressLint("CheckResult")
    public void reportListenTime() {
        // VIP accounts skip the report entirely.
        if (UserAccountUtils.isVip()) {
            return;
        }

        // The elapsed listening time is raised to at least 1, so 0 or a negative value is sent as
        // 1.
        long totalElapsedTime = AudioFreeTimeController.INSTANCE.getTotalElapsedTime();
        if (totalElapsedTime <= 1L) {
            totalElapsedTime = 1L;
        }
        LogUtils.info("lhq", "reportListenTime: " + totalElapsedTime);
        if (bookService == null) {
            bookService = RetrofitClient.getInstance().create(BookReaderService.class);
        }
        bookService.reportListenTime(new UnlockListenTimeRequest(totalElapsedTime))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(reportBean -> handleListenTimeReport(reportBean),
                        throwable -> handleListenTimeError(throwable));
    }

    /**
     * Clears the elapsed time as soon as the report succeeds, before the answer is read. Both
     * durations must be present; otherwise nothing else changes.
     */
    private static void handleListenTimeReport(ListenTimeReportBean reportBean) throws Exception {
        LogUtils.log("reportListenTime success");
        AudioFreeTimeController audioFreeTimeController = AudioFreeTimeController.INSTANCE;
        audioFreeTimeController.clearElapsedTime();
        if (reportBean != null) {
            Long first = reportBean.getTts_free_duration_first();
            Long durationSecond = reportBean.getTts_free_duration();
            if (durationSecond != null && first != null) {
                LogUtils.info("lhq_tts", "firstFreeTime: " + first + " , freeTime: " + durationSecond);
                // The server durations are seconds and are turned into milliseconds. A first-time
                // value above zero wins: 300 becomes 300000 ms passed to updateFreeTime with true.
                // Otherwise the regular duration is scheduled, for example 60 becomes 60000 ms.
                long firstTime = first * 1000;
                if (firstTime > 0L) {
                    audioFreeTimeController.updateFreeTime(firstTime, true);
                } else {
                    audioFreeTimeController.scheduleFreeTime(durationSecond * 1000);
                }
            }
        }
    }

    /**
     * A failed report only logs and leaves the elapsed time as it was.
     */
    private static void handleListenTimeError(Throwable e) throws Exception {
        LogUtils.log("reportListenTime error");
    }

    /**
     * chapterId and chapterOffset fill chapter_id and chapter_offset, while the later chapter_id
     * and chapter_offset parameters fill ting_chapter_id and ting_chapter_offset. Keep the two
     * pairs apart when calling. percent is sent as a float and last_read_time as the given text.
     */
    public void reportReadProgress(int bookId, int chapterId, int chapterOffset, int
            inner_chapter_index, int chapter_page_count, int last_chapter_seq_id, String last_read_time, float percent, int max_chapter_seq_id, final int read_chapter_id, int chapter_id, long chapter_offset, final int type, final DataResult.Result<String> resultCallback) {
        if (bookService == null) {
            bookService = RetrofitClient.getInstance().create(BookReaderService.class);
        }
        // The server takes a JSON array, so the single progress object is wrapped in one.
        JSONArray jsonArray = new JSONArray();
        JSONObject json = new JSONObject();
        try {
            json.put("book_id", bookId);
            json.put("chapter_id", chapterId);
            json.put("chapter_offset", chapterOffset);
            json.put("last_chapter_inner_index", inner_chapter_index);
            json.put("last_chapter_page_count", chapter_page_count);
            json.put("last_chapter_seq_id", last_chapter_seq_id);
            json.put("last_read_time", last_read_time);
            json.put("percent", percent);
            json.put("max_chapter_seq_id", max_chapter_seq_id);
            json.put("read_chapter_id", read_chapter_id);
            json.put("ting_chapter_id", chapter_id);
            json.put("ting_chapter_offset", chapter_offset);
            json.put("type", type);
        } catch (Exception e) {
        }
        jsonArray.put(json);
        Disposable disposable = bookService.reportReadProgress(createRequestBody(jsonArray))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(result -> postStringResult(resultCallback, result),
                        throwable -> postResponseError(resultCallback, throwable));
        addDisposable(reportProgressTag, disposable);
    }

    private static void postStringResult(final DataResult.Result<String> resultCallback, String result) throws Exception {
        if (resultCallback == null) {
            return;
        }
        resultCallback.onResult(new DataResult<>(result, new ResponseStatus("0", true, ResultSource.NETWORK)));
    }

    /**
     * A server error reports throwable.getMessage() as the status text, and a null callback skips
     * everything.
     */
    private static void postResponseError(final DataResult.Result<String> resultCallback, Throwable throwable) throws Exception {
        if (resultCallback == null) {
            return;
        }
        if (throwable instanceof ResponseThrowable) {
            resultCallback.onResult(new DataResult<>(null, new ResponseStatus(throwable.getMessage(), false, ResultSource.NETWORK)));
        } else {
            resultCallback.onResult(new DataResult<>(null, new ResponseStatus("-1", false, ResultSource.NETWORK)));
        }
    }

    /**
     * 上报历史记录
     */
    public void reportHistoryBook(int type, long book_id, long duration) {
        // subject_type and subject_id name the item, and addition_id carries the duration. Zero or
        // a negative duration is sent as 1: 0 becomes 1 and 45 stays 45.
        JSONObject json = new JSONObject();
        try {
            json.put("subject_type", type);
            json.put("subject_id", book_id);
            json.put("addition_id", duration <= 0 ? 1 : duration);
        } catch (Exception e) {
        }
        // Fire and forget: it builds a new service per call, and both handlers are empty, so
        // neither success nor failure is reported anywhere.
        Disposable detailRecommendDisposable = RetrofitClient.getInstance().create(BookReaderService.class).reportHistory(createRequestBody(json))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(result -> onHistoryReported(result),
                        throwable -> onHistoryReportError(throwable));
        addDisposable(historyBookNetworkTag, detailRecommendDisposable);
    }

    private static void onHistoryReported(Boolean result) {

    }

    private static void onHistoryReportError(Throwable throwable) {

    }

    /**
     * Asks CollectionApiUtil whether the book is collected and answers with a BookDetailEntity
     * that holds only the id and is_collect_book. The status code is the caller's responseCode,
     * and the source is DATABASE, not NETWORK.
     */
    public void fetchCollectStatus(int bookId, String responseCode, final DataResult.Result<BookDetailEntity> resultCallback) {
        CollectionApiUtil.checkCollected(bookId, result -> postCollectStatus(bookId, responseCode, resultCallback, result));
    }

    private static void postCollectStatus(int bookId, String responseCode, DataResult.Result<BookDetailEntity> resultCallback, DataResult result) {
        // Counts as collected only when the answer's result is Boolean.TRUE. A null answer, a null
        // result or any other value gives 0.
        int isCollect = result != null && Boolean.TRUE.equals(result.getResult()) ? 1 : 0;
        BookDetailEntity entity = new BookDetailEntity();
        entity.setId(bookId);
        entity.setIs_collect_book(isCollect);
        resultCallback.onResult(new DataResult<>(entity, new ResponseStatus(responseCode, true, ResultSource.DATABASE)));
    }

    /**
     * updateBookDetailResponse stores last_update_chapter as a gson string before delivery. A
     * response without a result becomes an empty stream, which completes without a value, so
     * neither helper runs.
     */
    public void fetchBookDetail(final int bookId, final DataResult.Result<BookDetailEntity> resultCallback) {
        if (bookService == null) {
            bookService = RetrofitClient.getInstance().create(BookReaderService.class);
        }
        Disposable disposable = bookService.getBookDetail(bookId)
                .flatMap(baseResponse -> updateBookDetailResponse(baseResponse))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(result -> postBookDetail(resultCallback, result),
                        throwable -> postBookDetailError(resultCallback, throwable));
        addDisposable(bookDetailTag, disposable);
    }

    /**
     * A null result is dropped without a callback.
     */
    private static void postBookDetail(final DataResult.Result<BookDetailEntity> resultCallback, BookDetailEntity result) throws Exception {
        if (result != null) {
            resultCallback.onResult(new DataResult<>(result, new ResponseStatus("0", true, ResultSource.NETWORK)));
        }
    }

    /**
     * A server error reports the ResponseThrowable's getMessage() as the status text.
     */
    private static void postBookDetailError(final DataResult.Result<BookDetailEntity> resultCallback, Throwable throwable) throws Exception {
        if (throwable instanceof ResponseThrowable) {
            ResponseThrowable responseThrowable = (ResponseThrowable) throwable;
            resultCallback.onResult(new DataResult<>(null, new ResponseStatus(responseThrowable.getMessage(), false, ResultSource.NETWORK)));
        } else {
            resultCallback.onResult(new DataResult<>(null, new ResponseStatus("-1", false, ResultSource.NETWORK)));
        }
    }

    /**
     * Blocking. Gives null for a non-200 status, a missing body or any exception; otherwise it
     * gives the body's result, which may itself be null.
     */
    public BookReadStatusEntity fetchBookReadStatusSync(int bookId) {
        if (bookService == null) {
            bookService = RetrofitClient.getInstance().create(BookReaderService.class);
        }
        Call<BaseResponse<BookReadStatusEntity>> mTextCallBack = bookService.getBookReadStatusSync(bookId);
        try {
            final Response<BaseResponse<BookReadStatusEntity>> response = mTextCallBack.execute();

            if (response.code() != 200) {
                return null;
            }

            BaseResponse<BookReadStatusEntity> result = response.body();
            if (result != null) {
                return result.getResult();
            }
        } catch (Throwable t) {
        }
        return null;
    }

    /**
     * A negative book id answers with status "-2" and no request. Otherwise the request is keyed
     * by popQuitReaderTag joined to the book id.
     */
    public void fetchQuitPop(int bookId, int visitTime, int seqId, final DataResult.Result<ReaderQuitPopBean> resultCallback) {
        if (bookId < 0) {
            if (resultCallback != null) {
                resultCallback.onResult(new DataResult<>(null, new ResponseStatus("-2", false, ResultSource.NETWORK)));
            }
            return;
        }
        if (bookService == null) {
            bookService = RetrofitClient.getInstance().create(BookReaderService.class);
        }
        Disposable popQuitDisposable = bookService.getQuitPop(bookId, visitTime, seqId)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(result -> postQuitPop(resultCallback, result),
                        throwable -> postQuitPopError(resultCallback, throwable));
        addDisposable(popQuitReaderTag + bookId, popQuitDisposable);
    }

    private static void postQuitPop(final DataResult.Result<ReaderQuitPopBean> resultCallback, ReaderQuitPopBean result) throws Exception {
        if (resultCallback == null) {
            return;
        }
        resultCallback.onResult(new DataResult<>(result, new ResponseStatus("0", true, ResultSource.NETWORK)));
    }

    /**
     * Any failure gives a null result with "-1"; the throwable is not inspected.
     */
    private static void postQuitPopError(final DataResult.Result<ReaderQuitPopBean> resultCallback, Throwable throwable) throws Exception {
        if (resultCallback == null) {
            return;
        }
        resultCallback.onResult(new DataResult<>(null, new ResponseStatus("-1", false, ResultSource.NETWORK)));
    }

    /**
     * zipArray calls this with the extra pages in the order they were requested. Every non-null
     * page with items adds its rows to one list, and that list is appended in place to the first
     * page's items, so the first response comes back holding the whole catalogue. When no extra
     * page has rows, or the first page has none, the first response is returned as it was. Any
     * exception returns null, which RxJava 2 rejects as a zipper value, so the chain then errors.
     */
    private static BaseResponse mergeVolumeChapterPages(BaseResponse baseResponse, Object[] results) throws Exception {
        try {
            List<List<String>> items = new ArrayList<>();
            for (Object object : results) {
                if (object == null) {
                    continue;
                }

                BaseResponse result = (BaseResponse) object;
                if (result.getResult() == null || !((BookVolumesOrChaptersReqBean.DataBean) result.getResult()).hasItems()) {
                    continue;
                }
                items.addAll(((BookVolumesOrChaptersReqBean.DataBean) result.getResult()).getItems());
            }

            if (items.isEmpty()) {
                return baseResponse;
            }
            if (baseResponse != null && baseResponse.getResult() != null
                    && ((BookVolumesOrChaptersReqBean.DataBean) baseResponse.getResult()).hasItems()) {
                ((BookVolumesOrChaptersReqBean.DataBean) baseResponse.getResult()).getItems().addAll(items);
            }
            return baseResponse;
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * page_size from the first answer is read as the number of pages. With pageCount 3 and
     * pageIndex 0, pages 1 and 2 are requested in parallel on the io scheduler with the same
     * page_size and zipped onto the first answer. Pages are numbered 1 to pageCount - 1 whatever
     * pageIndex is; the only caller passes 0.
     */
    private Observable<BaseResponse<BookVolumesOrChaptersReqBean.DataBean>> fetchRemainingChapterPages(int pageIndex, int bookId, int page_size, BaseResponse<BookVolumesOrChaptersReqBean.DataBean> response) throws Exception {
        int pageCount = 0;
        if (response != null && response.getResult() != null) {
            BookVolumesOrChaptersReqBean.DataBean dataBean = response.getResult();
            pageCount = dataBean.getPage_size();
        }

        // A pageCount of 0 or 1, or an answer without result, passes the first page on alone.
        if (pageCount <= pageIndex + 1) {
            return Observable.just(response);
        }

        int length = pageCount - 1;
        Observable[] observables = new Observable[length];
        for (int i = 0; i < length; i++) {
            observables[i] = bookService.getChapters(bookId, i + 1, page_size)
                    .subscribeOn(Schedulers.io());
        }
        // With delayError false, the first failing page ends the whole zip, so a partial catalogue
        // is never delivered.
        return (Observable) Observable.zipArray((Object[] objects) -> mergeVolumeChapterPages(response, objects), false, length, observables);
    }

    /**
     * 获取卷和章节目录
     */
    public void loadVolumesAndChaptersAsync(int bookId, boolean isNeedSynNet, final DataResult.Result<VolumeAndChapterBean> resultCallback) {
        // Runs the database read on a worker thread with no observer. Results reach the caller
        // only through resultCallback, which may fire twice.
        ThreadUtil.runOnWorkThread(emitter -> loadVolumesAndChapters(bookId, resultCallback, isNeedSynNet, emitter), null);
    }

    /**
     * Calls back on whatever thread runs it; loadVolumesAndChapters runs it through runOnUiThread.
     */
    private static void postVolumeAndChapter(DataResult.Result<VolumeAndChapterBean> resultCallback, VolumeAndChapterBean volumes, ResponseStatus responseStatus, ObservableEmitter emitter) throws Exception {
        resultCallback.onResult(new DataResult<>(volumes, responseStatus));
    }

    /**
     * Runs inside the network chain and writes the converted chapters into the volumes object that
     * syncChaptersFromNet reads later, so both steps share that object. When titles or items are
     * missing, volumes keeps no chapters and the sync step returns without a callback.
     */
    private Observable<BaseResponse<BookVolumesOrChaptersReqBean.DataBean>> fillChapters(VolumeAndChapterBean volumes, BaseResponse<BookVolumesOrChaptersReqBean.DataBean> result) throws Exception {
        BookVolumesOrChaptersReqBean.DataBean response = result.getResult();
        if (response.hasTitles() && response.hasItems()) {
            volumes.setChapters(toChapterEntities(response));
        }
        return Observable.just(result);
    }

    /**
     * Reads on a worker thread, then calls back on the UI thread with status "0" and DATABASE
     * source.
     */
    public void loadBookMarks(int bookId, final DataResult.Result<List<BookMarkEntity>> resultCallback) {
        ThreadUtil.runOnWorkThread(emitter -> loadBookMarksAsync(bookId, resultCallback, emitter), null);
    }

    private void loadBookMarksAsync(int bookId, final DataResult.Result<List<BookMarkEntity>> resultCallback, ObservableEmitter emitter) throws Exception {
        List<BookMarkEntity> markEntities = getBookMarks(bookId);
        ResponseStatus status = new ResponseStatus("0", true, ResultSource.DATABASE);
        ThreadUtil.runOnUiThread(uiEmitter -> postBookMarks(resultCallback, markEntities, status, uiEmitter));
    }

    /**
     * Synchronous read that closes the repository right after reading; the returned list is what
     * the database gave.
     */
    public List<BookMarkEntity> getBookMarks(int bookId) {
        BookDbRepository dbRepository = BookDbRepository.getInstance();
        List<BookMarkEntity> markEntities = dbRepository.getBookMarks(bookId);
        dbRepository.close();
        return markEntities;
    }

    private static void postBookMarks(final DataResult.Result<List<BookMarkEntity>> resultCallback, List<BookMarkEntity> markEntities, ResponseStatus status, ObservableEmitter emitter) throws Exception {
        resultCallback.onResult(new DataResult<>(markEntities, status));
    }

    /**
     * Only an entity with a positive book_id is stored. A null entity or a book_id of 0 or less
     * reports false on the UI thread. resultCallback must be non-null on both paths.
     */
    public void saveBookMark(final BookMarkEntity bookMarkEntity, final DataResult.Result<Boolean> resultCallback) {
        if (bookMarkEntity != null && bookMarkEntity.book_id > 0) {
            ThreadUtil.runOnWorkThread(emitter -> saveBookMarkEntity(bookMarkEntity, resultCallback, emitter), null);
        } else {
            ThreadUtil.runOnUiThread(emitter -> postFalse(resultCallback, emitter));
        }
    }

    /**
     * Uses the one-argument DataResult constructor, so no ResponseStatus comes with the answer.
     */
    private static void postFalse(DataResult.Result<Boolean> resultCallback, ObservableEmitter emitter) throws Exception {
        resultCallback.onResult(new DataResult<>(false));
    }

    private static void saveBookMarkEntity(BookMarkEntity bookMarkEntity, DataResult.Result<Boolean> resultCallback, ObservableEmitter emitter) throws Exception {
        // add_dt is the local time in the form yyyy-MM-dd HH:mm:ss. The new mark's id is one past
        // the largest stored id (the marks come ordered by id): stored ids 0, 1, 2 give id 3, and
        // ids 1, 2 left after deleting mark 0 give id 3 too, so no kept mark is written over.
        bookMarkEntity.add_dt = getInstance().currentTimeText();
        BookDbRepository dbRepository = BookDbRepository.getInstance();
        List<BookMarkEntity> storedMarks = dbRepository.getBookMarks(bookMarkEntity.getBook_id());
        bookMarkEntity.setId(CollectionUtils.isEmpty(storedMarks) ? 0 : storedMarks.get(storedMarks.size() - 1).id + 1);
        dbRepository.insertBookMark(bookMarkEntity.getBook_id(), bookMarkEntity);
        dbRepository.close();
        // True is reported on the UI thread only after the insert and close have finished on the
        // worker thread.
        ThreadUtil.runOnUiThread(uiEmitter -> postTrueFromEmitter(resultCallback, uiEmitter));
    }

    private static void postTrueFromEmitter(DataResult.Result<Boolean> resultCallback, ObservableEmitter emitter) throws Exception {
        resultCallback.onResult(new DataResult<>(true));
    }

    /**
     * Removes the marks of one chapter whose chapter_offset lies in the closed range from begin to
     * end. With begin 100 and end 200, offsets 100 and 200 are removed and 201 stays.
     */
    public void deleteBookMarks(final int book_id, final int chapter_id, final int begin, final int end, final DataResult.Result<Boolean> resultCallback) {
        ThreadUtil.runOnWorkThread(emitter -> removeBookMarksInRange(book_id, resultCallback, begin, end, chapter_id, emitter), null);
    }

    private static void removeBookMarksInRange(int book_id, DataResult.Result<Boolean> resultCallback, int begin, int end, int chapter_id, ObservableEmitter emitter) throws Exception {
        BookDbRepository dbRepository = BookDbRepository.getInstance();
        List<BookMarkEntity> bookMarkEntities = dbRepository.getBookMarks(book_id);
        // No stored marks reports false. Otherwise the answer is true even when no mark fell in
        // the range.
        if (CollectionUtils.isEmpty(bookMarkEntities)) {
            ThreadUtil.runOnUiThread(uiEmitter -> postFalseResult(resultCallback, uiEmitter));
            dbRepository.close();
            return;
        }

        for (BookMarkEntity markEntity : bookMarkEntities) {
            // A mark must match the chapter id as well as the range; marks of other chapters at
            // the same offsets stay.
            if (markEntity.chapter_offset < begin || markEntity.chapter_offset > end || chapter_id != markEntity.chapter_id) {
                continue;
            }
            BookMarkReqBean bookMarkReqBean = new BookMarkReqBean();
            bookMarkReqBean.setBook_id(book_id);
            bookMarkReqBean.setChapter_id(chapter_id);
            bookMarkReqBean.setChapter_offset(markEntity.chapter_offset);
            bookMarkReqBean.setAction(2);
            bookMarkReqBean.setChapter_name(markEntity.chapter_name);
            bookMarkReqBean.setShort_chapter(markEntity.content);
            bookMarkReqBean.setAdd_dt(markEntity.add_dt);
            dbRepository.deleteBookMark(book_id, markEntity);
        }
        dbRepository.close();
        ThreadUtil.runOnUiThread(uiEmitter -> postTrue(resultCallback, uiEmitter));
    }

    private static void postTrue(DataResult.Result<Boolean> resultCallback, ObservableEmitter emitter) throws Exception {
        resultCallback.onResult(new DataResult<>(true));
    }

    private static void postFalseResult(DataResult.Result<Boolean> resultCallback, ObservableEmitter emitter) throws Exception {
        resultCallback.onResult(new DataResult<>(false));
    }

    /**
     * Local data is posted first when chapters exist in the database (the catalogue is kept as
     * chapters alone: saveChapters keeps no volumes), so a kept book reads without the server. A
     * network load follows when the list is empty or the caller asked for one. The callback can
     * therefore fire twice: first with DATABASE source, then with NETWORK source.
     */
    private void loadVolumesAndChapters(int bookId, DataResult.Result<VolumeAndChapterBean> resultCallback, boolean isNeedSynNet, ObservableEmitter emitter) throws Exception {
        BookDbRepository dbRepository = BookDbRepository.getInstance();
        List<VolumeEntity> volumeEntities = dbRepository.getVolumes(bookId);
        List<ChapterEntity> chapterEntities = dbRepository.getChapters(bookId);
        dbRepository.close();
        // An empty local catalogue forces the network load even when the caller passed false.
        if (CollectionUtils.isEmpty(chapterEntities)) {
            isNeedSynNet = true;
        } else {
            ResponseStatus responseStatus = new ResponseStatus("0", true, ResultSource.DATABASE);
            VolumeAndChapterBean volumes = new VolumeAndChapterBean();
            volumes.setChapters(chapterEntities);
            // Chapters read locally are delivered without volumes. volumeEntities is only handed
            // on to the network path.
            ThreadUtil.runOnUiThread(uiEmitter -> postVolumeAndChapter(resultCallback, volumes, responseStatus, uiEmitter));
        }
        if (isNeedSynNet) {
            // The network step is started through runOnUiThread, and the chapter request itself
            // subscribes on the io scheduler. chapterEntities goes along so the network answer can
            // be compared with what was stored.
            ThreadUtil.runOnUiThread(uiEmitter -> loadChaptersFromNet(bookId, chapterEntities, volumeEntities, resultCallback, uiEmitter));
        }
    }

    private void loadChaptersFromNet(final int bookId, List<ChapterEntity> chapterEntities, List<VolumeEntity> volumeEntities, DataResult.Result<VolumeAndChapterBean> resultCallback, ObservableEmitter observableEmitter) throws Exception {
        if (bookService == null) {
            bookService = RetrofitClient.getInstance().create(BookReaderService.class);
        }
        // The first page is page 0 with 500 rows per page; fetchRemainingChapterPages uses the
        // same size for every other page.
        Observable<BaseResponse<BookVolumesOrChaptersReqBean.DataBean>> Observable = bookService.getChapters(bookId, 0, 500)
                .subscribeOn(Schedulers.io());
        final VolumeAndChapterBean volumes = new VolumeAndChapterBean();
        // Kept under volumesAndChapterListTag. The order is: the first page, then the remaining
        // pages zipped into it, then fillChapters, then the two transformers. The subscriber
        // therefore receives the merged DataBean.
        addDisposable(volumesAndChapterListTag, Observable.flatMap(response -> fetchRemainingChapterPages(0, bookId, 500, response))
                .flatMap(
                        response -> fillChapters(volumes, response)
                )
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer()).subscribe(result -> {
                    syncChaptersFromNet(volumes, chapterEntities, volumeEntities, bookId, resultCallback, result);
                }, throwable -> postChaptersNetError(resultCallback, throwable), () -> onVolumeChaptersComplete()));
    }

    private void syncChaptersFromNet(VolumeAndChapterBean volumes, List<ChapterEntity> chapterEntities, List<VolumeEntity> volumeEntities, int bookId, DataResult.Result<VolumeAndChapterBean> resultCallback, BookVolumesOrChaptersReqBean.DataBean result) throws Exception {
        ResponseStatus responseStatus = new ResponseStatus("0", true, ResultSource.NETWORK);
        // No chapters from the network means no second callback. The caller keeps whatever the
        // database step delivered, or gets nothing when the database was empty.
        if (CollectionUtils.isEmpty(volumes.getChapters())) {
            return;
        }

        boolean isNeedSave = true;
        // When the database had no chapters, the network data is always saved. The
        // comparison uses List.equals, so it depends on ChapterEntity.equals and on element order.
        if (!CollectionUtils.isEmpty(chapterEntities)) {
            // The stored rows carry the book id (insertChapters sets it); the server's get it here.
            for (ChapterEntity chapter : volumes.getChapters()) {
                chapter.book_id = bookId;
            }
            isNeedSave = !chapterEntities.equals(volumes.getChapters());
            LogUtils.d("tagReaderOak", "chapter net is same db:  -  " + isNeedSave);
        }
        /*
        网络请求数据已落库。给ui反馈成功
         */
        if (isNeedSave) {
            // The network answer is reported only after saveChapters has written it, from
            // onComplete. When it equals the stored list, nothing is saved and no network callback
            // follows, so the database callback stays the last one.
            saveChaptersAsync(bookId, volumes.getChapters(), new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Object o) {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    resultCallback.onResult(new DataResult<>(volumes, responseStatus));
                }
            });
        }
    }

    /**
     * Runs for network failures and for a null from mergeVolumeChapterPages alike. The status text
     * is getMessage() for a ResponseThrowable and "-1" otherwise.
     */
    private static void postChaptersNetError(DataResult.Result<VolumeAndChapterBean> resultCallback, Throwable throwable) throws Exception {
        LogUtils.d("tagReaderOak", "get chapters by net error:  " + throwable.getMessage());
        if (throwable instanceof ResponseThrowable) {
            resultCallback.onResult(new DataResult<>(null, new ResponseStatus(throwable.getMessage(), false, ResultSource.NETWORK)));
        } else {
            resultCallback.onResult(new DataResult<>(null, new ResponseStatus("-1", false, ResultSource.NETWORK)));
        }
    }

    private static void onVolumeChaptersComplete() throws Exception {

    }

    /**
     * Replaces the book's catalogue: volumes and chapters are deleted first and then the given
     * chapters are inserted. An empty or null list leaves the book with no stored catalogue.
     */
    private static void saveChapters(int bookId, List<ChapterEntity> chapterEntities, ObservableEmitter emitter) throws Exception {
        BookDbRepository bookDbRepository = BookDbRepository.getInstance();
        bookDbRepository.deleteVolumes(bookId);
        bookDbRepository.deleteChapters(bookId);
        if (CollectionUtils.isNotEmpty(chapterEntities)) {
            bookDbRepository.insertChapters(bookId, chapterEntities.toArray(new ChapterEntity[CollectionUtils.size(chapterEntities)]));
        }
        bookDbRepository.close();
        // This completion is the only signal the caller's observer receives, as in the network
        // callback of syncChaptersFromNet.
        emitter.onComplete();
    }

    /**
     * Has no observer. The write happens on a worker thread and only for a positive id.
     */
    public void saveBookDetailAsync(final BookDetailEntity bookDetailEntity) {
        ThreadUtil.runOnWorkThread(emitter -> saveBookDetail(bookDetailEntity, emitter), null);
    }

    /**
     * The observer passes on only answers with a non-null result, so HTTP failures and empty
     * bodies, which carry a null result, never reach resultCallback. A stored detail arrives first
     * with DATABASE source, and a newer network detail may follow.
     */
    public void loadBookDetail(int bookId, final DataResult.Result<BookDetailEntity> resultCallback) {
        ThreadUtil.runOnWorkThread(emitter -> loadBookDetailFromNetwork(bookId, emitter), new Observer<DataResult<BookDetailEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DataResult<BookDetailEntity> result) {
                if (result != null && resultCallback != null && result.getResult() != null) {
                    resultCallback.onResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the stored detail first, with last_update_chapter rebuilt from its saved JSON string.
     * A string that fails to parse is ignored and the detail goes out without that field.
     */
    private void loadBookDetailFromNetwork(int bookId, ObservableEmitter emitter) throws Exception {
        BookDbRepository dbRepository = BookDbRepository.getInstance();
        BookDetailEntity oldBookDetail = dbRepository.getBookDetail(bookId);
        if (oldBookDetail != null) {
            try {
                if (!TextUtils.isEmpty(oldBookDetail.getLast_update_chapter_gson())) {
                    oldBookDetail.setLast_update_chapter(AppUtil.getGson().fromJson(oldBookDetail.getLast_update_chapter_gson(), BookDetailEntity.LastUpdateChapter.class));
                }
            } catch (Throwable e1) {
                // ignore
            }
            ResponseStatus responseStatus = new ResponseStatus("0", true, ResultSource.DATABASE);
            emitter.onNext(new DataResult<>(oldBookDetail, responseStatus));
        }
        if (bookService == null) {
            bookService = RetrofitClient.getInstance().create(BookReaderService.class);
        }

        // Blocking call on this worker thread, made whether or not a stored copy was found.
        Call<BaseResponse<BookDetailEntity>> mTextCallBack = bookService.getBookDetailSync(bookId);
        try {
            final Response<BaseResponse<BookDetailEntity>> response = mTextCallBack.execute();

            int netCode = response.code();
            // A non-200 status is sent as its number in text with a null result, which
            // loadBookDetail then drops.
            if (netCode != 200) {
                ResponseStatus responseStatus = new ResponseStatus(String.valueOf(netCode), false, ResultSource.NETWORK);
                emitter.onNext(new DataResult<>(null, responseStatus));
                return;
            }

            BaseResponse<BookDetailEntity> detailWithCode = response.body();

            if (detailWithCode == null) {
                ResponseStatus responseStatus = new ResponseStatus("-1", false, ResultSource.NETWORK);
                emitter.onNext(new DataResult<>(null, responseStatus));
            } else {
                if (detailWithCode.getResult() == null || !detailWithCode.isOk()) {//含code != 0时转业务处理
                    // An off-shelf code replaces the result with an entity carrying that code and
                    // the server message, or a fixed notice when there is none. The book's stored
                    // detail, chapters and volumes are deleted, so later database reads such as
                    // loadVolumesAndChapters find nothing.
                    if (ReaderCommonUtil.isOffShelfCode(String.valueOf(detailWithCode.getCode()))) {
                        BookDetailEntity entity = new BookDetailEntity();
                        entity.setNetStatusCode(String.valueOf(detailWithCode.getCode()));
                        if (detailWithCode.getResult() != null && !TextUtils.isEmpty(detailWithCode.getResult().getMessage())) {
                            entity.setNetStatusMsg(detailWithCode.getResult().getMessage());
                        } else {
                            entity.setNetStatusMsg("该书内容正在进行下架维护");
                        }
                        detailWithCode.setResult(entity);
                        try {
                            BookDbRepository bookDbRepository = BookDbRepository.getInstance();
                            bookDbRepository.deleteBookDetail(bookId);
                            bookDbRepository.deleteChapters(bookId);
                            bookDbRepository.deleteVolumes(bookId);
                            bookDbRepository.close();
                        } catch (Throwable throwable) {
                            //ignored
                        }
                    }

                    // Other business failures send whatever result the body held, possibly null,
                    // with a success status; loadBookDetail drops it when it is null.
                    ResponseStatus responseStatus = new ResponseStatus("0", true, ResultSource.NETWORK);
                    emitter.onNext(new DataResult<>(detailWithCode.getResult(), responseStatus));
                } else {
                    BookDetailEntity result = detailWithCode.getResult();
                    // The nested last_update_chapter is kept as a JSON string so it can be rebuilt
                    // when read back, as at the top of this method.
                    if (result.getLast_update_chapter() != null) {
                        result.setLast_update_chapter_gson(AppUtil.getGson().toJson(result.getLast_update_chapter()));
                    }
                    // When the fresh detail equals the stored one, nothing is saved or sent, since
                    // the stored copy was already delivered. Equality rests on
                    // BookDetailEntity.equals.
                    if (oldBookDetail != null && oldBookDetail.equals(result)) {

                    }else {
                        dbRepository.saveBookDetail(bookId, result);
                        ResponseStatus responseStatus = new ResponseStatus("0", true, ResultSource.NETWORK);
                        emitter.onNext(new DataResult<>(detailWithCode.getResult(), responseStatus));
                    }
                }
            }
        } catch (Throwable throwable) {
        } finally {
            // The repository opened at the start is closed here on every path, including the early
            // return for a non-200 status and any swallowed exception.
            dbRepository.close();
        }
    }

    /**
     * A book counts as downloaded only when its row exists with STATUS_DOWNLOADED. Anything else,
     * including a row still marked downloading, is reported as not downloaded with empty name and
     * cover. The downloaded case passes 1 where the other passes 0 as the fifth argument.
     */
    private static void loadDownloadBookStatus(int bookId, ObservableEmitter emitter) throws Exception {
        DownloadBookEntity bookEntity = UserDbRepository.getInstance().getDownloadBook(bookId);
        if (bookEntity == null || bookEntity.getStatus() != DownloadConstant.STATUS_DOWNLOADED) {
            emitter.onNext(new DownloadBookStatusBean(bookId, "", "", 0, 0, DownloadConstant.STATUS_NOT_DOWNLOADED));
        } else {
            emitter.onNext(new DownloadBookStatusBean(bookId, bookEntity.getName(), bookEntity.getCover(), bookEntity.getVersion_time(), 1, bookEntity.getStatus()));
        }
    }

    /**
     * Posts the list to KEY_BOOK_DOWNLOAD_LIST, or an empty list when the read fails.
     */
    public void loadDownloadBookList() {
        ThreadUtil.runOnWorkThread(emitter -> collectDownloadBookList(emitter),
                new Observer<List<DownloadBookStatusBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<DownloadBookStatusBean> result) {
                        LiveDataBus.get().with(DownloadConstant.KEY_BOOK_DOWNLOAD_LIST, List.class).postValue(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LiveDataBus.get().with(DownloadConstant.KEY_BOOK_DOWNLOAD_LIST, List.class).postValue(Collections.emptyList());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A row marked downloading is kept only while downloadStatusMap still holds its book, and then
     * it shows the live progress. Otherwise no download for it runs in this process, so the row is
     * deleted and left out. Every other row is listed with progress 0.
     */
    private void collectDownloadBookList(ObservableEmitter emitter) throws Exception {
        List<DownloadBookEntity> entities = UserDbRepository.getInstance().getAllDownloadBooks();
        List<DownloadBookStatusBean> statusBeans = new ArrayList<>();
        for (DownloadBookEntity bookEntity : entities) {
            if (bookEntity.getStatus() == DownloadConstant.STATUS_DOWNLOADING) {
                DownloadBookStatusBean bookStatusBean = downloadStatusMap.get(bookEntity.getId());
                if (bookStatusBean == null) {
                    UserDbRepository.getInstance().deleteDownloadBook(bookEntity.getId());
                } else {
                    statusBeans.add(new DownloadBookStatusBean(bookEntity.getId(), bookEntity.getName(),
                            bookEntity.getCover(), bookEntity.getVersion_time(), bookStatusBean.getProgress(), bookEntity.getStatus()));
                }
            } else {
                statusBeans.add(new DownloadBookStatusBean(bookEntity.getId(), bookEntity.getName(),
                        bookEntity.getCover(), bookEntity.getVersion_time(), 0, bookEntity.getStatus()));
            }
        }
        emitter.onNext(statusBeans);
    }

    public void loadDownloadAudioMapAsync() {
        ThreadUtil.runOnWorkThread(this::loadDownloadAudioMap, new Observer<Map<Integer, List<DownloadAudioEntity>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Map<Integer, List<DownloadAudioEntity>> entityMap) {
                LiveDataBus.get().with(DownloadConstant.KEY_ALL_AUDIO_DOWNLOAD, Map.class)
                        .postValue(entityMap);
            }

            @Override
            public void onError(Throwable e) {
                LiveDataBus.get().with(DownloadConstant.KEY_ALL_AUDIO_DOWNLOAD, Map.class)
                        .postValue(new HashMap<>());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Groups the stored audio rows by book id. A matched status-1 row is replaced by its in-memory
     * entry, so the list shows live progress.
     */
    private void loadDownloadAudioMap(ObservableEmitter emitter) throws Exception {
        List<DownloadAudioEntity> entities = DownloadDbFactory.getInstance().getAllAudios();
        Map<Integer, List<DownloadAudioEntity>> entityMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(entities)) {
            List<DownloadAudioEntity> transforms;
            for (DownloadAudioEntity bean : entities) {
                transforms = entityMap.get(bean.getBookId());
                if (transforms == null) {
                    transforms = new ArrayList<>();
                }
                // 下载中的条目只保留内存中仍在下载的，其余从库中删除
                if (bean.getStatus() == 1) {
                    boolean isContinue = true;
                    List<DownloadAudioEntity> downloadBeans = audioDownloadMap.get(bean.getBookId());
                    // When the book has no in-memory list at all, a status-1 row is neither listed
                    // nor deleted.
                    if (CollectionUtils.isNotEmpty(downloadBeans)) {
                        try {
                            for (DownloadAudioEntity downloadBean : downloadBeans) {
                                if (downloadBean.getChapterId() == bean.getChapterId()
                                        && downloadBean.getVoiceCode().equals(bean.getVoiceCode())) {
                                    isContinue = false;
                                    transforms.add(downloadBean);
                                    break;
                                }
                            }
                            if (isContinue) {
                                DownloadDbFactory.getInstance().deleteAudio(bean.getChapterId(), bean.getVoiceCode());
                            }
                        } catch (Throwable throwable) {
                        }
                    }
                } else {
                    transforms.add(bean);
                }
                // The put runs for every row, so a book whose rows were all dropped still appears
                // with an empty list.
                entityMap.put(bean.getBookId(), transforms);
            }
        }
        emitter.onNext(entityMap);
    }

    /**
     * Book id 0 is ignored. The book's list is rebuilt on a worker thread and posted to
     * KEY_BOOK_AUDIO_DOWNLOAD as a map with one key, and errors post nothing.
     */
    public void notifyAudioChanged(final int book_id) {
        if (book_id == 0) {
            return;
        }

        ThreadUtil.runOnWorkThread(emitter -> loadDownloadAudioForBook(book_id, emitter), new Observer<Map<Integer, List<DownloadAudioEntity>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Map<Integer, List<DownloadAudioEntity>> entityMap) {
                LiveDataBus.get().with(DownloadConstant.KEY_BOOK_AUDIO_DOWNLOAD, Map.class)
                        .postValue(entityMap);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Applies the same status-1 filter as loadDownloadAudioMap, for one book only.
     */
    private void loadDownloadAudioForBook(int book_id, ObservableEmitter emitter) throws Exception {
        List<DownloadAudioEntity> downloadBeans = audioDownloadMap.get(book_id);
        List<DownloadAudioEntity> entities = DownloadDbFactory.getInstance().getAudiosByBook(book_id);
        Map<Integer, List<DownloadAudioEntity>> entityMap = new HashMap<>();
        List<DownloadAudioEntity> transforms = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(entities)) {
            for (DownloadAudioEntity bean : entities) {
                // 下载中的条目只保留内存中仍在下载的，其余从库中删除
                if (bean.getStatus() == 1) {
                    boolean isContinue = true;
                    if (CollectionUtils.isNotEmpty(downloadBeans)) {
                        try {
                            for (DownloadAudioEntity downloadBean : downloadBeans) {
                                if (downloadBean.getChapterId() == bean.getChapterId()
                                        && downloadBean.getVoiceCode().equals(bean.getVoiceCode())) {
                                    isContinue = false;
                                    transforms.add(downloadBean);
                                    break;
                                }
                            }
                            if (isContinue) {
                                DownloadDbFactory.getInstance().deleteAudio(bean.getChapterId(), bean.getVoiceCode());
                            }
                        } catch (Throwable throwable) {
                        }
                    }
                } else {
                    transforms.add(bean);
                }
            }
        }
        // The map always holds book_id, with an empty list when nothing is kept, so observers can
        // clear that book.
        entityMap.put(book_id, transforms);
        emitter.onNext(entityMap);
    }

    /**
     * Deletes the book's download row on a worker thread and then republishes its status. While
     * downloadStatusMap still holds the book, its live entry is posted; otherwise the database now
     * reports not downloaded.
     */
    public void deleteUserBookDownload(final int bookId) {
        if (bookId <= 0) {
            return;
        }

        ThreadUtil.runOnWorkThread(emitter -> deleteUserBook(bookId, emitter), new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object result) {
                notifyDownloadStatus(bookId);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private static void deleteUserBook(int bookId, ObservableEmitter emitter) throws Exception {
        UserDbRepository.getInstance().deleteDownloadBook(bookId);
        emitter.onNext(1);
    }

    /**
     * The row is deleted by chapter id and voice code alone. bookId only guards the call and picks
     * the book to refresh afterwards.
     */
    public void deleteDownloadAudioChapter(final int bookId, final int chapterId, final String voiceCode) {
        if (bookId <= 0) {
            return;
        }

        ThreadUtil.runOnWorkThread(emitter -> removeDownloadAudioChapter(chapterId, voiceCode, emitter), new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object result) {
                notifyAudioChanged(bookId);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private static void removeDownloadAudioChapter(int chapterId, String voiceCode, ObservableEmitter emitter) throws Exception {
        DownloadDbFactory.getInstance().deleteAudio(chapterId, voiceCode);
        emitter.onNext(1);
    }

    /**
     * Deletes every audio row of the book recorded under voiceCode, then refreshes that book's
     * list.
     */
    public void deleteDownloadAudioGroup(final int bookId, final String voiceCode) {
        if (bookId <= 0) {
            return;
        }

        ThreadUtil.runOnWorkThread(emitter -> removeDownloadAudioGroup(bookId, voiceCode, emitter), new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object result) {
                notifyAudioChanged(bookId);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private static void removeDownloadAudioGroup(int bookId, String voiceCode, ObservableEmitter emitter) throws Exception {
        DownloadDbFactory.getInstance().deleteAudiosByVoice(bookId, voiceCode);
        emitter.onNext(1);
    }

    /**
     * Blocking fetch of one chapter, with seq_id sent beside the ids. Gives null for a non-200
     * status, a missing body or result, empty content or any exception, so a non-null answer
     * always has content.
     */
    public BookReadRespBean.DataBean fetchChapterFromNet(int book_id, int chapter_id, int seq_id) {
        if (bookService == null) {
            bookService = RetrofitClient.getInstance().create(BookReaderService.class);
        }
        BookReadReqBean bookReadReqBean = new BookReadReqBean();
        bookReadReqBean.setBook_id(book_id);
        bookReadReqBean.setChapter_id(chapter_id);
        bookReadReqBean.setSeq_id(seq_id);
        Call<BaseResponse<BookReadRespBean.DataBean>> mTextCallBack = bookService.readChapterSync(createRequestBody(bookReadReqBean));
        try {
            final Response<BaseResponse<BookReadRespBean.DataBean>> response = mTextCallBack.execute();

            if (response.code() != 200) {
                return null;
            }

            BaseResponse<BookReadRespBean.DataBean> result = response.body();
            LogUtils.d("lhq_book", AppUtil.getGson().toJson(result));
            if (result == null || result.getResult() == null || TextUtils.isEmpty(result.getResult().getContent())) {
                return null;
            }
            return result.getResult();
        } catch (Throwable t) {
        }
        return null;
    }

    /**
     * Tries the local copy first. It is used only when the chapter is in the stored catalogue, its
     * saved content is non-empty, the decoded text is non-empty, and
     * ChapterLoader.checkChapterContent accepts it. Otherwise the chapter is fetched from the
     * server with seq_id 0, which needs no catalogue row. Never returns null; every failure gives
     * an empty string.
     */
    @WorkerThread
    public String loadChapterText(int bookId, int chapterId) {
        BookDbRepository dbRepository = BookDbRepository.getInstance();
        ChapterEntity chapterEntity = dbRepository.getChapter(bookId, chapterId);
        dbRepository.close();

        if (chapterEntity != null) {
            ChapterContentBean content = ChapterLoader.readLocalChapter(bookId, chapterId);
            if (content != null && !TextUtils.isEmpty(content.getContent())) {
                ArrayList<Exception> decodeErrorList = new ArrayList<>();
                String decodeChapter = BookDecoder.getInstance().decode(content.getContent(), decodeErrorList);
                ChapterTextWrap chapterText = new ChapterTextWrap(decodeChapter, bookId, chapterId,
                        content.getPrice(), content.isUnlocked());
                if (!TextUtils.isEmpty(chapterText.text) && ChapterLoader.checkChapterContent(bookId, chapterEntity, chapterText, true)) {
                    return decodeChapter;
                }
            }
        }

        BookReadRespBean.DataBean contentNetBean = fetchChapterFromNet(bookId, chapterId, 0);
        if (contentNetBean != null && !TextUtils.isEmpty(contentNetBean.getContent())) {
            String chapterContent = contentNetBean.getContent();
            ArrayList<Exception> decodeErrorList = new ArrayList<>();
            String decodeChapter = BookDecoder.getInstance().decode(chapterContent, decodeErrorList);
            // An answer that decodes to nothing is neither saved nor returned, so it cannot
            // replace the local file.
            if (TextUtils.isEmpty(decodeChapter)) {
                return "";
            }

            // The raw content is saved before decoding, because the local path above decodes what
            // it reads.
            ChapterLoader.saveChapterContent(bookId, chapterId, chapterContent, contentNetBean.getPrice(), contentNetBean.isUnlocked());
            return decodeChapter;
        }

        return "";
    }

    /**
     * Blocking version of requestChapterUnlock for a single chapter, without a buy kind. On a
     * result, the balances are saved and the chapter list is built as in postChapterUnlock, with
     * buy_kind left unset.
     */
    public ChapterUnlockData unlockChapter(int bookId, int chapterId) {
        if (bookId <= 0 || chapterId <= 0) {
            return null;
        }
        if (bookService == null) {
            bookService = RetrofitClient.getInstance().create(BookReaderService.class);
        }
        JSONObject param = new JSONObject();
        try {
            param.put("book_id", bookId);
            param.put("chapter_id", chapterId);
            param.put("unlock_num", 1);
        } catch (Exception e) {
            //ignored
        }
        Call<BaseResponse<ComicPurchaseSuccessBean>> mTextCallBack = bookService.unlockChapterSync(createRequestBody(param));
        try {
            final Response<BaseResponse<ComicPurchaseSuccessBean>> response = mTextCallBack.execute();

            if (response.code() != 200) {
                return null;
            }

            BaseResponse<ComicPurchaseSuccessBean> baseResult = response.body();
            if (baseResult == null) {
                return null;
            }

            if (baseResult.getResult() != null) {
                ComicPurchaseSuccessBean result = baseResult.getResult();
                PointBean pointBean = new PointBean();
                pointBean.balance = result.getBalance();
                pointBean.coupon_balance = result.getCouponBalance();
                UserAccountUtils.savePoint(pointBean);

                ArrayList<Long> chapterIds = CollectionUtils.toArrayList(result.getChapterIds());
                List<Integer> transforms = new ArrayList<>();
                if (CollectionUtils.isNotEmpty(chapterIds)) {
                    try {
                        for (Long id : chapterIds) {
                            transforms.add(Math.toIntExact(id));
                        }
                    } catch (Throwable ignored) {
                    }
                }
                transforms.add(chapterId);

                ChapterUnlockData chapterUnlockData = new ChapterUnlockData();
                chapterUnlockData.chapterIds = transforms;

                return chapterUnlockData;
            }

            // A body without result but with code 30003 counts as already unlocked and lists only
            // chapterId; every other outcome gives null.
            if (baseResult.getCode() == 30003) {
                final List<Integer> unlockChapter = new ArrayList<>();
                unlockChapter.add(chapterId);

                ChapterUnlockData chapterUnlockData = new ChapterUnlockData();
                chapterUnlockData.chapterIds = unlockChapter;

                return chapterUnlockData;
            }
            return null;
        } catch (Throwable t) {
        }
        return null;
    }

    /**
     * A failing interval stops the timer and clears its field.
     */
    private void onTimerError(Throwable throwable) throws Exception {
        stopProgressTimer();
    }

    /**
     * 电子书下载，分批请求服务端
     */
    public void startBookDownload(int bookId, String bookName, String bookCover, int seqId, int limit, int versionTime) {
        BookBatchDownloadReqBean requestBean = new BookBatchDownloadReqBean();
        requestBean.setBook_id(bookId);
        requestBean.setSeq_id(seqId);
        requestBean.setLimit(limit);

        // The status entry goes into downloadStatusMap before the timer starts, so the first tick
        // already sees it and collectDownloadBookList keeps the row as a running download.
        DownloadBookStatusBean downloadStatus = new DownloadBookStatusBean(bookId, bookName, bookCover, versionTime, 0, DownloadConstant.STATUS_DOWNLOADING);
        downloadStatusMap.put(bookId, downloadStatus);
        startProgressTimer();

        // The database row and the HTTP request are started on the io scheduler, so this method
        // returns at once.
        Schedulers.io().scheduleDirect(() -> downloadBook(bookId, bookName, bookCover, versionTime, requestBean, downloadStatus));
    }

    /**
     * Stops any running timer first, so at most one is alive; it ticks every second and handles
     * each tick on the main thread. addDownloadAudio starts it too, but tickDownloadProgress looks
     * only at book downloads and stops the timer on its first tick when downloadStatusMap is
     * empty.
     */
    public final void startProgressTimer() {
        stopProgressTimer();
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::tickDownloadProgress, this::onTimerError);
    }

    /**
     * Adds one to each running book's progress per second, up to 99, so the bar keeps moving
     * between real updates: 40 with three silent seconds shows 43. Ticks never reach 100;
     * completion arrives as handleFinish's status. The whole list is posted on each tick, and an
     * empty map stops the timer.
     */
    private void tickDownloadProgress(Long tick) throws Exception {
        if (CollectionUtils.isNotEmpty(downloadStatusMap.entrySet())) {
            Collection<DownloadBookStatusBean> statusBeans = downloadStatusMap.values();
            List<DownloadBookStatusBean> transforms = new ArrayList<>();
            for (DownloadBookStatusBean bean : statusBeans) {
                int progress = bean.getProgress();
                if (progress < 99) {
                    bean.setProgress(++progress);
                }
                transforms.add(bean);
            }
            LiveDataBus.get().with(DownloadConstant.KEY_BOOK_DOWNLOAD_STATUS, List.class).postValue(transforms);
        } else {
            stopProgressTimer();
        }
    }

    /**
     * Disposes the subscription and clears the field, so the next startProgressTimer begins fresh.
     * A second call finds null and does nothing.
     */
    public final void stopProgressTimer() {
        if (timerDisposable != null) {
            if (!timerDisposable.isDisposed()) {
                timerDisposable.dispose();
            }
            timerDisposable = null;
        }
    }

    /**
     * Records the book as downloading in the database before the request, then fetches one zip
     * through the download client. Every change to downloadStatusMap from the callbacks goes
     * through runOnUiThread.
     */
    private void downloadBook(int bookId, String bookName, String bookCover, int versionTime, BookBatchDownloadReqBean requestBean, DownloadBookStatusBean downloadingBook) {
        DownloadBookEntity bookEntity = new DownloadBookEntity(bookId, bookName, bookCover, versionTime, DownloadConstant.STATUS_DOWNLOADING);
        UserDbRepository.getInstance().saveDownloadBook(bookEntity);
        Call<ResponseBody> mTextCallBack = RetrofitClient.getDownloadInstance().createRaw(BookReaderService.class).downloadBookBatch(createRequestBody(requestBean));
        mTextCallBack.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // A transport failure deletes the row and reports not downloaded; no file has been
                // written at that point.
                LogUtils.verbose("已下载", "网络异常: "+t);
                UserDbRepository.getInstance().deleteDownloadBook(bookId);
                ThreadUtil.runOnUiThread(emitter -> handleFailure(bookId, downloadingBook, emitter));
            }

            private void handleFailure(int bookId, DownloadBookStatusBean downloadingBook, ObservableEmitter emitter) throws Exception {
                downloadStatusMap.remove(bookId);
                downloadingBook.setStatus(DownloadConstant.STATUS_NOT_DOWNLOADED);
                LiveDataBus.get().with(DownloadConstant.KEY_BOOK_DOWNLOAD_STATUS, List.class).postValue(Collections.singletonList(downloadingBook));
            }

            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                ResponseBody body = response.body();
                if (response.code() == 200 && body != null) {
                    // For book 12 the archive is written to 12.tmp inside the download temp
                    // folder.
                    String tmpFileUrl = StorageManager.getDownloadTempDir() + File.separator + bookId + ".tmp";
                    long total = body.contentLength();
                    InputStream is = body.byteStream();
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(new File(tmpFileUrl));
                        byte[] buffer = new byte[64 * 1024];
                        int len;
                        long sum = 0;
                        while ((len = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                            sum += len;
                            // Percentage of bytes so far: 500000 of 2000000 gives 25. When the
                            // length is unknown, contentLength is -1 and the value turns negative;
                            // updateProgress ignores it and the timer moves the bar.
                            int progress = (int) (sum * 1.0 / total * 100);
                            ThreadUtil.runOnUiThread(emitter -> updateProgress(downloadingBook, progress, bookId, emitter));
                            LogUtils.verbose("已下载", progress+"%");
                        }
                        fos.flush();
                    } catch (Throwable t) {
                        // A failed write removes the partial temp file and the row and reports an
                        // error. The finally block still closes both streams before the return
                        // takes effect.
                        FileUtils.deleteFile(tmpFileUrl);
                        UserDbRepository.getInstance().deleteDownloadBook(bookId);
                        ThreadUtil.runOnUiThread(emitter -> handleError(bookId, downloadingBook, emitter));
                        return;
                    } finally {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                        try {
                            if (fos != null) {
                                fos.flush();
                            }
                        } catch (Throwable t) {
                        }
                        try {
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException e) {
                        }
                    }

                    // A failed unzip just leaves no chapter files to convert.
                    String dirUrl = StorageManager.getBookUnzipDir(bookId);
                    // The cache folder is emptied and recreated, so chapters from an earlier
                    // download of the book do not mix with the new ones.
                    String cacheUrl = StorageManager.getBookDownloadDir(bookId);
                    FileUtils.deleteDir(cacheUrl, true);
                    FileUtils.createDir(cacheUrl);
                    try {
                        FileUtils.unzip(tmpFileUrl, dirUrl);
                    } catch (Exception e) {
                        //ignored
                    }
                    FileUtils.deleteFile(tmpFileUrl);

                    // Each top-level unzipped file is parsed as a chapter answer and rewritten as
                    // ChapterContentBean JSON, named after the file plus .txt, in the cache
                    // folder. Files that fail to parse are skipped, and subfolders are not
                    // entered.
                    File bookFile = new File(dirUrl);
                    File[] files = bookFile.listFiles();
                    Gson gson = new Gson();
                    if (files != null) {
                        for (File file : files) {
                            if (file.isDirectory()) {
                                continue;
                            }
                            try {
                                BookReadRespBean.DataBean dataBean = gson.fromJson(FileUtils.readFile(file), BookReadRespBean.DataBean.class);
                                ChapterContentBean contentBean = new ChapterContentBean(dataBean.getContent(), dataBean.getPrice(), dataBean.isUnlocked());
                                File downloadCacheFile = new File(cacheUrl + File.separator + file.getName() + ".txt");
                                FileUtils.writeFile(gson.toJson(contentBean), downloadCacheFile.getPath(), false);
                            } catch (Throwable t) {
                            }
                        }
                    }
                    // The unzip folder is removed once its files are converted, leaving only the
                    // cache folder.
                    FileUtils.deleteDir(dirUrl, true);
                    ThreadUtil.runOnUiThread(emitter -> handleFinish(bookId, downloadingBook, emitter));
                    // The row is marked downloaded only after the cache files exist, so
                    // loadDownloadBookStatus does not report the book as downloaded while its
                    // files are still being written.
                    bookEntity.setStatus(DownloadConstant.STATUS_DOWNLOADED);
                    UserDbRepository.getInstance().saveDownloadBook(bookEntity);
                } else {
                    // A non-200 status or a missing body removes the row and reports not
                    // downloaded.
                    UserDbRepository.getInstance().deleteDownloadBook(bookId);
                    ThreadUtil.runOnUiThread(emitter -> handleError(bookId, downloadingBook, emitter));
                }
            }

            private void handleFinish(int bookId, DownloadBookStatusBean downloadingBook, ObservableEmitter emitter) throws Exception {
                downloadStatusMap.remove(bookId);
                downloadingBook.setStatus(DownloadConstant.STATUS_DOWNLOADED);
                LiveDataBus.get().with(DownloadConstant.KEY_BOOK_DOWNLOAD_STATUS, List.class).postValue(Collections.singletonList(downloadingBook));
            }

            // Only raises progress and caps it at 99, so a late or smaller value cannot move the
            // bar back, and 100 is left to completion. The entry is put back into the map each
            // time.
            private void updateProgress(DownloadBookStatusBean downloadingBook, int progress, int bookId, ObservableEmitter emitter) throws Exception {
                downloadingBook.setStatus(DownloadConstant.STATUS_DOWNLOADING);
                if (progress > downloadingBook.getProgress() && progress <= 99) {
                    downloadingBook.setProgress(progress);
                }
                downloadStatusMap.put(bookId, downloadingBook);
            }

            private void handleError(int bookId, DownloadBookStatusBean downloadingBook, ObservableEmitter emitter) throws Exception {
                downloadStatusMap.remove(bookId);
                downloadingBook.setStatus(DownloadConstant.STATUS_NOT_DOWNLOADED);
                LiveDataBus.get().with(DownloadConstant.KEY_BOOK_DOWNLOAD_STATUS, List.class).postValue(Collections.singletonList(downloadingBook));
            }
        });
    }

    /**
     * A running download is reported straight from downloadStatusMap on the caller's thread.
     * Otherwise the status is read from the database on a worker thread, and database errors post
     * nothing.
     */
    public void notifyDownloadStatus(final int bookId) {
        DownloadBookStatusBean downloadBookStatusBean = downloadStatusMap.get(bookId);
        if (downloadBookStatusBean != null) {
            LiveDataBus.get().with(DownloadConstant.KEY_BOOK_DOWNLOAD_STATUS, List.class).postValue(Collections.singletonList(downloadBookStatusBean));
        } else {
            ThreadUtil.runOnWorkThread(emitter -> loadDownloadBookStatus(bookId, emitter), new Observer<DownloadBookStatusBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(DownloadBookStatusBean result) {
                    LiveDataBus.get().with(DownloadConstant.KEY_BOOK_DOWNLOAD_STATUS, List.class).postValue(Collections.singletonList(result));
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * A new entry matches a queued one by chapter id and voice code, and matched entries are
     * skipped. Repeats inside newDownloads are dropped as well, because the queue grows while it
     * is checked. New entries are copied with status 1 and progress 0, so the caller's objects are
     * left untouched.
     */
    public void addDownloadAudio(final int book_id, final List<DownloadAudioEntity> newDownloads) {
        if (CollectionUtils.isEmpty(newDownloads)) {
            return;
        }

        List<DownloadAudioEntity> infoBeans = audioDownloadMap.get(book_id);
        if (infoBeans == null) {
            // A copy-on-write list can be iterated on a worker thread while UI-thread tasks remove
            // entries, without a ConcurrentModificationException.
            infoBeans = new CopyOnWriteArrayList<>();
        }

        for (DownloadAudioEntity downloadAudioEntity : newDownloads) {
            boolean isFound = false;
            for (DownloadAudioEntity bean : infoBeans) {
                try {
                    if (bean.getChapterId() == downloadAudioEntity.getChapterId()
                            && bean.getVoiceCode().equals(downloadAudioEntity.getVoiceCode())) {
                        isFound = true;
                        break;
                    }
                } catch (Throwable ignored) {
                }
            }
            if (!isFound) {
                DownloadAudioEntity copied = downloadAudioEntity.copyBean();
                copied.setStatus(1);
                copied.setProgress(0);
                infoBeans.add(copied);
            }
        }
        audioDownloadMap.put(book_id, infoBeans);

        // The snapshot holds every queued entry of the book, earlier ones included, and the whole
        // snapshot is handed to a new download run on the io scheduler.
        List<DownloadAudioEntity> chapterDownloadBeans = new ArrayList<>(audioDownloadMap.get(book_id));
        if (CollectionUtils.isNotEmpty(chapterDownloadBeans)) {
            final Gson gson = new Gson();
            startProgressTimer();
            Schedulers.io().scheduleDirect(() -> {
                downloadAudioChapters(chapterDownloadBeans, book_id, gson);
            });
        }
    }

    /**
     * Saves all snapshot rows first and refreshes the book's list on the UI thread. Chapters then
     * download one after another with blocking calls on this io thread. A non-200 answer, a
     * missing result or any thrown failure removes that chapter from the database and the
     * in-memory queue, and the loop moves on.
     */
    private void downloadAudioChapters(List<DownloadAudioEntity> infoBeans, int book_id, Gson gson) {
        final DownloadDbFactory dbFactory = DownloadDbFactory.getInstance();
        dbFactory.saveAudios(infoBeans.toArray(new DownloadAudioEntity[0]));
        ThreadUtil.runOnUiThread(emitter -> refreshAudioDownload(book_id, emitter));

        for (final DownloadAudioEntity bean : infoBeans) {
            LogUtils.d("tagReaderOak", "成功 status：" + AppUtil.getGson().toJson(bean));
            // Passes 1 as the last argument, where fetchAudioSync passes 0.
            Call<BaseResponse<AudioResp.DataBean>> mTextCallBack = RetrofitClient.getDownloadInstance().create(BookReaderService.class)
                    .getAudioChapterSync(bean.getBookId(), bean.getChapterId(), bean.getVoiceCode(), 1);
            try {
                final Response<BaseResponse<AudioResp.DataBean>> response = mTextCallBack.execute();

                if (response.code() != 200) {
                    dbFactory.deleteAudio(bean.getChapterId(), bean.getVoiceCode());
                    removeAudioDownload(bean.getBookId(), bean.getChapterId(), bean.getVoiceCode());
                    continue;
                }

                BaseResponse<AudioResp.DataBean> result = response.body();
                LogUtils.d("tagReaderOak", "成功：" + AppUtil.getGson().toJson(result));
                if (result != null && result.getResult() != null) {
                    AudioResp.DataBean audioBean = result.getResult();
                    String audioUrl = audioBean.getUrl();
                    String chapterContent = audioBean.getContent();
                    // With an audio URL, the chapter info is written without its text, since the
                    // text gets its own file below. The audio file is then streamed.
                    if (!TextUtils.isEmpty(audioUrl)) { //音频下载任务
                        audioBean.setContent("");
                        FileUtils.writeFile(gson.toJson(audioBean), StorageManager.getAudioInfoPath(bean.getBookId(), bean.getChapterId(), bean.getVoiceCode()), false);
                        final Response<ResponseBody> audioRes = RetrofitClient.getDownloadInstance().create(AppWholeService.class)
                                .downloadFile(audioUrl).execute();
                        ResponseBody body = audioRes.body();
                        if (audioRes.isSuccessful() && body != null) {
                            String outputFile = StorageManager.getAudioFilePath(bean.getBookId(), bean.getChapterId(), bean.getVoiceCode());
                            File file = new File(outputFile);
                            long total = body.contentLength();
                            // Each 64 KB chunk saves progress to the database and, through
                            // updateAudioDownload, to memory. A failure while streaming is caught
                            // here, so the chapter still reaches the text step and the final
                            // status.
                            try (InputStream is = body.byteStream();
                                 OutputStream os = new FileOutputStream(file);) {
                                byte[] buffer = new byte[64 * 1024];
                                int len;
                                long sum = 0;
                                while ((len = is.read(buffer)) != -1) {
                                    os.write(buffer, 0, len);
                                    sum += len;
                                    // 1048576 bytes of 4194304 give 25.
                                    int progress = (int) (sum * 1.0 / total * 100);
                                    bean.setCover(audioBean.getBook_cover());
                                    bean.setProgress(progress);
                                    bean.setStatus(1);
                                    dbFactory.saveAudios(bean);
                                    updateAudioDownload(bean);
                                }
                                os.flush();
                            } catch (Throwable t) {
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(chapterContent)) { //网络请求返回数据不为空时，文字下载任务
                        // The text path is keyed by book and chapter only, so every voice of a
                        // chapter writes the same text file.
                        FileUtils.writeFile(chapterContent, StorageManager.getAudioTextPath(bean.getBookId(), bean.getChapterId()), false);
                    }
                    //整个下载任务完结
                    bean.setProgress(100);
                    // Status 3 with progress 100 is what updateAudioEntityInMap takes as the
                    // signal to drop the entry from the in-memory queue.
                    bean.setStatus(3);
                    dbFactory.saveAudios(bean);
                    updateAudioDownload(bean);
                } else {
                    dbFactory.deleteAudio(bean.getChapterId(), bean.getVoiceCode());
                    removeAudioDownload(bean.getBookId(), bean.getChapterId(), bean.getVoiceCode());
                }
            } catch (Throwable throwable) { //下载失败
                dbFactory.deleteAudio(bean.getChapterId(), bean.getVoiceCode());
                removeAudioDownload(bean.getBookId(), bean.getChapterId(), bean.getVoiceCode());
            }
        }
    }

    private void refreshAudioDownload(int book_id, ObservableEmitter emitter) throws Exception {
        notifyAudioChanged(book_id);
    }

    /**
     * Null is ignored. The in-memory update runs later on the UI thread, so the download thread
     * never edits the queue itself.
     */
    public final void updateAudioDownload(DownloadAudioEntity statusBean) {
        if (statusBean == null) {
            return;
        }
        ThreadUtil.runOnUiThread(emitter -> updateAudioEntityInMap(statusBean, emitter));
    }

    /**
     * Copies status and progress into the queued entry with the same chapter id and voice code. An
     * entry with status 3 is then removed from the queue. When no entry matches, for example
     * because it was already removed, nothing changes and no refresh is posted.
     */
    private void updateAudioEntityInMap(DownloadAudioEntity entity, ObservableEmitter emitter) throws Exception {
        List<DownloadAudioEntity> downloadBeans = audioDownloadMap.get(entity.getBookId());
        if (CollectionUtils.isNotEmpty(downloadBeans)) {
            int index = -1;
            for (int i = 0; i < CollectionUtils.size(downloadBeans); i++) {
                DownloadAudioEntity bean = downloadBeans.get(i);
                if (bean.getChapterId() == entity.getChapterId()
                        && bean.getVoiceCode().equals(entity.getVoiceCode())) {
                    bean.setStatus(entity.getStatus());
                    bean.setProgress(entity.getProgress());
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                // 下载完成的条目移出内存队列
                if (entity.getStatus() == 3) {
                    downloadBeans.remove(index);
                }
                audioDownloadMap.put(entity.getBookId(), downloadBeans);
                notifyAudioChanged(entity.getBookId());
            }
        }
    }

    /**
     * Ignores non-positive ids and an empty voice code. The removal runs on the UI thread, and
     * only the first matching entry is removed.
     */
    public final void removeAudioDownload(int bookId, int chapterId, String voiceCode) {
        if (bookId > 0 && chapterId > 0 && !TextUtils.isEmpty(voiceCode)) {
            ThreadUtil.runOnUiThread(emitter -> removeAudioFromMap(bookId, chapterId, voiceCode, emitter));
        }
    }

    private void removeAudioFromMap(int bookId, int chapterId, String voiceCode, ObservableEmitter emitter) throws Exception {
        List<DownloadAudioEntity> downloadBeans = audioDownloadMap.get(bookId);
        if (CollectionUtils.isNotEmpty(downloadBeans)) {
            int index = -1;
            for (int i = 0; i < CollectionUtils.size(downloadBeans); i++) {
                DownloadAudioEntity bean = downloadBeans.get(i);
                if (bean.getChapterId() == chapterId && voiceCode.equals(bean.getVoiceCode())) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                downloadBeans.remove(index);
                audioDownloadMap.put(bookId, downloadBeans);
                notifyAudioChanged(bookId);
            }
        }
    }

    /**
     * The observer gets onComplete after the write. That is its only signal, since saveChapters
     * emits no value.
     */
    public final void saveChaptersAsync(final int book_id, final List<ChapterEntity> entities, Observer<Object> observer) {
        ThreadUtil.runOnWorkThread(emitter -> saveChapters(book_id, entities, emitter), observer);
    }

    /**
     * Details without a positive id are skipped, and the emitter is never signalled in either
     * case.
     */
    private void saveBookDetail(BookDetailEntity detail, ObservableEmitter emitter) throws Exception {
        if (detail != null && detail.getId() > 0) {
            BookDbRepository bookDbRepository = BookDbRepository.getInstance();
            bookDbRepository.saveBookDetail(detail.getId(), detail);
            bookDbRepository.close();
        }
    }

    /**
     * 若buyKind不为空 则在解锁响应后立刻调用BuyKind接口
     */
    private <T> Observable<BaseResponse<T>> fetchBuyKindThenResponse(String kind, int book_id, BaseResponse<T> result) throws Exception {
        // The unlock result passes on unchanged, and firstResponse drops the buy-kind answer.
        // bookService is used without a null check; requestChapterUnlock creates it before this
        // runs.
        if (!TextUtils.isEmpty(kind)) {
            JSONObject param = new JSONObject();
            try {
                param.put("book_id", book_id);
                param.put("buy_kind", kind);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            return bookService.requestBuyKind(createRequestBody(param))
                    .flatMap(buyKindResult -> firstResponse(result, buyKindResult));
        }
        return Observable.just(result);
    }

    /**
     * Ignores the second answer and re-emits the first, so the chain keeps the unlock result type.
     */
    private static <T> Observable<BaseResponse<T>> firstResponse(BaseResponse<T> firstChapterBean, BaseResponse readTaskNumberBean) throws Exception {
        return Observable.just(firstChapterBean);
    }

    /**
     * Returning an empty stream for a missing result means fetchBookDetail's subscriber sees
     * completion without a value.
     */
    private static Observable<BaseResponse<BookDetailEntity>> updateBookDetailResponse(BaseResponse<BookDetailEntity> detailWithCode) throws Exception {
        if (detailWithCode != null && detailWithCode.getResult() != null) {
            BookDetailEntity result = detailWithCode.getResult();
            if (result.getLast_update_chapter() != null) {
                result.setLast_update_chapter_gson(AppUtil.getGson().toJson(result.getLast_update_chapter()));
            }
            return Observable.just(detailWithCode);
        } else {
            return Observable.empty();
        }
    }

    /**
     * The server sends a table: titles names the columns and each item is one row of values in
     * that order. Titles [volume_id, name] with row [5, Part one] map volume_id to "5" and name to
     * "Part one". A row shorter than titles just lacks the missing keys. No rows gives null rather
     * than an empty list, and the first constructor argument is the row's position.
     */
    public final List<VolumeEntity> toVolumeEntities(BookVolumesOrChaptersReqBean.DataBean result) {
        List<Map<String, String>> rows = new LinkedList<>();
        List<String> titles = result.getTitles();
        List<List<String>> items = result.getItems();
        // 每行数据按标题列名转为键值对
        for (int i = 0; i < items.size(); i++) {
            Map<String, String> row = new HashMap<>();
            for (int j = 0; j < titles.size(); j++) {
                try {
                    row.put(titles.get(j), items.get(i).get(j));
                } catch (Throwable ignored) {
                }
            }
            rows.add(row);
        }
        if (rows.isEmpty()) {
            return null;
        }
        VolumeEntity[] entities = new VolumeEntity[rows.size()];
        for (int i = 0; i < rows.size(); i++) {
            Map<String, String> row = rows.get(i);
            entities[i] = new VolumeEntity(i, BasicTypeUtil.toInt(row.get("volume_id")),
                    row.get("name"), row.get("updated"),
                    BasicTypeUtil.toInt(row.get("chapter_count")), BasicTypeUtil.toInt(row.get("seq_id")),
                    BasicTypeUtil.toInt(row.get("version")));
        }
        return CollectionUtils.toArrayList(entities);
    }

    /**
     * Uses the same table layout as toVolumeEntities. The fifth constructor argument is always 0,
     * and unlocked becomes 1 or 0 through BasicTypeUtil.toBoolean. No rows gives null, which
     * fillChapters avoids by checking hasItems first.
     */
    public final List<ChapterEntity> toChapterEntities(BookVolumesOrChaptersReqBean.DataBean result) {
        long startTime = System.currentTimeMillis();
        List<Map<String, String>> rows = new LinkedList<>();
        List<String> titles = result.getTitles();
        List<List<String>> items = result.getItems();
        // 每行数据按标题列名转为键值对
        for (int i = 0; i < items.size(); i++) {
            Map<String, String> row = new TreeMap<>();
            for (int j = 0; j < titles.size(); j++) {
                try {
                    row.put(titles.get(j), items.get(i).get(j));
                } catch (Throwable ignored) {
                }
            }
            rows.add(row);
        }
        LogUtils.d("tagReaderOak", "timeUser: " + (System.currentTimeMillis() - startTime));
        if (rows.isEmpty()) {
            return null;
        }
        ChapterEntity[] entities = new ChapterEntity[rows.size()];
        for (int i = 0; i < rows.size(); i++) {
            Map<String, String> row = rows.get(i);
            entities[i] = new ChapterEntity(i, BasicTypeUtil.toInt(row.get("volume_id")),
                    BasicTypeUtil.toInt(row.get("chapter_id")), row.get("name"), 0,
                    BasicTypeUtil.toInt(row.get("word_count")), BasicTypeUtil.toInt(row.get("seq_id")),
                    BasicTypeUtil.toInt(row.get("version")), row.get("publish_time"),
                    row.get("md5"), BasicTypeUtil.toInt(row.get("is_audio_chapter")),
                    BasicTypeUtil.toInt(row.get("is_free_audio")), row.get("sign_key"),
                    BasicTypeUtil.toInt(row.get("price")),
                    BasicTypeUtil.toBoolean(row.get("unlocked")) ? 1 : 0);
        }
        return CollectionUtils.toArrayList(entities);
    }

    /** Puts the book on the shelf: its name, cover, first chapter seq, chapter count and last update (seconds). */
    public void addToShelf(int bookId, String name, String cover, int firstSeqId, int chapterCount, int updateTime) {
        // Builds the shelf entry from the constant 2, the book id, name and cover plus the chapter
        // count. firstSeqId and updateTime do not reach the builder, and false goes to
        // BookShelfApiUtil.addToShelf as its second argument.
        BookShelfApiUtil.addToShelf(new ShelfInfoBean.Builder(2, bookId, name, cover).setChapterCount(chapterCount).build(), false);
    }
}
