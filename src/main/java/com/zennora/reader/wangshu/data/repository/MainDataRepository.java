package com.zennora.reader.wangshu.data.repository;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.data.api.AppWholeService;
import com.zennora.reader.jinshu.lib_common.data.bean.UnReadBean;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.CollectionApiUtil;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.wangshu.data.api.MainService;
import com.zennora.reader.jinshu.module_novel.data.bean.BookMallReqBean;
import com.zennora.reader.wangshu.data.bean.BookMallRespBean;
import com.zennora.reader.wangshu.data.bean.CollectionRankRefreshBean;
import com.zennora.reader.wangshu.data.bean.MainTabBean;
import com.zennora.reader.wangshu.data.bean.MallTabConfigBean;
import com.zennora.reader.wangshu.data.bean.SexDetectIndexReqBean;
import com.zennora.reader.wangshu.data.bean.SwitcherConfigBean;
import com.zennora.reader.wangshu.data.bean.UserPrivateBean;
import com.zennora.reader.wangshu.ui.activity.MineAboutActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Repository for tab and switch configuration, mall and collection pages, the privacy flag, unread
 * messages and the app-list upload. A successful load reports source NETWORK with code "0", except
 * the switch config, which uses the response's own code.
 */
public class MainDataRepository extends DataRepository {
    /**
     * Created eagerly. getInstance() returns this same object.
     */
    public static final MainDataRepository instance = new MainDataRepository();

    public static MainDataRepository getInstance() {
        return instance;
    }

    /**
     * Fetches the tab configuration, caches the main and shelf tab lists as JSON in MMKV, and
     * passes the main tab list to the caller.
     */
    public void loadMainTabConfig(DataResult.Result<List<MainTabBean>> result) {
        Disposable disposable =
                RetrofitClient.getInstance()
                        .create(MainService.class)
                        .fetchMallTabConfig()
                        .compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.resultTransformer())
                        .subscribe(
                                mallTabConfigBean -> {
                                    // A null response is reported as a failure with an empty
                                    // message and no data.
                                    if (mallTabConfigBean != null) {
                                        // Each list is cached only when non-empty. An empty or
                                        // missing list keeps the previously cached JSON, while the
                                        // caller still receives whatever list came back, empty or
                                        // null.
                                        if (CollectionUtils.isNotEmpty(mallTabConfigBean.mainTabBean)) {
                                            MMKVUtils.getInstance().putString("mmkv_jinshu2_main_top_channel_v2", new Gson().toJson(mallTabConfigBean.mainTabBean));
                                        }
                                        if (CollectionUtils.isNotEmpty(mallTabConfigBean.shelfTabConfigBeans)) {
                                            MMKVUtils.getInstance().putString("mmkv_tag_shelf_tag_config", new Gson().toJson(mallTabConfigBean.shelfTabConfigBeans));
                                        }

                                        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                                        result.onResult(new DataResult<>(mallTabConfigBean.mainTabBean, status));
                                    } else {
                                        result.onResult(new DataResult<>(null, new ResponseStatus("", false, ResultSource.NETWORK)));
                                    }
                                },
                                throwable -> {
                                    // Both branches report the throwable's message with null data,
                                    // so every error type reaches the caller.
                                    if (throwable instanceof ResponseThrowable) {
                                        result.onResult(new DataResult<>(null, new ResponseStatus(throwable.getMessage(), false, ResultSource.NETWORK)));
                                    } else {
                                        result.onResult(new DataResult<>(null, new ResponseStatus(throwable.getMessage(), false, ResultSource.NETWORK)));
                                    }
                                }
                        );
        addDisposable("key_tag_tab_bookmall_config", disposable);
    }

    /**
     * Fetches the switch configuration and copies its settings into MMKV, NewStat and
     * MineAboutActivity's static fields. All of this runs in the success handler before the
     * callback, so code reading these keys inside onResult already sees the new values.
     */
    public void loadSwitcherConfig(DataResult.Result<SwitcherConfigBean> result) {
        Disposable disposable =
                RetrofitClient.getInstance()
                        .create(MainService.class)
                        .fetchSwitcherConfig()
                        .compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.resultTransformer())
                        .subscribe(switcherConfigBean -> {
                                    // Unlike the other loads, the success status carries the
                                    // response's own code instead of "0".
                                    ResponseStatus status = new ResponseStatus(String.valueOf(switcherConfigBean.getCode()), true, ResultSource.NETWORK);
                                    if (switcherConfigBean.mAdVideoConfigInfo != null) {
                                        MMKVUtils mmkvUtils = MMKVUtils.getInstance();
                                        // Only a value of exactly 1 turns the switch on. Any other
                                        // value stores false.
                                        mmkvUtils.putBoolean("mmkv_ad_reward_video_config_switch", switcherConfigBean.mAdVideoConfigInfo.countDownSwitch == 1);
                                        mmkvUtils.putInt("mmvk_ad_reward_video_config_count_down_time", switcherConfigBean.mAdVideoConfigInfo.countDownTime);
                                    }

                                    SwitcherConfigBean.About about = switcherConfigBean.about;
                                    if (about != null) {
                                        MineAboutActivity.wechatAppId = about.businessId;
                                        MineAboutActivity.wechatMiniPath = about.serviceUrl;
                                        MineAboutActivity.wechatUserName = about.appId;
                                    }
                                    // Each JSON setting is stored only when present in the
                                    // response. A null field leaves the earlier stored value
                                    // untouched rather than clearing it.
                                    if (switcherConfigBean.chapterEndRecommendConfig != null) {
                                        MMKVUtils.getInstance().putString("mmkv_chapter_end_recommend_config", new Gson().toJson(switcherConfigBean.chapterEndRecommendConfig));
                                    }
                                    // Written with no presence check, so every response overwrites
                                    // the stored value.
                                    MMKVUtils.getInstance().putInt("mmkv_book_chapter_recommend_video", switcherConfigBean.bookChapterRecommendVideo);

                                    if (switcherConfigBean.chapterEndWatchVideoConfig != null) {
                                        MMKVUtils.getInstance().putString("mmkv_chapter_end_watch_video_config", new Gson().toJson(switcherConfigBean.chapterEndWatchVideoConfig));
                                    }

                                    if (switcherConfigBean.addShelfRewardBean != null) {
                                        MMKVUtils.getInstance().putString("mmkv_add_shelf_reward_bean", new Gson().toJson(switcherConfigBean.addShelfRewardBean));
                                    }

                                    if (switcherConfigBean.goldExchangeShowFrequencyBean != null) {
                                        MMKVUtils.getInstance().putString("mmkv_gold_exchange_show_frequency", new Gson().toJson(switcherConfigBean.goldExchangeShowFrequencyBean));
                                    }

                                    if (switcherConfigBean.commentFeedbackDict != null) {
                                        MMKVUtils.getInstance().putString("common_comment_feedback_dict", new Gson().toJson(switcherConfigBean.commentFeedbackDict));
                                    }

                                    if (switcherConfigBean.commentShieldDict != null) {
                                        MMKVUtils.getInstance().putString("common_comment_shield_dict", new Gson().toJson(switcherConfigBean.commentShieldDict));
                                    }

                                    // Only positive values reach NewStat. Zero or a negative value
                                    // leaves its current interval unchanged.
                                    if (switcherConfigBean.intervalMinute > 0) {
                                        NewStat.getInstance().setReportPeriod(switcherConfigBean.intervalMinute);
                                    }
                                    // Written on every response with no presence check.
                                    MMKVUtils.getInstance().putInt("mmkv_key_tf_channel_type", switcherConfigBean.tfChannelType);
                                    // Same rule as the interval: a record limit that is not
                                    // positive is ignored.
                                    if (switcherConfigBean.recordLimit > 0) {
                                        NewStat.getInstance().setReportCountLimit(switcherConfigBean.recordLimit);
                                    }

                                    // A null or empty tip keeps the previously stored text.
                                    if (!TextUtils.isEmpty(switcherConfigBean.vipUnlockTips)) {
                                        MMKVUtils.getInstance().putString("mmkv_vip_unlock_tips", switcherConfigBean.vipUnlockTips);
                                    }
                                    // These counts are stored only when the response includes
                                    // them. putInt receives the unboxed value.
                                    if (switcherConfigBean.favoriteAutoNovelNumber != null) {
                                        MMKVUtils.getInstance().putInt("mmkv_key_favorite_auto_novel_number", switcherConfigBean.favoriteAutoNovelNumber);
                                    }
                                    if (switcherConfigBean.favoriteManualNovelMin != null) {
                                        MMKVUtils.getInstance().putInt("mmkv_key_favorite_manual_novel_min", switcherConfigBean.favoriteManualNovelMin);
                                    }
                                    if (switcherConfigBean.favoriteManualNovelMax != null) {
                                        MMKVUtils.getInstance().putInt("mmkv_key_favorite_manual_novel_max", switcherConfigBean.favoriteManualNovelMax);
                                    }

                                    if (switcherConfigBean.favoriteAutoPlayletNumber != null) {
                                        MMKVUtils.getInstance().putInt("mmkv_key_favorite_auto_playlet_number", switcherConfigBean.favoriteAutoPlayletNumber);
                                    }
                                    if (switcherConfigBean.favoriteManualPlayletMin != null) {
                                        MMKVUtils.getInstance().putInt("mmkv_key_favorite_manual_playlet_min", switcherConfigBean.favoriteManualPlayletMin);
                                    }
                                    if (switcherConfigBean.favoriteManualPlayletMax != null) {
                                        MMKVUtils.getInstance().putInt("mmkv_key_favorite_manual_playlet_max", switcherConfigBean.favoriteManualPlayletMax);
                                    }
                                    if (switcherConfigBean.quitReaderDialogIntervalSeconds != null) {
                                        MMKVUtils.getInstance().putInt("mmkv_key_quit_reader_dialog_interval_seconds", switcherConfigBean.quitReaderDialogIntervalSeconds);
                                    }
                                    // Written on every response. The guide counts as closed only
                                    // when closeNovelGuide equals 1.
                                    MMKVUtils.getInstance().putBoolean("mmkv_key_is_close_novel_guide", switcherConfigBean.closeNovelGuide == 1);
                                    MMKVUtils.getInstance().putInt("mmkv_key_quit_reader_dialog_max_times", switcherConfigBean.readerDialogTimes);
                                    MMKVUtils.getInstance().putInt("mmkv_key_quit_reader_dialog_divider_num", switcherConfigBean.dividerNum);
                                    MMKVUtils.getInstance().putInt("mmkv_key_push_day_times", switcherConfigBean.clientPushTimes);
                                    MMKVUtils.getInstance().putInt("mmkv_key_push_day_interval", switcherConfigBean.clientPushInterval);

                                    MMKVUtils.getInstance().putInt("mmkv_key_comic_exit_dialog_times", switcherConfigBean.comicReadExitDividerNum);
                                    MMKVUtils.getInstance().putInt("mmkv_key_quit_comic_dialog_interval_seconds", switcherConfigBean.comicQuitReaderIntervalSeconds);

                                    MMKVUtils.getInstance().putBoolean("mmkv_key_is_close_novel_guide", switcherConfigBean.closeNovelGuide == 1);
                                    MMKVUtils.getInstance().putInt("mmkv_key_quit_reader_dialog_max_times", switcherConfigBean.readerDialogTimes);
                                    MMKVUtils.getInstance().putInt("mmkv_key_quit_reader_dialog_divider_num", switcherConfigBean.dividerNum);
                                    MMKVUtils.getInstance().putInt("mmkv_key_push_day_times", switcherConfigBean.clientPushTimes);
                                    MMKVUtils.getInstance().putInt("mmkv_key_push_day_interval", switcherConfigBean.clientPushInterval);

                                    // 添加预设书籍最小数量存储
                                    if (switcherConfigBean.mPresetBookBean != null) {
                                        MMKVUtils.getInstance().putInt("mmkv_key_favorite_preset_book_min_number", switcherConfigBean.mPresetBookBean.favoriteBooksMinNum);
                                    }

                                    // Stored only when the login prompt block is present.
                                    // Otherwise the earlier countdown stays.
                                    if (switcherConfigBean.mLoginPrompt != null) {
                                        MMKVUtils.getInstance().putInt("mmkv_key_favorite_login_prompt_time", switcherConfigBean.mLoginPrompt.countdownTime);
                                    }

                                    // All three TTS values come from one block, so they are
                                    // written together or not at all.
                                    if (switcherConfigBean.ttsUnlock != null) {
                                        MMKVUtils.getInstance().putInt("mmkv_key_tts_unlock_num", switcherConfigBean.ttsUnlock.unlockNum);
                                        MMKVUtils.getInstance().putInt("mmkv_key_tts_top_ad", switcherConfigBean.ttsUnlock.topAd);
                                        MMKVUtils.getInstance().putInt("mmkv_key_tts_mid_ad", switcherConfigBean.ttsUnlock.midAd);
                                    }

                                    // Unlike most settings here, a missing footer block or an
                                    // empty text list resets the footer to "" and the frequency to
                                    // 0 instead of keeping the old values.
                                    if (switcherConfigBean.readerFooter != null && CollectionUtils.isNotEmpty(switcherConfigBean.readerFooter.readTxt)) {
                                        MMKVUtils.getInstance().putString("mmkv_key_reader_footer", new Gson().toJson(switcherConfigBean.readerFooter.readTxt));
                                        MMKVUtils.getInstance().putInt("mmkv_key_reader_footer_frequency", switcherConfigBean.readerFooter.txtChangeFrequency);
                                    } else {
                                        MMKVUtils.getInstance().putString("mmkv_key_reader_footer", "");
                                        MMKVUtils.getInstance().putInt("mmkv_key_reader_footer_frequency", 0);
                                    }

                                    // 添加热搜词存储
                                    if (CollectionUtils.isNotEmpty(switcherConfigBean.mHotSearchWords)) {
                                        MMKVUtils.getInstance().putString("mmkv_key_main_hot_search_words", new Gson().toJson(switcherConfigBean.mHotSearchWords));
                                    } else {
                                        // An empty or missing list removes the key entirely rather
                                        // than storing an empty array.
                                        MMKVUtils.getInstance().remove("mmkv_key_main_hot_search_words");
                                    }

                                    // Reached only after every write above, so the caller gets the
                                    // bean once MMKV and NewStat already hold its values.
                                    result.onResult(new DataResult<>(switcherConfigBean, status));
                                },
                                throwable -> {
                                    // Only a ResponseThrowable produces a callback here, carrying
                                    // its message and null data.
                                    if (throwable instanceof ResponseThrowable) {
                                        result.onResult(new DataResult<>(null, new ResponseStatus(throwable.getMessage(), false, ResultSource.NETWORK)));
                                    }
                                }
                        );
        addDisposable("key_tag_switcher_config", disposable);
    }

    /**
     * Requests one page of the book mall for a channel. This subscription is not registered with
     * addDisposable.
     */
    public void loadBookMall(int page, int channelKey, DataResult.Result<BookMallRespBean.DataBean> result) {
        BookMallReqBean bookMallReqBean = new BookMallReqBean();
        bookMallReqBean.setChannel_key(channelKey);
        bookMallReqBean.setPage(page);
        RequestBody requestBody = toRequestBody(bookMallReqBean);
        RetrofitClient.getInstance()
                .create(MainService.class)
                .fetchBookMallList(requestBody)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(
                        dataBean -> onBookMallSuccess(result, dataBean),
                        throwable -> onBookMallError(result, throwable)
                );
    }

    /**
     * Success handler for loadBookMall. It declares throws Exception so it can serve as an RxJava
     * Consumer body. It delivers the page with code "0".
     */
    public static void onBookMallSuccess(DataResult.Result<BookMallRespBean.DataBean> result, BookMallRespBean.DataBean dataBean) throws Exception {
        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
        result.onResult(new DataResult<>(dataBean, status));
    }

    /**
     * Only a ResponseThrowable is forwarded, with its message as the status text.
     */
    public static void onBookMallError(DataResult.Result<BookMallRespBean.DataBean> result, Throwable throwable) throws Exception {
        if (throwable instanceof ResponseThrowable) {
            result.onResult(new DataResult<>(null, new ResponseStatus(throwable.getMessage(), false, ResultSource.NETWORK)));
        }
    }

    /**
     * Fetches one collection page and passes the bean through unchanged, even when its list is
     * empty.
     */
    public void fetchCollectionRefresh(String channelKey, int categoryId, int page,
                                       int pageSize, int tag, int subCategoryId,
                                       DataResult.Result<CollectionRankRefreshBean> result) {
        Disposable disposable =
                RetrofitClient.getInstance()
                        .create(MainService.class)
                        .fetchMallPage(channelKey, categoryId, page, pageSize, tag, subCategoryId)
                        .compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.resultTransformer())
                        .subscribe(
                                collectionRefreshReBean -> {
                                    ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                                    result.onResult(new DataResult<>(collectionRefreshReBean, status));
                                },
                                throwable -> {
                                    if (throwable instanceof ResponseThrowable) {
                                        result.onResult(new DataResult<>(null, new ResponseStatus(throwable.getMessage(), false, ResultSource.NETWORK)));
                                    }
                                }
                        );
        // loadCollectionRefreshWithCallback registers under this same key.
        addDisposable("key_tag_collection_refresh_more", disposable);
    }

    /**
     * Callback variant of fetchCollectionRefresh. An empty or missing list and
     * any error, whatever its type, hands on a null result.
     */
    public void loadCollectionRefreshWithCallback(String channelKey, int categoryId, int page,
                                                  int pageSize, int tag, int subCategoryId,
                                                  CollectionApiUtil.RefreshCallback callback) {
        Disposable disposable =
                RetrofitClient.getInstance()
                        .create(MainService.class)
                        .fetchMallPage(channelKey, categoryId, page, pageSize, tag, subCategoryId)
                        .compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.resultTransformer())
                        .subscribe(
                                collectionRefreshReBean -> {
                                    if (CollectionUtils.isNotEmpty(collectionRefreshReBean.list)) {
                                        callback.onRefreshResult(collectionRefreshReBean.list);
                                    } else {
                                        callback.onRefreshResult(null);
                                    }
                                },
                                throwable -> {
                                    callback.onRefreshResult(null);
                                }
                        );

        // Same key as fetchCollectionRefresh.
        addDisposable("key_tag_collection_refresh_more", disposable);
    }

    /**
     * Sends {"is_private": n} and reports the outcome as a UserPrivateBean. Both the success and
     * error paths echo the requested value.
     */
    public void updateUserPrivate(int is_private, DataResult.Result<UserPrivateBean> result) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("is_private", is_private);
        } catch (JSONException e) {
        }
        RequestBody requestBody = toRequestBody(jsonObject);
        Disposable disposable =
                RetrofitClient.getInstance()
                        .create(MainService.class)
                        .updatePrivacySetting(requestBody)
                        .compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.resultTransformer())
                        .subscribe(
                                aBoolean -> onUserPrivateSuccess(is_private, result, aBoolean),
                                throwable -> onUserPrivateError(is_private, result, throwable)
                        );
        addDisposable("key_tab_reset_user_private", disposable);
    }

    /**
     * The bean carries the requested flag and the server's boolean. The status is success with
     * code "0" whatever that boolean is.
     */
    public static void onUserPrivateSuccess(int is_private, DataResult.Result<UserPrivateBean> result, Boolean aBoolean) throws Exception {
        // 创建 UserPrivateBean 对象
        UserPrivateBean userPrivateBean = new UserPrivateBean();
        userPrivateBean.setIs_private(is_private);
        userPrivateBean.setResult(aBoolean);

        // Create a ResponseStatus object
        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);

        // Return DataResult with UserPrivateBean
        result.onResult(new DataResult<>(userPrivateBean, status));
    }

    /**
     * Errors still deliver a bean, with the flag echoed and result false, rather than null. A
     * ResponseThrowable supplies its message, and any other error an empty one.
     */
    public static void onUserPrivateError(int is_private, DataResult.Result<UserPrivateBean> result, Throwable throwable) throws Exception {
        // 创建 UserPrivateBean 对象
        UserPrivateBean userPrivateBean = new UserPrivateBean();
        userPrivateBean.setIs_private(is_private);
        userPrivateBean.setResult(false);

        if (throwable instanceof ResponseThrowable) {
            result.onResult(new DataResult<>(userPrivateBean, new ResponseStatus(throwable.getMessage(), false, ResultSource.NETWORK)));
        } else {
            result.onResult(new DataResult<>(userPrivateBean, new ResponseStatus("", false, ResultSource.NETWORK)));
        }
    }

    /**
     * Fetches the unread-message data from the shared AppWholeService.
     */
    public void loadUnReadMessages(DataResult.Result<UnReadBean> result) {
        Disposable disposable =
                RetrofitClient.getInstance()
                        .create(AppWholeService.class)
                        .fetchUnRead()
                        .compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.resultTransformer())
                        .subscribe(
                                unReadBean -> {
                                    ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                                    result.onResult(new DataResult<>(unReadBean, status));
                                },
                                throwable -> {
                                    if (throwable instanceof ResponseThrowable) {
                                        // Here the status text is the numeric error code as a
                                        // string, not the message.
                                        result.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(((ResponseThrowable)throwable).code), false, ResultSource.NETWORK)));
                                    }
                                }
                        );

        addDisposable("key_tag_message_data_2", disposable);
    }

    /**
     * Uploads the device model and installed package list. Success passes the response string back
     * unchanged.
     */
    public void uploadAppList(String mobile_model, ArrayList<String> pkg_list,
                              DataResult.Result<String> result) {
        SexDetectIndexReqBean requestBean = new SexDetectIndexReqBean();
        requestBean.setPkg_list(pkg_list);
        requestBean.setMobile_model(mobile_model);

        RequestBody requestBody = toRequestBody(requestBean);
        Disposable disposable =
                RetrofitClient.getInstance()
                        .create(MainService.class)
                        .fetchSexDetect(requestBody)
                        .compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.resultTransformer())
                        .subscribe(
                                dataBean -> onUploadAppListSuccess(result, dataBean),
                                throwable -> onUploadAppListError(result, throwable)
                        );
        addDisposable("key_tag_upload_app_list", disposable);
    }

    public static void onUploadAppListSuccess(DataResult.Result<String> result, String dataBean) throws Exception {
        // Create a ResponseStatus object
        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
        // Return DataResult with the response string
        result.onResult(new DataResult<>(dataBean, status));
    }

    /**
     * Only a ResponseThrowable is forwarded, with its message and null data.
     */
    public static void onUploadAppListError(DataResult.Result<String> result, Throwable throwable) throws Exception {
        if (throwable instanceof ResponseThrowable) {
            result.onResult(new DataResult<>(null, new ResponseStatus(throwable.getMessage(), false, ResultSource.NETWORK)));
        }
    }

    public void release() {
        disposeAll();
    }
}
