/*
 * Runs the full-screen audiobook player: it reads the book and chapter from the intent, binds the
 * shared audio service, and mirrors playback state, progress, the sleep timer and the chosen voice
 * into the layout. Network results come back through the requester and view-model LiveData
 * observers registered in onInput, while the service pushes changes through the callbacks built in
 * bindAudioService; both paths write the shared fields audioInfo, bookId, tingBookId, bookDetail
 * and chapterList. Lyric-style text lines for the current chapter are built on an IO thread and
 * held in two adapters, one for the normal layout and one for the folded layout, which are
 * scrolled together as the spoken offset moves. Free listening time, rewarded and native ads, VIP
 * charge sheets and several popups hang off the same state. onInitData must run initView,
 * initListener and loadData in that order, because the listeners and the data loading both
 * dereference binding.
 */
package com.zennora.reader.jinshu.module_reader.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.lxj.xpopup.XPopup;
import com.zennora.reader.jinshu.lib_common.Constant;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderReadingAudio;
import com.zennora.reader.jinshu.lib_common.data.bean.VoiceShareBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeCheckRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfChangeBean;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.dataflow.AppException;
import com.zennora.reader.jinshu.lib_common.dataflow.UIState;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.RouterManager;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.MainAppUtil;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.utils.AudioUtil;
import com.zennora.reader.jinshu.lib_common.utils.AuthAutoBeanUtil;
import com.zennora.reader.jinshu.lib_common.utils.ClickUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.ConversionUtils;
import com.zennora.reader.jinshu.lib_common.utils.GlobalMediaPlayer;
import com.zennora.reader.jinshu.lib_common.utils.ImageUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImgNearColorUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.SimpleCache;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_common.utils.ThreadUtil;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_common.view.ReaderDialogHelper;
import com.zennora.reader.jinshu.lib_ui.ui.view.VipChargeClickListener;
import com.zennora.reader.jinshu.lib_ui.ui.view.VipChargeForAudioBottomView;
import com.zennora.reader.jinshu.module_ad.base.listener.NativeAdMediaListener;
import com.zennora.reader.jinshu.module_ad.base.listener.OnNativeAdListener;
import com.zennora.reader.jinshu.module_ad.base.listener.OnWxAdvNativeControl;
import com.zennora.reader.jinshu.module_ad.base.listener.onSimpleGestureListener;
import com.zennora.reader.jinshu.module_ad.data.bean.AdEndReportRespBean;
import com.zennora.reader.jinshu.module_ad.data.bean.AdStartReportRespBean;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.data.repository.AdReportRepository;
import com.zennora.reader.jinshu.module_ad.manager.ReaderInsertCacheManager;
import com.zennora.reader.jinshu.module_ad.manager.RewardCacheManager;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.adapter.ReaderLrcAdapter;
import com.zennora.reader.jinshu.module_reader.adapter.TingBookGuessLikeAdapter;
import com.zennora.reader.jinshu.module_reader.audioreader.AudioApi;
import com.zennora.reader.jinshu.module_reader.audioreader.AudioFreeTimeController;
import com.zennora.reader.jinshu.module_reader.audioreader.OnReaderAudioInterface;
import com.zennora.reader.jinshu.module_reader.audioreader.OnReaderTimerInterface;
import com.zennora.reader.jinshu.module_reader.audioreader.adapter.AudioRecommendAdapter;
import com.zennora.reader.jinshu.module_reader.audioreader.bean.AudioResp;
import com.zennora.reader.jinshu.module_reader.audioreader.dialog.AudioBookChapterListDialog;
import com.zennora.reader.jinshu.module_reader.audioreader.dialog.AudioBookSpeedDialog;
import com.zennora.reader.jinshu.module_reader.audioreader.dialog.AudioBookTimingDialog;
import com.zennora.reader.jinshu.module_reader.audioreader.dialog.AudioBookVoiceDialog;
import com.zennora.reader.jinshu.module_reader.audioreader.dialog.AudioFreeTimeRuleDialogFragment;
import com.zennora.reader.jinshu.module_reader.audioreader.dialog.AudioUnlockContinueAdDialog;
import com.zennora.reader.jinshu.module_reader.audioreader.dialog.AudioUnlockTipDialogFragment;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.ChapterTtsHelper;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.ChapterTtsMapBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.CurrentTtsPlayBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.CurrentTtsPlayOffsetBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.media.GlobalPlayerStatus;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.audioreader.model.BookInfoBean;
import com.zennora.reader.jinshu.module_reader.audioreader.model.CountDownModel;
import com.zennora.reader.jinshu.module_reader.audioreader.model.ServiceToken;
import com.zennora.reader.jinshu.module_reader.audioreader.model.SpeedModel;
import com.zennora.reader.jinshu.module_reader.audioreader.utils.AudioReaderSetting;
import com.zennora.reader.jinshu.module_reader.data.ReaderStat;
import com.zennora.reader.jinshu.module_reader.data.bean.ComingSoonStatusData;
import com.zennora.reader.jinshu.module_reader.data.bean.GuessLikeBookBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ReaderLrcItemBean;
import com.zennora.reader.jinshu.module_reader.data.bean.UpdateVoiceBean;
import com.zennora.reader.jinshu.module_reader.data.bean.VoiceBannerBean;
import com.zennora.reader.jinshu.module_reader.data.bean.VolumeAndChapterBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderActivityAudioReaderNewBinding;
import com.zennora.reader.jinshu.module_reader.domain.request.AudioReaderActivityViewModel;
import com.zennora.reader.jinshu.module_reader.domain.request.ReaderRequester;
import com.zennora.reader.jinshu.module_reader.domain.states.AudioReaderActivityStates;
import com.zennora.reader.jinshu.module_reader.ui.voice.viewmodel.VoiceCreateViewModel;
import com.zennora.reader.jinshu.module_reader.utils.AppUtil;
import com.zennora.reader.jinshu.module_reader.utils.RouterUtil;
import com.zennora.reader.jinshu.module_reader.utils.TimeUtil;
import com.zennora.reader.jinshu.module_reader.view.AIVoiceFinishPopView;
import com.zennora.reader.jinshu.module_reader.view.BottomPrivacyDialog;
import com.zennora.reader.jinshu.module_reader.view.ComingSoonPop;
import com.zennora.reader.jinshu.module_reader.view.ErrorAiVoiceBottomPop;
import com.zennora.reader.jinshu.module_reader.view.RewardJLBDialog;
import com.zennora.reader.jinshu.module_reader.view.TTSTopRenderAdView;
import com.zennora.reader.jinshu.module_reader.view.VoiceCustomizePopView;
import com.zennora.reader.jinshu.module_tts.bean.TtsContentItem;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import toast.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/reader/audio/container")
public class AudioReaderActivity extends BaseActivity implements View.OnClickListener, AudioRecommendAdapter.OnItemClickListener, RewardJLBDialog.Listener, ReaderInsertCacheManager.AdCacheListener,
        TTSTopRenderAdView.OnAdInfoOperationClickListener, OnWxAdvNativeControl, onSimpleGestureListener, OnNativeAdListener, NativeAdMediaListener, Utils.OnAppStatusChangedListener,
        ComingSoonPop.Listener,
        AIVoiceFinishPopView.Listener {

    public static String TAG = "AudioReaderActivityLog";

    /**
     * Key under which the listening-book id is put into the stat payloads of the free-time show,
     * unlock-tip and unlock-result reports.
     */
    public static final String KEY_IN_BOOK_ID = "inbookid";

    /**
     * Key for the granted free duration in the unlock result report; the value is sent in seconds,
     * as freeDuration / 1000.
     */
    public static final String KEY_TIME = "time";

    public RewardJLBDialog rewardDialog;
    public ComingSoonPop comingSoonPop;
    public LianAdvNativeAd nativeAd;
    public BottomPrivacyDialog privacyDialog;
    /**
     * Pending one-shot timer that reveals the top-ad close button. disposeAdCloseTimer cancels it
     * before a new ad is bound, and showAdCloseButton sets it back to null once it has fired.
     */
    public Disposable adShowDelayDisposable;
    public AudioReaderActivityStates states;
    public ReaderRequester requester;
    public VipChargeForAudioBottomView vipChargeView;
    public ChargeRepository chargeRepository;
    public AudioReaderActivityViewModel viewModel;
    public VoiceCreateViewModel voiceCreateViewModel;
    public ReaderActivityAudioReaderNewBinding binding;
    public TingBookGuessLikeAdapter guessLikeAdapter;
    public ValueAnimator animator;
    public ServiceToken serviceToken;
    public AudioInfo audioInfo;
    /**
     * Delayed timer started by onAdShow to bring up a pending reader dialog; onPause and onDestroy
     * cancel it through cancelTimerDisposable.
     */
    public Disposable timerDisposable;
    public AIVoiceFinishPopView finishPop;
    public AudioUnlockTipDialogFragment unlockTipDialog;
    public AudioBookChapterListDialog chapterListDialog;
    public RecyclerViewItemShowListener itemShowListener;
    public AudioBookTimingDialog timingDialog;
    public AudioBookSpeedDialog speedDialog;
    public VoiceCustomizePopView voiceCustomizePop;
    public AudioBookVoiceDialog voiceDialog;
    /**
     * Scroller for the normal lyric list, created on first use in scrollLrcTo and reused; its
     * calculateDtToFit centres the target row instead of snapping it to an edge.
     */
    public RecyclerView.SmoothScroller primaryScroller;
    public CreateVoiceAskPop createVoiceAskPop;
    /**
     * Scroller for the folded lyric list; whichever of scrollFoldedLrc and scrollLrcTo runs first
     * creates it, and both then reuse the same instance.
     */
    public RecyclerView.SmoothScroller secondaryScroller;
    /**
     * Sleep-timer choices built by initCountDownModels and passed to the timing dialog together
     * with the service's current choice.
     */
    public List<CountDownModel> countDownModels;
    /**
     * Speed choices built by initSpeedModels. Index i holds quarter value i + 2, and the speed
     * dialog relies on that when it looks up the stored speed with the quarter value minus 2.
     */
    public List<SpeedModel> speedModels;
    /**
     * Injected by the router from the book_id extra. parseIntent may overwrite it from the raw
     * intent, and onBookDetailLoaded and the service callback replace it again later.
     */
    @Autowired(name = "book_id")
    public int bookId;
    /**
     * Id of the listening-book side of the current book. While it is still zero, getTingBookId
     * falls back through audioInfo, the service's playing info, bookDetail and finally bookId.
     */
    public int tingBookId;
    /**
     * Requested chapter. In bindAudioService a value of 0 lets the page adopt whatever chapter the
     * service is already playing for this book.
     */
    @Autowired(name = "chapter_id")
    public int chapterId;
    /**
     * Entry source. from_continue_pop makes onCreate send a click report, and from_suspension_ball
     * makes reportFreeTimeShow skip its report.
     */
    @Autowired(name = "key_from_where")
    public String fromWhere;
    /**
     * Cover from the intent; when the intent gave none, applyAudioInfo fills it from the first
     * audio info the service pushes.
     */
    public String coverUrl;
    /**
     * Voice requested by the intent; bindAudioService sets it on the AudioInfo builder only when
     * it starts a new playback, not when it adopts one.
     */
    public String voiceType;
    /**
     * Voice entry whose vt equals voiceTypeCode, or the first entry of voiceList when none
     * matches; set by refreshVoiceInfo and passed to the voice dialog.
     */
    public AudioInfo.VoiceInfo selectedVoice;
    public ErrorAiVoiceBottomPop errorVoicePop;
    public AudioRecommendAdapter recommendAdapter;
    public final String appStateListenerKey = "keyAudioAppStateChangeListener";
    /**
     * Set on the first book-detail result so that the detail reloads done in onResume do not
     * restart the guess-like list from offset zero.
     */
    public boolean hasRequestGuessLike = false;
    public boolean isForeground = false;
    /**
     * Stays false until the first onResume. Only later resumes reload the book detail, because
     * loadData has already requested it for the first one.
     */
    public boolean hasResumed = false;
    /**
     * Toggled by the fold button. While true the player fills the screen, the guess-like list is
     * hidden and the folded lyric view is shown.
     */
    public boolean isFolded = false;
    /**
     * Backing list shared with guessLikeAdapter, which is built on this same instance in
     * initListener; pages are appended to it, so replacing the list would detach it from the
     * adapter.
     */
    public final List<GuessLikeBookBean> guessLikeBooks = new ArrayList<>();
    /**
     * Keeps the free-time show report to one per activity instance, however many times the
     * free-time LiveData emits.
     */
    public boolean hasReportedFreeTime = false;
    /**
     * Chapters of the book wrapped as AudioInfo entries, rebuilt on each non-empty chapter-list
     * result. Its first and last entries decide whether the previous and next buttons are enabled,
     * and the previous, next and download clicks search it.
     */
    public final List<AudioInfo> chapterList = new ArrayList<>();
    /**
     * Paging offset for the guess-like request. refreshGuessLike resets it to 0 and each loaded
     * page adds its size; for example, pages of 10 and 7 items move it from 0 to 10 to 17.
     */
    public int guessLikeOffset = 0;
    /**
     * Text of the latest chapter from the book detail, shown in the chapter list dialog.
     */
    public String lastUpdateChapter = "";
    /**
     * Book id used for the last chapter-list request, which the download screen also receives. It
     * stays -1 until requestChapterList runs, and the download click returns early while it is not
     * positive.
     */
    public int downloadBookId = -1;
    /**
     * Starts as an empty entity so the getters can be called before the detail result arrives;
     * onBookDetailLoaded replaces it with the loaded detail.
     */
    public BookDetailEntity bookDetail = new BookDetailEntity();
    public final List<AudioInfo.VoiceInfo> voiceList = new ArrayList<>();
    /**
     * Current voice code. applyAudioInfo sets it from voice_source_code when present, else from
     * the voice type, and refreshVoiceInfo replaces it with the first voice's vt when no listed
     * voice matches.
     */
    public String voiceTypeCode = "";
    /**
     * Live activity list from Utils; finishOtherInstances walks it while holding the list's own
     * lock.
     */
    public final LinkedList<Activity> activityList = Utils.getActivityList();
    public final List<BookInfoBean> recommendBooks = new ArrayList<>();
    /**
     * Total length in milliseconds of the current audio, cached for the seek bar's time label
     * while the user drags.
     */
    public long duration = 0L;
    /**
     * eCPM reported when the last rewarded video started playing; showRewardAd sends it with the
     * end report, but only for prize types 12 and 13.
     */
    public String adEcpm = "0";
    /**
     * Decided once in onInitData: false for pay users and super VIPs, otherwise true when the
     * stored top-ad switch equals 1.
     */
    public boolean isTopAdEnabled = false;
    /**
     * Decided once in onInitData by the same rule as the top-ad switch, using the stored mid-ad
     * switch; it gates loading the slot-56 native ad.
     */
    public boolean isMidAdEnabled = false;
    /**
     * Reward-ad slots used by this instance, each released in onDestroy. Being a set, repeated
     * shows of the same slot add it only once.
     */
    public final Set<String> adSources = new HashSet<>();
    /**
     * Lyric lines for the normal layout. foldedLrcAdapter receives the same list for the folded
     * layout, and both are refreshed together so their highlighted rows match.
     */
    public final ReaderLrcAdapter lrcAdapter = new ReaderLrcAdapter();
    public final ReaderLrcAdapter foldedLrcAdapter = new ReaderLrcAdapter();
    /**
     * Index of the highlighted lyric row. scrollLrcTo returns early when the target equals it, so
     * repeated offset events for the same row cause no extra scrolling.
     */
    public int currentLrcPosition = 0;

    /**
     * Registered on the app's local broadcast manager in onCreate and unregistered in onDestroy; a
     * reload action received while the page is still alive removes the top native ad.
     */
    public final BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (Objects.equals(intent.getAction(), "com.action.reload_book_reader") && isActive()) {
                hideTopAd();
            }
        }
    };

    /**
     * Shared by the voice dialog and the voice customize popup. It sends voice choices to AudioApi
     * and routes the my-voice, create and share buttons to other screens or to the share request.
     */
    public final AudioBookVoiceDialog.OnAudioVoiceDialogListener voiceDialogListener = new AudioBookVoiceDialog.OnAudioVoiceDialogListener() {
        @Override
        public void onMyVoiceClick() {
            // Until audio info is loaded the route receives empty book name and cover and falls
            // back to chapter 1 and seq 1.
            ARouter.getInstance().build("/reader/audio/myAiVoice")
                    .withInt("book_id", getBookId())
                    .withString("book_name", audioInfo != null ? audioInfo.getBookname() : "")
                    .withString("book_cover", audioInfo != null ? audioInfo.getCover() : "")
                    .withInt("chapter_id", audioInfo != null ? audioInfo.getChapterId() : 1)
                    .withInt("seq_id", audioInfo != null ? audioInfo.getCurrentSeqid() : 1)
                    .navigation();
        }

        @Override
        public void onShareVoiceClick() {
            // Sharing is offered only for a book with its own listening id, once audio info exists
            // and AI voice is enabled.
            if (!isTtsOnlyBook() && audioInfo != null && AuthAutoBeanUtil.isAiVoiceEnabled()) {
                viewModel.requestShareVoice("" + getBookId(), audioInfo.getCurrentSeqid());
            }
        }

        @Override
        public void onVoiceSelected(AudioInfo.VoiceInfo dataBean) {
            if (dataBean == null) {
                return;
            }
            // The pick is reported with its name, provider code and vt before the dialog closes
            // and the voice changes.
            JSONObject ext = new JSONObject();
            try {
                ext.put("voice_name", dataBean.getVoice_name());
                ext.put("voice_cp", dataBean.getVoice_cp());
                ext.put("voice_type", dataBean.getVt());
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            NewStat.getInstance().onClick(extSourceId, pageCode(), "wkr18107", "wkr1810701", null, System.currentTimeMillis(), ext);
            if (voiceDialog != null) {
                voiceDialog.dismiss();
            }
            // The stored voice type and the live switch receive the same vt, so the choice holds
            // both for the current playback and for the next start.
            AudioApi.setVoiceType(dataBean.getVt());
            AudioApi.switchVoice(dataBean.getVt());
        }

        @Override
        public void onCreateVoiceClick() {
            ARouter.getInstance().build("/reader/audio/autoVoice")
                    .withInt("book_id", getBookId())
                    .withInt("seq_id", audioInfo != null ? audioInfo.getCurrentSeqid() : 1)
                    .withString("book_name", audioInfo != null ? audioInfo.getBookname() : "")
                    .navigation();
        }

        @Override
        public void onVoiceEditClick(AudioInfo.VoiceInfo voiceInfo) {

        }

        @Override
        public void onCloseClick() {

        }
    };

    /**
     * Copies a non-empty voice list from the result into the current audio info and redraws the
     * voice label through refreshVoiceInfo; a null or empty result, or missing audio info, keeps
     * the old list.
     */
    private void onVoiceListLoaded(DataResult result) {
        if (result != null && result.getResult() != null) {
            List<AudioInfo.VoiceInfo> voiceInfos = ((AudioResp.DataBean) result.getResult()).getAudio_info();
            if (CollectionUtils.isNotEmpty(voiceInfos)) {
                AudioInfo info = audioInfo;
                if (info != null) {
                    info.setAudio_info(voiceInfos);
                    refreshVoiceInfo();
                }
            }
        }
    }

    /**
     * Runs on an IO thread from loadLrcItems and emits one list of lyric lines for the chapter.
     * Server offsets are used when audioInfo still points at the requested book and chapter;
     * otherwise ChapterTtsHelper splits the chapter into TTS items. Each line drops its newlines
     * and leading spaces and keeps its start and end offset, and only the first line is flagged.
     */
    private void buildLrcItems(int bookId, int chapterId, String title, ObservableEmitter emitter) throws Exception {
        List<ReaderLrcItemBean> items = new ArrayList<>();
        AudioInfo info = audioInfo;
        // audioInfo may have moved to another chapter while this work was queued, so its offsets
        // are used only when both ids still match the captured ones.
        List<AudioResp.TtsOffsetBean> ttsList = info.getBookId() == bookId && info.getChapterId() == chapterId ? info.getTts_offset_list() : null;
        if (CollectionUtils.isNotEmpty(ttsList)) {
            String chapterText = ChapterTtsHelper.getChapterContent(bookId, chapterId, title);
            // Worked example: chapter text of length 100 with offsets [0, 40, 70] gives the ranges
            // [0,40), [40,70) and [70,100). The last range stops at length.
            for (int i = 0; i < CollectionUtils.size(ttsList); i++) {
                AudioResp.TtsOffsetBean bean = ttsList.get(i);
                int nextItemOffset;
                if (i == CollectionUtils.size(ttsList) - 1) {
                    nextItemOffset = chapterText.length();
                } else {
                    nextItemOffset = ttsList.get(i + 1).offset;
                }
                // Skips ranges that are empty, reversed or run past the text, so substring cannot
                // fail on them. For example, offsets [0, 40, 40] over 100 characters give [0,40)
                // and [40,100); the empty [40,40) is dropped.
                if (nextItemOffset > bean.offset && nextItemOffset <= chapterText.length()) {
                    items.add(new ReaderLrcItemBean(trimLeadingSpaces(chapterText.substring(bean.offset, nextItemOffset).replaceAll("\n", "")),
                            bean.offset, nextItemOffset, i == 0));
                }
            }
        } else {
            // Fallback path with no matching server offsets: the chapter is cut into TTS items,
            // and each item supplies its own start and end index.
            ChapterTtsMapBean ttsBean = ChapterTtsHelper.buildChapterBeanSafely(bookId, info.getBookname(), chapterId, title);
            if (ttsBean != null && CollectionUtils.isNotEmpty(ttsBean.getTtsContents())) {
                for (TtsContentItem item : ttsBean.getTtsContents()) {
                    // The first-line flag is true only while items is still empty, so exactly the
                    // first added line carries it.
                    items.add(new ReaderLrcItemBean(trimLeadingSpaces(item.getContent().replaceAll("\n", "")), item.getStartIndex(),
                            item.getEndIndex(), CollectionUtils.size(items) == 0));
                }
            }
        }
        // Emits once, possibly with an empty list, which loadLrcItems treats as no lyrics and
        // answers by showing the cover.
        emitter.onNext(items);
    }

    /**
     * Replaces any coming-soon popup already shown, reports the show, and opens a new one that
     * closes on an outside touch or back press. It does nothing once the activity is finishing or
     * destroyed.
     */
    private void showComingSoonPop() {
        if (!isActive()) {
            return;
        }
        hideComingSoonPop();
        NewStat.getInstance().onShow(extSourceId, "wkr181", "wkr181025", "wkr18102501", null, System.currentTimeMillis(), null);
        comingSoonPop = new ComingSoonPop(this, this);
        new XPopup.Builder(this).hasShadowBg(Boolean.TRUE).dismissOnTouchOutside(Boolean.TRUE).dismissOnBackPressed(Boolean.TRUE).isDestroyOnDismiss(true).asCustom(comingSoonPop).show();
    }

    /**
     * Shows the coin reward popup with the granted gold and the eCPM-based maximum, after closing
     * any earlier reward popup.
     */
    private void showRewardDialog(String gold, int ecpmMaxGold) {
        if (!isActive()) {
            return;
        }
        hideRewardDialog();
        rewardDialog = new RewardJLBDialog(this, getBookId(), gold, ecpmMaxGold, this);
        new XPopup.Builder(this).hasShadowBg(Boolean.TRUE).dismissOnTouchOutside(Boolean.TRUE).dismissOnBackPressed(Boolean.TRUE).isDestroyOnDismiss(true).asCustom(rewardDialog).show();
    }

    /**
     * Callback of reportRewardStart. With an order id it plays the reward ad on slot 55 for the
     * same prize type; without one it hides the loading popup and shows a network-error toast.
     */
    private void onRewardOrderResult(int prizeType, DataResult result) {
        if (result != null && result.getResult() != null
                && !TextUtils.isEmpty(((AdStartReportRespBean.DataBean) result.getResult()).getOrder_id())) {
            String orderId = ((AdStartReportRespBean.DataBean) result.getResult()).getOrder_id();
            LogUtils.d(TAG, "unlock order id is: " + orderId);
            showRewardAd("55", prizeType, orderId);
        } else {
            dismissLoading();
            ToastUtils.show("网络异常，请稍后再试～");
        }
    }

    /**
     * Target of the adShowDelayDisposable timer. It shows the close button only if the native ad
     * is still loaded and its view is visible, then clears the reference so disposeAdCloseTimer
     * has nothing left to cancel.
     */
    private void showAdCloseButton(Integer integer) {
        if (!isActive()) {
            return;
        }
        if (nativeAd != null && binding != null && binding.ttsTopAdView.getVisibility() == View.VISIBLE
                && binding.ttsTopAdView.getIvClose() != null) {
            binding.ttsTopAdView.getIvClose().setVisibility(View.VISIBLE);
            binding.ttsTopAdView.getIvClose().setOnClickListener(this);
            ReaderStat.getInstance().reportTopAdCloseShow(getBookId());
        }
        adShowDelayDisposable = null;
    }

    /**
     * Handles free time running out. Pay users get a toast instead of the unlock tip, rate-limited
     * by isFastClick; everyone else sees the unlock tip once any reward popup is closed.
     */
    private void checkFreeTimeAndUnlock() {
        if (UserAccountUtils.isPayUser()) {
            if (AppUtil.isFastClick()) {
                return;
            }
            ToastUtils.show("免费时长已用完");
            return;
        }
        if (!isActive()) {
            return;
        }
        hideRewardDialog();
        showUnlockTipDialog();
    }

    /**
     * Callback of reportUnlockStart. With an order id it plays the unlock reward ad on slot 55 and
     * passes on whether the request came from the dialog; without one it shows the network-error
     * toast.
     */
    private void onUnlockOrderResult(boolean isFromDialog, DataResult result) {
        if (result != null && result.getResult() != null
                && !TextUtils.isEmpty(((AdStartReportRespBean.DataBean) result.getResult()).getOrder_id())) {
            String orderId = ((AdStartReportRespBean.DataBean) result.getResult()).getOrder_id();
            LogUtils.log("unlock order id is: " + orderId);
            showUnlockRewardAd("55", orderId, isFromDialog);
        } else {
            dismissLoading();
            ToastUtils.show("网络异常，请稍后再试～");
        }
    }

    /**
     * Dismisses the popup if it is showing and drops the reference, so the next show builds a new
     * one; after the activity starts finishing it does nothing.
     */
    private void dismissComingSoonPop() {
        if (!isActive()) {
            return;
        }
        if (comingSoonPop != null) {
            if (comingSoonPop.isShow()) {
                comingSoonPop.dismiss();
            }
            comingSoonPop = null;
        }
    }

    /**
     * Same pattern as the coming-soon popup: dismiss if showing, then drop the reference so
     * showRewardDialog builds a new one.
     */
    private void dismissRewardDialog() {
        if (!isActive()) {
            return;
        }
        if (rewardDialog != null) {
            if (rewardDialog.isShow()) {
                rewardDialog.dismiss();
            }
            rewardDialog = null;
        }
    }

    /**
     * Applies one progress tick on the UI thread. The seek bar percent is set only when it
     * changed, the total length is cached in duration, and the position in milliseconds becomes
     * the current-time label.
     */
    private void updateProgress(int progress, long totalDuration, long position) {
        if (binding.headAudioReaderBookSeekBar.getProgress() != progress) {
            binding.headAudioReaderBookSeekBar.setProgress(progress);
        }
        if (duration != totalDuration) {
            duration = totalDuration;
        }
        binding.headAudioReaderBookSeekBar.setCurrentTime(TimeUtil.formatDuration(position));
    }

    /**
     * Service progress callbacks are posted to the UI thread; updateProgress takes the total
     * duration before the position, so the two arguments are swapped here.
     */
    private void onProgressUpdate(int progress, long position, long totalDuration) {
        runOnUiThread(() -> updateProgress(progress, totalDuration, position));
    }

    /**
     * Target of the 5-second timer started in onAdShow; it asks ReaderDialogHelper to check and
     * show its pending dialog. The emitted integer is not used.
     */
    private void showPendingReaderDialog(Integer integer) {
        ReaderDialogHelper.INSTANCE.checkAndShow(0, extSourceId, null);
    }

    /**
     * Centres the current lyric row in the folded list; a negative position or a missing binding
     * skips it.
     */
    private void scrollFoldedLrc() {
        if (currentLrcPosition >= 0 && binding != null) {
            if (secondaryScroller == null) {
                secondaryScroller = new LinearSmoothScroller(this) {
                    @Override
                    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                        // Distance from the row centre to the box centre; for example, a box from
                        // 0 to 1000 and a row from 100 to 200 give 500 - 150 = 350 pixels.
                        return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2);
                    }
                };
            }
            secondaryScroller.setTargetPosition(currentLrcPosition);
            binding.rvLrcFolded.getLayoutManager().startSmoothScroll(secondaryScroller);
            // Rebinding all rows redraws the selected row's highlight in the folded list.
            foldedLrcAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called 100 ms after folding, once the cover and fold button have been laid out again. It
     * fits the folded lyric view between the cover's bottom and the fold button's top; for
     * example, cover bottom 600 and button top 1500 give a top margin of 600 and a height of 900.
     */
    private void adjustFoldedLrcLayout() {
        if (binding == null) {
            return;
        }
        binding.viewLrcFolded.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.viewLrcFolded.getLayoutParams();
        int bottom = binding.audioCover.getBottom();
        int height = binding.ivFolder.getTop() - bottom;
        // The params are reassigned only when either value changed, which avoids a layout pass on
        // every call.
        if (layoutParams.topMargin != bottom || layoutParams.height != height) {
            layoutParams.topMargin = bottom;
            layoutParams.height = height;
            binding.viewLrcFolded.setLayoutParams(layoutParams);
        }
        // A second 100 ms delay lets the resized list lay out before it is scrolled to the current
        // row.
        binding.rvLrcFolded.postDelayed(() -> scrollFoldedLrc(), 100L);
    }

    /**
     * Rebuilds chapterList from the chapter result, wrapping each non-null chapter in an AudioInfo
     * that carries the chapter entity and its free-audio flag. A null result or an empty chapter
     * list keeps the previous list.
     */
    private void onChapterListLoaded(DataResult result) {
        if (result != null && result.getResult() != null
                && !CollectionUtils.isEmpty(((VolumeAndChapterBean) result.getResult()).getChapters())) {
            chapterList.clear();
            for (ChapterEntity entity : ((VolumeAndChapterBean) result.getResult()).getChapters()) {
                if (entity == null) {
                    continue;
                }
                AudioInfo info = new AudioInfo.Builder().bookid(getBookId()).chapterid(entity.chapter_id).title(entity.name).build();
                info.setCurrentchapterModel(entity);
                info.setIsFreeAudio(entity.is_free_audio);
                chapterList.add(info);
            }
        }
    }

    /**
     * Replaces recommendBooks with a non-empty result and passes it to the adapter, which is
     * created once with this activity as its click listener.
     */
    private void onRecommendLoaded(DataResult result) {
        if (result != null && !CollectionUtils.isEmpty((Collection) result.getResult())) {
            recommendBooks.clear();
            recommendBooks.addAll((Collection) result.getResult());
            if (recommendAdapter == null) {
                recommendAdapter = new AudioRecommendAdapter(this);
                recommendAdapter.setOnItemClickListener(this);
            }
            recommendAdapter.setData(recommendBooks);
        }
    }

    /**
     * Handles the voice-book creation result. An error shows its message; success marks the book
     * as collected, updates the shelf button, closes the ask popup and the voice dialog, and shows
     * a toast naming the starting chapter via getShortTitle. The loading popup is dismissed for
     * every state.
     */
    private void onVoiceCreateState(UIState uiState) {
        dismissLoading();
        if (uiState != null) {
            if (uiState instanceof UIState.Error) {
                String errorMsg = ((UIState.Error) uiState).getException().getErrorMsg();
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.show(errorMsg);
                }
            } else if (uiState instanceof UIState.Success) {
                try {
                    // When the result's collect flag is 1 the shelf module is told to refresh. Any
                    // exception in this block is swallowed, so the popups still close and the
                    // toast still shows.
                    if (((UpdateVoiceBean) ((UIState.Success) uiState).getData()).getIs_collect_done() == 1) {
                        BookShelfApiUtil.refreshShelf();
                    }
                    if (audioInfo != null && audioInfo.getIs_collect_book() != 1) {
                        audioInfo.setIs_collect_book(1);
                    }
                    binding.headAudioReaderAddBookshelf.setText("已加书架");
                    binding.headAudioReaderAddBookshelfIcon.setImageResource(R.mipmap.reader_audio_added);
                } catch (Throwable e) {

                }
                dismissCreateVoiceAskPop();
                if (voiceDialog != null) {
                    if (voiceDialog.isShowing()) {
                        voiceDialog.dismiss();
                    }
                    voiceDialog = null;
                }
                String title = getShortTitle();
                if (!TextUtils.isEmpty(title)) {
                    ToastUtils.show("有声书已从当前章节:\n《" + title + "》\n开始制作");
                } else {
                    ToastUtils.show("有声书已从当前章节开始制作");
                }
            }
        }
    }

    /**
     * Receives the palette colour that ImgNearColorUtils picked from the cover. It fills the
     * background and builds two gradients fading from that colour to transparent; the normal and
     * folded views share each gradient.
     */
    private void applyBackgroundColor(int resId) {
        binding.clBackground.setBackgroundResource(resId);
        GradientDrawable topGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{getResources().getColor(resId), 0});
        GradientDrawable bottomGradient = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{getResources().getColor(resId), 0});
        binding.viewGradientTop.setBackground(topGradient);
        binding.viewGradientBottom.setBackground(bottomGradient);
        binding.viewGradientTopFolded.setBackground(topGradient);
        binding.viewGradientBottomFolded.setBackground(bottomGradient);
    }

    /**
     * Stores the book detail and derives the id pair. With audio_flag 1 the detail is the
     * listening-book record, so bookId takes audio_book_id and tingBookId its own id; otherwise
     * the roles swap. For example, id 100, audio_book_id 200 and flag 1 give bookId 200 and
     * tingBookId 100. It then fills the author, covers and background colour, decides whether the
     * original-text entry shows, and starts the guess-like list on the first result.
     */
    private void onBookDetailLoaded(DataResult result) {
        if (result != null && result.getResult() != null) {
            bookDetail = (BookDetailEntity) result.getResult();
            if (bookDetail.getAudio_flag() == 1) {
                bookId = bookDetail.getAudio_book_id();
                tingBookId = bookDetail.getId();
            } else {
                bookId = bookDetail.getId();
                tingBookId = bookDetail.getAudio_book_id();
            }
            if (bookDetail != null && !TextUtils.isEmpty(bookDetail.getAuthor_name())) {
                if (binding != null) {
                    binding.tvAuthor.setText(bookDetail.getAuthor_name());
                    binding.tvAuthorFolded.setText(bookDetail.getAuthor_name());
                }
            }
            if (bookDetail != null && bookDetail.getLast_update_chapter() != null) {
                lastUpdateChapter = bookDetail.getLast_update_chapter().getText();
            }
            LogUtils.d(TAG, "isHasRequestGuessLike: " + hasRequestGuessLike + " - " + getTingBookId());
            // The request runs only on the first load, not on the reloads from onResume.
            if (!hasRequestGuessLike) {
                hasRequestGuessLike = true;
                refreshGuessLike();
            }
            ImageUtils.loadImage(this, bookDetail.getCover(), binding.audioCover);
            ImageUtils.loadImage(this, bookDetail.getCover(), binding.ivCoverFolded);
            // Matches the cover against five fixed colours and hands the nearest to
            // applyBackgroundColor.
            new ImgNearColorUtils().findNearestColor(this, bookDetail.getCover(), new int[]{R.color.color_743e3e, R.color.color_632660, R.color.color_264c63, R.color.color_516b46, R.color.color_3e5074}, this::applyBackgroundColor);
            // The original-text entry shows only when getAudioBookId yields a positive id for this
            // detail.
            if (getAudioBookId(bookDetail) > 0) {
                binding.llAudioOrigin.setVisibility(View.VISIBLE);
                binding.llAudioOrigin.setOnClickListener(this);
            } else {
                binding.llAudioOrigin.setVisibility(View.GONE);
            }
            // Attaches the detail to the audio info only if it has none yet, then notifies
            // AudioApi of the changed info.
            if (audioInfo != null && audioInfo.getBookDetailModel() == null) {
                audioInfo.setBookDetailModel(bookDetail);
                AudioApi.notifyAudioInfoChanged();
            }
        }
    }

    /**
     * Switches an open coming-soon popup to its reserved state and shows a success toast; the
     * content of the result is not checked.
     */
    private void onReserveSuccess(DataResult result) {
        dismissLoading();
        if (comingSoonPop != null && comingSoonPop.isShow()) {
            comingSoonPop.showReserved();
        }
        ToastUtils.show("已预约成功");
    }

    /**
     * Shows the banner image and makes it open its deeplink on click; a result without an image
     * hides the banner. It does nothing once the page is finishing or has no binding.
     */
    private void onVoiceBannerLoaded(DataResult result) {
        if (!isActive() || binding == null) {
            return;
        }
        if (result != null && result.getResult() != null && !TextUtils.isEmpty(((VoiceBannerBean) result.getResult()).image)) {
            binding.ivVoiceBanner.setVisibility(View.VISIBLE);
            String deeplink = ((VoiceBannerBean) result.getResult()).deeplink;
            Glide.with(this).asBitmap().load(((VoiceBannerBean) result.getResult()).image).into(binding.ivVoiceBanner);
            // The deeplink is captured when the banner loads; a click opens it through the router
            // on whatever activity is on top, and only while this page is alive.
            binding.ivVoiceBanner.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    if (!isActive()) {
                        return;
                    }
                    if (!TextUtils.isEmpty(deeplink)) {
                        RouterManager.getInstance().navigate(Utils.getTopActivity(), deeplink);
                    }
                }
            });
        } else {
            binding.ivVoiceBanner.setVisibility(View.GONE);
        }
    }

    /**
     * A status of 0 in the result opens the coming-soon popup on the UI thread.
     */
    private void onComingSoonStatus(DataResult result) {
        if (result != null && result.getResult() != null && ((ComingSoonStatusData) result.getResult()).getStatus() == 0) {
            showComingSoonPopAsync();
        }
    }

    /**
     * Reports one show for a guess-like row that became visible; positions beyond the list are
     * ignored. JSON errors are swallowed, so a bad field never blocks the report.
     */
    private void reportGuessLikeItemShow(int pos) {
        if (CollectionUtils.size(guessLikeBooks) > pos) {
            GuessLikeBookBean bookBean = guessLikeBooks.get(pos);
            if (bookBean != null) {
                LogUtils.d(TAG, "book bean 2: " + pos + " - " + bookBean.getTitle());
                JSONObject ext = new JSONObject();
                try {
                    ext.put("book_id", bookBean.getBook_id());
                    ext.put("cpack", bookBean.getCpack());
                    ext.put("upack", bookBean.getUpack());
                } catch (Throwable e) {

                }
                NewStat.getInstance().onShow(extSourceId, pageCode(), "wkr181024", "wkr18102401", null, System.currentTimeMillis(), ext);
            }
        }
    }

    /**
     * Appends a page of guess-like books. A non-empty page makes the list and title visible and
     * lets the header scroll away with the content; the offset grows by the page size, and the
     * visibility listener is attached only once. finishLoadMore runs for every result, empty ones
     * included, to stop the load-more spinner.
     */
    private void onGuessLikeLoaded(DataResult result) {
        if (result != null) {
            List data = (List) result.getResult();
            if (CollectionUtils.isNotEmpty(data)) {
                if (binding.srlGuessLike.getVisibility() != View.VISIBLE) {
                    binding.srlGuessLike.setVisibility(View.VISIBLE);
                }
                if (binding.tvGuessLikeTitle.getVisibility() != View.VISIBLE) {
                    binding.tvGuessLikeTitle.setVisibility(View.VISIBLE);
                }
                try {
                    AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) binding.clHeader.getLayoutParams();
                    lp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
                    binding.clHeader.setLayoutParams(lp);
                } catch (Throwable e) {

                }
                guessLikeOffset += CollectionUtils.size(data);
                guessLikeBooks.addAll(data);
                guessLikeAdapter.notifyDataSetChanged();
                if (itemShowListener == null) {
                    itemShowListener = new RecyclerViewItemShowListener(false, pos -> reportGuessLikeItemShow(pos));
                    binding.rvGuessLike.addOnScrollListener(itemShowListener);
                }
            }
        }
        binding.srlGuessLike.finishLoadMore();
    }

    /**
     * When the free-time controller reports time up, the unlock flow starts on the UI thread and
     * the free-time bar hides.
     */
    private void handleTimeUpEvent(Boolean isTimeUp) {
        if (isTimeUp) {
            checkFreeTimeAndUnlockAsync();
            binding.llFreeTime.setVisibility(View.GONE);
        }
    }

    /**
     * Becoming a member closes the unlock tip without state checks and hides the free-time bar.
     */
    private void handleMemberStatusChange(Boolean isMember) {
        if (isMember) {
            if (unlockTipDialog != null) {
                unlockTipDialog.dismissAllowingStateLoss();
            }
            binding.llFreeTime.setVisibility(View.GONE);
        }
    }

    /**
     * The remind text is not used; only the first emission sends the free-time show report.
     */
    private void onFreeTimeShow(String remind) {
        if (!hasReportedFreeTime) {
            hasReportedFreeTime = true;
            reportFreeTimeShow();
        }
    }

    /**
     * A successful charge check closes the unlock tip; a failed one leaves it open.
     */
    private void onChargeLoopCheckFinished(Boolean success) {
        if (success) {
            if (unlockTipDialog != null) {
                unlockTipDialog.dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Drives the loading popup from the share request state. On success the share bean takes the
     * current cover as its icon when audio info exists, and the bean is passed to the share
     * module.
     */
    private void onShareVoiceState(UIState uiState) {
        if (uiState instanceof UIState.Loading) {
            showLoading();
        } else if (uiState instanceof UIState.Error) {
            dismissLoading();
            AppException error = ((UIState.Error) uiState).getException();
            if (!TextUtils.isEmpty(error.getErrorMsg())) {
                ToastUtils.show(error.getErrorMsg());
            }
        } else if (uiState instanceof UIState.Success) {
            dismissLoading();
            VoiceShareBean shareBean = (VoiceShareBean) ((UIState.Success) uiState).getData();
            shareBean.setIcon(audioInfo != null ? audioInfo.getCover() : shareBean.getIcon());
            MainAppUtil.shareVoice(shareBean);
        }
    }

    /**
     * Null or empty text leaves the previous countdown label in place.
     */
    private void updateCountdownText(String text) {
        if (binding != null && text != null && !text.isEmpty()) {
            binding.advAudio.setCountdownText(text);
        }
    }

    private void onAiVoiceError(Boolean isError) {
        if (isError) {
            showErrorAiVoicePop();
        }
    }

    /**
     * Reloads the voice list for this book and the playing chapter, using chapter 0 when nothing
     * is playing; ignored once the page is finishing.
     */
    private void onVoiceListRefresh(Object o) {
        if (isActive()) {
            AudioInfo info = AudioApi.getPlayingAudioInfo();
            int currentBookId = getBookId();
            int currentChapterId = info != null ? info.getChapterId() : 0;
            requester.requestVoiceList(currentBookId, currentChapterId, "");
        }
    }

    /**
     * Closes the VIP charge sheet once the account reports VIP; the event's payload is not read.
     */
    private void onChargeVipOk(ChargeCheckRespBean.DataBean dataBean) {
        if (UserAccountUtils.isVip()) {
            if (vipChargeView != null) {
                vipChargeView.dismiss();
            }
        }
    }

    private void onCurrentOffsetChanged(Object o) {
        scrollToCurrentLrcItem();
    }

    /**
     * Keeps the shelf button in step with shelf changes made elsewhere. Only tab-type-5 events
     * that name this book's id or its listening id count; change type 0 maps to collected (1) and
     * any other type to not collected (0).
     */
    private void onShelfChanged(ShelfChangeBean shelfChangeBean) {
        if (!isActive()) {
            return;
        }
        if (shelfChangeBean != null && CollectionUtils.isNotEmpty(shelfChangeBean.ids) && shelfChangeBean.tabType == 5) {
            int collect = shelfChangeBean.changeType == 0 ? 1 : 0;
            if (shelfChangeBean.ids.contains(getBookId()) || shelfChangeBean.ids.contains(getTingBookId())) {
                if (audioInfo != null) {
                    audioInfo.setIs_collect_book(collect);
                    binding.headAudioReaderAddBookshelf.setText(collect != 0 ? "已加书架" : "加书架");
                    binding.headAudioReaderAddBookshelfIcon.setImageResource(collect != 0 ? R.mipmap.reader_audio_added : R.mipmap.reader_audio_add);
                }
            }
        }
    }

    /**
     * 去掉段落开头的半角和全角空格
     */
    public final String trimLeadingSpaces(String originalParagraph) {
        if (TextUtils.isEmpty(originalParagraph)) {
            return originalParagraph;
        }
        StringBuilder tmpStringBuilder = new StringBuilder(originalParagraph);
        // Strips half-width and full-width spaces one at a time from the front; a string of spaces
        // only becomes empty, while null or empty input is returned as given.
        while (tmpStringBuilder.length() > 0) {
            char firstWord = tmpStringBuilder.charAt(0);
            if (firstWord != ' ' && firstWord != '\u3000') {
                break;
            }
            tmpStringBuilder.deleteCharAt(0);
        }
        return tmpStringBuilder.toString();
    }

    public final void dismissCreateVoiceAskPop() {
        if (createVoiceAskPop != null) {
            if (createVoiceAskPop.isShow()) {
                createVoiceAskPop.dismiss();
            }
            createVoiceAskPop = null;
        }
    }

    /**
     * Also clears the global flag that requests the error popup, so showErrorAiVoicePop will not
     * reopen it until that flag is set again.
     */
    public final void dismissErrorVoicePop() {
        if (GlobalPlayerStatus.getInstance().isShowAiErrorPop()) {
            GlobalPlayerStatus.getInstance().setShowAiErrorPop(false);
        }
        if (errorVoicePop != null) {
            if (errorVoicePop.isShow()) {
                errorVoicePop.dismiss();
            }
            errorVoicePop = null;
        }
    }

    public final void dismissFinishPop() {
        if (finishPop != null) {
            if (finishPop.isShow()) {
                finishPop.dismiss();
            }
            finishPop = null;
        }
    }

    /**
     * Posts the dismissal to the UI thread so callers on other threads can close the popup.
     */
    public final void hideComingSoonPop() {
        runOnUiThread(() -> dismissComingSoonPop());
    }

    public final void hideRewardDialog() {
        runOnUiThread(() -> dismissRewardDialog());
    }

    public final void dismissVoiceCustomizePop() {
        if (voiceCustomizePop != null) {
            if (voiceCustomizePop.isShow()) {
                voiceCustomizePop.dismiss();
            }
            voiceCustomizePop = null;
        }
    }

    /**
     * The result arrives in onBookDetailLoaded through the observer registered in onInput.
     */
    public final void requestBookDetail() {
        requester.requestBookDetail(getBookId());
    }

    /**
     * Records the id so that the download click knows which book's chapters were loaded; the
     * result arrives in onChapterListLoaded.
     */
    public final void requestChapterList() {
        downloadBookId = getBookId();
        requester.requestChapterList(downloadBookId);
    }

    /**
     * Moves the highlight to a lyric row in both lists at once. Negative targets and the row
     * already current are ignored, both scrollers are built on first use to centre the row, and
     * any exception from scrolling is swallowed.
     */
    public final void scrollLrcTo(int target) {
        try {
            if (target >= 0 && currentLrcPosition != target && binding != null) {
                if (primaryScroller == null) {
                    primaryScroller = new LinearSmoothScroller(this) {
                        @Override
                        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2);
                        }
                    };
                }
                if (secondaryScroller == null) {
                    secondaryScroller = new LinearSmoothScroller(this) {
                        @Override
                        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2);
                        }
                    };
                }
                // The position is stored before scrolling so that repeated offset events for the
                // same row return early.
                currentLrcPosition = target;
                primaryScroller.setTargetPosition(target);
                secondaryScroller.setTargetPosition(target);
                binding.rvLrc.getLayoutManager().startSmoothScroll(primaryScroller);
                binding.rvLrcFolded.getLayoutManager().startSmoothScroll(secondaryScroller);
                lrcAdapter.notifyDataSetChanged();
                foldedLrcAdapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Titles up to 15 characters are returned whole; longer ones are cut to 14 characters plus
     * three dots, so a 20-character title becomes 17 characters. Without audio info or a title it
     * returns an empty string.
     */
    public final String getShortTitle() {
        if (audioInfo != null) {
            String name = audioInfo.getTitle();
            if (!TextUtils.isEmpty(name)) {
                if (name.length() <= 15) {
                    return name;
                }
                return name.substring(0, 14) + "...";
            }
        }
        return "";
    }

    /**
     * Shows the ad privacy sheet for whichever of privacy URL, permission URL or SDK list is
     * given; with none of them nothing opens. Any earlier sheet is dismissed first, and its data
     * is set after show.
     */
    public void showPrivacyDialog(String privacyUrl, String permissionUrl, JSONArray thirdSdk) {
        if (!isActive()) {
            return;
        }
        if (TextUtils.isEmpty(privacyUrl) && TextUtils.isEmpty(permissionUrl) && (thirdSdk == null || thirdSdk.length() == 0)) {
            return;
        }
        dismissPrivacyDialog();
        privacyDialog = new BottomPrivacyDialog(this);
        privacyDialog.show();
        privacyDialog.setData(this, privacyUrl, permissionUrl, thirdSdk);
    }

    /**
     * Requests a page of 10 books from the current offset, keyed by the listening-book id; the
     * result arrives in onGuessLikeLoaded.
     */
    public final void requestGuessLike() {
        requester.requestGuessLike(getTingBookId(), guessLikeOffset, 10);
    }

    /**
     * Hides the seek bar and the two 15-second skip buttons when the playing audio has a TTS voice
     * type, a voice source code that differs from its voice type, or no URL. Otherwise, including
     * when nothing is playing, all four controls show.
     */
    public final void refreshSeekControls() {
        boolean isVoiceCodeChanged = AudioApi.getPlayingAudioInfo() != null && AudioApi.getPlayingAudioInfo().getVoice_source_code() != null
                && !AudioApi.getPlayingAudioInfo().getVoice_source_code().equals(AudioApi.getPlayingAudioInfo().getVoiceType());
        boolean hasAudioUrl = AudioApi.getPlayingAudioInfo() != null && !TextUtils.isEmpty(AudioApi.getPlayingAudioInfo().getUrl());
        if (AudioApi.getPlayingAudioInfo() != null && (!TextUtils.isEmpty(AudioApi.getPlayingAudioInfo().getTtsVoiceType()) || isVoiceCodeChanged || !hasAudioUrl)) {
            binding.headAudioReaderBookSeekBarLl.setVisibility(View.INVISIBLE);
            binding.headAudioReaderBookSeekBar.setVisibility(View.GONE);
            binding.headAudioReaderBookForward.setVisibility(View.INVISIBLE);
            binding.headAudioReaderBookBackoff.setVisibility(View.INVISIBLE);
        } else {
            binding.headAudioReaderBookSeekBarLl.setVisibility(View.VISIBLE);
            binding.headAudioReaderBookSeekBar.setVisibility(View.VISIBLE);
            binding.headAudioReaderBookForward.setVisibility(View.VISIBLE);
            binding.headAudioReaderBookBackoff.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For flag 1 the detail's audio_book_id is returned, for any other flag its own id, and 0 for
     * a null detail; onBookDetailLoaded and the original-text click use it to decide whether the
     * original-text entry applies.
     */
    public int getAudioBookId(BookDetailEntity bookDetailEntity) {
        if (bookDetailEntity == null) {
            return 0;
        }
        if (bookDetailEntity.getAudio_flag() == 1) {
            return bookDetailEntity.getAudio_book_id();
        }
        return bookDetailEntity.getId();
    }

    /**
     * Returns the first positive candidate: the field, then audioInfo, then the service's playing
     * info, then the detail (its own id when audio_flag is 1, else audio_book_id). When the detail
     * has no id the fallback is bookId.
     */
    public final int getTingBookId() {
        if (tingBookId > 0) {
            return tingBookId;
        }
        if (audioInfo != null && audioInfo.getTingBookId() > 0) {
            return audioInfo.getTingBookId();
        }
        AudioInfo playingAudioInfo = AudioApi.getPlayingAudioInfo();
        if (playingAudioInfo != null && playingAudioInfo.getTingBookId() > 0) {
            return playingAudioInfo.getTingBookId();
        }
        if (bookDetail != null && bookDetail.getId() > 0) {
            if (bookDetail.getAudio_flag() == 1) {
                return bookDetail.getId();
            }
            return bookDetail.getAudio_book_id();
        }
        return getBookId();
    }

    /**
     * Status 1 shows a fixed label, status 2 shows the remaining milliseconds formatted by
     * TimeUtil, and any other status, including a null model, shows the default label.
     */
    public final void updateTimingText(CountDownModel countDownModel, long millis) {
        int status = countDownModel == null ? 0 : countDownModel.getStatus();
        if (status == 1) {
            binding.headAudioReaderTimingContent.setText("听完当前章");
        } else if (status == 2) {
            binding.headAudioReaderTimingContent.setText(TimeUtil.formatCountDown(millis));
        } else {
            binding.headAudioReaderTimingContent.setText("定时");
        }
    }

    /**
     * Raw extras override the router-injected values when present, and the chapter comes from
     * audio_chapter_id. A non-empty voice extra clears the voice type stored in AudioApi, while
     * the extra itself goes to the AudioInfo builder in bindAudioService. Returns false for a
     * missing or non-positive book id, which makes onInitData finish the page.
     */
    public final boolean parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("book_id")) {
                bookId = intent.getIntExtra("book_id", 0);
            }
            if (intent.hasExtra("audio_chapter_id")) {
                chapterId = intent.getIntExtra("audio_chapter_id", 0);
            }
            if (intent.hasExtra("coverUrl")) {
                coverUrl = intent.getStringExtra("coverUrl");
            }
            if (intent.hasExtra("audio_voice_type")) {
                voiceType = intent.getStringExtra("audio_voice_type");
                if (!TextUtils.isEmpty(voiceType)) {
                    AudioApi.setVoiceType("");
                }
            }
        }
        return bookId > 0;
    }

    /**
     * Enables previous unless the playing chapter is the list's first, and next unless it is the
     * last, setting both the buttons and the states flags. With an empty list or nothing playing
     * it changes nothing.
     */
    public final void refreshChapterButtons() {
        if (chapterList != null && !chapterList.isEmpty()) {
            AudioInfo playingAudioInfo = AudioApi.getPlayingAudioInfo();
            if (playingAudioInfo != null) {
                AudioInfo firstAudioInfo = chapterList.get(0);
                if (firstAudioInfo != null && firstAudioInfo.getChapterId() != playingAudioInfo.getChapterId()) {
                    binding.headAudioReaderPrevious.setEnabled(true);
                    states.hasPrevious.set(Boolean.TRUE);
                } else {
                    binding.headAudioReaderPrevious.setEnabled(false);
                    states.hasPrevious.set(Boolean.FALSE);
                }
                AudioInfo lastAudioInfo = chapterList.get(chapterList.size() - 1);
                if (lastAudioInfo != null && lastAudioInfo.getChapterId() != playingAudioInfo.getChapterId()) {
                    binding.headAudioReaderNext.setEnabled(true);
                    states.hasNext.set(Boolean.TRUE);
                } else {
                    binding.headAudioReaderNext.setEnabled(false);
                    states.hasNext.set(Boolean.FALSE);
                }
            }
        }
    }

    /**
     * Destroys the native ad and brings back the top bar. The lyric panel returns when hasLrc
     * holds and the folded adapter has items, otherwise the cover does.
     */
    public final void hideTopAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        if (binding != null) {
            binding.headAudioTop.setVisibility(View.VISIBLE);
            binding.ttsTopAdView.setVisibility(View.GONE);
            if (hasLrc(7) && foldedLrcAdapter.getItemCount() > 0) {
                binding.clCover.setVisibility(View.GONE);
                binding.clLrc.setVisibility(View.VISIBLE);
            } else {
                binding.clCover.setVisibility(View.VISIBLE);
                binding.clLrc.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Resets paging so the request starts again from the first page.
     */
    public final void refreshGuessLike() {
        guessLikeOffset = 0;
        requestGuessLike();
    }

    /**
     * initData binds the audio service first, then the detail and chapter list are requested;
     * their results arrive through the observers registered in onInput.
     */
    public final void loadData() {
        initData();
        requestBookDetail();
        requestChapterList();
    }

    /**
     * Finds the lyric row whose start offset equals the start index of the current TTS item and
     * scrolls to it. This runs only when the global offset record and the current TTS record agree
     * with each other on book and chapter and with the playing audio on book. Every row is
     * unselected first; each row with a matching offset is selected, and the last of them becomes
     * the scroll target.
     */
    public final void scrollToCurrentLrcItem() {
        if (!isActive()) {
            return;
        }
        if (binding == null) {
            return;
        }
        AudioInfo playingAudioInfo = AudioApi.getPlayingAudioInfo();
        CurrentTtsPlayBean bean = GlobalPlayerStatus.getInstance().getCurrentTtsPlay();
        if (playingAudioInfo == null) {
            return;
        }
        CurrentTtsPlayOffsetBean locationBean = GlobalPlayerStatus.getInstance().getCurrentTtsPlayOffset();
        if (locationBean != null && locationBean.getBookId() == playingAudioInfo.getBookId()
                && bean != null && bean.getBookId() == locationBean.getBookId()
                && bean.getChapterId() == locationBean.getChapterId()) {
            TtsContentItem item = bean.getTtsContent();
            if (item == null || TextUtils.isEmpty(item.getContent())) {
                return;
            }
            int offset = item.getStartIndex();
            List<ReaderLrcItemBean> lrcData = lrcAdapter.getItems();
            int pos = -1;
            for (int i = 0; i < CollectionUtils.size(lrcData); i++) {
                lrcData.get(i).setSelect(false);
                if (lrcData.get(i).getOffset() == offset) {
                    lrcData.get(i).setSelect(true);
                    pos = i;
                }
            }
            if (pos >= 0) {
                scrollLrcTo(pos);
            }
        }
    }

    /**
     * Binds the audio service with three callbacks: player events, progress ticks and sleep-timer
     * events. It then either adopts the service's playback, when the service already plays this
     * book under either id and the requested chapter (or no chapter was requested), or builds a
     * new AudioInfo from bookId, chapterId and the detail cover and starts it. Either way the
     * timer label is synced at the end.
     */
    public final void bindAudioService() {
        serviceToken = AudioApi.bindService(new OnReaderAudioInterface.OnReaderAudioInterfaceWraper() {
            // Takes over audio info pushed by the service: ids, titles, download and share
            // visibility, shelf state, voice and seek controls, and lyric lines when hasLrc holds.
            // It sets both chapter buttons to enabled; onFirstChapter and onLastChapter disable
            // them again when the service reports an end.
            private void applyAudioInfo(AudioInfo info) {
                if (info == null) {
                    return;
                }
                if (!isTtsOnlyBook() && AuthAutoBeanUtil.isAiVoiceEnabled()) {
                    binding.clAiShare.setVisibility(View.VISIBLE);
                } else {
                    binding.clAiShare.setVisibility(View.INVISIBLE);
                }
                if (info.getDisable_dl() == 0) {
                    binding.llAudioDownload.setVisibility(View.VISIBLE);
                } else {
                    binding.llAudioDownload.setVisibility(View.GONE);
                }
                dismissErrorVoicePop();
                if (TextUtils.isEmpty(coverUrl)) {
                    coverUrl = info.getCover();
                }
                audioInfo = info;
                // The book detail is attached only when the pushed info lacks one and a real
                // detail, with id above 0, has been loaded.
                if (audioInfo.getBookDetailModel() == null && bookDetail != null && bookDetail.getId() > 0) {
                    audioInfo.setBookDetailModel(bookDetail);
                }
                bookId = audioInfo.getBookId();
                tingBookId = audioInfo.getTingBookId();
                onAudioInfoUpdated();
                if (bookId > 0) {
                    // Only positive ids are stored under the last-audio key.
                    MMKVUtils.getInstance().putInt("mmkv_key_last_audio", bookId);
                }
                LogUtils.d(TAG, "audio info: " + AppUtil.getGson().toJson(info));
                String bookName = String.format("%s: %s", info.getBookname(), info.getTitle());
                binding.tvBookTitle.setText(bookName);
                binding.tvBookTitleFolded.setText(bookName);
                if (bookDetail != null && !TextUtils.isEmpty(bookDetail.getAuthor_name())) {
                    binding.tvAuthor.setText(bookDetail.getAuthor_name());
                    binding.tvAuthorFolded.setText(bookDetail.getAuthor_name());
                }
                LogUtils.d(TAG, "mPlayingAudioInfo title: " + audioInfo.getTitle());
                if (hasLrc(9)) {
                    loadLrcItems();
                } else if (binding.ttsTopAdView.getVisibility() != View.VISIBLE) {
                    binding.clCover.setVisibility(View.VISIBLE);
                    binding.clLrc.setVisibility(View.GONE);
                }
                binding.headAudioReaderAddBookshelf.setText(info.getIs_collect_book() == 1 ? "已加书架" : "加书架");
                binding.headAudioReaderAddBookshelfIcon.setImageResource(info.getIs_collect_book() == 1 ? R.mipmap.reader_audio_added : R.mipmap.reader_audio_add);
                binding.headAudioReaderPrevious.setEnabled(true);
                states.hasPrevious.set(Boolean.TRUE);
                binding.headAudioReaderNext.setEnabled(true);
                states.hasNext.set(Boolean.TRUE);
                // The voice code prefers voice_source_code and falls back to the voice type;
                // refreshVoiceInfo may still replace it when no listed voice matches.
                String sourceCode = info.getVoice_source_code();
                if (!TextUtils.isEmpty(sourceCode)) {
                    voiceTypeCode = sourceCode;
                } else {
                    voiceTypeCode = info.getVoiceType();
                }
                AudioApi.setVoiceType(voiceTypeCode);
                refreshVoiceInfo();
                refreshSeekControls();
                // The pending-refresh flag is cleared before the request, so each flag triggers
                // one audio state refresh.
                if (AudioApi.needRefresh()) {
                    AudioApi.setNeedRefresh(false);
                    requester.refreshAudioState();
                }
                // The chapter entity is filled from chapterList, matched by chapter id, when the
                // pushed info lacks it.
                if (audioInfo.getCurrentchapterModel() == null && CollectionUtils.isNotEmpty(chapterList)) {
                    for (AudioInfo item : chapterList) {
                        if (item.getChapterId() == audioInfo.getChapterId()) {
                            audioInfo.setCurrentchapterModel(item.getCurrentchapterModel());
                            break;
                        }
                    }
                }
            }

            // Swaps the loading spinner for the play button in its not-playing look.
            private void showPlayButton() {
                binding.pbLoading.setVisibility(View.GONE);
                binding.headAudioReaderStartPause.setVisibility(View.VISIBLE);
                binding.headAudioReaderStartPause.setSelected(false);
                binding.headAudioReaderStartPause.setImageResource(R.mipmap.reader_ic_audio_play);
            }

            @Override
            public void onAudioInfoChanged(AudioInfo info) {
                // Service callbacks may arrive off the UI thread, so each view update here is
                // posted with runOnUiThread.
                runOnUiThread(() -> applyAudioInfo(info));
            }

            @Override
            public void onFreeTimeUsedUp() {
                // When free time is used up, the play button returns and the unlock flow starts.
                runOnUiThread(() -> {
                    showPlayButton();
                    LogUtils.i("debug_tts", "show Unlock Dialog free use up");
                    checkFreeTimeAndUnlockAsync();
                });
            }

            @Override
            public void onStopped() {
                runOnUiThread(() -> {
                    binding.headAudioReaderStartPause.setSelected(false);
                    binding.headAudioReaderStartPause.setImageResource(R.mipmap.reader_ic_audio_play);
                });
            }

            @Override
            public void onFirstChapter() {
                runOnUiThread(() -> {
                    binding.headAudioReaderPrevious.setEnabled(false);
                    states.hasPrevious.set(Boolean.FALSE);
                });
            }

            @Override
            public void onStarted() {
                runOnUiThread(() -> {
                    binding.headAudioReaderStartPause.setSelected(true);
                    binding.headAudioReaderStartPause.setImageResource(R.mipmap.reader_ic_audio_pause);
                });
            }

            @Override
            public void onLastChapter() {
                runOnUiThread(() -> {
                    binding.headAudioReaderNext.setEnabled(false);
                    states.hasNext.set(Boolean.FALSE);
                });
            }

            @Override
            public void onCompleted() {
                binding.headAudioReaderStartPause.setSelected(false);
                binding.headAudioReaderStartPause.setImageResource(R.mipmap.reader_ic_audio_play);
            }

            @Override
            public void onLoading(AudioInfo info) {
                super.onLoading(info);
                runOnUiThread(() -> {
                    binding.pbLoading.setVisibility(View.VISIBLE);
                    binding.headAudioReaderStartPause.setVisibility(View.GONE);
                });
            }

            @Override
            public void onPause() {
                runOnUiThread(() -> runOnUiThread(() -> {
                    binding.headAudioReaderStartPause.setSelected(false);
                    binding.headAudioReaderStartPause.setImageResource(R.mipmap.reader_ic_audio_play);
                }));
            }

            @Override
            public void onPrepared() {
                super.onPrepared();
                runOnUiThread(() -> {
                    binding.pbLoading.setVisibility(View.GONE);
                    binding.headAudioReaderStartPause.setVisibility(View.VISIBLE);
                    binding.headAudioReaderBookSeekBar.setTimeStr(TimeUtil.formatDuration(AudioApi.getDuration()));
                });
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Starts playing audioInfo, which the code right after bindService has set to
                // either the adopted or the newly built info.
                LogUtils.i("ttsSpeechDebug", "audio start 0: " + audioInfo.getBookname());
                AudioApi.play(audioInfo);
            }

            @Override
            public void onAiVoiceDisabled(AudioResp.DisableAiVoiceInfo disableAiVoiceInfo) {
                // When AI voice is turned off for playback, the play button returns and either the
                // finish popup or the VIP sheet opens. With a guide flag of 1 the finish popup
                // shows while the shown count is below dialog_times, with negative values counted
                // as 0; for example, dialog_times 2 shows it for the first two events and the VIP
                // sheet afterwards.
                if (disableAiVoiceInfo == null) {
                    return;
                }
                runOnUiThread(() -> {
                    showPlayButton();
                    if (disableAiVoiceInfo.getShow_guide_dialog() == 1) {
                        int dialogTimes = disableAiVoiceInfo.getDialog_times();
                        int count = dialogTimes < 0 ? 0 : dialogTimes;
                        if (AudioApi.getGuideDialogShownTimes() < count) {
                            AudioApi.increaseGuideDialogTimes();
                            showFinishPop();
                        } else {
                            showVipChargeDialog(0);
                        }
                    } else {
                        showVipChargeDialog(0);
                    }
                });
            }

            @Override
            public void onError(int what, int extra, AudioResp audioResp) {
                // Errors only restore the play button here; any further handling is left to the
                // wrapper's own onError.
                super.onError(what, extra, audioResp);
                runOnUiThread(() -> showPlayButton());
            }
        }, (progress, position, totalDuration) -> onProgressUpdate(progress, position, totalDuration), new OnReaderTimerInterface() {
            // Timer ticks, changes and finish all end in updateTimingText; finish passes a null
            // model, which brings back the default label.
            @Override
            public void onTick(CountDownModel countDownModel, long millisUntilFinished) {
                updateTimingText(countDownModel, millisUntilFinished);
            }

            @Override
            public void onCountDownChanged(@Nullable CountDownModel current) {
                updateTimingText(current, current == null ? 0L : current.getMillisInFuture());
            }

            @Override
            public void onFinish() {
                updateTimingText(null, 0L);
            }
        });
        AudioInfo playingAudioInfo = AudioApi.getPlayingAudioInfo();
        LogUtils.d(TAG, "audido re open: " + (playingAudioInfo != null ? playingAudioInfo.getBookId() : "null") + " - " + bookId);
        // The service's playback is reused when it plays this book under either id and either no
        // chapter was requested or it is the requested one.
        if (playingAudioInfo != null && (playingAudioInfo.getBookId() == bookId || playingAudioInfo.getTingBookId() == bookId)
                && (chapterId == 0 || playingAudioInfo.getChapterId() == chapterId)) {
            audioInfo = playingAudioInfo;
            if (audioInfo.getBookDetailModel() == null) {
                if (bookDetail != null && bookDetail.getId() > 0) {
                    audioInfo.setBookDetailModel(bookDetail);
                }
            }
            bookId = audioInfo.getBookId();
            tingBookId = audioInfo.getTingBookId();
            onAudioInfoUpdated();
            boolean isPlay = AudioApi.isPlaying();
            binding.headAudioReaderStartPause.setSelected(isPlay);
            if (isPlay) {
                binding.headAudioReaderStartPause.setImageResource(R.mipmap.reader_ic_audio_pause);
            } else {
                binding.headAudioReaderStartPause.setImageResource(R.mipmap.reader_ic_audio_play);
                // When the adopted playback is paused and no free time is left, the unlock flow
                // opens right away.
                boolean inFreeTime = AudioFreeTimeController.INSTANCE.hasFreeTime();
                LogUtils.i("debug_tts", "isInFreeTime: " + inFreeTime);
                if (!inFreeTime) {
                    checkFreeTimeAndUnlockAsync();
                }
            }
            // The current info is replayed through the page's own callback, so the views are
            // filled the same way as for a service push.
            serviceToken.getOnReaderAudioInterface().onAudioInfoChanged(AudioApi.getPlayingAudioInfo());
            refreshChapterButtons();
            if (AudioApi.getDuration() != 0L) {
                // Percent of progress; for example, position 30000 ms of 120000 ms gives
                // (int)(0.25 * 100) = 25.
                int progress = (int) (AudioApi.getCurrentPosition() * 1.0 / AudioApi.getDuration() * 100.0);
                if (binding.headAudioReaderBookSeekBar.getProgress() != progress) {
                    binding.headAudioReaderBookSeekBar.setProgress(progress);
                }
                binding.headAudioReaderBookSeekBar.setCurrentTime(TimeUtil.formatDuration(AudioApi.getCurrentPosition()));
                long totalDuration = AudioApi.getDuration();
                if (duration != totalDuration) {
                    duration = totalDuration;
                }
            }
        } else {
            // Builds a new playback for the requested book and chapter with the detail's cover;
            // the voice from the intent is set on the builder only when it is non-empty.
            AudioInfo.Builder builder = new AudioInfo.Builder().bookid(getBookId()).chapterid(chapterId).cover(bookDetail.getCover());
            if (!TextUtils.isEmpty(voiceType)) {
                builder.voiceType(voiceType);
            }
            AudioInfo newAudioInfo = builder.build();
            audioInfo = newAudioInfo;
            if (newAudioInfo != null && newAudioInfo.getBookDetailModel() == null) {
                if (bookDetail != null && bookDetail.getId() > 0) {
                    audioInfo.setBookDetailModel(bookDetail);
                }
            }
            LogUtils.i("ttsSpeechDebug", "audio start 1: " + audioInfo.getBookname());
            AudioApi.play(audioInfo);
            onAudioInfoUpdated();
            // Reports per new playback that notifications are enabled, only on API level 24 or
            // higher, where areNotificationsEnabled is available.
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && notificationManager.areNotificationsEnabled()) {
                try {
                    JSONObject params = new JSONObject();
                    params.put("book_id", audioInfo.getTingBookId());
                    NewStat.getInstance().onCustomEvent(extSourceId, null, "wkr280129", "wkr27010868", System.currentTimeMillis(), params);
                } catch (Exception e) {

                }
            }
        }
        // Finally the timer label is synced with any countdown the service is already running.
        updateTimingText(AudioApi.getCountDownModel(), AudioApi.getCountDownMillis());
    }

    public final void disposeAdCloseTimer() {
        if (adShowDelayDisposable != null) {
            if (!adShowDelayDisposable.isDisposed()) {
                adShowDelayDisposable.dispose();
            }
            adShowDelayDisposable = null;
        }
    }

    /**
     * Seven speeds in quarter units from 2 to 8, that is 0.5x to 2.0x in steps of 0.25; each
     * model's id equals its quarter value.
     */
    public final void initSpeedModels() {
        speedModels = new ArrayList<>();
        for (int i = 2; i <= 8; i++) {
            speedModels.add(new SpeedModel(i, i));
        }
    }

    public final void dismissPrivacyDialog() {
        if (privacyDialog != null) {
            if (privacyDialog.isShowing()) {
                privacyDialog.dismiss();
            }
            privacyDialog = null;
        }
    }

    /**
     * Six sleep-timer choices: id 0 with status 0, id 1 with status 1, and ids 2 to 5 with status
     * 2 and 15, 30, 60 and 90 minutes; for example, 900000 ms is 15 x 60 x 1000.
     */
    public final void initCountDownModels() {
        countDownModels = new ArrayList<>();
        countDownModels.add(new CountDownModel(0, 0, 0L));
        countDownModels.add(new CountDownModel(1, 1, 0L));
        countDownModels.add(new CountDownModel(2, 2, 900000L));
        countDownModels.add(new CountDownModel(3, 2, 1800000L));
        countDownModels.add(new CountDownModel(4, 2, 3600000L));
        countDownModels.add(new CountDownModel(5, 2, 5400000L));
    }

    /**
     * Captures the chapter id, book id and title first, so the IO work uses fixed values even if
     * audioInfo changes meanwhile. onNext fills both adapters, selects the current row, and
     * chooses between the lyric panel and the cover unless the top ad is showing. Errors are
     * ignored, which leaves the old lines in place.
     */
    public final void loadLrcItems() {
        if (audioInfo != null && audioInfo.getChapterId() > 0) {
            int currentChapterId = audioInfo.getChapterId();
            int currentBookId = audioInfo.getBookId();
            String chapterName = audioInfo.getTitle();
            ThreadUtil.runOnIo(emitter -> buildLrcItems(currentBookId, currentChapterId, chapterName, emitter), new Observer<List<ReaderLrcItemBean>>() {
                @Override
                public void onNext(List<ReaderLrcItemBean> items) {
                    lrcAdapter.submitList(items);
                    foldedLrcAdapter.submitList(items);
                    scrollToCurrentLrcItem();
                    if (binding.ttsTopAdView.getVisibility() != View.VISIBLE) {
                        if (CollectionUtils.isNotEmpty(items)) {
                            binding.clCover.setVisibility(View.GONE);
                            binding.clLrc.setVisibility(View.VISIBLE);
                        } else {
                            binding.clCover.setVisibility(View.VISIBLE);
                            binding.clLrc.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            });
        }
    }

    /**
     * True until the activity starts finishing or is destroyed; most popup and ad callbacks check
     * it before touching views.
     */
    public final boolean isActive() {
        return !isFinishing() && !isDestroyed();
    }

    /**
     * Copies the audio info's voices into voiceList and selects the one whose vt equals
     * voiceTypeCode; with no match the first voice is selected and its vt becomes voiceTypeCode.
     * With an empty voiceTypeCode nothing changes, and with no voices in the info voiceList is
     * left empty. An empty voice name shows the default label.
     */
    public final void refreshVoiceInfo() {
        if (audioInfo != null && !TextUtils.isEmpty(voiceTypeCode)) {
            voiceList.clear();
            List<AudioInfo.VoiceInfo> infos = audioInfo.getAudio_info();
            if (infos != null && !infos.isEmpty()) {
                voiceList.addAll(infos);
                boolean found = false;
                for (AudioInfo.VoiceInfo info : voiceList) {
                    if (voiceTypeCode.equals(info.getVt())) {
                        selectedVoice = info;
                        found = true;
                        break;
                    }
                }
                if (!found && !voiceList.isEmpty()) {
                    selectedVoice = voiceList.get(0);
                    voiceTypeCode = selectedVoice.getVt();
                }
                String selectedVoiceName = selectedVoice.getVoice_name();
                binding.tvVoiceName.setText(TextUtils.isEmpty(selectedVoiceName) ? "标准朗读" : selectedVoiceName);
            }
        }
    }

    /**
     * Decides whether lyric lines apply. It is false without audio info or for a book with no
     * separate listening id, and true when a TTS voice type is set, the voice source code differs
     * from the voice type, the server sent TTS offsets, or the URL is empty; otherwise false. The
     * code argument only tags the log lines.
     */
    public final boolean hasLrc(int code) {
        if (audioInfo == null) {
            LogUtils.d(TAG, "is has lrc is false: 1111 - " + code);
            return false;
        }
        LogUtils.d(TAG, "is has lrc is url:  - " + audioInfo.getUrl());
        if (isTtsOnlyBook()) {
            LogUtils.d(TAG, "is has lrc is false: 2222 - " + code);
            return false;
        }
        boolean isVoiceCodeChanged = audioInfo.getVoice_source_code() != null && !audioInfo.getVoice_source_code().equals(audioInfo.getVoiceType());
        if (!TextUtils.isEmpty(audioInfo.getTtsVoiceType()) || isVoiceCodeChanged) {
            LogUtils.d(TAG, "is has lrc is true: 3333 - " + code);
            return true;
        } else if (CollectionUtils.isNotEmpty(audioInfo.getTts_offset_list())) {
            LogUtils.d(TAG, "is has lrc is true: 4444 - " + code);
            return true;
        } else if (TextUtils.isEmpty(audioInfo.getUrl())) {
            LogUtils.d(TAG, "is has lrc is true: 66666 - " + code);
            return true;
        } else {
            LogUtils.d(TAG, "is has lrc is false: 5555 - " + code);
            return false;
        }
    }

    /**
     * Consumes the global flag: the popup opens only while it is set, and the flag is cleared
     * first, so one request gives one popup. The popup cannot be closed by a touch outside, a back
     * press or dragging.
     */
    public final void showErrorAiVoicePop() {
        if (GlobalPlayerStatus.getInstance().isShowAiErrorPop()) {
            GlobalPlayerStatus.getInstance().setShowAiErrorPop(false);
            dismissErrorVoicePop();
            errorVoicePop = new ErrorAiVoiceBottomPop(this);
            new XPopup.Builder(this).dismissOnTouchOutside(Boolean.FALSE).dismissOnBackPressed(Boolean.FALSE).enableDrag(false).isDestroyOnDismiss(true).asCustom(errorVoicePop).show();
        }
    }

    /**
     * 没有独立的听书 id（或没有播放信息）时返回 true
     */
    public final boolean isTtsOnlyBook() {
        if (audioInfo == null) {
            return true;
        }
        // For example, book 5 with listening id 5 gives true, book 5 with listening id 8 gives
        // false, and a book id of 0 gives true.
        return !(audioInfo.getBookId() > 0 && audioInfo.getTingBookId() != audioInfo.getBookId());
    }

    /**
     * Replaces any earlier finish popup, shows a new one that only the back press closes, and
     * reports the show.
     */
    public final void showFinishPop() {
        dismissFinishPop();
        finishPop = new AIVoiceFinishPopView(this, this);
        new XPopup.Builder(this).dismissOnTouchOutside(Boolean.FALSE).dismissOnBackPressed(Boolean.TRUE).isDestroyOnDismiss(true).shadowBgColor(getResources().getColor(R.color.color_99000000)).asCustom(finishPop).show();
        try {
            JSONObject params = new JSONObject();
            NewStat.getInstance().onShow(extSourceId, pageCode(), "wkr181031", "wkr18103101", "", System.currentTimeMillis(), params);
        } catch (Exception e) {

        }
    }

    /**
     * Reports the show, then builds the VIP sheet once and reuses it; later calls only reselect
     * the item and show it again if hidden. Its listener restores the default voice, checks paid
     * orders or cancels failed ones.
     */
    public final void showVipChargeDialog(int itemId) {
        try {
            JSONObject params = new JSONObject();
            NewStat.getInstance().onShow(extSourceId, pageCode(), "wkr181032", "wkr18103201", "", System.currentTimeMillis(), params);
        } catch (Exception e) {

        }
        if (vipChargeView == null) {
            vipChargeView = new VipChargeForAudioBottomView(this);
            vipChargeView.setSelectPayItemId(itemId);
            vipChargeView.setVipChargeClickListener(new VipChargeClickListener() {
                @Override
                public void onUseDefaultVoice() {
                    // Playback restarts with an empty voice type in AudioApi, using the service's
                    // playing info when there is one.
                    AudioApi.setVoiceType("");
                    AudioInfo playingAudioInfo = AudioApi.getPlayingAudioInfo();
                    if (playingAudioInfo != null) {
                        AudioApi.play(playingAudioInfo);
                    }
                    try {
                        JSONObject params = new JSONObject();
                        params.put("intent", "useDefault");
                        NewStat.getInstance().onClick(extSourceId, pageCode(), "wkr181032", "wkr18103201", "", System.currentTimeMillis(), params);
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onPayResult(boolean isSuccess, int buyVip, String payWay, long orderId) {
                    // chargeRepository is null after onDestroy, so pay results that arrive later
                    // are dropped.
                    if (chargeRepository == null) {
                        return;
                    }
                    if (isSuccess) {
                        chargeRepository.checkOrder(buyVip, orderId, payWay);
                    } else {
                        chargeRepository.cancelOrder(orderId, result -> LogUtils.i("tagShortStoryDebug",
                                "cancel结果：" + (result != null && result.getResult() != null && ((EmptyResponse) result.getResult()).isOk())));
                    }
                }

                @Override
                public void onClose() {

                }

                @Override
                public void onOrderCreated(String payWayCode, long orderId) {

                }
            });
            new XPopup.Builder(this).hasShadowBg(Boolean.TRUE).dismissOnTouchOutside(Boolean.TRUE).dismissOnBackPressed(Boolean.TRUE).hasNavigationBar(false).enableDrag(false).asCustom(vipChargeView).show();
        } else if (!vipChargeView.isShow()) {
            vipChargeView.setSelectPayItemId(itemId);
            vipChargeView.show();
        }
    }

    /**
     * Posts showComingSoonPop to the UI thread so that result callbacks can call it from any
     * thread.
     */
    public final void showComingSoonPopAsync() {
        runOnUiThread(() -> showComingSoonPop());
    }

    /**
     * Skipped for entries from the floating ball and for VIPs; JSON errors are swallowed.
     */
    public final void reportFreeTimeShow() {
        if ("from_suspension_ball".equals(fromWhere)) {
            return;
        }
        if (UserAccountUtils.isVip()) {
            return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put(KEY_IN_BOOK_ID, getTingBookId());
            NewStat.getInstance().onShow(extSourceId, pageCode(), "wkr181022", "wkr18102201", "", System.currentTimeMillis(), params);
        } catch (Exception e) {

        }
    }

    public final void showRewardDialogAsync(String gold, int ecpmMaxGold) {
        runOnUiThread(() -> showRewardDialog(gold, ecpmMaxGold));
    }

    /**
     * Priority is SDK list, then privacy URL, then permission URL; only the first one present is
     * shown.
     */
    @Override
    public void onPrivacyInfoClick(String url, String requestUrl, JSONArray jsonArray) {
        if (jsonArray != null && jsonArray.length() > 0) {
            showPrivacyDialog("", "", jsonArray);
        } else if (!TextUtils.isEmpty(url)) {
            showPrivacyDialog(url, "", null);
        } else if (!TextUtils.isEmpty(requestUrl)) {
            showPrivacyDialog("", requestUrl, null);
        }
    }

    /**
     * Plays a rewarded video for a prize order. The player is paused and flagged as playing an ad;
     * rewarded becomes true only in onReward, and onAdClose reports the order end only then. The
     * end result plays a coin sound, resumes paused audio when that sound ends or fails, and shows
     * the reward popup for type 12 or a toast for type 13.
     */
    public final void showRewardAd(String adSource, int prizeType, String orderId) {
        if (!isActive()) {
            return;
        }
        // Recorded so that onDestroy releases this slot.
        adSources.add(adSource);
        AtomicBoolean rewarded = new AtomicBoolean(false);
        HashMap<String, String> map = new HashMap<>();
        map.put("book_id", String.valueOf(getBookId()));
        if (AudioApi.isPlaying()) {
            AudioApi.togglePlay();
        }
        AudioApi.setAdPlaying(true);
        RewardCacheManager.getInstance().showRewardAd(adSource, this, map, new RewardCacheManager.RewardListener() {
            private void handleRewardResult(int type, DataResult result) {
                AudioReaderActivity.this.dismissLoading();
                if (result != null && result.getResult() != null) {
                    if (type == 12 || type == 13) {
                        AdEndReportRespBean.DataBean data = (AdEndReportRespBean.DataBean) result.getResult();
                        LogUtils.d(TAG, "reward gold: " + data.getSuccess_text() + " gold: " + data.getGold());
                        if (!TextUtils.isEmpty(data.getGold())) {
                            GlobalMediaPlayer.getInstance().stop();
                            GlobalMediaPlayer.getInstance().play(R.raw.coin, new GlobalMediaPlayer.MediaListener() {
                                @Override
                                public void onComplete() {
                                    if (AudioApi.isPaused()) {
                                        AudioApi.togglePlay();
                                    }
                                }

                                @Override
                                public void onError() {
                                    if (AudioApi.isPaused()) {
                                        AudioApi.togglePlay();
                                    }
                                }
                            });
                            if (type == 12) {
                                showRewardDialogAsync(data.getGold(), data.getEcpm_max_gold());
                            } else {
                                ToastUtils.show("恭喜你获得" + data.getGold() + "锦鲤币！");
                            }
                        } else {
                            ToastUtils.show("网络异常，请稍后再试");
                        }
                    }
                } else {
                    ToastUtils.show("网络异常，请稍后再试～");
                }
            }

            @Override
            public void onAdClose(boolean isPlayCompletion) {
                if (!isActive()) {
                    return;
                }
                LogUtils.d(TAG, "on ad close:  " + orderId + " - " + rewarded.get());
                if (!TextUtils.isEmpty(orderId) && rewarded.get()) {
                    AudioReaderActivity.this.showLoading();
                    // Only prize types 12 and 13 send the stored eCPM; all other types send an
                    // empty string.
                    String ecpm = prizeType != 12 && prizeType != 13 ? "" : adEcpm;
                    AdReportRepository.getInstance().reportRewardEnd(orderId, ecpm, -1, -1, result -> handleRewardResult(prizeType, result));
                } else {
                    // Without a reward, audio paused for types 12 and 13 is resumed here before
                    // the not-rewarded toast.
                    if ((prizeType == 12 || prizeType == 13) && AudioApi.isPaused()) {
                        AudioApi.togglePlay();
                    }
                    AudioReaderActivity.this.dismissLoading();
                    ToastUtils.show("奖励未领取，请重新观看");
                }
            }

            @Override
            public void onAdFailed(int errCode, String errMsg) {
                AudioReaderActivity.this.dismissLoading();
                ToastUtils.show("广告走丢了，请稍后再试～");
                if (AudioApi.isPaused()) {
                    AudioApi.togglePlay();
                }
            }

            @Override
            public void onAdVideoPlay(String ecpm, String posId) {
                // Once the video plays, the eCPM is stored, the player is paused again in case it
                // resumed, other sounds stop, and the reward popup and top ad close.
                if (!isActive()) {
                    return;
                }
                LogUtils.d(TAG, "on ad video play: " + ecpm + " " + posId + " " + orderId);
                adEcpm = ecpm;
                if (AudioApi.isPlaying()) {
                    AudioApi.togglePlay();
                }
                AudioApi.setAdPlaying(true);
                GlobalMediaPlayer.getInstance().stop();
                AudioReaderActivity.this.dismissLoading();
                hideRewardDialog();
                hideTopAd();
            }

            @Override
            public void onReward(boolean isAgainReward) {
                LogUtils.d(TAG, "on ad reward: " + orderId);
                rewarded.set(true);
            }
        }, false);
    }

    @Override
    public void onItemClickListener(BookInfoBean bookInfo, int position) {
        // Books with audio_flag 1, or flag 0 with a positive audio_book_id, open in the audio
        // player; all others go to the book detail page. Fast repeated clicks are dropped.
        if (bookInfo != null && !AppUtil.isFastClick()) {
            if (bookInfo.getAudio_flag() != 1 && (bookInfo.getAudio_flag() != 0 || bookInfo.getAudio_book_id() <= 0)) {
                RouterUtil.toBookDetail(bookInfo.getId(), 0, bookInfo.getName(), "");
            } else {
                RouterUtil.openAudioReader(bookInfo.getId(), 0, bookInfo.getCover());
            }
        }
    }

    /**
     * Opens a reward order for this book and the playing chapter, sending an empty chapter when
     * nothing is playing; onRewardOrderResult continues with the ad.
     */
    public final void requestAdPrize(int prizeType) {
        showLoading();
        AudioInfo playingAudioInfo = AudioApi.getPlayingAudioInfo();
        int currentBookId = getBookId();
        int currentChapterId;
        if (playingAudioInfo != null) {
            currentChapterId = playingAudioInfo.getChapterId();
        } else {
            currentChapterId = 0;
        }
        AdReportRepository.getInstance().reportRewardStart(prizeType, String.valueOf(currentBookId),
                currentChapterId > 0 ? String.valueOf(currentChapterId) : "", result -> onRewardOrderResult(prizeType, result));
    }

    @Override
    public void onShareClick() {
        // Same checks as the voice dialog's share button, plus a click report for the finish
        // popup.
        if (!isTtsOnlyBook() && audioInfo != null && AuthAutoBeanUtil.isAiVoiceEnabled()) {
            viewModel.requestShareVoice("" + getBookId(), audioInfo.getCurrentSeqid());
            try {
                JSONObject params = new JSONObject();
                params.put("intent", "gotoShare");
                NewStat.getInstance().onClick(extSourceId, pageCode(), "wkr181031", "wkr18103101", "", System.currentTimeMillis(), params);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Puts the cached native ad into the top area for non-VIPs: the cover and lyric panels hide,
     * the top bar hides for vertical ads, listeners are bound, and the close button stays
     * invisible until a timer reveals it. Even with a 0-second delay, the reveal runs later, after
     * passing through the IO and main schedulers.
     */
    public final void showNativeAd(boolean isVertical, boolean isShake) {
        if (nativeAd != null && !UserAccountUtils.isVip() && binding != null) {
            nativeAd.setAdMediaListener(this);
            disposeAdCloseTimer();
            binding.ttsTopAdView.setVisibility(View.VISIBLE);
            binding.clCover.setVisibility(View.GONE);
            binding.clLrc.setVisibility(View.GONE);
            if (isVertical) {
                binding.headAudioTop.setVisibility(View.GONE);
            } else {
                binding.headAudioTop.setVisibility(View.VISIBLE);
            }
            binding.ttsTopAdView.setAdStyle(nativeAd.getAdSid(), isVertical, nativeAd.getImageMode() == 2);
            binding.ttsTopAdView.bindAd(nativeAd, isVertical, nativeAd.getIcon().getImageUrl(), this, false, isShake);
            binding.ttsTopAdView.getWxAdvNativeContentAdView().setOnWxAdvNativeControl(this);
            binding.ttsTopAdView.getWxAdvNativeContentAdView().setSimpleGestureListener(this);
            nativeAd.setOnNativeAdListener(this);
            if (binding.ttsTopAdView.getIvClose() != null) {
                binding.ttsTopAdView.getIvClose().setVisibility(View.INVISIBLE);
                adShowDelayDisposable = Observable.just(1)
                        .delay(0L, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showAdCloseButton);
            }
        }
    }

    /**
     * Posts checkFreeTimeAndUnlock to the UI thread, so service and LiveData callbacks can call
     * it.
     */
    public final void checkFreeTimeAndUnlockAsync() {
        runOnUiThread(() -> checkFreeTimeAndUnlock());
    }

    /**
     * Unlock counterpart of showRewardAd: after a rewarded close it reports the unlock end and, on
     * success, hands the granted free time to the free-time controller. Unlike showRewardAd it
     * does not pause the player itself.
     */
    public final void showUnlockRewardAd(String slotId, String orderId, boolean isFromDialog) {
        if (!isActive()) {
            return;
        }
        adSources.add(slotId);
        AtomicBoolean rewarded = new AtomicBoolean(false);
        HashMap<String, String> map = new HashMap<>();
        RewardCacheManager.getInstance().showRewardAd(slotId, this, map, new RewardCacheManager.RewardListener() {
            private void handleUnlockResult(boolean fromDialog, DataResult result) {
                // A failed end report shows the server's message; on success the unlock tip closes
                // and, when tips and button text are present, the continue dialog opens.
                if (result.getResponseStatus().isSuccess()) {
                    if (unlockTipDialog != null) {
                        unlockTipDialog.dismissAllowingStateLoss();
                    }
                    AdEndReportRespBean.DataBean data = (AdEndReportRespBean.DataBean) result.getResult();
                    if (data.getTips() != null && data.getBtn_text() != null) {
                        showUnlockContinueDialog(data.getTips(), data.getBtn_text());
                        binding.advAudio.setCountdownText(data.getNext_duration_text());
                    }
                    // Seconds to milliseconds; for example, 600 becomes 600000.
                    long freeDuration = data.getTts_free_duration() * 1000L;
                    AudioFreeTimeController timeController = AudioFreeTimeController.INSTANCE;
                    timeController.setFreeTime(freeDuration);
                    // The controller's timer starts at once only in play state 3; in other states
                    // it only stores the new time.
                    if (AudioApi.getPlayState() == 3) {
                        timeController.startTimer();
                    }
                    try {
                        String item;
                        String position;
                        // Unlocks started from the dialog and from the free-time bar report under
                        // different position and item codes.
                        if (fromDialog) {
                            item = "wkr27010891";
                            position = "wkr181022";
                        } else {
                            item = "wkr27010889";
                            position = "wkr181023";
                        }
                        JSONObject param = new JSONObject();
                        param.put(KEY_IN_BOOK_ID, getTingBookId());
                        param.put(KEY_TIME, freeDuration / 1000L);
                        NewStat.getInstance().report(extSourceId, pageCode(), position, item, "", System.currentTimeMillis(), param);
                    } catch (Exception e) {

                    }
                } else {
                    ToastUtils.show(result.getResponseStatus().getMessage());
                }
            }

            @Override
            public void onAdClose(boolean isPlayCompletion) {
                AudioReaderActivity.this.dismissLoading();
                if (!TextUtils.isEmpty(orderId) && rewarded.get()) {
                    AdReportRepository.getInstance().reportUnlockEnd(orderId, result -> handleUnlockResult(isFromDialog, result));
                } else {
                    AudioReaderActivity.this.dismissLoading();
                    ToastUtils.show("奖励未领取，请重新观看");
                }
            }

            @Override
            public void onAdFailed(int errCode, String errMsg) {
                AudioReaderActivity.this.dismissLoading();
                ToastUtils.show("广告走丢了，请稍后再试～");
            }

            @Override
            public void onAdVideoPlay(String ecpm, String posId) {
                LogUtils.log("on ad video play: ecpm : " + ecpm + " ,posId: " + posId);
                AudioReaderActivity.this.dismissLoading();
            }

            @Override
            public void onReward(boolean isAgainReward) {
                rewarded.set(true);
                AudioReaderActivity.this.dismissLoading();
            }
        }, false);
    }

    /**
     * Opens an unlock order with the fixed type 40 and an empty id; onUnlockOrderResult continues
     * with the ad.
     */
    public final void requestUnlockAd(boolean isFromDialog) {
        showLoading();
        AdReportRepository.getInstance().reportUnlockStart(40, "", result -> onUnlockOrderResult(isFromDialog, result));
    }

    @Override
    public void finish() {
        // Every finish, from any caller, plays the slide-out animation.
        super.finish();
        overridePendingTransition(0, R.anim.reader_bottom_activity_out);
    }

    @Override
    public void onInfoUrlClick(String url) {
        showPrivacyDialog(url, "", null);
    }

    /**
     * VIPs never see it. Any earlier tip is dismissed before a new fragment is shown, and the show
     * report is skipped for fast repeats.
     */
    public final void showUnlockTipDialog() {
        if (UserAccountUtils.isVip()) {
            return;
        }
        if (unlockTipDialog != null) {
            unlockTipDialog.dismiss();
        }
        if (!ClickUtils.isFastClick()) {
            NewStat.getInstance().onShow(extSourceId, pageCode(), "wkr181022", "wkr18102203", "", System.currentTimeMillis(), null);
        }
        unlockTipDialog = new AudioUnlockTipDialogFragment();
        unlockTipDialog.setOnOperatorListener(new AudioUnlockTipDialogFragment.OnOperatorListener() {
            @Override
            public void onWatchAdClick() {
                requestUnlockAd(true);
                NewStat.getInstance().onClick(extSourceId, pageCode(), "wkr181022", "wkr18102203", "", System.currentTimeMillis(), null);
            }

            @Override
            public void onOpenVipClick() {
                try {
                    JSONObject param = new JSONObject();
                    param.put(KEY_IN_BOOK_ID, getTingBookId());
                    NewStat.getInstance().onClick(extSourceId, pageCode(), "wkr181022", "wkr18102204", "", System.currentTimeMillis(), param);
                } catch (Exception e) {

                }
                ARouter.getInstance().build("/ws/vip/container").withInt("ws_new_item_id", UserAccountUtils.getVipItemId()).navigation();
            }

            @Override
            public void onCloseClick() {
                NewStat.getInstance().onClick(extSourceId, pageCode(), "wkr181022", "wkr18102202", "", System.currentTimeMillis(), null);
                // The close button reports and then dismisses without state checks.
                unlockTipDialog.dismissAllowingStateLoss();
            }
        });
        unlockTipDialog.show(getSupportFragmentManager(), AudioUnlockTipDialogFragment.class.getSimpleName());
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.reader_activity_audio_reader_new, BR.vm, states);
    }

    /**
     * Swaps in the freshly cached slot-56 native ad for non-VIPs. Render type 1 is shown as
     * vertical, and a shake value other than 1 passes true for isShake.
     */
    @Override
    public void onCacheSuccess(String sceneId) {
        if (!UserAccountUtils.isVip()) {
            if (nativeAd != null) {
                nativeAd.destroy();
                nativeAd = null;
            }
            nativeAd = ReaderInsertCacheManager.getInstance().getCachedAd("56");
            if (nativeAd != null) {
                showNativeAd(nativeAd.renderType() == 1, nativeAd.getShake() != 1);
            }
        }
    }

    /**
     * The tip button shows its validity toast only once, remembered in SimpleCache; the continue
     * button closes the dialog and starts another unlock from the dialog path.
     */
    public final void showUnlockContinueDialog(String title, String timeTip) {
        AudioUnlockContinueAdDialog dialog = AudioUnlockContinueAdDialog.newInstance(title, timeTip);
        dialog.setOnBtnClickListener(new AudioUnlockContinueAdDialog.OnBtnClickListener() {
            @Override
            public void onTipClick() {
                SimpleCache cache = SimpleCache.INSTANCE;
                if (cache.isValidityTipShown()) {
                    return;
                }
                ToastUtils.show("所获得时长有效期为24小时");
                cache.setValidityTipShown();
            }

            @Override
            public void onContinueClick() {
                dialog.dismissAllowingStateLoss();
                requestUnlockAd(true);
            }
        });
        dialog.show(getSupportFragmentManager(), AudioUnlockContinueAdDialog.class.getSimpleName());
    }

    /**
     * Opens only with a non-empty voice list and audio info. The dialog is built once and reused,
     * and its data is refreshed each time it opens.
     */
    public final void showVoiceDialog() {
        if (voiceList != null && !voiceList.isEmpty() && audioInfo != null) {
            if (voiceDialog == null) {
                voiceDialog = new AudioBookVoiceDialog(this);
                voiceDialog.setOnVoiceDialogListener(voiceDialogListener);
            }
            if (!voiceDialog.isShowing()) {
                voiceDialog.setData(selectedVoice, voiceList, !isTtsOnlyBook());
                voiceDialog.show();
            }
        }
    }

    /**
     * Sets the speed label from the book's stored quarter value: 4 shows the default label, even
     * values one decimal and odd values two; for example, 6 gives 1.5 and 5 gives 1.25. It then
     * binds the service and builds the timer and speed choices.
     */
    public final void initData() {
        if (!isActive()) {
            return;
        }
        int quarters = AudioReaderSetting.getInstance().getSpeedInQuarterTimes(getBookId());
        LogUtils.i(TAG, "audioSpeed book id: " + getBookId() + "quaters: " + quarters);
        if (quarters == 4) {
            binding.headAudioReaderBookSpeed.setText("语速");
        } else if (quarters % 2 == 0) {
            binding.headAudioReaderBookSpeed.setText(String.format(Locale.getDefault(), "%.1f倍速", quarters * 0.25f));
        } else {
            binding.headAudioReaderBookSpeed.setText(String.format(Locale.getDefault(), "%.2f倍速", quarters * 0.25f));
        }
        bindAudioService();
        initCountDownModels();
        initSpeedModels();
    }

    public final void initListener() {
        binding.ivFolder.setOnClickListener(this);
        binding.clAiShare.setOnClickListener(this);
        binding.ivRaarnTip.setOnClickListener(this);
        binding.headAudioReaderBookForward.setOnClickListener(this);
        binding.headAudioReaderBookBackoff.setOnClickListener(this);
        binding.headAudioReaderBookChapterName.setOnClickListener(this);
        binding.llAudioDownload.setOnClickListener(this);
        binding.clVoiceType.setOnClickListener(this);
        binding.headAudioReaderPrevious.setOnClickListener(this);
        binding.headAudioReaderStartPause.setOnClickListener(this);
        binding.headAudioReaderNext.setOnClickListener(this);
        binding.headAudioReaderTimingContentLl.setOnClickListener(this);
        binding.headAudioReaderAddBookshelfLl.setOnClickListener(this);
        binding.headAudioReaderBookSpeedLl.setOnClickListener(this);
        binding.advAudio.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        binding.headAudioReaderBookAudioAdd.setOnClickListener(this);
        binding.audioReaderToolbarBtn.setOnClickListener(this);
        // isFromUser remembers where the last change came from, so onStopTrackingTouch seeks only
        // after a drag by the user.
        binding.headAudioReaderBookSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public boolean isFromUser = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                isFromUser = fromUser;
                // The label time uses long division, duration / max * progress; for example,
                // 120000 ms with max 100 at progress 25 gives 1200 * 25 = 30000 ms.
                binding.headAudioReaderBookSeekBar.setCurrentTime(TimeUtil.formatDuration(duration / seekBar.getMax() * seekBar.getProgress()));
                if (fromUser && audioInfo != null) {
                    JSONObject ext = new JSONObject();
                    try {
                        ext.put("book_id", audioInfo.getTingBookId());
                        ext.put("chapter_id", audioInfo.getChapterId());
                        ext.put("progress", progress);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    NewStat.getInstance().onClick(extSourceId, pageCode(), "wkr18101", "wkr1810102", null, System.currentTimeMillis(), ext);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                AudioApi.onStartSeek();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (isFromUser) {
                    AudioApi.seekTo(AudioApi.progressToPosition(seekBar.getProgress()));
                }
                AudioApi.onStopSeek();
            }
        });
        // The adapter holds guessLikeBooks itself, so onGuessLikeLoaded only appends to it and
        // notifies.
        guessLikeAdapter = new TingBookGuessLikeAdapter(guessLikeBooks, this, extSourceId, pageCode());
        binding.rvGuessLike.setAdapter(guessLikeAdapter);
        binding.rvGuessLike.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.srlGuessLike.setEnableLoadMore(true);
        // Load-more continues from the current offset, unlike refreshGuessLike, which first resets
        // it.
        binding.srlGuessLike.setOnLoadMoreListener(refreshLayout -> requestGuessLike());
    }

    /**
     * Must run before initListener and loadData, both of which use binding.
     */
    public final void initView() {
        binding = (ReaderActivityAudioReaderNewBinding) getBinding();
        binding.rvLrc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
        });
        binding.rvLrc.setAdapter(lrcAdapter);
        binding.rvLrc.setNestedScrollingEnabled(false);
        binding.rvLrcFolded.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvLrcFolded.setAdapter(foldedLrcAdapter);
    }

    @Override
    public void initViewModel() {
        // All four view models are scoped to this activity; the charge repository is created once
        // and cleared in onDestroy.
        states = getActivityScopeViewModel(AudioReaderActivityStates.class);
        requester = getActivityScopeViewModel(ReaderRequester.class);
        voiceCreateViewModel = getActivityScopeViewModel(VoiceCreateViewModel.class);
        viewModel = getActivityScopeViewModel(AudioReaderActivityViewModel.class);
        if (chargeRepository == null) {
            chargeRepository = new ChargeRepository();
        }
    }

    /**
     * Finishes older activities of this class so only one player stays open; the last entry of the
     * list is excluded from the loop.
     */
    public synchronized void finishOtherInstances() {
        String className = getClass().getSimpleName();
        synchronized (activityList) {
            for (int i = 0; i < activityList.size() - 1; i++) {
                Activity activity = activityList.get(i);
                LogUtils.d(TAG, i + " activity: " + activity.getClass().getSimpleName());
                if (className.equals(activity.getClass().getSimpleName())) {
                    activity.finish();
                }
            }
        }
    }

    public final void cancelTimerDisposable() {
        if (timerDisposable != null) {
            if (!timerDisposable.isDisposed()) {
                timerDisposable.dispose();
            }
            timerDisposable = null;
        }
    }

    @Override
    public void onTextClicked(BookInfoBean bookInfo, int position) {
        // Same routing rule as onItemClickListener: audio player for flag 1 or for flag 0 with an
        // audio id, otherwise the book detail page.
        if (bookInfo != null && !AppUtil.isFastClick()) {
            if (bookInfo.getAudio_flag() != 1 && (bookInfo.getAudio_flag() != 0 || bookInfo.getAudio_book_id() <= 0)) {
                RouterUtil.toBookDetail(bookInfo.getId(), 0, bookInfo.getName(), "");
            } else {
                RouterUtil.openAudioReader(bookInfo.getId(), 0, bookInfo.getCover());
            }
        }
    }

    @Override
    public void onReserveClick() {
        // The loading popup stays until onReserveSuccess dismisses it.
        showLoading();
        requester.reserveAudio();
        NewStat.getInstance().onClick(extSourceId, "wkr181", "wkr181025", "wkr18102501", null, System.currentTimeMillis(), null);
    }

    @Override
    public void onCreateClick() {
        // Opens the voice-creation page with the current seq id, falling back to 1 when no audio
        // info is loaded.
        Postcard postcard = ARouter.getInstance().build("/reader/audio/autoVoice").withInt("book_id", getBookId());
        AudioInfo info = audioInfo;
        Postcard postcard1 = postcard.withInt("seq_id", info != null ? info.getCurrentSeqid() : 1);
        postcard1.withString("book_name", info != null ? info.getBookname() : "").navigation();
        try {
            JSONObject params = new JSONObject();
            params.put("intent", "gotoCreate");
            NewStat.getInstance().onClick(extSourceId, pageCode(), "wkr181031", "wkr18103101", "", System.currentTimeMillis(), params);
        } catch (Exception e) {

        }
    }

    /**
     * Shown only to users who are not VIP, pay user or super VIP; the show report fires when the
     * bar goes from gone to visible.
     */
    public final void updateFreeTimeText(String time) {
        if (!UserAccountUtils.isVip() && !UserAccountUtils.isPayUser() && !UserAccountUtils.isSuperVip()) {
            if (binding.llFreeTime.getVisibility() == View.GONE) {
                NewStat.getInstance().onShow(extSourceId, pageCode(), "wkr181023", "wkr18102301", "", System.currentTimeMillis(), null);
            }
            binding.advAudio.setFreeTimeText(time);
            binding.llFreeTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDismissClick() {
        hideComingSoonPop();
    }

    @Override
    public void onAdClick(View view, String tkSessionAdId) {
        LogUtils.d("广告合规", "广告点击");
        // Acts only when the session id matches the current ad: status 1 pauses the app download,
        // and status 2 only logs.
        if (nativeAd != null && nativeAd.getTKBean() != null && !TextUtils.isEmpty(tkSessionAdId)
                && tkSessionAdId.equals(nativeAd.getTKBean().getSessionAdId())) {
            if (nativeAd.getAPPStatus() == 1) {
                LogUtils.d("广告合规", "下载中： 暂停下载");
                nativeAd.pauseAppDownload();
            } else if (nativeAd.getAPPStatus() == 2) {
                LogUtils.d("广告合规", "暂停下载： 恢复下载");
            }
        }
    }

    @Override
    public void onAdShow(View view, String tkSessionAdId) {
        LogUtils.d(TAG, "on ad audio show");
        // When a reader dialog is pending, it is shown 5 seconds after the ad appears; onPause and
        // onDestroy cancel that timer.
        if (ReaderDialogHelper.INSTANCE.getReaderDialog() != null) {
            timerDisposable = Observable.just(1)
                    .delay(5L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showPendingReaderDialog);
        }
    }

    @Override
    public void onAdStatus(int status, String tkSessionAdId) {
        LogUtils.d("广告合规", "广告状态：" + status);
        // Updates the ad button text for the matching ad: statuses 1, 2 and 3 get fixed texts, and
        // any other status restores the ad's own button text or an empty string.
        if (nativeAd != null && nativeAd.getTKBean() != null && binding != null && !TextUtils.isEmpty(tkSessionAdId)
                && tkSessionAdId.equals(nativeAd.getTKBean().getSessionAdId())) {
            if (status == 1) {
                binding.ttsTopAdView.setAdButton("下载中...");
            } else if (status == 2) {
                binding.ttsTopAdView.setAdButton("已暂停下载");
            } else if (status == 3) {
                binding.ttsTopAdView.setAdButton("立即安装");
            } else {
                binding.ttsTopAdView.setAdButton(StringUtils.isEmpty(nativeAd.getButtonText()) ? "" : nativeAd.getButtonText());
            }
        }
    }

    @Override
    public void onBackground() {
        LogUtils.d(TAG, "后台");
    }

    @Override
    public void onClick(View v) {
        // Fast repeated clicks are dropped, and the top-ad close button is checked first because
        // it is matched by its runtime id rather than by a layout id.
        if (AppUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (nativeAd != null && binding != null && binding.ttsTopAdView.getIvClose() != null
                && v.getId() == binding.ttsTopAdView.getIvClose().getId()) {
            hideTopAd();
            ToastUtils.show("已为您关闭当前广告！");
            ReaderStat.getInstance().reportTopAdClose(getBookId());
            return;
        }
        if (id == R.id.iv_share) {
            if (bookDetail != null && audioInfo != null) {
                ARouter.getInstance().build("/reader/shareReader")
                        .withInt("book_id", audioInfo.getTingBookId())
                        .withInt("chapter_id", audioInfo.getChapterId())
                        .withString("chapter_name", audioInfo.getTitle())
                        .withInt("seq_id", audioInfo.getChapterSeqId())
                        .withString("book_name", audioInfo.getBookname())
                        .withString("book_cover", audioInfo.getCover())
                        .withString("book_author_name", bookDetail.getAuthor_name())
                        .withInt("book_type", 1)
                        .navigation();
            }
        } else if (id == R.id.iv_folder) {
            if (binding == null) {
                return;
            }
            // Folding stretches the app bar to full height, hides the side content, blocks touches
            // on the header and anchors the buttons, seek bar, lyric area and fold button to the
            // bottom; unfolding reverses each change one by one.
            isFolded = !isFolded;
            if (isFolded) {
                binding.ivFolder.setRotation(180.0F);
                binding.srlGuessLike.setVisibility(View.GONE);
                // Consumes every touch so the header cannot be scrolled while folded.
                binding.headAudioLayout.setOnTouchListener((view, event) -> true);
                binding.mainAppBar.setExpanded(true, true);
                binding.headAudioTop.setVisibility(View.GONE);
                binding.headAudioMiddle.setVisibility(View.GONE);
                binding.ivVoiceBanner.setVisibility(View.GONE);
                binding.viewDivider.setVisibility(View.GONE);
                binding.tvGuessLikeTitle.setVisibility(View.GONE);
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.mainAppBar.getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                binding.mainAppBar.setLayoutParams(params);
                AppBarLayout.LayoutParams headerParams = (AppBarLayout.LayoutParams) binding.clHeader.getLayoutParams();
                headerParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                binding.clHeader.setLayoutParams(headerParams);

                ConstraintLayout.LayoutParams btnCenterParameter = (ConstraintLayout.LayoutParams) binding.headAudioFrameBtnCenter.getLayoutParams();
                btnCenterParameter.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                btnCenterParameter.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                btnCenterParameter.bottomMargin = ScreenUtils.dp2px(25.0F);
                binding.headAudioFrameBtnCenter.setLayoutParams(btnCenterParameter);

                ConstraintLayout.LayoutParams seekBarParameter = (ConstraintLayout.LayoutParams) binding.headAudioReaderBookSeekBarLl.getLayoutParams();
                seekBarParameter.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                seekBarParameter.bottomToTop = R.id.head_audio_frame_start;
                binding.headAudioReaderBookSeekBarLl.setLayoutParams(seekBarParameter);

                binding.viewLrc.setVisibility(View.INVISIBLE);
                ConstraintLayout.LayoutParams lrcAreaParameter = (ConstraintLayout.LayoutParams) binding.clLrcArea.getLayoutParams();
                lrcAreaParameter.height = 0;
                lrcAreaParameter.bottomToTop = R.id.head_audio_reader_book_seekBar_ll;
                binding.clLrcArea.setLayoutParams(lrcAreaParameter);

                ConstraintLayout.LayoutParams lrcParameter = (ConstraintLayout.LayoutParams) binding.clLrc.getLayoutParams();
                lrcParameter.height = 0;
                lrcParameter.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                binding.clLrc.setLayoutParams(lrcParameter);
                ConstraintLayout.LayoutParams folderParameter = (ConstraintLayout.LayoutParams) binding.ivFolder.getLayoutParams();
                folderParameter.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                folderParameter.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                binding.ivFolder.setLayoutParams(folderParameter);

                // Waits for the new constraints to lay out before measuring the cover and fold
                // button.
                new Handler(Looper.getMainLooper()).postDelayed(() -> adjustFoldedLrcLayout(), 100L);
            } else {
                binding.ivFolder.setRotation(0.0F);
                binding.srlGuessLike.setVisibility(View.VISIBLE);
                binding.headAudioLayout.setOnTouchListener(null);
                binding.headAudioTop.setVisibility(View.VISIBLE);
                binding.headAudioMiddle.setVisibility(View.VISIBLE);
                binding.ivVoiceBanner.setVisibility(View.VISIBLE);
                binding.viewDivider.setVisibility(View.VISIBLE);
                binding.tvGuessLikeTitle.setVisibility(View.VISIBLE);
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.mainAppBar.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.mainAppBar.setLayoutParams(params);
                AppBarLayout.LayoutParams headerParams = (AppBarLayout.LayoutParams) binding.clHeader.getLayoutParams();
                headerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.clHeader.setLayoutParams(headerParams);

                ConstraintLayout.LayoutParams btnCenterParameter = (ConstraintLayout.LayoutParams) binding.headAudioFrameBtnCenter.getLayoutParams();
                btnCenterParameter.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                btnCenterParameter.topToBottom = R.id.head_audio_reader_book_seekBar_ll;
                btnCenterParameter.bottomMargin = 0;
                binding.headAudioFrameBtnCenter.setLayoutParams(btnCenterParameter);

                ConstraintLayout.LayoutParams seekBarParameter = (ConstraintLayout.LayoutParams) binding.headAudioReaderBookSeekBarLl.getLayoutParams();
                seekBarParameter.topToBottom = R.id.head_audio_frame_btn_center;
                seekBarParameter.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                binding.headAudioReaderBookSeekBarLl.setLayoutParams(seekBarParameter);
                ConstraintLayout.LayoutParams lrcAreaParameter = (ConstraintLayout.LayoutParams) binding.clLrcArea.getLayoutParams();
                lrcAreaParameter.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                lrcAreaParameter.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                binding.clLrcArea.setLayoutParams(lrcAreaParameter);

                ConstraintLayout.LayoutParams lrcParameter = (ConstraintLayout.LayoutParams) binding.clLrc.getLayoutParams();
                lrcParameter.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                lrcParameter.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                binding.clLrc.setLayoutParams(lrcParameter);
                ConstraintLayout.LayoutParams folderParameter = (ConstraintLayout.LayoutParams) binding.ivFolder.getLayoutParams();
                folderParameter.topToBottom = R.id.view_lrc;
                folderParameter.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                binding.ivFolder.setLayoutParams(folderParameter);

                binding.viewLrc.setVisibility(View.VISIBLE);
                binding.viewLrcFolded.setVisibility(View.GONE);
            }
        } else if (id == R.id.cl_ai_share) {
            if (isTtsOnlyBook() || audioInfo == null || !AuthAutoBeanUtil.isAiVoiceEnabled()) {
                return;
            }
            dismissVoiceCustomizePop();
            voiceCustomizePop = new VoiceCustomizePopView(this, !isTtsOnlyBook(), voiceDialogListener);
            new XPopup.Builder(this).enableDrag(false).dismissOnBackPressed(Boolean.TRUE).dismissOnTouchOutside(Boolean.TRUE).isDestroyOnDismiss(true).asCustom(voiceCustomizePop).show();
        } else if (id == R.id.audio_reader_toolbar_btn) {
            if (audioInfo != null) {
                JSONObject ext = new JSONObject();
                try {
                    ext.put("book_id", audioInfo.getTingBookId());
                    ext.put("chapter_id", audioInfo.getChapterId());
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                NewStat.getInstance().onClick(extSourceId, pageCode(), "wkr18101", "wkr1810101", null, System.currentTimeMillis(), ext);
            }
            finish();
        } else if (id == R.id.head_audio_reader_book_forward) {
            NewStat.getInstance().onClick(extSourceId, pageCode(), "wkr18101", "wkr18101013", null, System.currentTimeMillis(), null);
            // Skips 15 seconds forward, capped at the duration; for example, at 110 s of 120 s it
            // seeks to 120 s.
            long currentPosition = AudioApi.getCurrentPosition() + 15000L;
            AudioApi.seekTo(currentPosition >= AudioApi.getDuration() ? AudioApi.getDuration() : currentPosition);
        } else if (id == R.id.head_audio_reader_book_backoff) {
            NewStat.getInstance().onClick(extSourceId, pageCode(), "wkr18101", "wkr18101012", null, System.currentTimeMillis(), null);
            // Skips 15 seconds back, clamped at 0; for example, at 10 s it seeks to 0.
            long currentPosition = AudioApi.getCurrentPosition() - 15000L;
            AudioApi.seekTo(currentPosition <= 0L ? 0L : currentPosition);
        } else if (id == R.id.head_audio_reader_book_audio_add) {
            AudioUtil.getInstance().increaseVolume();
            NewStat.getInstance().onClick(extSourceId, pageCode(), "wkr181029", "wkr18102901", null, System.currentTimeMillis(), null);
        } else if (id == R.id.head_audio_reader_previous) {
            if (audioInfo != null) {
                JSONObject ext = new JSONObject();
                try {
                    ext.put("book_id", audioInfo.getTingBookId());
                    ext.put("chapter_id", audioInfo.getChapterId());
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                NewStat.getInstance().onClick(extSourceId, pageCode(), "wkr18101", "wkr1810104", null, System.currentTimeMillis(), ext);
            }
            // With nothing playing in the service, the previous chapter is looked up in
            // chapterList by preChapterId and played; otherwise the service moves back itself.
            if (AudioApi.getPlayingAudioInfo() == null) {
                AudioInfo current = audioInfo;
                if (current != null && chapterList != null) {
                    for (AudioInfo item : chapterList) {
                        if (item.getChapterId() == current.getPreChapterId()) {
                            audioInfo = item;
                            if (item.getBookDetailModel() == null) {
                                if (bookDetail != null && bookDetail.getId() > 0) {
                                    audioInfo.setBookDetailModel(bookDetail);
                                }
                            }
                            LogUtils.i("ttsSpeechDebug", "audio start 5: " + audioInfo.getBookname());
                            AudioApi.play(audioInfo);
                            onAudioInfoUpdated();
                            break;
                        }
                    }
                }
            } else {
                AudioApi.playPrevious();
            }
            refreshTopAd();
        } else if (id == R.id.head_audio_reader_start_pause) {
            // With nothing playing, audioInfo starts. An item that carries a disable-AI-voice
            // record is played again instead of toggled, and everything else toggles play and
            // pause.
            AudioInfo playingAudioInfo = AudioApi.getPlayingAudioInfo();
            if (playingAudioInfo == null) {
                if (audioInfo != null) {
                    AudioApi.play(audioInfo);
                }
            } else if (playingAudioInfo.getDisableAiVoiceInfo() != null) {
                AudioApi.play(playingAudioInfo);
            } else {
                AudioApi.togglePlay();
            }
        } else if (id == R.id.head_audio_reader_next) {
            if (audioInfo != null) {
                JSONObject ext = new JSONObject();
                try {
                    ext.put("book_id", audioInfo.getTingBookId());
                    ext.put("chapter_id", audioInfo.getChapterId());
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                NewStat.getInstance().onClick(extSourceId, pageCode(), "wkr18101", "wkr1810106", null, System.currentTimeMillis(), ext);
            }
            // Mirror of the previous button: looks up nextChapterId in chapterList when nothing
            // plays, otherwise asks the service for the next chapter.
            if (AudioApi.getPlayingAudioInfo() == null) {
                AudioInfo current = audioInfo;
                if (current != null && chapterList != null) {
                    for (AudioInfo item : chapterList) {
                        if (item.getChapterId() == current.getNextChapterId()) {
                            audioInfo = item;
                            if (item.getBookDetailModel() == null) {
                                if (bookDetail != null && bookDetail.getId() > 0) {
                                    audioInfo.setBookDetailModel(bookDetail);
                                }
                            }
                            LogUtils.i("ttsSpeechDebug", "audio start 3: " + audioInfo.getBookname());
                            AudioApi.play(audioInfo);
                            onAudioInfoUpdated();
                            break;
                        }
                    }
                }
            } else {
                AudioApi.playNext();
            }
            refreshTopAd();
        } else if (id == R.id.ll_audio_download) {
            // Needs a loaded chapter list, a real detail and some audio info. The voice name and
            // icon come from the voice whose vt equals the playing voice type; if several match,
            // the last one wins.
            if (downloadBookId <= 0) {
                return;
            }
            if (bookDetail == null || bookDetail.getId() <= 0) {
                return;
            }
            AudioInfo playingAudioInfo = AudioApi.getPlayingAudioInfo();
            if (playingAudioInfo == null && audioInfo != null) {
                playingAudioInfo = audioInfo;
            }
            if (playingAudioInfo == null) {
                return;
            }
            if (CollectionUtils.isEmpty(chapterList)) {
                return;
            }
            List<AudioInfo.VoiceInfo> voiceInfos = playingAudioInfo.getAudio_info();
            String vt;
            if (TextUtils.isEmpty(playingAudioInfo.getVoiceType())) {
                vt = "";
            } else {
                vt = playingAudioInfo.getVoiceType();
            }
            String voiceName = "";
            String voiceIcon;
            if (!TextUtils.isEmpty(vt)) {
                voiceIcon = "";
                for (AudioInfo.VoiceInfo item : voiceInfos) {
                    if (vt.equals(item.getVt())) {
                        voiceName = item.getVoice_name();
                        voiceIcon = item.getVoice_icon_url();
                    }
                }
            } else {
                voiceIcon = "";
                voiceName = "";
            }
            AudioChapterDownloadActivity.Companion.start(this, downloadBookId, bookId, tingBookId, vt, voiceIcon, voiceName, playingAudioInfo.getCover(), playingAudioInfo.getBookname());
        } else if (id == R.id.head_audio_reader_book_chapter_name) {
            if (CollectionUtils.isEmpty(chapterList)) {
                return;
            }
            if (audioInfo != null) {
                JSONObject ext = new JSONObject();
                try {
                    ext.put("book_id", audioInfo.getTingBookId());
                    ext.put("chapter_id", audioInfo.getChapterId());
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                NewStat.getInstance().onClick(extSourceId, pageCode(), "wkr18101", "wkr1810103", null, System.currentTimeMillis(), ext);
            }
            try {
                if (chapterListDialog != null && chapterListDialog.isShowing()) {
                    chapterListDialog.dismiss();
                }
            } catch (Throwable e) {

            }
            // A new dialog is built on each click, so it always shows the current chapter list and
            // audio info.
            chapterListDialog = null;
            chapterListDialog = new AudioBookChapterListDialog(this);
            chapterListDialog.setData(lastUpdateChapter, audioInfo, chapterList, true)
                    .setOnDialogClickListener(new AudioBookChapterListDialog.OnDialogClickListener() {
                        @Override
                        public void onCloseClick() {
                            if (audioInfo != null) {
                                JSONObject ext = new JSONObject();
                                try {
                                    ext.put("book_id", audioInfo.getTingBookId());
                                    ext.put("chapter_id", audioInfo.getChapterId());
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }
                                NewStat.getInstance().onClick(extSourceId, pageCode(), "wkr18101", "wkr1810301", null, System.currentTimeMillis(), ext);
                            }
                        }

                        @Override
                        public void onChapterItemClick(AudioInfo itemData) {
                            if (audioInfo != null) {
                                JSONObject ext = new JSONObject();
                                try {
                                    ext.put("book_id", audioInfo.getTingBookId());
                                    ext.put("chapter_id", audioInfo.getChapterId());
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }
                                NewStat.getInstance().onClick(extSourceId, pageCode(), "wkr18101", "wkr1810303", null, System.currentTimeMillis(), ext);
                            }
                            LogUtils.i("ttsSpeechDebug", "audio start 2: " + itemData.getBookname());
                            AudioApi.play(itemData);
                            LogUtils.i("audioad", "手动切换章节,刷新头部广告");
                            refreshTopAd();
                        }

                        @Override
                        public void onSortBtnClick(int sortType) {
                            if (audioInfo != null) {
                                JSONObject ext = new JSONObject();
                                try {
                                    ext.put("book_id", audioInfo.getTingBookId());
                                    ext.put("chapter_id", audioInfo.getChapterId());
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }
                                NewStat.getInstance().onClick(extSourceId, pageCode(), "wkr18101", "wkr1810302", null, System.currentTimeMillis(), ext);
                            }
                        }

                        @Override
                        public void onJumpSetClick() {
                            openChapterSetting();
                        }

                        @Override
                        public void onJumpUpgradeClick(AudioInfo itemData) {

                        }
                    });
            try {
                if (!chapterListDialog.isShowing()) {
                    chapterListDialog.show();
                }
            } catch (Throwable e) {

            }
        } else if (id == R.id.head_audio_reader_timing_content_ll) {
            if (audioInfo != null) {
                JSONObject ext = new JSONObject();
                try {
                    ext.put("book_id", audioInfo.getTingBookId());
                    ext.put("chapter_id", audioInfo.getChapterId());
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                NewStat.getInstance().onClick(extSourceId, pageCode(), "wkr18101", "wkr1810107", null, System.currentTimeMillis(), ext);
            }
            // The timing dialog is built once; the service's current choice and the choice list
            // are set each time it opens.
            if (timingDialog == null) {
                timingDialog = new AudioBookTimingDialog(this);
                timingDialog.setOnTimingListener(new AudioBookTimingDialog.OnAudioTimingDialog() {
                    @Override
                    public void onTimingSelected(CountDownModel countDownModel) {
                        // The label is set with 0 ms; the service's timer ticks then fill in the
                        // real remaining time.
                        AudioApi.setCountDown(countDownModel);
                        updateTimingText(countDownModel, 0L);
                    }

                    @Override
                    public void onCloseClick() {

                    }
                });
            }
            if (!timingDialog.isShowing()) {
                timingDialog.setData(AudioApi.getCountDownModel(), countDownModels);
                timingDialog.show();
            }
        } else if (id == R.id.head_audio_reader_add_bookshelf_ll) {
            if (audioInfo != null && bookDetail != null) {
                LogUtils.d(TAG, "add collect: " + audioInfo.getBookId() + " - " + audioInfo.getTingBookId() + " - " + audioInfo.getChapterId() + " - " + audioInfo.getIs_collect_book());
                // Only adds to the shelf; a book already collected is left alone. The entry uses
                // type 5 and the listening id, the same tab type onShelfChanged filters on.
                long collectBookId = audioInfo.getTingBookId();
                long collectChapterId = audioInfo.getChapterId();
                if (audioInfo.getIs_collect_book() != 1) {
                    ReaderStat.getInstance().reportAddShelf(collectBookId, collectChapterId, 0);
                    if (audioInfo.getIs_collect_book() != 1) {
                        audioInfo.setIs_collect_book(1);
                    }
                    ShelfInfoBean.Builder builder = new ShelfInfoBean.Builder(5, audioInfo.getTingBookId(), bookDetail.getName(), bookDetail.getCover())
                            .setChapterCount(bookDetail.getChapter_count())
                            .setFinish(ConversionUtils.toInt(bookDetail.getFinish()));
                    if (bookDetail.getLast_update_chapter() != null) {
                        builder.setLatestChapterId(bookDetail.getLast_update_chapter().getId());
                        builder.setLatestChapterName(bookDetail.getLast_update_chapter().getName());
                    }
                    BookShelfApiUtil.addToShelf(builder.build(), true);
                    binding.headAudioReaderAddBookshelf.setText("已加书架");
                    binding.headAudioReaderAddBookshelfIcon.setImageResource(R.mipmap.reader_audio_added);
                    AudioApi.notifyAudioInfoChanged();
                }
            }
        } else if (id == R.id.ll_audio_origin) {
            // Opens the text reader at the spoken position: the current TTS item's end index, or
            // the live offset when it lies inside that item; for example, item 200..260 with
            // offset 230 opens at 230. Without TTS data it opens at 1, and without audio info at
            // the book's start.
            if (getAudioBookId(bookDetail) <= 0) {
                return;
            }
            if (audioInfo != null) {
                CurrentTtsPlayBean bean = GlobalPlayerStatus.getInstance().getCurrentTtsPlay();
                if (bean != null && bean.getTtsContent() != null) {
                    int endOffset = bean.getTtsContent().getEndIndex();
                    int startOffset = bean.getTtsContent().getStartIndex();
                    CurrentTtsPlayOffsetBean locationBean = GlobalPlayerStatus.getInstance().getCurrentTtsPlayOffset();
                    if (locationBean != null && locationBean.getOffset() >= startOffset && locationBean.getOffset() < endOffset) {
                        endOffset = locationBean.getOffset();
                    }
                    LogUtils.i("ttsSpeechDebug", "chapter offset global play: " + endOffset);
                    RouterUtil.toReader(getBookId(), audioInfo.getChapterId(), endOffset);
                } else {
                    RouterUtil.toReader(getBookId(), audioInfo.getChapterId(), 1);
                }
            } else {
                RouterUtil.toBookReader(getBookId());
            }
        } else if (id == R.id.head_audio_reader_book_speed_ll) {
            if (speedDialog == null) {
                speedDialog = new AudioBookSpeedDialog(this);
                speedDialog.setOnSpeedListener(new AudioBookSpeedDialog.OnAudioSpeedDialog() {
                    @Override
                    public void onSpeedSelected(SpeedModel speedModel) {
                        JSONObject ext = new JSONObject();
                        try {
                            ext.put("speed_id", speedModel.getId());
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        NewStat.getInstance().onClick(extSourceId, pageCode(), "wkr18108", "wkr1810801", null, System.currentTimeMillis(), ext);
                        int quaters = speedModel.getQuaterTimes();
                        AudioApi.setSpeed(quaters);
                        if (quaters == 4) {
                            binding.headAudioReaderBookSpeed.setText("语速");
                        } else if (quaters % 2 == 0) {
                            binding.headAudioReaderBookSpeed.setText(String.format(Locale.getDefault(), "%.1f倍速", quaters * 0.25f));
                        } else {
                            binding.headAudioReaderBookSpeed.setText(String.format(Locale.getDefault(), "%.2f倍速", quaters * 0.25f));
                        }
                        LogUtils.i(TAG, "audioSpeed write book id: " + getBookId() + "quaters: " + quaters);
                        AudioReaderSetting.getInstance().setSpeed(getBookId(), quaters);
                    }

                    @Override
                    public void onCloseClick() {

                    }
                });
            }
            if (!speedDialog.isShowing()) {
                // The list index is the quarter value minus 2; for example, a stored 6 picks index
                // 4, the 1.5x entry.
                speedDialog.setData(speedModels.get(AudioReaderSetting.getInstance().getSpeedInQuarterTimes(getBookId()) - 2), speedModels);
                speedDialog.show();
            }
        } else if (id == R.id.cl_voice_type) {
            showVoiceDialog();
        } else if (id == R.id.adv_audio) {
            // Playback in state 3 is paused before the unlock ad starts.
            if (3 == AudioApi.getPlayState()) {
                AudioApi.togglePlay();
            }
            requestUnlockAd(false);
            NewStat.getInstance().onClick(extSourceId, pageCode(), "wkr181023", "wkr18102301", "", System.currentTimeMillis(), null);
        } else if (id == R.id.iv_raarn_tip) {
            new AudioFreeTimeRuleDialogFragment().show(getSupportFragmentManager(), AudioFreeTimeRuleDialogFragment.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The reload receiver is registered on the app-wide local broadcast manager, and onDestroy
        // unregisters it.
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        IntentFilter filter = new IntentFilter("com.action.reload_book_reader");
        LocalBroadcastManager.getInstance(Utils.getApp()).registerReceiver(reloadReceiver, filter);
        ReaderStat.setExtSourceId(extSourceId);
        AudioFreeTimeController.INSTANCE.init();
        if ("from_continue_pop".equals(fromWhere)) {
            NewStat.getInstance().recordPosition("wkr337026");
            JSONObject params = new JSONObject();
            try {
                params.put("book_id", String.valueOf(bookId));
            } catch (Exception e) {

            }
            NewStat.getInstance().onClick(null, "wkr337", "wkr337026", "wkr33702601", null, System.currentTimeMillis(), params);
        }
    }

    @Override
    public void onDestroy() {
        // Releases everything this page holds: timers, reward slots, the receiver, the service
        // binding, the native ad, the animator, open download screens, the charge repository,
        // popups and the slot-56 cache. The app-state listener is removed under the same key built
        // in onInitData.
        super.onDestroy();
        cancelTimerDisposable();
        if (CollectionUtils.isNotEmpty(adSources)) {
            for (String adSource : adSources) {
                RewardCacheManager.getInstance().release(adSource);
            }
        }
        // Unregistering is wrapped so a failure here cannot stop the rest of the cleanup.
        try {
            LocalBroadcastManager.getInstance(Utils.getApp()).unregisterReceiver(reloadReceiver);
        } catch (Throwable e) {

        }
        adSources.clear();
        AudioApi.unbindService(serviceToken);
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        if (animator != null) {
            if (animator.isRunning()) {
                animator.cancel();
            }
            animator = null;
        }
        for (Activity activity : Utils.getActivityList()) {
            if (activity instanceof AudioChapterDownloadActivity) {
                activity.finish();
            }
        }
        if (chargeRepository != null) {
            chargeRepository.clear();
        }
        chargeRepository = null;
        dismissFinishPop();
        dismissVoiceCustomizePop();
        hideRewardDialog();
        dismissLoading();
        disposeAdCloseTimer();
        dismissPrivacyDialog();
        if (binding != null) {
            binding.ttsTopAdView.release();
        }
        ReaderInsertCacheManager.getInstance().release("56");
        Utils.removeOnAppStatusChangedListener("keyAudioAppStateChangeListener" + System.identityHashCode(this));
    }

    @Override
    public void onForeground() {
        // On return to the foreground the mid ad is loaded again for non-VIPs when it is enabled.
        LogUtils.d(TAG, "前台");
        if (!UserAccountUtils.isVip() && isMidAdEnabled) {
            ReaderInsertCacheManager.getInstance().loadAd(new WeakReference<>(this), "56", this);
        }
    }

    @Override
    public void onInitData() {
        // Order matters: older players are finished, the intent is checked (finishing on a bad
        // book id), the ad switches are read, then views, listeners and data are set up in that
        // order.
        finishOtherInstances();
        if (!parseIntent()) {
            finish();
            return;
        }
        isTopAdEnabled = !UserAccountUtils.isPayUser() && !UserAccountUtils.isSuperVip() && MMKVUtils.getInstance().getInt("mmkv_key_tts_top_ad") == 1;
        isMidAdEnabled = !UserAccountUtils.isPayUser() && !UserAccountUtils.isSuperVip() && MMKVUtils.getInstance().getInt("mmkv_key_tts_mid_ad") == 1;
        overridePendingTransition(R.anim.reader_bottom_activity_in, R.anim.reader_activity_animation);
        initView();
        initListener();
        loadData();
        if (!UserAccountUtils.isVip() && isMidAdEnabled) {
            ReaderInsertCacheManager.getInstance().loadAd(new WeakReference<>(this), "56", this);
        }
        if (isTopAdEnabled) {
            states.showTopAd.set(Boolean.TRUE);
            ReaderStat.getInstance().reportTopAdShow(getBookId());
        }
        // The key includes this instance's identity hash, so each player registers and removes its
        // own listener.
        Utils.addOnAppStatusChangedListener("keyAudioAppStateChangeListener" + System.identityHashCode(this), this);
        if (getIntent() != null && "android.intent.action.AUDIO_BACKGROUND_PLAYING_CLICK".equals(getIntent().getAction())) {
            try {
                JSONObject params = new JSONObject();
                params.put("book_id", bookId);
                NewStat.getInstance().onCustomEvent(extSourceId, null, "wkr280129", "wkr27010873", System.currentTimeMillis(), params);
            } catch (Throwable e) {

            }
        }
    }

    @Override
    public void onInput() {
        // Every observer uses this activity as owner, so LiveData stops delivering once the page
        // is destroyed.
        super.onInput();
        LiveDataBus.get().with("key_refresh_voice_list").observe(this, this::onVoiceListRefresh);
        LiveDataBus.get().with("charge_vip_ok", ChargeCheckRespBean.DataBean.class).observe(this, this::onChargeVipOk);
        LiveDataBus.get().with("key_CurrentOffsetBean").observe(this, this::onCurrentOffsetChanged);
        LiveDataBus.get().with("live_key_shelf_change", ShelfChangeBean.class).observe(this, this::onShelfChanged);
        requester.getVoiceListResult().observe(this, this::onVoiceListLoaded);
        requester.getChapterListResult().observe(this, this::onChapterListLoaded);
        requester.getRecommendResult().observe(this, this::onRecommendLoaded);
        voiceCreateViewModel.getMakeVoicebookState().observe(this, this::onVoiceCreateState);
        requester.getBookDetailResult().observe(this, this::onBookDetailLoaded);
        requester.getReserveResult().observe(this, this::onReserveSuccess);
        requester.getVoiceBannerResult().observe(this, this::onVoiceBannerLoaded);
        requester.getComingSoonStatusResult().observe(this, this::onComingSoonStatus);
        requester.getGuessLikeResult().observe(this, this::onGuessLikeLoaded);
        AudioFreeTimeController timeController = AudioFreeTimeController.INSTANCE;
        timeController.getTimerLiveData().observe(this, this::updateFreeTimeText);
        timeController.getTimeUpLiveData().observe(this, this::handleTimeUpEvent);
        timeController.getMemberLiveData().observe(this, this::handleMemberStatusChange);
        timeController.getFreeTimeLiveData().observe(this, this::onFreeTimeShow);
        LiveDataBus.get().with("charge_vip_command_loop_check_finish", Boolean.class).observe(this, this::onChargeLoopCheckFinished);
        viewModel.getShareVoiceState().observe(this, this::onShareVoiceState);
        LiveDataBus.get().with("key_update_audio_countdown_view_text", String.class).observe(this, this::updateCountdownText);
        LiveDataBus.get().with("key_ai_voice_error", Boolean.class).observe(this, this::onAiVoiceError);
    }

    @Override
    public void onPause() {
        // Saves the listening book, chapter, cover, name and time under the reading-audio key each
        // time the page pauses.
        super.onPause();
        cancelTimerDisposable();
        MainAppUtil.hideFloatView();
        isForeground = false;
        MMKVUtils.getInstance().putObject("mmkv_key_reading_audio", new ReaderReadingAudio(audioInfo.getTingBookId(), audioInfo.getChapterId(),
                audioInfo.getCover(), audioInfo.getBookname(), audioInfo.getChapterSeqId(), System.currentTimeMillis()));
    }

    @Override
    public void onResume() {
        // Refreshes the seek controls and the duration label; VIPs lose the native ad, the detail
        // reloads only on resumes after the first, and open download screens are finished.
        super.onResume();
        Constant.isAudioReaderShown = true;
        isForeground = true;
        refreshSeekControls();
        if (GlobalPlayerStatus.getInstance().isResumePending()) {
            GlobalPlayerStatus.getInstance().setResumePending(false);
        }
        if (!UserAccountUtils.isVip()) {
            NewStat.getInstance().onShow(extSourceId, pageCode(), "wkr181018", "wkr18101801", null, System.currentTimeMillis(), null);
        }
        binding.headAudioReaderBookSeekBar.setTimeStr(TimeUtil.formatDuration(AudioApi.getDuration()));
        if (UserAccountUtils.isVip()) {
            if (nativeAd != null) {
                nativeAd.destroy();
                nativeAd = null;
            }
        }
        if (hasResumed) {
            requestBookDetail();
        }
        hasResumed = true;
        MMKVUtils.getInstance().putInt("mmkv_common_key_last_focus", 26);
        if (AudioApi.needRefresh()) {
            AudioApi.setNeedRefresh(false);
            requester.refreshAudioState();
        }
        showErrorAiVoicePop();
        if (requester != null) {
            requester.requestVoiceBanner();
        }
        for (Activity activity : Utils.getActivityList()) {
            if (activity instanceof AudioChapterDownloadActivity) {
                activity.finish();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onVideoClicked() {
        LogUtils.d(TAG, "onVideoClicked");
    }

    @Override
    public void onVideoCompleted() {
        // A finished top-ad video removes the ad and brings back the cover or lyrics.
        LogUtils.d(TAG, "onVideoCompleted");
        hideTopAd();
    }

    @Override
    public void onVideoError(int errorCode, String errorMsg) {
        LogUtils.d(TAG, "onVideoError: " + errorCode + " - " + errorMsg);
    }

    @Override
    public void onVideoInit() {
        LogUtils.d(TAG, "onVideoInit");
    }

    @Override
    public void onVideoLoaded() {
        LogUtils.d(TAG, "onVideoLoaded");
    }

    @Override
    public void onVideoLoading() {
        LogUtils.d(TAG, "onVideoLoading");
    }

    @Override
    public void onVideoPause() {
        LogUtils.d(TAG, "onVideoPause");
    }

    @Override
    public void onVideoReady() {
        LogUtils.d(TAG, "onVideoReady");
    }

    @Override
    public void onVideoResume() {
        LogUtils.d(TAG, "onVideoResume");
    }

    @Override
    public void onVideoStart() {
        LogUtils.d(TAG, "onVideoStart");
    }

    @Override
    public void onVideoStop() {
        LogUtils.d(TAG, "onVideoStop");
    }

    @Override
    public void onVipClick() {
        // Opens the VIP sheet with item 0 and reports the click from the finish popup.
        showVipChargeDialog(0);
        try {
            JSONObject params = new JSONObject();
            params.put("intent", "toShowVipPop");
            NewStat.getInstance().onClick(extSourceId, pageCode(), "wkr181031", "wkr18103101", "", System.currentTimeMillis(), params);
        } catch (Exception e) {

        }
    }

    @Override
    public void onRewardRequested() {
        // From the reward popup: it closes the popup and opens a prize order of type 13.
        hideRewardDialog();
        requestAdPrize(13);
    }

    /**
     * Created by the first showLoading and reused afterwards; dismissLoading does nothing before
     * it exists.
     */
    private com.lxj.xpopup.core.BasePopupView loadingPopup;

    /** The loading popup over the page while a request runs. */
    public void showLoading() {
        if (loadingPopup == null) {
            loadingPopup = new XPopup.Builder(this).asLoading();
        }
        loadingPopup.show();
    }

    public void dismissLoading() {
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
    }

    public int getBookId() {
        return bookId;
    }

    public final void onAudioInfoUpdated() {
    }

    @Override
    public void onCacheFailed(String sceneId) {
    }

    @Override
    public boolean isEnableAudioControl() {
        return false;
    }

    @Override
    public boolean isStopInterceptTouchEvent() {
        return false;
    }

    public final void openChapterSetting() {
    }

    @Override
    public void onAdError(int errorCode, String errorMsg, String tkSessionAdId) {

    }

    @Override
    public void onFling(MotionEvent e1, MotionEvent e2, int flingType) {

    }

    @Override
    public void onGroMoreAdShowEcpmCallBack(String ecpm) {

    }

    @Override
    public String pageCode() {
        // Page code sent with most stat reports from this screen.
        return "wkr181";
    }

    public final void refreshTopAd() {
    }
}
