/*
 * Runs the reading screen. It creates the paging engine (Book) once the ReadView reports its size,
 * feeds it the book detail and chapter catalogue that ReaderRequester fetches, and turns engine
 * callbacks, taps, scrolls and LiveDataBus events into page turns, menus, guides, purchases,
 * bookmarks and ad overlays. onAttach registers the activity-result launchers, and initViewModel
 * creates the requesters and repositories. initViews and observeViewModel both use states and
 * requester, so initViewModel must have run before them. Most handlers share the states holder,
 * book and assistHelper, and they check isFragmentAlive, isAdded and a null book first, because
 * results can arrive after the view has gone. onDestroyView unregisters the launchers and
 * receivers and releases the ad views, the engine and any pending Rx timers.
 */
package com.zennora.reader.jinshu.module_reader.ui.fragment;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.charge.ChargeRequester;
import com.zennora.reader.jinshu.lib_common.data.bean.BookConfigBean;
import com.zennora.reader.jinshu.lib_common.data.bean.ComicPurchaseBean;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderQuitPopBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.AliPayChargeRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.reader.ExchangeGoldUsableBean;
import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository;
import com.zennora.reader.jinshu.lib_common.domain.messenge.CommonMessenger;
import com.zennora.reader.jinshu.lib_common.domain.request.InvestRequester;
import com.zennora.reader.jinshu.lib_common.listener.PayCallBackListener;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.BaseBridgingActivity;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.DurationStatisticsUtil;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.PayUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_comic.ui.view.ComicReadChargePopView;
import com.zennora.reader.jinshu.lib_ui.ui.view.VipChargeBottomView;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_ad.view.AdBannerView;
import com.zennora.reader.jinshu.module_reader.adapter.BaseBindingAdapter;
import com.zennora.reader.jinshu.module_reader.adapter.ReaderQuitPop;
import com.zennora.reader.jinshu.module_reader.adapter.ReaderTempSettingAdapter;
import com.zennora.reader.jinshu.module_reader.data.BookReviewRepository;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.data.ReaderStat;
import com.zennora.reader.jinshu.module_reader.data.bean.BookBuyKindData;
import com.zennora.reader.jinshu.module_reader.data.bean.ChapterCommentBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ChapterUnlockData;
import com.zennora.reader.jinshu.module_reader.data.bean.HighEcpmBean;
import com.zennora.reader.jinshu.module_reader.data.bean.MoreReaderBgBean;
import com.zennora.reader.jinshu.module_reader.data.bean.RBFIntentBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ReadSummaryBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ReaderTaskBean;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderBookFragmentBinding;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderMoreBgItemBinding;
import com.zennora.reader.jinshu.module_reader.dialog.ChapterListPopupView;
import com.zennora.reader.jinshu.module_reader.domain.request.ReaderRequester;
import com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates;
import com.zennora.reader.jinshu.module_reader.receiver.ReaderBroadcastReceiver;
import com.zennora.reader.jinshu.module_reader.utils.GoldExchangeUtil;
import com.zennora.reader.jinshu.module_reader.utils.ReaderAssistHelper;
import com.zennora.reader.jinshu.module_reader.utils.ReaderYzzHelper;
import com.zennora.reader.jinshu.module_reader.view.BottomPrivacyDialog;
import com.zennora.reader.jinshu.module_reader.view.BuyChapterDialogView;
import com.zennora.reader.jinshu.module_reader.view.ChapterEndAdBannerView;
import com.zennora.reader.jinshu.module_reader.view.ReaderAdView;
import com.zennora.reader.jinshu.module_reader.view.ReaderChapterEndRecommendView;
import com.zennora.reader.jinshu.module_reader.view.PullMarkView;
import com.zennora.reader.jinshu.module_reader.view.ReaderRightMenuView;
import com.zennora.reader.jinshu.module_reader.view.gold.GoldTaskView;
import com.zennora.reader.jinshu.module_reader.view.reader.ReadView;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Book;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Chapter;
import io.reactivex.disposables.Disposable;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import toast.ToastUtils;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.view.ViewConfiguration;
import android.widget.SeekBar;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.test.magictextview.like.factory.LikeProviderFactory;
import com.zennora.reader.jinshu.lib_common.constant.DownloadConstant;
import com.zennora.reader.jinshu.lib_common.data.bean.AutoOpenDataBean;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderQuitReadBean;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderReadingBook;
import com.zennora.reader.jinshu.lib_common.data.bean.VipStatusData;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeCheckRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeData;
import com.zennora.reader.jinshu.lib_common.data.bean.reader.BackgroundColorBean;
import com.zennora.reader.jinshu.lib_common.data.bean.reader.DownloadBookStatusBean;
import com.zennora.reader.jinshu.lib_common.data.bean.reader.SelectTextBean;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfChangeBean;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.domain.event.CommonMessage;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.nightmodel.NightModelManager;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.report.SimpleRepArgumentsBuilder;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.lib_common.router.RouterManager;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.MainAppUtil;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.ReaderApiUtil;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.utils.AddShelfRewardUtil;
import com.zennora.reader.jinshu.lib_common.utils.ClickUtils;
import com.zennora.reader.jinshu.lib_common.utils.CommonFontUtils;
import com.zennora.reader.jinshu.lib_common.utils.ConversionUtils;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.LoginHandler;
import com.zennora.reader.jinshu.lib_common.utils.ReaderSummaryUtil;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.StateUserGuideUtil;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarStyleUtil;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_common.view.ReaderDialogHelper;
import com.zennora.reader.jinshu.lib_common.widget.ReaderAppWidgetManager;
import com.zennora.reader.jinshu.lib_ui.ui.view.VipChargeClickListener;
import com.zennora.reader.jinshu.lib_ui.ui.view.decoration.GridItemDecoration;
import com.zennora.reader.jinshu.module_ad.data.bean.AdEndReportRespBean;
import com.zennora.reader.jinshu.module_ad.data.bean.AdStartReportRespBean;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.data.repository.AdReportRepository;
import com.zennora.reader.jinshu.module_ad.helper.BannerAdReaderHelper;
import com.zennora.reader.jinshu.module_ad.manager.RewardCacheManager;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.adapter.ReaderMoreBgAdapter;
import com.zennora.reader.jinshu.module_reader.audioreader.AudioApi;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.CurrentTtsPlayBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.CurrentTtsPlayOffsetBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.PagePlayBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.media.GlobalPlayerStatus;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.data.CommentStat;
import com.zennora.reader.jinshu.module_reader.data.bean.DownloadConfigBean;
import com.zennora.reader.jinshu.module_reader.data.bean.DownloadTypeBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ExchangeVipData;
import com.zennora.reader.jinshu.module_reader.data.bean.ReaderTempSettingBean;
import com.zennora.reader.jinshu.module_reader.data.bean.SectionBean;
import com.zennora.reader.jinshu.module_reader.data.bean.StatBean;
import com.zennora.reader.jinshu.module_reader.data.bean.UrgeUpdateData;
import com.zennora.reader.jinshu.module_reader.data.bean.VolumeAndChapterBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookReadStatusEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.database.repository.BookDbRepository;
import com.zennora.reader.jinshu.module_reader.database.entities.CommentItemBean;
import com.zennora.reader.jinshu.module_reader.ui.ReadBookActivity;
import com.zennora.reader.jinshu.module_reader.ui.StudyShareActivity;
import com.zennora.reader.jinshu.module_reader.utils.AppUtil;
import com.zennora.reader.jinshu.module_reader.utils.BrightnessUtils;
import com.zennora.reader.jinshu.module_reader.utils.LastReadSettingUtil;
import com.zennora.reader.jinshu.module_reader.utils.NewReaderBgUtil;
import com.zennora.reader.jinshu.module_reader.utils.ReadViewReportControl;
import com.zennora.reader.jinshu.module_reader.utils.ReaderCommonUtil;
import com.zennora.reader.jinshu.module_reader.utils.ReaderFooterUtil;
import com.zennora.reader.jinshu.module_reader.utils.RouterUtil;
import com.zennora.reader.jinshu.lib_common.utils.ThreadUtil;
import com.zennora.reader.jinshu.module_reader.utils.TimeUtil;
import com.zennora.reader.jinshu.module_reader.view.BannerHighTipsView;
import com.zennora.reader.jinshu.module_reader.view.CoverDescriptionBottomView;
import com.zennora.reader.jinshu.module_reader.view.gold.GoldChangeVipPopView;
import com.zennora.reader.jinshu.module_reader.view.reader.animation.AnimationProvider;
import com.zennora.reader.jinshu.module_reader.view.reader.config.PageMode;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.AdPage;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.ChapterEndCommentPage;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.ChapterEndRecommendPage;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.PageConstant;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Line;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Page;
import com.zennora.reader.jinshu.module_reader.view.reader.model.SeparateInfo;
import com.zennora.reader.jinshu.module_reader.view.tablayout.OnTabSelectListener;
import com.zennora.reader.jinshu.module_reader.view.tablayout.SegmentTabLayout;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 阅读 - fragment
 * 描述 阅读Fragment
 * 阅读页面的功能在这里
 * 阅读器容器
 * 描述: 阅读页Fragment
 * Reader fragment reached by the "/reader/container" route. It maps taps on the rendered page to
 * actions through the callbacks it implements.
 * 阅读主页面，所有的广告等业务相关的内容都在这里进行绑定
 * @Description 阅读页
 */
@Route(path = "/reader/container")
public class ReadBookFragment extends BaseFragment implements ReadView.ReadViewHelper, Book.ViewHelper
        , ReaderRightMenuView.ReaderRightMenuListener, AdBannerView.AdBannerViewListener
        , ReaderAdView.Listener, ReaderChapterEndRecommendView.Listener, GoldTaskView.Listener
        , LikeAnimationLayout.Listener, ChapterEndAdBannerView.Listener, PayCallBackListener
        , ReaderTempSettingAdapter.Listener {


    /**
     * Tag for this fragment's debug logs. Several calls below pass the same literal text directly
     * instead of this constant.
     */
    public static final String LOG_TAG = "tagReaderOak";

    /**
     * 99 is also the request code the rank screen is opened with in isTapIntercepted, and the code
     * onActivityResult checks before it opens the gift screen.
     */
    public static final int REQUEST_CODE = 99;
    /**
     * Assigned when the layout's banner reports itself through onBannerAttached. It is null until
     * then, so every use checks it first.
     */
    public AdBannerView adBannerView;
    /**
     * Set by attachAdView and registered with readView as a cover control, so it moves and draws
     * with the page that holds the insert ad.
     */
    public ReaderAdView readerAdView;
    /**
     * Set by bindBannerView. updateChapterEndBanner and updateLayout show it over chapter-end
     * pages and hide it on other pages.
     */
    public ChapterEndAdBannerView chapterEndAdBannerView;
    /**
     * Created lazily by showVipChargePopup and reused afterwards. A charge check that finds the
     * user is a VIP dismisses it.
     */
    public VipChargeBottomView vipChargeBottomView;
    /**
     * Set by getPageSourceId, which the recommendation view calls when it attaches, so it stays
     * null until that view exists.
     */
    public ReaderChapterEndRecommendView chapterEndRecommendView;
    /**
     * Created inside getDataBindingConfig and handed to the layout. observeViewModel points its
     * clicks at onFlowClick, which forwards them to onViewClick.
     */
    public ClickProxy clickProxy;
    /**
     * Only one dialog is kept at a time: onAdSourceSelected dismisses the previous one before it
     * shows a new one.
     */
    public BottomPrivacyDialog privacyDialog;
    /**
     * Source id copied from the arguments in initViews. Every stat and guide report made by this
     * fragment passes it.
     */
    public String extSourceId;
    /**
     * Rebuilt on each onAdClosed2. dismissBuyChapterDialog clears its listener before closing and
     * dropping it.
     */
    public BuyChapterDialogView buyChapterDialog;
    /**
     * Handle of the 500 ms timer started in onPause. onLoadFinished nulls it when the timer fires,
     * and onDestroyView disposes it.
     */
    public Disposable disposable;
    /**
     * Built in initViews from the book id, the page stat id and the source id. Turn ends are
     * forwarded to it, and onEmitterTask flushes it.
     */
    public ReaderYzzHelper yzzHelper;
    /**
     * The clock-in task chosen by handleReadTaskResult. While it is non-null it wins over readTask
     * in bindReadTask, and onReadDuration submits its duration instead of the duration task's.
     */
    public ReaderTaskBean.ReadSpecialTaskBean specialTask;

    /**
     * 书籍对象
     */
    public Book book;

    /**
     * Set when the cover's add-to-shelf view is tapped. addBookToShelf clears it and asks the
     * engine for one redraw.
     */
    public boolean isFirstLoad = false;
    /**
     * Cleared by onLoadStart and set again by setReady when the engine shows a chapter.
     */
    public boolean isChapterReady;
    /**
     * True between onResume and onPause. onHighEcpmResult shows its toast at once only while this
     * is true; otherwise it keeps the text in pendingText.
     */
    public boolean isActive;
    /**
     * Toast text held back while the fragment is paused. onResume shows it and then empties it.
     */
    public String pendingText;
    /**
     * Stored by onSizeReady. initBook needs it, so the engine is created only after the view has
     * been measured.
     */
    public ReadView readView;
    /**
     * Bookmark of the current page taken before a chapter jump or seek, and only when that page
     * had no mark.
     */
    public BookMarkEntity bookMark;

    /**
     * 书籍详情数据
     */
    public DataResult<BookDetailEntity> bookDetailResult;
    /**
     * Provided by onLikeLayoutReady. playLikeAnimation does nothing while this is still null.
     */
    public LikeAnimationLayout likeAnimationLayout;
    /**
     * Created in initViewModel, then released and nulled in onDestroy. The download button does
     * nothing while it is null.
     */
    public BookReviewRepository bookReviewRepository;
    /**
     * Created on demand by initGoldTask the first time the engine asks for it through
     * getGoldTaskView.
     */
    public GoldTaskView goldTaskView;
    /**
     * Reports and cancels charge orders and checks VIP orders. It is released in onDestroyView and
     * nulled there as well as in onDestroy.
     */
    public ChargeRepository chargeRepository;
    /**
     * Built in initViews with a weak reference to this fragment. It holds per-chapter comment,
     * summary and purchase data, and the tap handling here queries it.
     */
    public ReaderAssistHelper assistHelper;

    /**
     * 阅读器弹窗
     */
    public BaseBindingAdapter<MoreReaderBgBean, ReaderMoreBgItemBinding> moreBgAdapter;
    /**
     * Application-scoped messenger obtained in initViewModel and added to this fragment's
     * lifecycle.
     */
    public CommonMessenger messenger;
    /**
     * Created on the first progress report and reused afterwards. It formats times as
     * year-month-day hour:minute:second in the China locale.
     */
    public SimpleDateFormat dateFormat;
    /**
     * Arguments parsed in initViews. Its chapter id, offset and force flags are reused whenever
     * the book is opened again. jumpMaskType is set back to 0 after the first load end.
     */
    public RBFIntentBean intentBean;
    /**
     * The duration task, kept only when the task list gave it a non-empty duration gold list.
     */
    public ReaderTaskBean.ReadTask readTask;
    /**
     * Taken from getBinding in initViews. Most methods check it for null before they touch any
     * view.
     */
    public ReaderBookFragmentBinding binding;

    /**
     * 依赖的状态
     */
    public ReadBookFragmentStates states;
    /**
     * Looping animator of the settings guide. showGuideRightAnimation starts it and
     * hideSettingsMenu cancels and drops it.
     */
    public ValueAnimator animator;
    /**
     * Looping animator of the top guide's hand image. showGuideTopAnimation starts it and
     * hideTopMenu cancels it.
     */
    public ValueAnimator fadeInAnimator;
    /**
     * Last config received in onBookConfigLoaded. Ad views that bind after it arrived get it in
     * their own bind methods.
     */
    public BookConfigBean bookConfig;
    /**
     * Fragment-scoped requester that issues the network and database requests. observeViewModel
     * observes the LiveData results it exposes.
     */
    public ReaderRequester requester;
    /**
     * Three-second timer started by showTipsDelayed. clearPendingSubscription disposes it and
     * empties the tip text.
     */
    public Disposable tipsDisposable;
    /**
     * The exit recommendation popup. dismissQuitPopup closes it and drops the reference.
     */
    public ReaderQuitPop quitPop;
    /**
     * Ten-second delay that reloads the task list after a special task comes back with status 1.
     * It is disposed before a new one starts and in onDestroyView.
     */
    public Disposable chargeDisposable;
    /**
     * Reports the invest id of a loaded chapter with action "2" from handleLoadingEnd.
     */
    public InvestRequester investRequester;

    /**
     * 章节购买信息
     */
    public List<ComicPurchaseBean> comicPurchases;
    /**
     * Launches the chapter review screen. On return, updateAssistChapter refreshes the current
     * chapter in assistHelper.
     */
    public ActivityResultLauncher<Intent> loginLauncher;
    /**
     * Launches the study share screen. On return, refreshSettings closes the charge popup.
     */
    public ActivityResultLauncher<Intent> settingLauncher;
    /**
     * Loads the charge price data and creates WeChat or Alipay orders. observeViewModel observes
     * its results.
     */
    public ChargeRequester chargeRequester;
    /**
     * Charge popup built by showChargePop. Most payment callbacks turn its loading indicator off.
     */
    public ComicReadChargePopView chargePopView;
    /**
     * Launches the system settings screen. On return, the current chapter's detail is requested
     * again.
     */
    public ActivityResultLauncher<Intent> systemSettingsLauncher;
    /**
     * One-shot animator that fades in the read guide's mask, started by showGuideBottomAnimation.
     */
    public ValueAnimator fadeAnimator;
    /**
     * Launches the gift screen. On return, the current chapter's detail is requested again.
     */
    public ActivityResultLauncher<Intent> giftLauncher;
    /**
     * The catalogue popup. dismissChapterListPopup closes the previous one before showChapterList
     * shows a new one, so only one is kept.
     */
    public ChapterListPopupView chapterListPopup;
    /**
     * Launches the paragraph review screen. On return, the chapter detail is requested again only
     * when a summary was added or deleted.
     */
    public ActivityResultLauncher<Intent> paragraphReviewLauncher;

    /**
     * Copy of intentBean.jumpMaskType taken at the first load end. Values 1 to 4 choose which
     * guide handleLoadingEnd shows; any other value shows none.
     */
    public int chapterLoadState = 0;

    /**
     * 书籍是否加载完成
     */
    public boolean bookLoaded = false;
    /**
     * 书籍id
     * Stays -1 until a book id is assigned.
     * Holds -1 until initViews reads it from the arguments.
     * Stays -1 until a book is set. This value is what gets passed to requests and reports.
     * Starts at -1; tryAutoCollect skips while it is not positive.
     * 书籍Id
     * -1 means no book has been assigned yet.
     */
    public int bookId = -1;

    /**
     * Chapter id as text, read and written only through the static accessors. It starts as "0".
     */
    public String currentChapterId = "0";
    /**
     * Taken from the arguments. With 2, exit sends a message instead of finishing and the
     * first-page tip is not shown; with 7 or 8, the catalogue is requested at start.
     */
    public int readerFromType = -1;
    /**
     * Sticky intent returned when readerReceiver is registered. It is replayed to the receiver
     * when the first chapter opens and nulled in releaseReader.
     */
    public Intent intent = null;
    /**
     * False until the first onResume has run to its end. Later resumes refresh the detail, report
     * status 2 and restore the TTS position only while this is true.
     */
    public boolean adShown = false;
    public boolean isReading = false;
    /**
     * True while the saved last-used template is selected. saveReadSettings passes it to
     * LastReadSettingUtil.
     */
    public boolean isLastSettingSelected = false;
    /**
     * When this is set, the next onEmitterTask clears it and toggles the menu.
     */
    public boolean isTipsShown = false;
    /**
     * Set once the first scroll event of a gesture has decided between pulling and turning, and
     * cleared by onUpEvent, so the decision is made once per gesture.
     */
    public boolean isPageTurning = false;
    /**
     * True when the gesture was judged a vertical pull. onUpEvent then snaps the page back and may
     * toggle the bookmark.
     */
    public boolean isBarDragged = false;
    /**
     * Copy of the previous touch event. handleSlideTouch measures each vertical delta from it.
     */
    public MotionEvent lastMotionEvent = null;
    /**
     * Cleared while the screen lock reports the fragment hidden, and set again after a cancelled
     * turn. While it is false, scrolls are swallowed, toggleComments does nothing and isTapEnabled
     * returns false.
     */
    public boolean canShowAd = true;

    /**
     * 是否能够点击
     */
    public boolean gestureEnabled = false;
    /**
     * Turn counter for turn ads, moved by onTurnAnimationEnd within the configured interval.
     * getAdPageOffset and getRetryCount return it.
     */
    public int adCount = 0;

    /**
     * Set at the first load end. Both TTS handlers ignore events until then.
     */
    public boolean isAdDisplayed = false;

    /**
     * One second. The TTS and turn handlers use the same 1000 ms as literals when they compare
     * against lastReadTime.
     */
    public final long tickIntervalMs = 1000L;

    /**
     * Time of the last read-state report or TTS-driven turn. Handlers compare against it so that
     * they act at most once a second.
     */
    public long lastReadTime = 0L;

    /**
     * Receives battery and time-tick broadcasts on the application context. releaseReader
     * unregisters it and nulls it.
     */
    public ReaderBroadcastReceiver readerReceiver = new ReaderBroadcastReceiver(ReadBookFragment.this);

    /**
     * While true, read time also counts toward the exclusive task. It is cleared when the task
     * list has no exclusive task, when a special task is chosen, or when the exclusive task
     * completes.
     */
    public boolean isExclusiveTaskPending = false;

    /**
     * 是否专属阅读任务
     */
    public int exclusiveTaskId = -1;
    /**
     * Starts at the largest int value until an exclusive task sets a duration.
     * 专属阅读任务id
     */
    public int exclusiveReadDuration = Integer.MAX_VALUE;

    /**
     * Set when the download flow sends the user to the VIP screen. The next onResume reports
     * progress if the user is logged in, then clears it.
     */
    public boolean isAutoBuy = false;
    /**
     * Prize events are acted on only while this is zero or more, so a negative value means there
     * is no chapter to prize.
     * Set from the prize type of the "reward_video" download entry.
     */
    public int pendingChapterId = -1;

    /**
     * Mirrors VIP status. It starts from isVip and is set again after charges, gold exchanges,
     * rewards and account changes; the static isVip returns it.
     */
    public boolean isAdLoaded = UserAccountUtils.isVip();

    /**
     * Listener given to each buy dialog. Both callbacks return at once when the fragment is gone
     * or detached. A buy shows loading and asks to buy chapterNum chapters starting at chapterId
     * with the "ad2point" kind. Closing dismisses the dialog and calls hideAllAds, which also
     * requests the detail and purchase config again.
     */
    public final BuyChapterDialogView.OnBuyChapterDialogListener buyChapterListener = new BuyChapterDialogView.OnBuyChapterDialogListener() {
        @Override
        public void onBuyChapter(int chapterId, String chapterName, int chapterNum) {
            if (!ReadBookFragment.this.isFragmentAlive() || !ReadBookFragment.this.isAdded()) return;
            ReadBookFragment.showBuyLoading(ReadBookFragment.this);
            ReadBookFragment.getRequester(ReadBookFragment.this)
                    .buyChapter(ReadBookFragment.getBookId(ReadBookFragment.this), chapterId, chapterNum, "ad2point");
        }

        @Override
        public void onClose() {
            if (!ReadBookFragment.this.isFragmentAlive() || !ReadBookFragment.this.isAdded()) return;
            ReadBookFragment.handleBuyDialogClose(ReadBookFragment.this);
            ReadBookFragment.afterBuyDialogClose(ReadBookFragment.this);
        }
    };

    /**
     * Local receiver for the reload action, registered in registerReceivers and unregistered in
     * onDestroyView. Its hideAllAds call also requests the book detail and purchase config again,
     * so a reload refreshes the buy state.
     */
    public final BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            if (Objects.equals(intent.getAction(), "com.action.reload_book_reader")) {
                if (ReadBookFragment.this.isFragmentAlive()) {
                    ReadBookFragment.this.hideAllAds();
                }
            }
        }
    };

    public int lastPosition = -1;
    /**
     * Ad source keys passed to showRewardVideo. onDestroyView removes each one from the reward
     * cache and then clears the set.
     */
    public final Set<String> loadedChapterKeys = new HashSet<>();

    /**
     * The static pass-throughs below let listeners and helpers reach one fragment's fields and
     * methods. Each reads or writes one value, or calls one method, without any check.
     */
    public static void callRefreshPage(ReadBookFragment fragment) {
        fragment.refreshPage();
    }

    public static boolean getAdShown(ReadBookFragment fragment) {
        return fragment.adShown;
    }

    public static void callHandleTrigger(ReadBookFragment fragment, int triggerType) {
        fragment.handleTrigger(triggerType);
    }

    public static String getCurrentChapterId(ReadBookFragment fragment) {
        return fragment.currentChapterId;
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression.
     */
    public static String setCurrentChapterId(ReadBookFragment fragment, String chapterId) {
        fragment.currentChapterId = chapterId;
        return chapterId;
    }

    public static void callApplyFullScreen(ReadBookFragment fragment, boolean enable) {
        fragment.applyFullScreen(enable);
    }

    public static ReaderRequester getRequester(ReadBookFragment fragment) {
        return fragment.requester;
    }

    public static ReaderAssistHelper getAssistHelper(ReadBookFragment fragment) {
        return fragment.assistHelper;
    }

    public static int getPendingChapterId(ReadBookFragment fragment) {
        return fragment.pendingChapterId;
    }

    public static void callRefreshState(ReadBookFragment fragment) {
        fragment.refreshState();
    }

    public static void callShowTipsDelayed(ReadBookFragment fragment, String tips) {
        fragment.showTipsDelayed(tips);
    }

    public static boolean isAdLoaded(ReadBookFragment fragment) {
        return fragment.isAdLoaded;
    }

    /**
     * Returns the flag it stored, like setCurrentChapterId.
     */
    public static boolean setAdLoaded(ReadBookFragment fragment, boolean loaded) {
        fragment.isAdLoaded = loaded;
        return loaded;
    }

    public static ChargeRepository getChargeRepository(ReadBookFragment fragment) {
        return fragment.chargeRepository;
    }

    /**
     * The activity that BaseFragment keeps as mActivity.
     */
    public static AppCompatActivity getHostActivity(ReadBookFragment fragment) {
        return fragment.mActivity;
    }

    public static boolean setTipsShown(ReadBookFragment fragment, boolean shown) {
        fragment.isTipsShown = shown;
        return shown;
    }

    /**
     * Result of a chapter detail request. The summary is attached to the current chapter only when
     * its chapterId matches, but assistHelper is told about every result while a chapter is
     * current. Loading is dismissed on every path.
     */
    private void onReadSummaryResult(DataResult result) {
        LogUtils.d(ReadBookFragment.LOG_TAG, "read summary result: " + new Gson().toJson(result));

        if (result != null && result.getResult() != null && assistHelper != null) {
            if (book != null) {
                Chapter chapter = book.getCurrentChapter();
                if (chapter != null) {
                    // A summary that belongs to a chapter the user has since left is not attached
                    // to the current chapter.
                    if (((ReadSummaryBean) result.getResult()).chapterId == chapter.chapterId) {
                        chapter.setReadSummary(((ReadSummaryBean) result.getResult()));
                    }
                    assistHelper.onReadSummaryLoaded(result);
                }
            }
        }
        dismissLoadingDialog();
    }

    /**
     * Flags the urge entry as last-chapter when the current chapter's seq id equals the book's
     * last seq id, then hands the comment result on. Example: with a last seq of 120, chapter 120
     * gives true and chapter 119 gives false.
     */
    private void onChapterCommentResult(DataResult result) {
        boolean isLastChapter = book != null
                && book.getCurrentChapter() != null
                && book.getCurrentChapter().seqId == book.getLastSeqId();

        if (result.getResult() != null
                && ((ChapterCommentBean) result.getResult()).urge != null) {
            ((ChapterCommentBean) result.getResult()).urge.isLastChapter = isLastChapter;
        }

        if (assistHelper != null) {
            assistHelper.onChapterCommentLoaded(result);
        }
    }

    /**
     * One of three observers on the chapter list result. It requests the detail and chapter info
     * of whichever chapter is current, or only dismisses loading when there is none.
     */
    private void onChapterLoaded(DataResult data) {
        if (book != null && isFragmentAlive() && isAdded()) {
            Chapter chapter = book.getCurrentChapter();
            if (chapter != null) {
                requestChapterDetail(bookId, chapter.chapterId);
                assistHelper.requestChapterInfo(chapter.chapterId);
            } else {
                dismissLoadingDialog();
            }
        } else {
            dismissLoadingDialog();
        }
    }

    /**
     * Copies the fetched buy kind into the cached detail, saves it and gives it to the engine. A
     * missing or empty kind only hides the ads. Both paths end in hideAllAds, which requests the
     * detail again.
     */
    private void onBuyKindResult(DataResult data) {
        if (isFragmentAlive() && isAdded() && book != null) {
            dismissLoading();
            if (data == null
                    || data.getResult() == null
                    || TextUtils.isEmpty(((BookBuyKindData) data.getResult()).buy_kind)) {
                hideAllAds();
                return;
            }
            BookDetailEntity mBook = states.detailState.get();
            if (mBook != null) {
                mBook.setBuy_kind(((BookBuyKindData) data.getResult()).buy_kind);
            }
            ReaderRepository.getInstance().saveBookDetailAsync(mBook);
            book.updateBookDetail(mBook);
            hideAllAds();
        }
    }

    /**
     * Runs after the unlocked chapters' caches are cleared. With no buy kind the current chapter
     * is reloaded. Otherwise the new buy kind is stored and saved, and the ads are hidden so the
     * pages are laid out again.
     */
    private void onChapterUnlocked(ChapterUnlockData mData) {
        dismissLoading();
        if (book == null || !isFragmentAlive() || !isAdded()) {
            return;
        }
        if (TextUtils.isEmpty(mData.buy_kind)) {
            book.reloadCurrentChapter();
        } else {
            BookDetailEntity mBook = states.detailState.get();
            if (mBook != null) {
                mBook.setBuy_kind(mData.buy_kind);
            }
            ReaderRepository.getInstance().saveBookDetailAsync(mBook);
            book.updateBookDetail(mBook);
            hideAllAds();
        }
    }

    /**
     * Handles an unlock. Pages cached for the unlocked chapter ids are cleared before
     * onChapterUnlocked runs, so the reload reads the unlocked text. Loading is shown again across
     * the clear, and onChapterUnlocked dismisses it.
     */
    private void onChapterUnlockResult(DataResult result) {
        dismissLoading();
        dismissBuyChapterDialog();
        if (!isFragmentAlive() || book == null || result == null) {
            hideAllAds();
            return;
        }

        ChapterUnlockData mData = (ChapterUnlockData) result.getResult();
        if (mData == null || !CollectionUtils.isNotEmpty(mData.chapterIds)) {
            hideAllAds();
            return;
        }
        showLoading();
        book.clearChapterCache(mData.chapterIds, () -> onChapterUnlocked(mData));
    }

    /**
     * Keeps the purchase options for buy dialogs opened later and pushes them into the one open
     * now. A null result keeps the previous list.
     */
    private void onBuyChapterConfigResult(DataResult result) {
        if (result != null) {
            comicPurchases = (List<ComicPurchaseBean>) result.getResult();
            if (buyChapterDialog != null) {
                buyChapterDialog.setBuyChapterConfig(comicPurchases);
            }
        }
    }

    /**
     * Second chapter list observer. For the current chapter it requests the detail and chapter
     * info, the same two requests onChapterLoaded makes.
     */
    private void onChapterNavigated(DataResult result) {
        if (result == null
                || result.getResult() == null) {
            dismissLoadingDialog();
            return;
        }
        if (book == null || !isFragmentAlive() || !isAdded()) {
            dismissLoadingDialog();
            return;
        }
        Chapter mChapter = book.getCurrentChapter();
        if (mChapter == null) {
            dismissLoadingDialog();
            return;
        }
        requestChapterDetail(bookId, mChapter.chapterId);
        assistHelper.requestChapterInfo(mChapter.chapterId);
    }

    /**
     * Applies only while the cached detail still belongs to this book. Success sets the follow
     * flag to 1 and updates the engine. A failure shows the response code text, or a generic
     * network message when there is none.
     */
    private void onFollowAuthorResult(DataResult result) {
        dismissLoading();
        if (!isFragmentAlive() || book == null) {
            return;
        }
        BookDetailEntity mData = states.detailState.get();
        if (mData == null || mData.getId() != bookId) {
            return;
        }
        if (result != null && result.getResponseStatus() != null && result.getResponseStatus().isSuccess()) {
            mData.setIs_follow_author(1);
            book.updateBookDetail(mData);
            ToastUtils.show("关注成功");
        } else {
            if (result != null && result.getResponseStatus() != null
                    && !TextUtils.isEmpty(result.getResponseStatus().getResponseCode())) {
                ToastUtils.show(result.getResponseStatus().getResponseCode());
            } else {
                ToastUtils.show("网络异常，请稍后再试!");
            }
        }
        // Whenever a result exists, the flag finally takes the result's own value, replacing the 1
        // set above.
        if (result != null) mData.setIs_follow_author((Integer) result.getResult());
    }

    /**
     * Stores the usable exchange list only when it is non-empty, so an empty answer keeps the
     * previous list.
     */
    public static void onExchangeGoldUsableResult(DataResult result) {
        if (result != null && result.getResult() != null
                && CollectionUtils.isNotEmpty(((ExchangeGoldUsableBean) result.getResult()).getList())) {
            GoldExchangeUtil.getInstance().setUsableList(((ExchangeGoldUsableBean) result.getResult()).getList());
        }
    }

    /**
     * A successful exchange with a positive award grants ad-free time: the tip is shown, the free
     * time is stored, the VIP info is saved, a reset is scheduled and the ads are hidden. Success
     * with no award, and every failure, report action status 1.
     */
    private void onExchangeGoldResult(DataResult result) {
        dismissLoading();
        if (result != null && result.getResult() != null) {
            if (result.getResponseStatus().isSuccess()) {
                GoldExchangeUtil.getInstance().setUsableList(((ExchangeGoldUsableBean) result.getResult()).getList());
                GoldExchangeUtil.getInstance().setShowFrequency(((ExchangeGoldUsableBean) result.getResult()).getGoldExchangeShowFrequencyBean());
                if (((ExchangeGoldUsableBean) result.getResult()).getAwardSecond() > 0) {
                    showTipsDelayed(((ExchangeGoldUsableBean) result.getResult()).getTips());
                    AdConfigHelper.getInstance().setFreeReaderAdTime(((ExchangeGoldUsableBean) result.getResult()).getFreeReaderAdTime());
                    // awardSecond is in seconds and the scheduler takes milliseconds. For example,
                    // 1800 s becomes 1,800,000 ms.
                    ReaderApplication.getInstance().scheduleNoAdEndReset(((ExchangeGoldUsableBean) result.getResult()).getAwardSecond() * 1000L);
                    UserAccountUtils.setVipInfo(((ExchangeGoldUsableBean) result.getResult()).vip_info);
                    if (((ExchangeGoldUsableBean) result.getResult()).vip_info.getIs_vip() == 1) {
                        isAdLoaded = true;
                    }
                    hideAllAds();
                    ReaderStat.getInstance().reportBookAction(extSourceId, bookId, ((ExchangeGoldUsableBean) result.getResult()).action, 0);
                } else {
                    ToastUtils.show("请稍后再试");
                    ReaderStat.getInstance().reportBookAction(extSourceId, bookId, ((ExchangeGoldUsableBean) result.getResult()).action, 1);
                }
            } else {
                if (result.getResponseStatus() != null && !TextUtils.isEmpty(result.getResponseStatus().getResponseCode())) {
                    ToastUtils.show(result.getResponseStatus().getResponseCode());
                } else {
                    ToastUtils.show("网络异常，请稍后再试");
                }
                ReaderStat.getInstance().reportBookAction(extSourceId, bookId, ((ExchangeGoldUsableBean) result.getResult()).action, 1);
            }
        }

    }

    /**
     * Builds the reward message from drawGold on success, or from the server message on failure.
     * It is shown at once while the fragment is active; otherwise onResume shows it.
     */
    private void onHighEcpmResult(DataResult response) {

        if (response.getResponseStatus().isSuccess()) {
            pendingText = "恭喜获得" + ((HighEcpmBean) response.getResult()).drawGold + "锦鲤币，可用于兑换会员哦~";
        } else {
            if (response.getResult() != null && ((HighEcpmBean) response.getResult()).getMessage() != null) {
                pendingText = ((HighEcpmBean) response.getResult()).getMessage();
            } else {
                pendingText = "领取失败，请稍后再试...";
            }
        }
        if (isActive) {
            ToastUtils.show(pendingText);
            pendingText = "";
        }
    }

    /**
     * A null order, or a payment app that fails to launch, turns the popup's loading off.
     * Otherwise the prepay id and order id are saved before the payment app opens.
     */
    private void onWechatChargeResult(ChargeRespBean.DataBean dataBean) {
        if (dataBean == null) {
            if (this.chargePopView != null) {
                this.chargePopView.setLoadingVisible(false);
            }
            return;
        }
        PayUtils.saveOrder(dataBean.getPrepayid(), dataBean.getOrder_id());
        if (!PayUtils.startWechatPay(this.mActivity, dataBean)) {
            if (this.chargePopView != null) {
                this.chargePopView.setLoadingVisible(false);
            }
        }
    }

    /**
     * A null order turns the popup's loading off. Otherwise this fragment is passed to the Alipay
     * start as the PayCallBackListener.
     */
    private void onAliPayChargeResult(AliPayChargeRespBean.DataBean dataBean) {
        if (dataBean == null) {
            if (this.chargePopView != null) {
                this.chargePopView.setLoadingVisible(false);
            }
        } else {
            PayUtils.startAliPay(this.mActivity, dataBean, this);
        }
    }

    /**
     * Exits at once when there is no recommended book, or when the detail is missing or has an id
     * of 1 or less. Otherwise it shows a new quit popup: quitting from it adds the book to the
     * shelf with type 11 and exits, while continuing only closes it.
     */
    private void onReaderQuitPopResult(DataResult result) {
        dismissLoading();
        BookDetailEntity detailEntity = states.detailState.get();
        if (result == null || result.getResult() == null
                || !CollectionUtils.isNotEmpty(((ReaderQuitPopBean) result.getResult()).books)
                || detailEntity == null || detailEntity.getId() <= 1) {
            exitReader();
            return;
        }

        // Closes any earlier popup first, so only one stays on screen.
        dismissQuitPopup();

        quitPop = new ReaderQuitPop(mActivity, ((ReaderQuitPopBean) result.getResult()).books, detailEntity.getId(), detailEntity.getIs_collect_book() == 1, new ReaderQuitPop.Listener() {
            @Override
            public void onQuit() {
                ReadBookFragment.exitFromQuitPop(ReadBookFragment.this, true, 11);
            }

            @Override
            public void onContinueReading() {
                ReadBookFragment.continueFromQuitPop(ReadBookFragment.this);
            }
        });
        new XPopup.Builder(mActivity).dismissOnBackPressed(true).isDestroyOnDismiss(true).enableDrag(false).asCustom(quitPop).show();
        DurationStatisticsUtil.markQuitPop(bookId, true);
    }
    /**
     * Set to -1 on login when it equals the page that PayUtils recorded as the payment origin.
     */
    public int lastPageId;

    /**
     * Each TTS play event turns one page when the player is on this book's current chapter. Pages
     * that TTS does not read are left in place: type 7, book end, ad, recommendation and
     * chapter-end comment. Read state 2 is reported at most once a second.
     */
    private void onTtsPlayEvent(Object event) {
        if (!isFragmentAlive() || !isAdDisplayed) return;
        if (System.currentTimeMillis() - lastReadTime > 1000) {
            reportReadState(2);
        }
        CurrentTtsPlayBean currentTtsPlay = GlobalPlayerStatus.getInstance().getCurrentTtsPlay();
        if (currentTtsPlay == null) {
            return;
        }
        if (book == null) {
            return;
        }
        Chapter chapter = book.getCurrentChapter();
        if (chapter == null) {
            return;
        }
        if (currentTtsPlay.getBookId() == bookId && currentTtsPlay.getChapterId() == chapter.chapterId) {
            Page page = book.getCurrentPage();
            if (page == null)
                return;
            if (page.pageType == 7 || page.pageType == PageConstant.TYPE_BOOK_END
                    || page.pageType == AdPage.TYPE_AD || page.pageType == ChapterEndRecommendPage.TYPE_RECOMMEND
                    || page.pageType == ChapterEndCommentPage.TYPE_CHAPTER_END_COMMENT) {
                return;
            }
            flipPage();
        }
    }

    /**
     * Turns the page as the TTS offset moves, at most once a second through lastReadTime. In the
     * current chapter, ad-like pages turn when the offset is in (start-10, start+20), and content
     * pages when it is within 5 of endOffset. Example: a page ending at 400 turns for offsets 395
     * to 405.
     */
    private void onTtsOffsetEvent(Object event) {
        if (!isFragmentAlive() || !isAdDisplayed) return;
        CurrentTtsPlayOffsetBean currentTtsPlayOffset = GlobalPlayerStatus.getInstance().getCurrentTtsPlayOffset();
        CurrentTtsPlayBean currentTtsPlay = GlobalPlayerStatus.getInstance().getCurrentTtsPlay();
        if (book == null) {
            return;
        }
        Page page = book.getCurrentPage();
        if (page == null) {
            return;
        }
        Chapter chapter = book.getCurrentChapter();
        if (chapter == null) {
            return;
        }
        if (currentTtsPlayOffset != null && currentTtsPlayOffset.getBookId() == bookId) {
            if (currentTtsPlayOffset.getChapterId() == chapter.chapterId) {
                if (page.pageType == AdPage.TYPE_AD || page.pageType == ChapterEndRecommendPage.TYPE_RECOMMEND || page.pageType == ChapterEndCommentPage.TYPE_CHAPTER_END_COMMENT) {
                    if (currentTtsPlayOffset.getOffset() < page.startOffset + 20 && currentTtsPlayOffset.getOffset() > page.startOffset - 10) {
                        if (System.currentTimeMillis() - lastReadTime < 1000) return;
                        lastReadTime = System.currentTimeMillis();
                        if (readView != null) {
                            readView.turnToNextPage();
                        }
                    }
                } else {
                    if (currentTtsPlayOffset.getOffset() > (page.endOffset - 6) && currentTtsPlayOffset.getOffset() < (page.endOffset + 6)) {
                        if (System.currentTimeMillis() - lastReadTime < 1000) return;
                        lastReadTime = System.currentTimeMillis();
                        if (readView != null) {
                            readView.turnToNextPage();
                        }
                    }
                }
            } else {
                // TTS has moved into another chapter. The page turns only when that chapter is the
                // catalogue's next one, the offset is below 20, and the page is type 3 or the
                // chapter's last page.
                ChapterEntity chapterEntity = ReaderCommonUtil.findNextChapter(states.volumeAndChapter.get(),
                        book.getCurrentChapter().getSeqId());
                if (chapterEntity != null && chapterEntity.chapter_id == currentTtsPlayOffset.getChapterId() && currentTtsPlayOffset.getOffset() < 20
                        && (page.pageType == 3 || page.pageIndex == CollectionUtils
                        .lastIndex(chapter.getPages()))) {
                    if (System.currentTimeMillis() - lastReadTime < 1000) return;
                    lastReadTime = System.currentTimeMillis();
                    if (readView != null) {
                        readView.turnToNextPage();
                    }
                }
            }
        } else if (currentTtsPlay != null && bookId == currentTtsPlay.getBookId() && chapter.chapterId == currentTtsPlay.getChapterId()) {
            if (currentTtsPlay.getTtsContent() == null && (page.pageType == AdPage.TYPE_AD || page.pageType == ChapterEndRecommendPage.TYPE_RECOMMEND
                    || page.pageType == ChapterEndCommentPage.TYPE_CHAPTER_END_COMMENT)) {
                lastReadTime = System.currentTimeMillis();
                if (readView != null) {
                    readView.turnToNextPage();
                }
            }
        }
    }

    /**
     * Runs on the view's thread after the engine finishes loading, posted from onLoadEnd. In order
     * it tells assistHelper about the chapter, may show guides, reports read state 5, updates the
     * catalogue, starts the insert and chapter-end ad loads, refreshes the banner and syncs the
     * overlay views with the current page.
     */
    private void handleLoadingEnd() {
        if (!isFragmentAlive()) {
            return;
        }
        LogUtils.d("tagReaderOak", "onLoadingEnd");
        finishLoading();
        if (book != null) {
            Chapter chapter = book.getCurrentChapter();
            if (chapter != null && chapter.chapterId > 0) {
                assistHelper.setCurrentChapter(chapter.chapterId);
                assistHelper.reportChapter(chapter.chapterId);
                // The read-time guide needs a chapter seq above 5, more than 60000 ms of reading
                // this book, and the dialog helper's consent.
                if (chapter.seqId > 5) {
                    //阅读时间大于1分钟进行弹窗
                    if (binding != null
                            && DurationStatisticsUtil.getReadDuration(bookId) > 60000
                            && ReaderDialogHelper.INSTANCE.shouldShowAddShelfGuide()) {
                        showReadTimeGuide();
                        //阅读用户时长弹框展现上报（2）
                        StateUserGuideUtil.reportGuide(extSourceId, false, 4, 2);
                    }
                }
            }
        }

        // Nothing below runs without a live fragment and a book.
        if (!isFragmentAlive() || book == null) return;
        isAdDisplayed = true;
        if (System.currentTimeMillis() - lastReadTime > 1000) {
            reportReadState(5);
        }
        Page page = book.getCurrentPage();
        // The read guide is shown only when the top guide mask is not already visible and the page
        // is type 1, 2 or 3.
        if (binding.clGm.getVisibility() != View.VISIBLE) {
            if (page != null && (page.pageType == 1 || page.pageType == 2 || page.pageType == 3)) {
                if (binding != null && ReaderDialogHelper.INSTANCE.shouldShowReaderGuide()) {
                    showReadGuide(2);
                }
            }
        }
        if (binding != null) {
            // The jump guide applies only when none of the four guide layers is showing.
            // jumpMaskType is set back to 0 afterwards either way, so a jump guide shows at most
            // once.
            if (binding.clSmg.getVisibility() != View.VISIBLE
                    && binding.clMmg.getVisibility() != View.VISIBLE
                    && binding.readerRightMenuView.getAudioTipsVisible() != View.VISIBLE
                    && binding.clGm.getVisibility() != View.VISIBLE
            ) {
                chapterLoadState = intentBean.jumpMaskType;
                // Types 1 and 4 close the menu first, and types 2 and 3 open it, so each guide
                // lands on the layer it points at.
                if (chapterLoadState == 1) {
                    if (Boolean.TRUE.equals(states.menuVisible.get())) {
                        toggleMenu();
                    }
                    showReadGuide(1);
                } else if (chapterLoadState == 2) {
                    if (!Boolean.TRUE.equals(states.menuVisible.get())) {
                        toggleMenu();
                    }
                    showMenuGuide(1);
                } else if (chapterLoadState == 3) {
                    if (!Boolean.TRUE.equals(states.menuVisible.get())) {
                        toggleMenu();
                    }
                    binding.readerRightMenuView.setAudioTipsVisible(View.VISIBLE);
                    //听书新手用户引导弹框展现上报（1）
                    StateUserGuideUtil.reportGuide(extSourceId, false, 3, 1);
                } else if (chapterLoadState == 4) {
                    if (Boolean.TRUE.equals(states.menuVisible.get())) {
                        toggleMenu();
                    }
                    showReadTimeGuide();
                    //阅读用户时长弹框展现上报（1）
                    StateUserGuideUtil.reportGuide(extSourceId, false, 4, 1);
                }
            }
            intentBean.jumpMaskType = 0;
        }
        if (states != null && states.volumeAndChapter.get() != null) {
            VolumeAndChapterBean bean = this.states.volumeAndChapter.get();
            book.updateChapterList(bean);
        }
        Chapter chapter = book.getCurrentChapter();
        if (chapter != null) {
            LogUtils.info("自动打开书", "上报当前章节id：" + chapter.chapterId);
            LogUtils.d("tagReaderOak", "当前章节： " + chapter.seqId + " " + book.getCurrentChapter().chapterId);
            // Insert ads load only past the configured start seq, and only when slot "8" has no
            // config string.
            if (AdConfigHelper.getInstance().isInsertAdEnabled(isInsertAdScene()) && chapter.getSeqId() > AdConfigHelper.getInstance().getInsertAdStartSeqId()) {
                if (readerAdView != null) {
                    String reaper_read_insert = AdConfigHelper.getInstance().getAdSlotConfig("8");
                    if (TextUtils.isEmpty(reaper_read_insert))
                        readerAdView.loadAd();
                }
            }
            if (assistHelper != null) {
                if (assistHelper.shouldShowChapterEndAd(chapter.getSeqId())) {
                    if (chapterEndAdBannerView != null) {
                        String reaper_end_ad = AdConfigHelper.getInstance().getAdSlotConfig("72");
                        if (TextUtils.isEmpty(reaper_end_ad))
                            chapterEndAdBannerView.loadAd();
                    }
                }
            }
            // Page type 7 skips the banner refresh.
            int refresh = 1;
            if (book != null) {
                Page visiblePage = book.getCurrentPage();
                if (visiblePage != null && visiblePage.pageType == 7) {
                    refresh = 0;
                }
            }
            if (refresh != 0) {
                refreshBannerAd(false);
            }
            // Chapters that carry an invest id are reported with action "2".
            if (chapter.getInvestId() > 0) {
                investRequester.report(String.valueOf(chapter.getInvestId()), "2");
            }
        }

        if (chapterEndAdBannerView != null) {
            if (page != null
                    && !page.isLoading()
                    && page.getShowCeBannerAd()) {
                if (chapterEndAdBannerView.getVisibility() != View.VISIBLE) {
                    chapterEndAdBannerView.setVisibility(View.VISIBLE);
                }
            } else {
                // The view is hidden unless a turn animation is running under an active touch, so
                // an overlay that moves with the finger is not removed mid-gesture.
                if (!readView.isAnimationRunning() || !readView.isTouching()) {
                    if (chapterEndAdBannerView.getVisibility() != View.GONE)
                        chapterEndAdBannerView.setVisibility(View.GONE);
                }
            }
        }

        if (chapterEndRecommendView != null) {
            if (page != null
                    && !page.isLoading()
                    && page.getPageType() == ChapterEndRecommendPage.TYPE_RECOMMEND) {
                if (chapterEndRecommendView.getVisibility() != View.VISIBLE) {
                    chapterEndRecommendView.setVisibility(View.VISIBLE);
                }
            } else {
                if (!readView.isAnimationRunning() || !readView.isTouching()) {
                    if (chapterEndRecommendView.getVisibility() != View.GONE)
                        chapterEndRecommendView.setVisibility(View.GONE);
                }
            }
        }
        if (book != null && page != null) {
            if (readerAdView != null) {
                readerAdView.onPageChanged();
            }
            if (chapterEndAdBannerView != null) {
                chapterEndAdBannerView.onPageChanged();
            }
            if (chapterEndRecommendView != null) {
                chapterEndRecommendView.onPageChanged();
            }
        }
        states.isCurrentPageHasMark.set(page != null && page.hasBookmark());
        updateMenuState();
    }

    /**
     * Hides the error view when the event carries this book's id.
     */
    private void onBookIdEvent(Integer event) {
        int bookIdEvent = event.intValue();
        if (bookIdEvent == bookId) {
            states.errorVisible.set(false);
        }
    }

    /**
     * After a charge check, a VIP user loses the charge bottom view and the background list is
     * redrawn. The page is redrawn in every case.
     */
    private void onChargeCheckResult(ChargeCheckRespBean.DataBean dataBean) {
        if (UserAccountUtils.isVip()) {
            isAdLoaded = true;
            if (vipChargeBottomView != null) {
                vipChargeBottomView.dismiss();
            }
            if (moreBgAdapter != null) {
                moreBgAdapter.notifyDataSetChanged();
            }
        }
        reloadContent();
    }

    /**
     * Stops the banner and resets the two overlay ads without changing their visibility.
     */
    private void onAdHideEvent(Boolean event) {
        if (adBannerView != null) {
            adBannerView.stopBannerAd();
        }
        if (readerAdView != null) {
            readerAdView.reset();
        }
        if (chapterEndAdBannerView != null) {
            chapterEndAdBannerView.reset();
        }
    }


    /**
     * Runs on login or an account change. It refreshes the gold task view. A VIP gets a redraw; a
     * non-VIP reloads the gold exchange info when exchange is enabled.
     */
    private void onUserInfoChanged(UserInfo event) {
        if (UserAccountUtils.isLogin()) {
            if (String.valueOf(lastPageId).equals(PayUtils.payFromPage)) {
                lastPageId = -1;
            }
        }
        if (goldTaskView != null) {
            goldTaskView.refreshState();
            goldTaskView.refreshTask();
        }
        if (UserAccountUtils.isVip()) {
            reloadContent();
        } else {
            if (!GoldExchangeUtil.getInstance().isExchangeEnabled()) {
                return;
            }
            requester.requestGoldExchangeInfo();
        }
    }

    /**
     * A prize event reports a reward for pendingChapterId with scene "18", but only when that id
     * is 0 or more. Open-VIP marks isAutoBuy and opens the VIP screen. Any other value starts the
     * whole-book download.
     */
    private void onDownloadEvent(Integer event) {
        int eventInfo = event.intValue();
        if (eventInfo == DownloadConstant.EVENT_PRIZE) {
            if (pendingChapterId >= 0) {
                reportAdPrize(pendingChapterId, "18", -1);
            }
            return;
        }
        if (eventInfo == DownloadConstant.EVENT_OPEN_VIP) {
            isAutoBuy = true;
            ARouter.getInstance()
                    .build("/ws/vip/container")
                    .navigation();
            return;
        }
        showDownloadTip();
    }

    /**
     * Removes the mark for the page range captured when the delete started, not the page shown
     * now. The mark flag is then refreshed from the current page.
     */
    private void onBookMarkRemoved(ChapterEntity chapterEntity, Page page, DataResult dataResult) {
        dismissLoading();
        if (book == null) {
            return;
        }
        book.removeBookMark(chapterEntity.chapter_id, page.startOffset, page.endOffset, true);
        ToastUtils.show("删除书签成功");
        Page currentPage = book.getCurrentPage();
        if (currentPage == null) {
            return;
        }
        states.isCurrentPageHasMark.set(currentPage.hasBookmark());
    }

    /**
     * Handles only tab type 2 events with ids; change type 0 means added. Each id updates the
     * recommendation view. This book's collect flag is written only when it differs, so the
     * database update runs once per real change.
     */
    private void onShelfChanged(ShelfChangeBean event) {
        if (!isAdded()) {
            return;
        }
        if (event == null || !CollectionUtils.isNotEmpty(event.ids)) {
            return;
        }
        if (event.tabType != 2) {
            return;
        }

        boolean isAdd = event.changeType == 0;

        for (Integer bookIds : event.ids) {
            if (bookIds == null || bookIds == -1) continue;
            if (chapterEndRecommendView != null) {
                chapterEndRecommendView.updateCollectState(bookIds, isAdd ? 1 : 0);
            }
            BookDetailEntity bookInfo = states.detailState.get();
            if (bookInfo == null || bookInfo.getId() != bookId) continue;
            if (bookIds == bookInfo.getId()) {
                if (isAdd) {
                    if (bookInfo.getIs_collect_book() != 1) {
                        bookInfo.setIs_collect_book(1);
                        states.detailState.set(bookInfo);
                        requester.updateBookDetail(states.detailState.get());
                    }
                } else {
                    if (bookInfo.getIs_collect_book() != 0) {
                        bookInfo.setIs_collect_book(0);
                        states.detailState.set(bookInfo);
                        requester.updateBookDetail(states.detailState.get());
                    }
                }
            }
        }
    }

    /**
     * Adds the saved mark to its page in the engine, then refreshes the current page's mark flag.
     */
    private void onBookMarkAdded(BookMarkEntity bookMarkEntity, DataResult result) {
        dismissLoading();
        if (book == null) {
            return;
        }
        book.addBookMarkToPage(bookMarkEntity);
        ToastUtils.show("添加书签成功");
        Page page = book.getCurrentPage();
        if (page == null) {
            return;
        }
        states.isCurrentPageHasMark.set(page.hasBookmark());
    }

    /**
     * Finds this book's entry in the download list and sets the download label and whether the
     * button is enabled.
     */
    private void onDownloadStatusUpdate(List downloadStatus) {
        BookDetailEntity bookInfo = states.detailState.get();

        if (CollectionUtils.isEmpty(downloadStatus) || bookInfo == null) {
            return;
        }
        DownloadBookStatusBean matchBookStatus = null;
        for (Object item : downloadStatus) {

            if (!(item instanceof DownloadBookStatusBean)) {
                continue;
            }
            DownloadBookStatusBean downloadBookStatusBean = (DownloadBookStatusBean) item;
            if (downloadBookStatusBean.getBook_id() == bookInfo.getId()) {
                matchBookStatus = downloadBookStatusBean;
                break;
            }
        }
        if (matchBookStatus == null) {
            return;
        }
        // A book without an id, or with downloads disabled, keeps the button off and leaves the
        // label unchanged.
        if(bookInfo.getId() > 0 && bookInfo.getDisable_dl() == 0 ){
            states.downViewEnable.set(true);
        }else{
            states.downViewEnable.set(false);
            return ;
        }


        if (matchBookStatus.getStatus() == DownloadConstant.STATUS_DOWNLOADED) {
            boolean isLatest = false;
            BookDetailEntity.LastUpdateChapter lastUpdateChapter = bookInfo.getLast_update_chapter();
            if (lastUpdateChapter != null) {
                // The parsed update time in milliseconds is divided by 1000 and compared with the
                // stored version time. Example: 1,234,567,000 ms equals a version of 1,234,567.
                isLatest = (int) (TimeUtil.parseTime(lastUpdateChapter.getTime()) / 1000L) == matchBookStatus.getVersion_time();
            }
            if (isLatest) {
                // 已下载最新的全本
                states.mDownloadStateText.set("已下载");
                states.downViewEnable.set(false);
            } else {
                // 需要更新
                states.mDownloadStateText.set("下载全本");
                states.downViewEnable.set(true);
            }
        } else if (matchBookStatus.getStatus() == DownloadConstant.STATUS_DOWNLOADING) {
            states.mDownloadStateText.set("下载中" + matchBookStatus.getProgress() + "%");
            states.downViewEnable.set(false);
        } else if (matchBookStatus.getStatus() == DownloadConstant.STATUS_NOT_DOWNLOADED) {
            states.mDownloadStateText.set("下载全本");
            states.downViewEnable.set(true);
        }
    }

    /**
     * Stores the config, saves its VIP text in MMKV and gives it to each ad view already bound.
     */
    private void onBookConfigLoaded(DataResult event) {
        if (event == null || event.getResult() == null) {
            return;
        }
        Object data = event.getResult();
        bookConfig = (BookConfigBean) data;
        MMKVUtils.getInstance().putString("mmvk_reader_vip_text", bookConfig.getVip_txt());
        if (readerAdView != null) {
            readerAdView.setBookConfigBean(bookConfig);
        }
        if (chapterEndAdBannerView != null) {
            chapterEndAdBannerView.setBookConfigBean(bookConfig);
        }
        if (adBannerView != null) {
            adBannerView.setBookConfigBean(bookConfig);
        }
    }

    /**
     * Requests collect state again when the map has an entry for this book's id.
     */
    private void onCollectStatusMap(HashMap event) {
        if (event.get(bookId) != null) {
            requester.requestCollectState(bookId, "getCollectAfterRequestDetail");
        }
    }
    /**
     * Guards onReadDuration so only one finishReadTask for the special task is in flight.
     * handleSpecialTaskResult clears it on every path.
     */
    public boolean readTaskSubmitting = false;
    /**
     * Observer of the book detail result, which several requests feed. The first result that finds
     * an engine opens the start chapter from intentBean and replays the receiver intent. Later
     * results redraw only when the net status flag changes. Valid results then update share, audio
     * support and the detail, and ask for the collect state that handleBookDetailResult receives.
     */
    private void handleBookDetail(DataResult<BookDetailEntity> detailResult) {
        boolean networkStatusCodeOk = false;
        if (detailResult != null && detailResult.getResult() != null) {
            networkStatusCodeOk = ReaderCommonUtil.checkNetStatusCode(detailResult.getResult().getNetStatusCode());
        }
        if (networkStatusCodeOk) {
            states.netTipVisible.set(false);
        }
        if (!bookLoaded && book != null) {
            bookLoaded = true;
            if (detailResult != null && detailResult.getResult() != null) {
                book.setNetStatusFlag(networkStatusCodeOk);
                book.setNetStatusMsg(detailResult.getResult().getNetStatusMsg());
            }
            book.loadChapterAt(intentBean.chapterId, intentBean.chapterOffset, intentBean.isForceToChapter, intentBean.isForceJumpCover, false);
            if (readerReceiver != null) {
                readerReceiver.handleIntent(intent);
            }
        } else if (detailResult != null && book != null && detailResult.getResult() != null && networkStatusCodeOk != book.getNetStatusFlag()) {
            book.setNetStatusFlag(networkStatusCodeOk);
            book.setNetStatusMsg(detailResult.getResult().getNetStatusMsg());
            redrawPages();
        }
        LogUtils.d("tagReaderOak","book detail: "+new Gson().toJson(detailResult));
        if (this.states == null || detailResult == null || detailResult.getResult() == null || detailResult.getResult().getId() <= 0) {
            return;
        }
        if (Boolean.FALSE.equals(this.states.shareVisible.get())) {
            this.states.shareVisible.set(detailResult.getResult().mBaseShareBean != null);
        }
        AudioInfo audioInfo = AudioApi.getCurrentAudioInfo();
        // Audio is offered when the book has an audio id and either no audio is playing, or the
        // audio playing belongs to another book.
        this.states.isSupportAudio.set(detailResult.getResult().getAudio_book_id() > 0 && (!ReaderApiUtil.isReading() || (audioInfo != null && audioInfo.getBookId() != bookId)));
        if (book != null) {
            book.setBookDetail(detailResult.getResult());
            updateBookDetail(detailResult.getResult());
        }
        this.bookDetailResult = detailResult;
        requester.requestCollectState(bookId, "getCollectAfterRequestDetail");
    }

    private void dismissChargePopup(Boolean aBoolean) {
        refreshAfterPay();
        if (chargePopView != null) {
            chargePopView.setLoadingVisible(false);
        }
        refreshChargeState();
    }

    public static ChapterEntity accessChapterAt(ReadBookFragment fragment, int pos) {
        return fragment.getChapterAt(pos);
    }

    /**
     * Third chapter list observer. It stores the catalogue and chapter list, hands the chapters to
     * the buy dialog and assistHelper, sets the seek bar maximum and updates the engine.
     */
    private void handleVolumeChapters(DataResult<VolumeAndChapterBean> volumeResult) {
        if (volumeResult == null || volumeResult.getResult() == null) {
            return;
        }
        states.volumeAndChapter.set(volumeResult.getResult());
        states.chapterList.set(volumeResult.getResult().getChapters());
        if (buyChapterDialog != null) {
            buyChapterDialog.setChapterEntities(volumeResult.getResult().getChapters());
        }
        onChaptersUpdated();
        if (assistHelper != null) {
            assistHelper.setChapterList(volumeResult.getResult().getChapters());
        }

        if (book != null) {
            book.updateChapterList(volumeResult.getResult());
            // A book opened before its catalogue came stands on no chapter (an error page): it
            // opens again now that its chapters are known.
            if (bookLoaded && book.currentChapterId.get() == 0) {
                book.loadChapterAt(intentBean.chapterId, intentBean.chapterOffset, intentBean.isForceToChapter, intentBean.isForceJumpCover, false);
            }
        }
    }

    /**
     * End of the 500 ms delay started in onPause. It drops the handle and reports status 1.
     */
    private void onLoadFinished(Integer integer)  {
        disposable = null;
        ReaderStat.getInstance().reportBookStatus(extSourceId, bookId, 1);
    }

    /**
     * Sets the seek bar maximum to the last catalogue index and its progress to the current
     * chapter's index. Example: 50 chapters with the current one at index 12 give max 49 and
     * progress 12. A single chapter gives 0 and 0. On a type 7 page the progress is first set to
     * 0.
     */
    private void updateChapterNavigation(ObservableEmitter observableEmitter)  {
        VolumeAndChapterBean volumeData = states.volumeAndChapter.get();
        int currentIndex = 0;
        if (book != null && book.getCurrentPage() != null && book.getCurrentPage().pageType == 7 && volumeData != null) {
            List<ChapterEntity> chapterList = volumeData.getChapters();
            if (chapterList != null) {
                int lastIndex = chapterList.size() - 1;
                states.chapterBarMax.set(Math.max(lastIndex, 0));
                states.chapterBarProgress.set(0);
            }
        }
        if (book != null && book.getCurrentChapterEntity() != null && volumeData != null) {
            List<ChapterEntity> chapterList = volumeData.getChapters();
            if (chapterList != null) {
                int lastIndex = chapterList.size() - 1;
                int currentChapterId = book.getCurrentChapterEntity().chapter_id;
                for (int i = 0; i < chapterList.size(); i++) {
                    if (currentChapterId == chapterList.get(i).getChapter_id()) {
                        currentIndex = i;
                        break;
                    }
                }
                if (lastIndex > 0) {
                    states.chapterBarMax.set(lastIndex);
                    states.chapterBarProgress.set(currentIndex);
                } else {
                    states.chapterBarMax.set(0);
                    states.chapterBarProgress.set(0);
                }
            }
        }
    }

    /**
     * Stores visibility in canShowAd. When hidden, the popup-showing flag is cleared.
     */
    private void updateFragmentVisibility(boolean isVisible, ObservableEmitter observableEmitter)  {
        this.canShowAd = isVisible;
        if (!isVisible) {
            if (Boolean.TRUE.equals(states.isCommentOpen.get())) {
                toggleComments();
            }
            if (Boolean.TRUE.equals(states.popupShowing.get())) {
                states.popupShowing.set(false);
            }
        }
    }

    private void refreshCanvas() {
        readView.invalidate();
    }

    /**
     * Redraws only the rectangle, then refreshes the displayable and chapter-end flags from the
     * current page.
     */
    private void invalidateRect(Rect rect) {
        readView.invalidate(rect);
        Page page = null;
        if (book != null) {
            page = book.getCurrentPage();
            if (page != null) {
                states.isDisplayablePage.set(isDisplayablePage(page));
                states.chapterEndPage.set(page.isChapterEndPage());
            }
        }
    }

    /**
     * Hides and releases the overlay ads and stops the banner when the page size changes.
     * onPageSizeChanged then rebuilds the pages in the background.
     */
    private void hideAdViews(ObservableEmitter observableEmitter)  {
        if (readerAdView != null) {
            readerAdView.setVisibility(View.GONE);
            readerAdView.release();
        }
        if (chapterEndAdBannerView != null) {
            chapterEndAdBannerView.setVisibility(View.GONE);
            chapterEndAdBannerView.release();
        }
        if (chapterEndRecommendView != null) {
            chapterEndRecommendView.setVisibility(View.GONE);
        }
        if (adBannerView != null) {
            adBannerView.stopBannerAd();
        }
    }

    private void releaseBook() {
        book.release();
    }

    private void prepareBook(ObservableEmitter observableEmitter)  {
        if (book != null) {
            book.prepare();
        }
    }

    /**
     * Reports 1 for a successful reward and 0 otherwise, and shows a toast on success.
     */
    private void handleRewardResult(DataResult data) {
        ReaderStat.getInstance().reportSuccessResult(extSourceId, getPageStatId(), data != null && data.getResponseStatus().isSuccess() ? 1 : 0);
        if (data != null && data.getResponseStatus().isSuccess()) {
            ToastUtils.show("\u9886\u53d6\u6210\u529f");
        }
    }

    /**
     * After a turn into another chapter, destroys the ad views of the previous chapter's ad pages
     * and clears their references. A failing destroy is logged; any other error is swallowed.
     */
    private void releaseAdPages(ObservableEmitter observableEmitter)  {
        if (book == null) {
            return;
        }
        try {
            Chapter previousChapter = book.getPreviousChapter();
            Chapter currentChapter = book.getCurrentChapter();
            if (previousChapter != null && currentChapter != null && previousChapter.getSeqId() != currentChapter.getSeqId()) {
                List<Page> pages = previousChapter.getPages();
                if (CollectionUtils.isNotEmpty(pages)) {
                    for (Page page : pages) {
                        if (page instanceof AdPage) {
                            if (((AdPage) page).getAdView() != null) {
                                try {
                                    (((AdPage) page)).getAdView().destroy();
                                    LogUtils.d("tagReaderAdView", "\u5e7f\u544a\u9875\u56de\u6536\uff1a " + page.pageIndex + " - " + page.currentPage);
                                } catch (Throwable e) {
                                    LogUtils.d("tagReaderAdView", "\u5e7f\u544a\u9500\u6bc1\u62a5\u9519\uff1a" + e.getMessage());
                                }
                                ((AdPage) page).setAdView(null);
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Chooses the task that the gold view shows. The ClockIn3 task is tried first, then the
     * ClockIn7 task, and either one is dropped when its status is 1 or 2. Without a special task,
     * the duration task is kept if it has gold steps, and the exclusive task's duration and id are
     * read. A special task cancels the pending exclusive task.
     */
    private void handleReadTaskResult(DataResult<ReaderTaskBean> taskResult) {
        if (taskResult != null && taskResult.getResponseStatus() != null && taskResult.getResponseStatus().isSuccess() && taskResult.getResult() != null) {
            //显示阅读任务
            showReadTaskView();
            specialTask = taskResult.getResult().getClockIn3Task();
            if (specialTask == null || specialTask.taskStatus == 1 || specialTask.taskStatus == 2) {
                specialTask = taskResult.getResult().getClockIn7Task();
            }
            if (specialTask != null && (specialTask.taskStatus == 1 || specialTask.taskStatus == 2)) {
                specialTask = null;
            }
            if (specialTask == null) {
                ReaderTaskBean.ReadTask task = taskResult.getResult().getReadTask();
                if (task != null && CollectionUtils.isNotEmpty(task.getDurationGoldList())) {
                    readTask = taskResult.getResult().getReadTask();
                }
                if (isExclusiveTaskPending && taskResult.getResult().getReadExclusiveTask() == null) {
                    isExclusiveTaskPending = false;
                } else if (isExclusiveTaskPending && taskResult.getResult().getReadExclusiveTask() != null) {
                    exclusiveReadDuration = taskResult.getResult().getReadExclusiveTask().getReadDuration();
                    exclusiveTaskId = taskResult.getResult().getReadExclusiveTask().getTaskId();
                }
            } else {
                isExclusiveTaskPending = false;
            }

            bindReadTask();
        } else {
            LogUtils.e("observeReadTask requestReadTask fail");
        }
    }

    /**
     * Applies the returned urge count to the current chapter's comment.
     */
    private void handleUrgeResult(DataResult<UrgeUpdateData> urgeResult) {
        dismissLoading();
        if (urgeResult.getResult() == null) {
            return;
        }
        updateUrgeCount(urgeResult.getResult().urge_count);
    }

    private void requestTaskRefresh(Integer integer)  {
        requester.loadTasks();
    }

    /**
     * Opens the catalogue popup at the current chapter. A chapter click loads seq 0 by position
     * and any other seq through loadChapter. A bookmark click opens at the mark's offset. Both
     * close the popup afterwards and close the menu if it is open.
     */
    private void showChapterList(ObservableEmitter observableEmitter)  {
        if (states == null || !isReading() || !(mActivity instanceof BaseActivity) || bookId <= 0) {
            return;
        }
        dismissChapterListPopup();
        int curReadChapterId = book != null && book.getCurrentChapterEntity() != null ? book.getCurrentChapterEntity().chapter_id : 0;
        if (binding != null) {
            binding.bottomChapterView.tvBpSetting.setText("\u8bbe\u7f6e");
        }
        chapterListPopup = new ChapterListPopupView((BaseActivity) mActivity, bookId, curReadChapterId, states.readerTheme.get(), new ChapterListPopupView.CAMDialogListener() {
            @Override
            public void onChapterClick(int pos, ChapterEntity chapter) {
                if (ReadBookFragment.this.isReading() && chapter != null) {
                    ReadBookFragment.setPendingReward(ReadBookFragment.this, true);
                    if (ReadBookFragment.accessBook(ReadBookFragment.this) != null) {
                        // Seq 0 is loaded by position at offset 0 instead of through loadChapter.
                        if (chapter.seq_id == 0) {
                            ReadBookFragment.accessBook(ReadBookFragment.this).loadChapterAt(0, 0, false, false, true);
                        } else {
                            ReadBookFragment.accessBook(ReadBookFragment.this).loadChapter(chapter, true, 1);
                        }
                    }
                    ReadBookFragment.finishChapterJump(ReadBookFragment.this);
                }
            }

            @Override
            public void onBookmarkClick(int bookmarkPos, BookMarkEntity bookmark) {
                if (ReadBookFragment.this.isReading() && bookmark != null) {
                    ReadBookFragment.setPendingReward(ReadBookFragment.this, true);
                    if (ReadBookFragment.accessBook(ReadBookFragment.this) != null) {
                        ReadBookFragment.accessBook(ReadBookFragment.this).loadChapterAt(bookmark.chapter_id, bookmark.chapter_offset, true, true, false);
                    }
                    ReadBookFragment.finishChapterJump(ReadBookFragment.this);
                    ReaderStat.getInstance().reportBookCatalogEnter(extSourceId, ReadBookFragment.accessBookId(ReadBookFragment.this));
                }
            }

            @Override
            public void onListHide() {
                ReadBookFragment.onChapterListHidden(ReadBookFragment.this);
            }

            @Override
            public void onListShow() {
                ReadBookFragment.onChapterListShown(ReadBookFragment.this);
            }
        });
        chapterListPopup.setExtSourceId(extSourceId);
        new XPopup.Builder(mActivity)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .enableDrag(false)
                .animationDuration(0)
                .asCustom(chapterListPopup)
                .show();
        // The bottom bar returns to its root panel with the catalogue button unselected and the
        // more-settings panel hidden.
        binding.bottomChapterView.llBpCatalog.setSelected(false);
        binding.bottomChapterView.clBpRoot.setVisibility(View.VISIBLE);
        binding.bottomChapterView.clBpMoreSetting.getRoot().setVisibility(View.GONE);
    }

    /**
     * Result of finishReadTask. A pending exclusive task is marked done. A special task in status
     * 0 is replaced by the returned one, and if that comes back with status 1 the task list
     * reloads after ten seconds.
     */
    private void handleSpecialTaskResult(DataResult<ReaderTaskBean.ReadSpecialTaskBean> specialTaskResult) {
        if (specialTaskResult == null || specialTaskResult.getResponseStatus() == null || !specialTaskResult.getResponseStatus().isSuccess()) {
            LogUtils.e("observeReadTask requestReadTask fail");
            readTaskSubmitting = false;
            return;
        }
        if (isExclusiveTaskPending) {
            isExclusiveTaskPending = false;
            ToastUtils.show("\u4e13\u5c5e\u9605\u8bfb\u4efb\u52a1\u5b8c\u6210");
            DurationStatisticsUtil.markExclusiveTaskDone(bookId, true);

        }
        if (specialTask != null && specialTask.taskStatus == 0) {
            //设置阅读时长任务数据
            specialTask = specialTaskResult.getResult();
            //刷新阅读任务
            bindReadTask();
            if (chargeDisposable != null) {
                if (!chargeDisposable.isDisposed()) {
                    chargeDisposable.dispose();
                }
                chargeDisposable = null;
            }
            if (specialTask != null && specialTask.taskStatus == 1) {
                chargeDisposable = Observable.just(1).delay(10, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::requestTaskRefresh);
            }
        }
        readTaskSubmitting = false;
    }

    /**
     * One frame of the top guide's hand. The value runs from 100 to 0, so alpha rises from 0 to 1
     * while the left margin shrinks from 55 to 15 dp and the top margin from 90 to 5 dp. At 50:
     * alpha 0.5, left 35 dp, top 47 dp.
     */
    private void updateAnimatedMargins(ValueAnimator animation) {
        if (isReading() && binding != null) {
            float alpha = (100 - (float) animation.getAnimatedValue()) / 100F;
            binding.ivAddShelfGuide.setAlpha(alpha);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.ivAddShelfGuide.getLayoutParams();
            layoutParams.leftMargin = ScreenUtils.dp2px((int) ((float) animation.getAnimatedValue() / 100F * 40 + 15));
            layoutParams.topMargin = ScreenUtils.dp2px((int) ((float) animation.getAnimatedValue() / 100F * 85 + 5));
            binding.ivAddShelfGuide.setLayoutParams(layoutParams);
        }
    }

    private void handleVipStatus(DataResult<VipStatusData> vipResult) {
        if (vipResult != null && vipResult.getResult() != null) {
            states.vipStatus.set(vipResult.getResult());
        }
    }

    /**
     * The mask alpha follows the value, so 0 to 100 maps to alpha 0 to 1.
     */
    private void updateAlphaAnimation(ValueAnimator animation) {
        if (isReading() && binding != null) {
            float alpha = (float) animation.getAnimatedValue() / 100F;
            binding.clGm.setAlpha(alpha);
        }
    }

    /**
     * Shows the exchange popup for the returned data.
     */
    private void handleExchangeResult(DataResult<ExchangeVipData> dataResult) {
        dismissLoading();
        if (dataResult != null && dataResult.getResult() != null) {
            showExchangeVipPop(dataResult.getResult());
        }
    }

    /**
     * Right margin is 56 dp plus value/100 of a third of the screen width. Example: with a width
     * of 1080 and a value of 50, it is 56 dp plus 180 px.
     */
    private void updateRightMargin(ValueAnimator valueAnimator) {
        if (isReading()) {
            if (binding == null) {
                return;
            }
            try {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.readerRightMenuView.getLayoutParams();
                layoutParams.rightMargin = (int) (ScreenUtils.dp2px(56.0F) + ScreenUtils.getScreenWidth() / 3 * (float) valueAnimator.getAnimatedValue() / 100F);
                binding.readerRightMenuView.setLayoutParams(layoutParams);
            } catch (Throwable e) {
            }
        }
    }

    private void openReaderPage() {
        ReaderCommonUtil.openPage(mActivity);
    }

    /**
     * 章节兑换 - 去充值/兑换
     *
     * @param rechargeGold 当前金币，与兑换所需金币比较
     * @param buyInfo      兑换数据
     */
    private void handleExchangeItemClick(int rechargeGold, ExchangeVipData.VipDataItem buyInfo) {
        // Exchanges only when the status is 1 and the balance covers the cost. For a 200-gold
        // item, 300 gold exchanges it and 150 gold goes to recharge.
        if (buyInfo.exchange_status == 1 && rechargeGold >= buyInfo.expend_gold) {
            showLoading();
            requester.exchangeChapter(2, buyInfo.id);
            ReadViewReportControl.INSTANCE.reportExchangeClick(1);
            return;
        }
        JumpPageUtil.goToRecharge();
        //去充值
        ReadViewReportControl.INSTANCE.reportExchangeClick(2);
    }

    /**
     * Result of the chapter review screen. assistHelper reloads the current chapter's data.
     */
    private void updateAssistChapter(ActivityResult result) {
        if (assistHelper != null && book != null) {
            Chapter current = book.getCurrentChapter();
            if (current != null) {
                assistHelper.updateChapter(current.chapterId);
            }
        }
    }

    private void onTaskStateChanged(Integer integer)  {
        clearPendingSubscription();
    }


    /**
     * summaryFlag is set by addReadSummary and deleteSummary, so the chapter detail with its
     * summaries is fetched again only after an edit.
     */
    private void updateAssistAndSummary(ActivityResult result) {
        if (assistHelper != null && book != null) {
            Chapter current = book.getCurrentChapter();
            if (current != null) {
                if (ReaderSummaryUtil.summaryFlag) {
                    requestChapterDetail(bookId, current.chapterId);
                }
                assistHelper.updateChapter(current.chapterId);
            }
        }
    }

    /**
     * Returns null as the Kotlin Unit that the charge popup's close callback expects.
     */
    private Unit refreshSettings() {
        refreshReader();
        return null;
    }
    //阅读器引导
    public int guideStep = 0;
    public boolean hasPendingRefresh = false;

    /**
     * The badge shows the count, capped at "99+". A count of 5 shows 5, 150 shows 99+, and 0 hides
     * the badge.
     */
    private void updateCommentCount(DataResult<StatBean> result) {
        if (result == null || result.getData() == null) {
            return;
        }
        if (result.getData().getCount() > 0) {
            states.hasBadge.set(true);
            if (result.getData().getCount() > 99) {
                states.badgeText.set("99+");
            } else {
                states.badgeText.set(String.valueOf(result.getData().getCount()));
            }
        } else {
            states.hasBadge.set(false);
        }
    }

    /**
     * Adapter from the charge popup's callback to requestChargeOrder. It returns null as Kotlin
     * Unit.
     */
    private Unit onChargeOrderRequested(Integer price, String rewardToken, Integer from, Boolean isWeChatPayAvailable) {
        requestChargeOrder(price, rewardToken, from, isWeChatPayAvailable);
        return null;
    }

    private void onHideAllAdsResult(ActivityResult activityResult) {
        hideAllAds();
    }

    /**
     * Opens the book at the selected mark's chapter and offset, after closing the settings layer.
     */
    private void onBookMarkSelected(BookMarkEntity item) {
        if (!isFragmentAlive() || item == null) return;
        states.isSettingShown.set(false);
        if (book == null) return;
        book.loadChapterAt(item.chapter_id, item.chapter_offset, true, true, false);
    }

    private void applyCornerFillColor(int bgColor) {
        readView.setCornerFillColor(bgColor);
    }

    private void onChapterLoadedResult(ActivityResult activityResult) {
        if (assistHelper == null || book == null) return;
        Chapter chapterById = book.getCurrentChapter();
        if (chapterById != null) {
            assistHelper.requestChapterComments(chapterById.chapterId);
        }
    }

    /**
     * Result of the gift or system settings screen. It requests the current chapter's detail
     * again.
     */
    private void onChapterChangedResult(ActivityResult activityResult) {
        if (book == null || !isFragmentAlive() || !isAdded()) {
            return;
        }
        Chapter currentChapter = book.getCurrentChapter();
        if (currentChapter == null) {
            return;
        }
        requestChapterDetail(bookId, currentChapter.chapterId);
    }

    /**
     * Closes the menu when isTipsShown was set, and flushes yzzHelper.
     */
    private void onEmitterTask(ObservableEmitter<Object> emitter) throws Exception {
        if (isTipsShown) {
            isTipsShown = false;
            toggleComments();
        }
        if (yzzHelper != null) {
            yzzHelper.flush();
        }
    }

    private void onHideSheetClick(View v) {
        hideBottomSheet();
    }

    /**
     * A VIP, or a user who finished a gold or reward-video download, skips the popup. Otherwise
     * the reward video entry's prize type becomes pendingChapterId and the download popup opens
     * with the config, book id, cover and source id.
     */
    private void handleDownloadConfig(DataResult<DownloadConfigBean> result) {
        dismissLoading();
        if (result == null || result.getData() == null) return;
        if (result.getData().getIs_vip() == 1 || hasFinishedGoldDownload(result.getData()) || hasFinishedRewardVideo(result.getData())) {
            clearPendingSubscription();
            return;
        }
        BookDetailEntity book = states.detailState.get();
        if (book == null) return;
        for (DownloadTypeBean downloadType : result.getData().getTypes()) {
            if ("reward_video".equals(downloadType.getType())) {
                pendingChapterId = downloadType.getPrize_type();
                break;
            }
        }
        ARouter.getInstance().build("/download/pop")
                .withSerializable("novelDownloadBean", (Serializable) result.getData())
                .withLong("book_id", book.getId())
                .withString("book_cover", book.getCover())
                .withString("ext_sourceId", extSourceId)
                .navigation();
    }

    /**
     * With an order id, the reward video starts for this scene. Without one, loading ends, a retry
     * toast shows, and scene 16 reports status 1.
     */
    private void handleAdUnlockResult(int page, String book, int bid, DataResult<AdStartReportRespBean.DataBean> tid) {
        if (!(tid == null || tid.getData() == null) && !TextUtils.isEmpty(tid.getData().getOrder_id())) {
            String orderId = tid.getData().getOrder_id();
            LogUtils.d(LOG_TAG, "unlock order id is: " + orderId);
            showRewardVideo(page, book, orderId, bid);
        } else {
            dismissLoading();
            ToastUtils.show("请稍后再试～");
            if (page == 16) {
                ReaderStat.getInstance().reportBookStatus(extSourceId, bookId, 1);
            }
        }
    }

    /**
     * Result of requestCollectState, told apart by the token carried in its response code. After a
     * detail request, the cached detail can only move from not collected to collected. After a
     * chapter change, a collected book sets the flag, and an uncollected one tries to add itself.
     */
    private void handleBookDetailResult(DataResult<BookDetailEntity> result) {
        if (result == null || result.getResponseStatus() == null) return;
        String actionToken = result.getResponseStatus().getResponseCode();
        if (TextUtils.isEmpty(actionToken)) return;
        BookDetailEntity book = result.getData();
        if (book == null) return;
        if ("getCollectAfterRequestDetail".equals(actionToken)) {
            if (bookDetailResult != null && bookDetailResult.getData() != null) {
                boolean collected = book.getIs_collect_book() == 1;
                BookDetailEntity bookDetail = bookDetailResult.getData();
                if (collected) {
                    bookDetail.setIs_collect_book(1);
                }
                states.detailState.set(bookDetail);
                syncBookState();
                refreshAdState(false);
                requester.updateBookDetail(states.detailState.get());
                // Only a detail that came from the network updates the report controller, not a
                // cached one.
                if (this.bookDetailResult.getResponseStatus().getSource() ==
                        ResultSource.NETWORK) {
                    ReadViewReportControl controller = ReadViewReportControl.INSTANCE;
                    controller.updateBook(bookDetail);
                    controller.setCollected(bookDetail.getIs_collect_book() ==
                            1);
                }
            }
        } else if ("getCollectAfterChapterChange".equals(actionToken)) {
            boolean collected = book.getIs_collect_book() == 1;
            BookDetailEntity bookDetail = states.detailState.get();
            if (bookDetail != null && collected) {
                bookDetail.setIs_collect_book(1);
                states.detailState.set(bookDetail);
                requester.updateBookDetail(states.detailState.get());
            }
            if (!collected && this.book != null) {
                Chapter currentChapter = this.book.getCurrentChapter();
                if (currentChapter != null) {
                    tryAutoCollect(false, -1);
                    ReaderStat.getInstance().reportChapterRead(extSourceId, getPageStatId(), bookId, this.book.getCurrentChapter().chapterId);
                }
            }
        }
        refreshPageModeIcons();
        BookDetailEntity bookDetail = states.detailState.get();
        showCollectGuide();
        // A book opened with isAddCollection is added with type 11 while the detail says it is not
        // collected.
        if (bookDetail != null && bookDetail.getIs_collect_book() != 1 &&
                intentBean != null && intentBean.isAddCollection) {
            tryAutoCollect(false, 11);
        }
    }

    /**
     * Registers handleBookDetail on the detail result and requests the detail.
     */
    public final void observeBookDetail() {
        requester.getBookDetailResult().observe(getViewLifecycleOwner(), this::handleBookDetail);
        requester.requestBookDetail(bookId);
    }

    @Override
    public void onFlingForward() {
        if (readView != null) {
            readView.turnToNextPage();
        }
    }

    /**
     * Switches the bottom bar between chapter progress and the more-settings panel, together with
     * the button's label and selected state.
     */
    public final void toggleSettingMenu() {
        if (binding.bottomChapterView.llBpSetting.isSelected()) {
            binding.bottomChapterView.llBpSetting.setSelected(false);
            binding.bottomChapterView.tvBpSetting.setText("设置");
            binding.bottomChapterView.clBpChapterProgress.setVisibility(View.VISIBLE);
            binding.bottomChapterView.clBpMoreSetting.getRoot().setVisibility(View.GONE);
        } else {
            states.isSettingShown.set(false);
            binding.bottomChapterView.tvBpSetting.setText("更多设置");
            binding.bottomChapterView.llBpSetting.setSelected(true);
            binding.bottomChapterView.clBpChapterProgress.setVisibility(View.GONE);
            binding.bottomChapterView.clBpMoreSetting.getRoot().setVisibility(View.VISIBLE);
        }
    }

    private void onViewClick(View v) {
        // Dispatch for every click in the layout. The audio tip and the engine's tip view are
        // dismissed first, whatever was tapped.
        if (!isFragmentAlive()) return;
        if (binding == null) return;
        if (binding.readerRightMenuView.getAudioTipsVisible() == View.VISIBLE) {
            binding.readerRightMenuView.setAudioTipsVisible(View.GONE);
        }
        if (book != null) book.dismissTipsView();
        int id = v.getId();
        if (id == R.id.back_iv) {
            toggleMenu(false);
        } else if (id == R.id.collect_layout) {
            onExitClick();
        } else if (id == R.id.tv_reply_sys_font) {
            try {
                // Clearing the custom font path falls back to the system font. The template list
                // then drops its font selection.
                if (book == null || TextUtils.isEmpty(ReaderSetting.getInstance().getFontPath())) {
                    return;
                }
                ReaderSetting.getInstance().setFontPath("");
                book.reloadReadSetting();
                RecyclerView.Adapter adapter = binding.bottomChapterView.rvBpMenu.getAdapter();
                if (adapter instanceof ReaderTempSettingAdapter) {
                    ((ReaderTempSettingAdapter) adapter).resetFontSelection();
                }
            } catch (Throwable throwable) {
            }
            Chapter currentChapter = book.getCurrentChapter();
            ReaderStat.getInstance().reportBookChapterEnter(extSourceId, bookId, currentChapter != null ? currentChapter.chapterId : 0);
        } else if (id == R.id.cl_study_mask_guide) {
            if (binding != null) {
                hideSettingsMenu();
                // A guideStep above 0 records state 1, otherwise 2.
                StateUserGuideUtil.saveGuideState(extSourceId, true, 4, guideStep > 0 ? 1 : 2);
            }
        } else if (id == R.id.cl_menu_mask_guide) {
            if (binding != null) {
                hideBottomMenu();
                StateUserGuideUtil.saveGuideState(extSourceId, true, 2, guideStep > 0 ? 1 : 2);
                // Unless the guide step is 2, closing the menu guide shows the audio tip and
                // records its guide state.
                if (guideStep != 2) {
                    binding.readerRightMenuView.setAudioTipsVisible(View.VISIBLE);
                    StateUserGuideUtil.saveGuideState(extSourceId, false, 3, 2);
                }
            }
        } else if (id == R.id.cl_mask_guide) {
            if (binding != null) {
                hideTopMenu();
                StateUserGuideUtil.saveGuideState(extSourceId, true, 1, guideStep != 0 ? 1 : 2);
            }
        } else if (id == R.id.setting_ll) {
            toggleSettingMenu();
        } else if (id == R.id.status_bar || id == R.id.comment_switch_card
                || id == R.id.top_background || id == R.id.bottom_chapter_view || id == R.id.cl_bp_more_setting) {
            // these views only consume the click
        } else if (id == R.id.tv_report || id == R.id.complaint_layout) {
            if (book != null) {
                Chapter currentChapter = book.getCurrentChapter();
                if (currentChapter == null) {
                    return;
                }
                states.isMoreMenuShown.set(false);
                ReaderCommonUtil.updateStatusBar(mActivity);
                states.isCommentOpen.set(false);
                ARouter.getInstance().build("/reader/chapterReport")
                        .withInt("book_id", bookId)
                        .withInt("chapter_id", currentChapter.chapterId)
                        .navigation();
            }
        } else if (id == R.id.more_layout) {
            states.isMoreMenuShown.set(Boolean.FALSE.equals(states.isMoreMenuShown.get()));
            CommentStat.getInstance().reportCommentToggle(extSourceId, bookId, Boolean.TRUE.equals(states.isMoreMenuShown.get()));
        } else if (id == R.id.light_follow_sys_layout) {
            states.mIsLightFollowSys.set(Boolean.FALSE.equals(states.mIsLightFollowSys.get()));
            ReaderSetting.getInstance().setFollowSystemBrightness(Boolean.TRUE.equals(
                    states.mIsLightFollowSys.get()));
            // Following the system maps brightness 0..255 to window brightness 0..1; for example,
            // 128 gives about 0.5.
            if (Boolean.TRUE.equals(states.mIsLightFollowSys.get())) {
                int  brightness = BrightnessUtils.getSystemBrightness();
                BrightnessUtils.setWindowBrightness(mActivity, (float) (brightness /
                        255.0));
                ReaderSetting.getInstance().setBrightness(brightness);
                states.mLightProgressState.set(brightness);
            }
        } else if (id == R.id.tv_reader_cover_add_shelf) {
            tryAutoCollect(true, 3);
            ReaderStat.getInstance().reportBookChapterTap(extSourceId, bookId);
        } else if (id == R.id.book_info_card) {
            if (id == R.id.book_info_card &&
                    Boolean.TRUE.equals(states.isCommentOpen.get())) {
                toggleComments();
            }
            ARouter.getInstance().build("/reader/bookDetailActivity")
                    .withInt("book_id", bookId)
                    .navigation();
        } else if (id == R.id.prev_chapter_tv) {
            // tryNextChapter loads the previous chapter.
            tryNextChapter();
        } else if (id == R.id.next_chapter_tv) {
            prepareNextChapter();
        } else if (id == R.id.menu_ll) {
            // The menu button opens the catalogue popup through runEmitterTask.
            runEmitterTask();
            ReaderStat.getInstance().reportBookDislike(extSourceId, bookId);
        } else if (id == R.id.mark_layout) {
            if (ClickUtils.isFastClick()) return;
            toggleBookmark();
        } else if (id == R.id.font_size_minus_layout) {
            if (ClickUtils.isFastClick()) return;
            if (states == null || states.mFontSizeState.get() == null) {
                return;
            }
            Integer fontSize = states.mFontSizeState.get();
            if (fontSize != null) {
                // Each tap changes the font size by 2.
                applyFontSize(fontSize - 2);
            }
        } else if (id == R.id.font_size_plus_layout) {
            if (ClickUtils.isFastClick()) return;
            if (states == null || states.mFontSizeState.get() == null) {
                return;
            }
            Integer fontSize = states.mFontSizeState.get();
            if (fontSize != null) {
                applyFontSize(fontSize + 2);
            }
        } else if (id == R.id.no_ad_tip_close_iv) {
            hideNoAdTip();
        } else if (id == R.id.normal_text) {
            states.mMoreBgState.set(true);
        } else if (id == R.id.close_more_ll) {
            states.mMoreBgState.set(false);
        } else if (id == R.id.bg_one_image) {
            setBackground(1);
        } else if (id == R.id.bg_two_image) {
            setBackground(2);
        } else if (id == R.id.custom_bg_two_layout) {
            // Custom backgrounds 101 and 102 need VIP. Other users get the charge popup for the
            // VIP status item, or nothing while that status is missing.
            if (UserAccountUtils.isVipUser()) {
                setBackground(102);
            } else {
                VipStatusData data = states.vipStatus.get();
                if (data == null) return;
                showVipChargePopup(data.itemId);
            }
        } else if (id == R.id.custom_bg_one_layout) {
            if (UserAccountUtils.isVipUser()) {
                setBackground(101);
            } else {
                VipStatusData data = states.vipStatus.get();
                if (data == null) return;
                showVipChargePopup(data.itemId);
            }
        } else if (id == R.id.night_text) {
            setBackground(5);
        } else if (id == R.id.download_layout) {
            if (ClickUtils.isFastClick()) return;
            if (bookReviewRepository == null) return;
            if (Boolean.TRUE.equals(states.isCommentOpen.get())) {
                toggleComments();
            }
            ReaderStat.getInstance().reportBookCollect(extSourceId, bookId);
            showLoading();
            bookReviewRepository.fetchDownloadConfig(bookId, this::handleDownloadConfig);
        } else if (id == R.id.night_ll) {
            restoreBackground();
        } else if (id == R.id.back_layout) {
            // Jumps to the position TTS is reading, when TTS has content for this book.
            CurrentTtsPlayBean currentTtsPlay = GlobalPlayerStatus.getInstance().getCurrentTtsPlay();
            if (currentTtsPlay != null && book != null) {
                if (currentTtsPlay.getTtsContent() != null && currentTtsPlay.getBookId() == bookId) {
                    int index = currentTtsPlay.getTtsContent().getStartIndex();
                    book.loadChapterAt(currentTtsPlay.getChapterId(), index, true, true, false);
                }
            }
        } else if (id == R.id.play_layout) {
            syncAudioPlayback();
        } else if (id == R.id.ll_share) {
            BookDetailEntity book = states.detailState.get();
            if (book == null) return;
            if (book.mBaseShareBean == null) return;
            if (this.book == null) return;
            Chapter currentChapter = this.book.getCurrentChapter();
            if (currentChapter == null) return;
            // The flag is true when this fragment is not hosted by a ReadBookActivity.
            ReaderApplication.getInstance().setLandFragmentPauseWithNotReLoadFragment(!(getActivity() instanceof ReadBookActivity));
            ARouter.getInstance().build("/reader/shareReader")
                    .withInt("book_id", book.getId())
                    .withInt("chapter_id", currentChapter.chapterId)
                    .withString("chapter_name", currentChapter.getTitle())
                    .withInt("seq_id", currentChapter.seqId)
                    .withString("book_name", book.getName())
                    .withString("book_cover", book.getCover())
                    .withString("book_author_name", book.getAuthor_name())
                    .withInt("book_type", 0)
                    .navigation();
        }
    }
    /**
     * Set when a previous-page turn is prepared and cleared on a next-page turn. It is passed to
     * yzzHelper at each turn end.
     */
    public boolean hasPendingOrder;
    public ChapterListPopupView chapterListPopupView;
    public String extraParam = "0";
    public boolean needRefreshPage;
    public boolean hasReported;

    @Override
    public boolean isReadingPageType() {
        if (book != null) {
            Page page = book.getCurrentPage();
            if (page != null && page.getPageType() == ChapterEndRecommendPage.TYPE_RECOMMEND) {
                return true;
            }
        }
        return false;
    }

    public final @Nullable ChapterEntity getChapterAt(int pos) {
        // Catalogue entry at index pos, or null when there is no catalogue, no chapter list, or
        // pos is past its end.
        VolumeAndChapterBean volumeAndChapter = states.volumeAndChapter.get();
        if (states == null || volumeAndChapter == null) {
            return null;
        }
        List<ChapterEntity> chapters = volumeAndChapter.getChapters();
        if (chapters == null) {
            return null;
        }
        if (pos >= chapters.size()) {
            return null;
        }
        return chapters.get(pos);
    }

    public final void requestChargeOrder(int price, String code, int id, boolean isWeChat) {
        // Creates the order through WeChat when isWeChat is set, otherwise through Alipay.
        if (isWeChat) {
            chargeRequester.chargeByWechat(price, code, id);
        } else {
            chargeRequester.chargeByAliPay(price, code, id);
        }
    }

    public Book getBook() {
        return book;
    }

    public final void syncAudioPlayback() {
        // When TTS is enabled and has content for this book, playback restarts from the current
        // page's range in the current chapter.
        if (!isFragmentAlive()) {
            return;
        }
        final BookDetailEntity bookDetailEntity = states.detailState.get();
        if (bookDetailEntity == null || bookDetailEntity.getId() != bookId) {
            return;
        }
        CurrentTtsPlayBean ttsPlay = GlobalPlayerStatus.getInstance().getCurrentTtsPlay();
        updateTtsPlayingState(3);
        if (Boolean.TRUE.equals(states.ttsEnabled.get()) && ttsPlay != null) {
            if (book != null && book.getCurrentChapterEntity() != null) {
                Page page = book.getCurrentPage();
                if (page != null && ttsPlay.getTtsContent() != null && ttsPlay.getBookId() == bookId) {
                    ChapterEntity chapterEntity = book.getCurrentChapterEntity();
                    GlobalPlayerStatus.getInstance().setPagePlay(new PagePlayBean(bookId, getBookName(), chapterEntity.chapter_id, chapterEntity.name, page.startOffset, page.endOffset));
                    AudioApi.play(new AudioInfo.Builder().bookid(bookId).chapterid(chapterEntity.chapter_id).build());
                }
            }
        }
    }

    public VolumeAndChapterBean getVolumeAndChapter() {
        return states.volumeAndChapter.get();
    }


    public final void tryNextChapter() {
        // Loads the previous chapter. Page type 0 is ignored, an engine that is not ready shows a
        // network tip, and the first chapter shows a toast. A mark of the page being left is saved
        // first when it had none.
        if (book != null && book.getCurrentPage() != null) {
            Page pageInfo = book.getCurrentPage();
            if (pageInfo.pageType == 0) {
                return;
            }
        }
        if (!checkBookReady()) {
            return;
        }
        if (!book.hasPrevChapter()) {
            ToastUtils.show("已经是第一章了");
            return;
        }
        if (Boolean.FALSE.equals(states.isCurrentPageHasMark.get())) {
            try {
                bookMark = book.saveBookMark();
            } catch (Throwable th) {
            }
        }
        book.loadPreviousChapter();
        updateChapterInfo(book.getCurrentChapterEntity());
    }


    public void onChargeSuccess(int buyVip, String payWay, long orderId) {
        // Turns the popup's loading off, reloads the current chapter, closes the popup and reports
        // the order as successful.
        if (chargePopView != null) {
            chargePopView.setLoadingVisible(false);
        }
        ToastUtils.show("已充值成功");
        book.reloadCurrentChapter();
        dismissChargePopView();
        if (chargeRepository != null) {
            chargeRepository.reportChargeSuccess(0, orderId, payWay);
        }
    }

    public BookDetailEntity getBookDetail() {
        return states.detailState.get();
    }

    // 阅读页上下拖动时移动阅读视图
    public final void handleSlideTouch(MotionEvent event) {
        // ACTION_DOWN stores the start. Moves below the touch slop are ignored unless they are
        // ACTION_UP. The view moves by the delta, clamped to 0..maxTranslationY, and the pull mark
        // follows up to half that. Example: with a max of 200, a pull to 150 puts the view at 150
        // and the mark at 100.
        if (book == null) {
            return;
        }
        Page page = book.getCurrentPage();
        if (page == null || page.getPageType() == AdPage.TYPE_AD || page.getPageType() == PageConstant.TYPE_BOOK_END || page.getPageType() == ChapterEndRecommendPage.TYPE_RECOMMEND
                || page.getPageType() == ChapterEndCommentPage.TYPE_CHAPTER_END_COMMENT || readView == null || event == null) {
            return;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastMotionEvent = MotionEvent.obtain(event);
            return;
        }
        if (lastMotionEvent == null) {
            return;
        }
        float deltaY = event.getRawY() - lastMotionEvent.getRawY();
        if (event.getAction() != MotionEvent.ACTION_UP && Math.abs(deltaY) < ViewConfiguration.getTouchSlop()) {
            return;
        }
        lastMotionEvent = MotionEvent.obtain(event);
        float translationY = readView.getTranslationY() + deltaY;
        int maxTranslationY = ReaderCommonUtil.maxTranslationY;
        if (translationY > maxTranslationY) {
            translationY = maxTranslationY;
        } else if (translationY < 0.0F) {
            translationY = 0.0F;
        }
        readView.setTranslationY(translationY);
        float halfTranslationY = (float) (maxTranslationY / 2.0);
        float slideOffset;
        if (translationY < 0.0F) {
            slideOffset = 0.0F;
        } else if (translationY > halfTranslationY) {
            slideOffset = halfTranslationY;
        } else {
            slideOffset = translationY;
        }
        states.mPullMarkTranslationY.set(slideOffset);
    }

    @Override
    public boolean isTapEnabled() {
        return canShowAd;
    }

    @Override
    public void onAdBound(LianAdvNativeAd advNativeAd) {
        refreshAdState(false);
    }


    @Override
    public void startTurnAnimation(AnimationProvider.Direction direction, boolean clickAd, int delay) {
        LogUtils.d(LOG_TAG, "on slide touch end: " + direction + " " + clickAd + " " + direction);
    }


    @Override
    public void onBackPressed() {
        toggleMenu(true);
    }

    public final void hideTopMenu() {
        if (!isFragmentAlive()) {
            return;
        }
        if (binding == null) {
            return;
        }
        binding.clGm.setVisibility(View.GONE);
        // The guide is already GONE here. Any fade-in still running is cancelled and the reference
        // dropped.
        if (fadeInAnimator != null) {
            if (fadeInAnimator.isRunning() || fadeInAnimator.isStarted()) {
                fadeInAnimator.cancel();
            }
            fadeInAnimator = null;
        }
    }

    public final void hideBottomMenu() {
        if (!isFragmentAlive()) {
            return;
        }
        if (binding == null) {
            return;
        }
        binding.clMmg.setVisibility(View.GONE);
        // The read guide's mask, which fadeAnimator fades in, is reset to fully transparent.
        binding.clGm.setAlpha(0f);
        if (fadeAnimator != null) {
            if (fadeAnimator.isRunning() || fadeAnimator.isStarted()) {
                fadeAnimator.cancel();
            }
            fadeAnimator = null;
        }
    }

    public final void hideSettingsMenu() {
        // Hides the settings guide and cancels and drops its looping animator.
        if (!isFragmentAlive()) {
            return;
        }
        if (binding == null) {
            return;
        }
        binding.clSmg.setVisibility(View.GONE);
        if (animator != null) {
            if (animator.isRunning() || animator.isStarted()) {
                animator.cancel();
            }
            animator = null;
        }
    }

    public final void refreshGoldTask() {
        // Refreshes the gold task view when it exists.
        if (goldTaskView != null) {
            goldTaskView.refreshTask();
        }
    }

    public final void refreshAdState(boolean needRefreshBannerAd) {
        // Decides, for the current page, whether the right menu, chapter-end ad, bottom banner and
        // gold task show. Nothing changes until there is a detail with a buy kind, a chapter and a
        // page. An account change hides all ads instead. The chapter-end ad shows only on content
        // pages past the configured seq, never on type 7, recommendation or render-type-1 ad
        // pages.
        if (!isFragmentAlive()) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        if (binding == null) {
            return;
        }
        BookDetailEntity bookDetailEntity = states.detailState.get();
        if (book == null) {
            return;
        }
        Chapter chapter = book.getCurrentChapter();
        if (chapter == null) {
            return;
        }
        Page page = book.getCurrentPage();
        if (page == null) {
            return;
        }
        if (bookDetailEntity == null || TextUtils.isEmpty(bookDetailEntity.getBuy_kind())) {
            return;
        }
        // 处理会员状态变化的情况
        boolean isMemberStatusChange = book.isUserAccountChanged();
        LogUtils.d("阅读器加载", "isMemberStatusChange: " + isMemberStatusChange);
        if (isMemberStatusChange) {
            // 隐藏之前的广告
            hideAllAds();
            return;
        }

        boolean isShowAd = AdConfigHelper.getInstance().isChapterEndAdEnabled(isPointBuyChapter());
        boolean isReadingPage = page.shouldShowContent();
        if (!isReadingPage) {
            isShowAd = false;
        }
        boolean isAdPage = page.getPageType() == AdPage.TYPE_AD;
        boolean isRecommendPage = page.getPageType() == ChapterEndRecommendPage.TYPE_RECOMMEND;
        boolean isMsgPage = page.getPageType() == 7;
        boolean isPageAdRender1 = isAdPage && page instanceof AdPage && ((AdPage) page).getNativeAd() != null && ((AdPage) page).getNativeAd().renderType() == 1;
        boolean showReaderRight = !isMsgPage && (!isAdPage || !isPageAdRender1) && !isRecommendPage;
        states.showRightMenu.set(showReaderRight); //阅读右侧功能区显示开关
        if (isShowAd && !isMsgPage && (!isAdPage || !isPageAdRender1) && !isRecommendPage) {
            //开关开显示章节底部广告
            int adChapterSeqId = AdConfigHelper.getInstance().getAdChapterSeqId();
            int seq_id = chapter.seqId;
            // Example: with a configured seq of 3, chapter seq 4 shows the ad and seq 3 does not.
            if (seq_id > adChapterSeqId) {
                states.showChapterEndAd.set(true);
            } else {
                states.showChapterEndAd.set(false);
            }
        } else {
            states.showChapterEndAd.set(false);
        }
        // The bottom banner follows the chapter-end ad flag. A new banner load starts only when
        // the caller asks for it.
        if (Boolean.TRUE.equals(states.showChapterEndAd.get())) {
            states.isShowBottomBannerAd.set(true);
            if (needRefreshBannerAd && adBannerView != null) {
                adBannerView.loadAd();
            }
        } else {
            states.isShowBottomBannerAd.set(false);
        }
        // 控制金币任务显示
        if (Boolean.TRUE.equals(states.showGoldTask.get()) != isShowAd) {
            states.showGoldTask.set(isShowAd);
        }
        try {
            if (Boolean.FALSE.equals(states.showGoldTask.get())) {
                goldTaskView.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
        }
    }

    public final void applyBackgroundColor() {
        // Copies the theme's background colour into the banner state and into the banner view.
        BackgroundColorBean readerStyleBean = PageMode.getBackgroundColorBean();
        states.adBannerBgColorInt.set(readerStyleBean.getBgColor());
        if (adBannerView != null) {
            adBannerView.setBannerColors(readerStyleBean.getBgColor(), PageMode.getThemeMode());
        }
    }

    public final void applyChapterEndBannerBackground() {
        // Gives the chapter-end banner the theme's background colour and mode.
        final BackgroundColorBean readerStyleBean = PageMode.getBackgroundColorBean();
        if (chapterEndAdBannerView != null) {
            chapterEndAdBannerView.setBannerColors(readerStyleBean.getBgColor(), PageMode.getThemeMode());
        }
    }

    @Override
    public void onPageChanged(@NonNull Chapter chapter, @NonNull Page page, int direction) {
        LogUtils.d(LOG_TAG, "onPageChanged: " + direction);
        if (book == null) {
            return;
        }
        Page currentPageInfo = book.getCurrentPage();
        if (currentPageInfo == null) {
            return;
        }
        states.currentPageType.set(page.pageType);
        Page preBookPage = book.getPreviousPage();

        if (readerAdView != null) {
            AdPage adPage = null;
            if (currentPageInfo instanceof AdPage) {
                adPage = (AdPage) currentPageInfo;
            } else if (preBookPage instanceof AdPage) {
                adPage = (AdPage) preBookPage;
            }
            if (adPage == null || adPage.isReleased() || direction == 2) {
                readerAdView.setCurrentAdPage(null);
                if (readerAdView.getVisibility() != View.GONE) {
                    readerAdView.setVisibility(View.GONE);
                }
            } else {
                readerAdView.setCurrentAdPage(adPage);
                if (readerAdView.getVisibility() != View.VISIBLE) {
                    readerAdView.setVisibility(View.VISIBLE);
                }
            }
            if (direction == 0) {
                readerAdView.refreshPosition();
            }
            boolean needRefreshAdState = true;
            if (book != null) {
                Page adBookPage = book.getPreviousPage();
                // Leaving a type 7 page skips the ad state refresh unless the direction is 2.
                if (adBookPage != null && adBookPage.pageType == 7 && direction != 2) {
                    needRefreshAdState = false;
                }
            }
            if (needRefreshAdState) {
                refreshAdState(false);
            }
        }
        if (direction != 2) {
            updateChapterEndBanner(currentPageInfo, preBookPage, direction);
            updateChapterEndRecommendView(currentPageInfo, preBookPage, direction);
        }
        LogUtils.d(LOG_TAG, "onPageChanged: " + currentPageInfo.pageType + " - " + currentPageInfo.isRangeInChapter());
        states.isDisplayablePage.set(isDisplayablePage(currentPageInfo));
        states.isRangeInChapter.set(currentPageInfo.isRangeInChapter());
        // The dialog helper is told of the turn only when the page left was not type 7.
        if (preBookPage != null && preBookPage.pageType != 7) {
            final ReaderDialogHelper readerDialogHelper = ReaderDialogHelper.INSTANCE;
            readerDialogHelper.onPageChanged(extSourceId, null);
        }
    }

    /**
     * Each call closes one layer only, in this order: the menu guide, the read guide, the study
     * guide, the bottom sheet, TTS wait, the menu. The reader is exited only when none of these is open.
     */
    public void toggleMenu(boolean withAnim) {
        if (binding != null) {
            if (binding.clMmg.getVisibility() == View.VISIBLE) {
                hideBottomMenu();
                return;
            }
            if (binding.clGm.getVisibility() == View.VISIBLE) {
                hideTopMenu();
                return;
            }
            if (binding.clSmg.getVisibility() == View.VISIBLE) {
                hideSettingsMenu();
                return;
            }
        }
        // While the bottom sheet is open, it is hidden and nothing else runs.
        if (Boolean.TRUE.equals(states.mMoreBgState.get())) {
            hideBottomSheet();
            return;
        }
        // With withAnim, a waiting TTS flag is cleared and nothing else happens.
        boolean isTtsWait = Boolean.TRUE.equals(states.isTtsWait.get());
        if (isTtsWait && withAnim) {
            states.isTtsWait.set(false);
            return;
        }
        if (Boolean.TRUE.equals(states.isCommentOpen.get()) && withAnim) {
            toggleComments();
        } else {
            BookDetailEntity bookDetailEntity = states.detailState.get();
            // Before exiting, read time that has not been uploaded is reported in whole seconds
            // with loading shown, and the method returns without exiting. 59,999 ms gives 59 s;
            // 500 ms gives 0 s and exits at once.
            final int readTime = (int) (DurationStatisticsUtil.getReadDuration(bookId) / 1000L);
            final boolean isUpload = DurationStatisticsUtil.isUploaded(bookId);
            if (!isUpload && bookDetailEntity != null && bookDetailEntity.getId() > 1 && requester != null && book != null) {
                Chapter currentChapter = book.getCurrentChapter();
                if (currentChapter != null && readTime > 0) {
                    showLoading();
                    requester.reportReadDuration(bookDetailEntity.getId(), readTime, currentChapter.seqId);
                    return;
                }
            }
            exitReader();
        }

    }

    public final void updateChapterEndBanner(Page currentPageInfo, Page preBookPage, int direction) {
        // Shows the chapter-end banner for the chapter-end page that is current or was just left.
        // It is raised to elevation 1 while turning forward from such a page into an ad or
        // recommendation page, or back the other way, so it draws over the sliding page.
        if (chapterEndAdBannerView == null) {
            return;
        }
        if (currentPageInfo == null) {
            return;
        }
        Page showPage = null;
        if (currentPageInfo.isChapterEndPage()) {
            showPage = currentPageInfo;
        } else if (preBookPage != null && preBookPage.isChapterEndPage()) {
            showPage = preBookPage;
        }
        if (showPage == null || showPage.isReleased()) {
            chapterEndAdBannerView.setCurrentChapterId(0);
            if (chapterEndAdBannerView.getVisibility() != View.GONE) {
                chapterEndAdBannerView.setVisibility(View.GONE);
            }
            chapterEndAdBannerView.setElevation(0);
        } else {
            // 刷新章末广告
            chapterEndAdBannerView.setCurrentChapterId(showPage.getChapterId());
            if (chapterEndAdBannerView.getVisibility() != View.VISIBLE) {
                chapterEndAdBannerView.setVisibility(View.VISIBLE);
            }
            if (preBookPage != null && ((preBookPage.isChapterEndPage()
                    && (currentPageInfo.getPageType() == AdPage.TYPE_AD || currentPageInfo.getPageType() == ChapterEndRecommendPage.TYPE_RECOMMEND)
                    && direction == 1)
                    || ((preBookPage.getPageType() == AdPage.TYPE_AD || preBookPage.getPageType() == ChapterEndRecommendPage.TYPE_RECOMMEND)
                    && currentPageInfo.isChapterEndPage()
                    && direction == -1))) {
                chapterEndAdBannerView.setElevation(1);
            } else {
                chapterEndAdBannerView.setElevation(0);
            }
        }
        if (direction == 0) {
            chapterEndAdBannerView.refreshPosition();
        }
    }

    public void hideAllAds() {
        // 隐藏所有ad
        if (readerAdView != null) {
            readerAdView.setVisibility(View.GONE);
            readerAdView.releaseAd();
        }
        if (chapterEndAdBannerView != null) {
            chapterEndAdBannerView.setVisibility(View.GONE);
            chapterEndAdBannerView.releaseAd();
        }
        if (chapterEndRecommendView != null) {
            chapterEndRecommendView.setVisibility(View.GONE);
        }
        if (adBannerView != null) {
            adBannerView.stopBannerAd();
        }
        // 触发相关请求
        if (book == null || !book.isLocal()) {
            requester.requestBookDetail(bookId);
            requester.fetchPurchaseConfig(bookId);
            if (GoldExchangeUtil.getInstance().isEnabled()) {
                requester.requestGoldExchangeInfo();
            }
        }

        if (book != null) {
            book.requestRedraw();
            book.clearPageCache();
        }
    }

    public final void hideBottomSheet() {
        // Hides the more-backgrounds sheet and clears its state flag.
        if (binding == null) {
            return;
        }
        binding.readerMoreBgLayout.getRoot().setVisibility(View.GONE);
        states.mMoreBgState.set(false);
    }

    @Override
    public void onTurnAnimationEnd(boolean cancel, AnimationProvider.Direction direction) {
        LogUtils.d(LOG_TAG, "onTurnAnimationEnd=======" + cancel);
        if (!isFragmentAlive()) {
            return;
        }
        if ((System.currentTimeMillis() - lastReadTime) > 1000L) {
            updateTtsPlayingState(4);
        }
        if (yzzHelper != null) {
            yzzHelper.onTurnAnimationEnd(cancel, direction, book, hasPendingOrder);
        }
        if (!cancel) {
            startReadTaskLoading();
        }
        boolean adSubScene = AdConfigHelper.getInstance().isTurnAdEnabled(isPointBuyChapter());
        if (adSubScene && book != null) {
            boolean enableAd = false;
            if (book.getCurrentPage() != null) {
                if (book.getCurrentPage().getPageType() != AdPage.TYPE_AD) {
                    enableAd = true;
                }
            }
            Chapter chapter = book.getCurrentChapter();
            if (!cancel && chapter != null) {
                int turnCount = adCount;
                int turnAdCount = AdConfigHelper.getInstance().getTurnAdInterval(chapter.getPageCount());
                int minChapterPageCount = AdConfigHelper.getInstance().getMinChapterPageCount();
                if (turnAdCount > 0 && book != null && chapter.getPageCount() > minChapterPageCount) {
                    LogUtils.d(LOG_TAG, "onTurnAnimationEnd======= turnCount:" + cancel + " - " + turnCount);
                    // On a non-ad page the counter becomes interval - 1; on an ad page it steps by
                    // one modulo the interval. Example: with an interval of 5, a content page sets
                    // 4, and an ad page with 4 sets 0.
                    int turnCountAfter = enableAd ? turnAdCount - 1 : (turnCount + 1) % turnAdCount;
                    adCount = turnCountAfter;
                    LogUtils.d(LOG_TAG, "onTurnAnimationEnd======= turnCount after:" + cancel + " - " + turnCountAfter);
                }
            }
        }
        if (book != null && book.getCurrentPage() != null) {
            if (readerAdView != null) {
                readerAdView.refreshPosition();
            }
            if (chapterEndAdBannerView != null) {
                chapterEndAdBannerView.refreshPosition();
            }
            if (chapterEndRecommendView != null) {
                chapterEndRecommendView.refreshPosition();
            }
        }

        // Leaving a type 7 page by a cancelled turn skips the refresh.
        boolean needRefreshAdState = true;
        if (book != null) {
            Page adBookPage = book.getPreviousPage();
            if (adBookPage != null && adBookPage.pageType == 7 && cancel) {
                needRefreshAdState = false;
            }

        }
        if (needRefreshAdState) {
            refreshAdState(false);
        }

        if (cancel && book != null) {
            readView.cancelPendingAnimation();
            book.cancelTurn();
            if (!canShowAd) {
                canShowAd = true;
            }
        }
        // The turn duration goes back to 0 for the next turn.
        readView.setAnimationDurationTime(0);
    }

    @Override
    public int getPageSourceId(ReaderChapterEndRecommendView readerChapterEndRecommendView) {
        this.chapterEndRecommendView = readerChapterEndRecommendView;
        if (readView != null) {
            readView.addCoverControl(readerChapterEndRecommendView);
        }
        this.chapterEndRecommendView.setExtSourceId(extSourceId);
        recycleChapterEndView();
        return bookId;
    }

    public ValueAnimator menuAnimator;

    public ValueAnimator panelAnimator;

    public ValueAnimator popAnimator;

    public void initViews() {
        // Reads the arguments into intentBean and the fields, applies the saved brightness, and
        // sets up the line-space tabs, page-mode tabs and template list. bookLoaded starts from
        // intentBean.isTask.
        binding = (ReaderBookFragmentBinding) getBinding();
        // The back key closes what is open over the page before it leaves (onBackPressed).
        backPressedCallback.setEnabled(true);
        intentBean = new RBFIntentBean(getArguments());
        bookId = intentBean.bookId;
        readerFromType = intentBean.fromType;
        bookLoaded = intentBean.isTask;
        extSourceId = intentBean.extSourceId;
        yzzHelper = new ReaderYzzHelper(bookId, getPageStatId(), extSourceId);
        LogUtils.d("杀进程打开书", "打开readbookfragment,bookid="+bookId+",chapterId="+intentBean.chapterId);
        if (!ReaderSetting.getInstance().isFollowSystemBrightness()) {
            // Saved brightness uses a 0..240 scale, so 120 sets the window to 0.5.
            float brightness = (float) (ReaderSetting.getInstance().getBrightness() / 240.0);
            BrightnessUtils.setBrightness(mActivity, brightness);
        }

        // Types 7 and 8 ask for the catalogue popup through runEmitterTask.
        if (intentBean.fromType == 7 || intentBean.fromType == 8) {
            runEmitterTask();
        }

        ReaderFooterUtil.getInstance().reset();
        assistHelper = new ReaderAssistHelper(bookId, new WeakReference<>(this));
        ReadViewReportControl.INSTANCE.setArguments(
                new SimpleRepArgumentsBuilder().setExtSourceId(extSourceId)
                        .setPageCode(getPageStatId()).build()
        );

        SegmentTabLayout menuFontLayout = binding.bottomChapterView.clBpMoreSetting.lsSegmentTabLayout;
        menuFontLayout.setTextUnselectColor(ContextCompat.getColor(mActivity, ReaderSetting.getInstance().isNightMode() ? R.color.color_99ffffff : R.color.color_333333));
        menuFontLayout.setTabData(ReaderSetting.getInstance().getLineSpaceTabs());
        // Tabs run opposite to line space: tab = 5 - lineSpace, so line space 3 selects tab 2. The
        // listener maps back with the same formula.
        menuFontLayout.setCurrentTab(5 - ReaderSetting.getInstance().getLineSpace());
        menuFontLayout.setTextUnselectColor(ContextCompat.getColor(mActivity, R.color.color_333333_temp));
        menuFontLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                int lineSpacingModel = 5 - i;
                applyLineSpaceModel(ReadBookFragment.this, lineSpacingModel);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });

        SegmentTabLayout menuFontTypeLayout = binding.bottomChapterView.clBpMoreSetting.lsSegmentTabLayoutPageModel;
        menuFontTypeLayout.setTextUnselectColor(ContextCompat.getColor(mActivity, ReaderSetting.getInstance().isNightMode() ?
                R.color.color_99ffffff : R.color.color_666666));

        menuFontTypeLayout.setTextBold(1);
        menuFontTypeLayout.setTabData(ReaderSetting.getInstance().getPageModelTabs());
        int chooseIndex = 0;
        int pageModel = ReaderSetting.getInstance().getPageModel();
        // Page model to tab: 1 maps to 0, 3 to 1, 2 to 2. The listener below maps the same way
        // back.
        if (pageModel == 1) {
            chooseIndex = 0;
        } else if (pageModel == 2) {
            chooseIndex = 2;
        } else if (pageModel == 3) {
            chooseIndex = 1;
        }

        menuFontTypeLayout.setCurrentTab(chooseIndex);
        menuFontTypeLayout.setTextUnselectColor(ContextCompat.getColor(mActivity, R.color.color_333333_temp));

        menuFontTypeLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                switch (i) {
                    case 0:
                        applyPageModel(ReadBookFragment.this, 1, false);
                        break;
                    case 1:
                        applyPageModel(ReadBookFragment.this, 3, false);
                        break;
                    case 2:
                        applyPageModel(ReadBookFragment.this, 2, false);
                        break;

                }
            }

            @Override
            public void onTabReselect(int i) {

            }
        });

        states.mPullMarkState.set(PullMarkView.STATE_NONE);
        View closeView = binding.getRoot().findViewById(R.id.reader_close_view);
        if (closeView != null) {
            closeView.setVisibility(View.GONE);
            closeView.setOnClickListener(this::onCloseClick);
        }
        ReaderTempSettingBean lastSetting = null;
        int fontType = -1;
        lastSetting = LastReadSettingUtil.getInstance().getLastSetting();
        // A selected last setting gives fontType -2, so no built-in template is marked. Otherwise
        // the saved font file chooses which template is marked.
        if (lastSetting != null && lastSetting.select) {
            isLastSettingSelected = true;
            fontType = -2;
        } else {
            isLastSettingSelected = false;
            String fontid = ReaderSetting.getInstance().getFontPath();
            if (!TextUtils.isEmpty(fontid)) {
                switch (fontid) {
                    case "reader_font_wen_zhu.ttf":
                        fontType = 2;
                        break;
                    case "reader_font_fu.ttf":
                        fontType = 0;
                        break;
                    case "reader_font_hu_nan.ttf":
                        fontType = 1;
                        break;
                }
            }
        }

        // List order: the last setting first if one exists, then the three built-in templates.
        List<ReaderTempSettingBean> mList = new ArrayList<>();
        if (lastSetting != null)
            mList.add(lastSetting);
        ReaderTempSettingBean fuTemplate = new ReaderTempSettingBean(0, CommonFontUtils.ReadTempConfig.TEMP_FU.getFontSize(), CommonFontUtils.ReadTempConfig.TEMP_FU.getLineSpace(), CommonFontUtils.ReadTempConfig.TEMP_FU.getBg(), CommonFontUtils.ReadTempConfig.TEMP_FU.getFontStr(), CommonFontUtils.ReadTempConfig.TEMP_FU.getBgRes(), fontType == 0);
        mList.add(fuTemplate);
        ReaderTempSettingBean huTemplate = new ReaderTempSettingBean(0, CommonFontUtils.ReadTempConfig.TEMP_HU.getFontSize(), CommonFontUtils.ReadTempConfig.TEMP_HU.getLineSpace(), CommonFontUtils.ReadTempConfig.TEMP_HU.getBg(), CommonFontUtils.ReadTempConfig.TEMP_HU.getFontStr(), CommonFontUtils.ReadTempConfig.TEMP_HU.getBgRes(), fontType == 1);
        mList.add(huTemplate);
        ReaderTempSettingBean wenTemplate = new ReaderTempSettingBean(0, CommonFontUtils.ReadTempConfig.TEMP_WEN.getFontSize(), CommonFontUtils.ReadTempConfig.TEMP_WEN.getLineSpace(), CommonFontUtils.ReadTempConfig.TEMP_WEN.getBg(), CommonFontUtils.ReadTempConfig.TEMP_WEN.getFontStr(), CommonFontUtils.ReadTempConfig.TEMP_WEN.getBgRes(), fontType == 2);
        mList.add(wenTemplate);
        ReaderTempSettingAdapter tempSettingAdapter = new ReaderTempSettingAdapter(mList, this);
        binding.bottomChapterView.rvBpMenu.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.bottomChapterView.rvBpMenu.setAdapter(tempSettingAdapter);
    }

    public final void initGoldTask() {
        // Skipped when the gold task is closed for the user, or when the gold task is hidden.
        if (UserAccountUtils.isGoldTaskClosed()) {
            return;
        }
        if (goldTaskView == null && Boolean.FALSE.equals(states.goldTaskHidden.get())) {
            goldTaskView = new GoldTaskView(mActivity);
            goldTaskView.setListener(this);
            // The page that first asks for the view may come after the tasks: it shows the task held.
            bindReadTask();
        }
    }

    public ChapterEntity getChapterEntity(int chapterSeqId) {
        // Catalogue entry with that seq id from the loaded chapter list.
        return ReaderCommonUtil.findChapterBySeq(states.chapterList.get(), chapterSeqId);
    }

    public void initBook() {
        // Creates the engine once, after the view is sized and the arguments are read.
        // applyPageMode is forced so the view gets the mode even when it equals the stored one. A
        // start range is passed only when both positions are 0 or more and the chapter id is
        // positive.
        if (readView != null && intentBean != null && book == null) {
            book = new Book(bookId, this);
            book.setPreviewMode(false);
            Integer pageModel = states.pageModel.get();
            applyPageMode(pageModel != null ? pageModel.intValue() : ReaderSetting.getInstance().getPageModel(), true);
            int posStart = intentBean.pos_start;
            int posEnd = intentBean.pos_end;
            int chapterId = intentBean.chapterId;
            // 指定了起止位置时从该位置开始阅读
            if (posStart >= 0 && posEnd >= 0 && chapterId > 0) {
                book.setStartPosition(chapterId, posStart, posEnd);
            }
            book.load();
        }
    }

    public final void updateChapterEndRecommendView(Page currentPage, Page oldPage, int direction) {
        // Shows the recommendation overlay for the non-empty recommendation page that is current
        // or was just left. It is raised while turning between that page and an ad page, and its
        // scroll is reset on direction 0.
        if (chapterEndRecommendView == null || currentPage == null) {
            return;
        }
        ChapterEndRecommendPage page;
        if (currentPage instanceof ChapterEndRecommendPage) {
            page = (ChapterEndRecommendPage) currentPage;
        } else if (oldPage instanceof ChapterEndRecommendPage) {
            page = (ChapterEndRecommendPage) oldPage;
        } else {
            page = null;
        }
        if (page != null && !page.isEmpty()) {
            chapterEndRecommendView.setCurrentPage(page);
            if (chapterEndRecommendView.getVisibility() != View.VISIBLE) {
                chapterEndRecommendView.setVisibility(View.VISIBLE);
            }
            if (oldPage != null && (oldPage.getPageType() == ChapterEndRecommendPage.TYPE_RECOMMEND && currentPage.getPageType() == AdPage.TYPE_AD && direction == 1
                    || oldPage.getPageType() == AdPage.TYPE_AD && currentPage.getPageType() == ChapterEndRecommendPage.TYPE_RECOMMEND && direction == -1)) {
                chapterEndRecommendView.setElevation(1.0F);
            } else {
                chapterEndRecommendView.setElevation(0.0F);
            }
        } else {
            chapterEndRecommendView.setCurrentPage(null);
            if (chapterEndRecommendView.getVisibility() != View.GONE) {
                chapterEndRecommendView.setVisibility(View.GONE);
            }
            chapterEndRecommendView.setElevation(0.0F);
        }
        if (direction == 0) {
            chapterEndRecommendView.resetScroll();
        }
    }

    public void observeViewModel() {
        // Wires clicks and property callbacks, observes the requester results, registers the
        // receivers and fires the first requests. These requests depend on bookId, so initViews
        // must run first.
        clickProxy.setOnClickListener(this::onFlowClick);
        states.hasPendingRefresh.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                // When the pending-refresh flag turns false, immersive mode is applied again.
                if (Boolean.FALSE.equals(getStates(ReadBookFragment.this).hasPendingRefresh.get())) {
                    try {
                        ReaderCommonUtil.applyImmersive(ReadBookFragment.getHostActivity(ReadBookFragment.this));
                    } catch (Throwable e) {

                    }
                }
            }
        });
        states.audioPanelOpen.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                // Closing the audio panel resets the audio flags and the bottom bar. Opening it
                // reports the menu show, recomputes audio support while paused, and refreshes the
                // ads when the theme is not 7 and the menu guide is due.
                if (isFragmentAlive() && ReadBookFragment.this.isAdded() && getBinding(ReadBookFragment.this) != null) {
                    ReadBookFragment.refreshPageAfterCheck(ReadBookFragment.this);
                    if (!Boolean.TRUE.equals(getStates(ReadBookFragment.this).audioPanelOpen.get())) {
                        getBinding(ReadBookFragment.this).readerRightMenuView.setAudioTipsVisible(View.GONE);
                        if (Boolean.TRUE.equals(getStates(ReadBookFragment.this).audioAutoPlay.get()))
                            getStates(ReadBookFragment.this).audioAutoPlay.set(Boolean.FALSE);
                        if (Boolean.TRUE.equals(getStates(ReadBookFragment.this).ttsActive.get()))
                            getStates(ReadBookFragment.this).ttsActive.set(Boolean.FALSE);
                        getBinding(ReadBookFragment.this).bottomChapterView.clBpChapterProgress.setVisibility(View.VISIBLE);
                        getBinding(ReadBookFragment.this).bottomChapterView.clBpMoreSetting.getRoot().setVisibility(View.GONE);
                        //底部文字按钮恢复灰色
                        getBinding(ReadBookFragment.this).bottomChapterView.llBpSetting.setSelected(false);
                        getBinding(ReadBookFragment.this).bottomChapterView.tvBpSetting.setText("设置");
                    } else {
                        CommentStat.getInstance().reportReaderMenuShow(extSourceId, getBookIdOf(ReadBookFragment.this));
                        if (isPaused(ReadBookFragment.this) && getStates(ReadBookFragment.this).detailState.get() != null) {
                            BookDetailEntity bookDetailEntity = getStates(ReadBookFragment.this).detailState.get();

                            AudioInfo playingAudio = AudioApi.getCurrentAudioInfo();
                            //存在听书，并且正在播放其他书籍的音频，默认展示自动播放，否则展示听书
                            if (null != bookDetailEntity && bookDetailEntity.getAudio_book_id() > 0 && (!ReaderApiUtil.isReading() || (playingAudio != null && playingAudio.getBookId() != getBookIdOf(ReadBookFragment.this)))) {
                                getStates(ReadBookFragment.this).isSupportAudio.set(true);
                            } else {
                                getStates(ReadBookFragment.this).isSupportAudio.set(false);
                            }
                        }
                        Integer theme = getStates(ReadBookFragment.this).bottomBarTheme.get();
                        if (theme != null && theme != 7 &&
                                getBinding(ReadBookFragment.this) != null && ReaderDialogHelper.INSTANCE.shouldShowReaderMenuGuide()) {
                            requestAdByType(ReadBookFragment.this, 2);
                        }
                    }
                }
            }
        });

        requester.getChargeResult().observe(getViewLifecycleOwner(), dataResult -> onChargeRequestResult(dataResult));
        requester.getPurchaseResult().observe(getViewLifecycleOwner(), dataResult -> onPurchaseResult(dataResult));
        requester.getReadSummaryResult().observe(getViewLifecycleOwner(), this::onReadSummaryResult);
        requester.getChapterCommentResult().observe(getViewLifecycleOwner(), dataResult -> onChapterCommentResult(dataResult));
        registerReceivers();
        ReaderCommonUtil.initWindow(mActivity);
        observeChapterDetail();

        // All three of these observers receive each chapter list result.
        requester.getChapterListResult().observe(this, dataResult -> onChapterLoaded(dataResult));

        requester.getChapterListResult().observe(this, dataResult -> onChapterNavigated(dataResult));
        requester.getChapterListResult().observe(this, this::handleVolumeChapters);
        requester.getCollectResult().observe(this, this::handleBookDetailResult);
        requester.requestChapterList(bookId);

        requester.getBuyKindResult().observe(this, dataResult -> onBuyKindResult(dataResult));
        requester.loadBuyKind(bookId);

        requester.getBuyChapterConfigResult().observe(this, dataResult -> onBuyChapterConfigResult(dataResult));
        chargeRequester.requestChargeData();

        requester.getChapterUnlockResult().observe(this, dataResult -> onChapterUnlockResult(dataResult));
        chargeRequester.getWechatChargeResult().observe(this, dataResult -> onWechatChargeResult(dataResult));
        chargeRequester.getAliPayChargeResult().observe(this, dataResult -> onAliPayChargeResult(dataResult));

        observeAudioState();
        observeReadTasks();
        applyChapterEndBannerBackground();
        refreshBottomBarTint();
        applyBackgroundColor();
        recycleReaderAd();
        recycleChapterEndView();
        refreshGoldTask();
        observeSections();
        observeChapterData();
        observeBookDetail();
        observeVipStatus();
        observeComments();

        requester.getQuitPopResult().observe(getViewLifecycleOwner(), it -> onReaderQuitPopResult(it));
        requester.getExchangeGoldListResult().observe(getViewLifecycleOwner(), it -> {
            onExchangeGoldUsableResult(it);
        });
        requester.getExchangeGoldResult().observe(getViewLifecycleOwner(), it -> {
            onExchangeGoldResult(it);
        });
        requester.getFollowAuthorResult().observe(getViewLifecycleOwner(), it -> {
            onFollowAuthorResult(it);
        });
        requester.getHighEcpmResult().observe(getViewLifecycleOwner(), it -> {
            onHighEcpmResult(it);
        });
    }

    public final void recycleChapterEndView() {
        // Re-themes the recommendation view after a background change.
        if (chapterEndRecommendView != null) {
            chapterEndRecommendView.onThemeChanged();
        }
    }

    public final void recycleReaderAd() {
        // Re-themes the insert ad view.
        if (readerAdView != null) {
            readerAdView.applyThemeBackground();
        }
    }

    public final void registerReceivers() {
        // Battery-changed is a sticky broadcast, so registering returns the current battery intent
        // at once. It is handed straight to the receiver so the status shows before the next
        // broadcast.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_TIME_TICK);

        if (readerReceiver != null) {
            intent = Utils.getApp().getApplicationContext().registerReceiver(readerReceiver, filter);
            readerReceiver.handleIntent(intent);
        }

        IntentFilter reloadFilter = new IntentFilter("com.action.reload_book_reader");
        LocalBroadcastManager.getInstance(Utils.getApp()).registerReceiver(reloadReceiver, reloadFilter);
    }

    @Override
    public BannerHighTipsView getBannerView() {
        return new BannerHighTipsView(mActivity);
    }

    @Override
    public void onCenterTap(float x, float y) {
        boolean isOnAdPage = book != null && book.getCurrentPage() != null && book.getCurrentPage().getPageType() == AdPage.TYPE_AD;
        if (isOnAdPage) {
            return;
        }
        if (this.gestureEnabled) {
            this.toggleComments();
            if (Boolean.TRUE.equals(this.states.hasPendingRefresh.get())) {
                this.states.hasPendingRefresh.set(Boolean.FALSE);
            }
        }
    }

    public final void startLoadingChapters() {
        // Runs updateChapterNavigation on the main thread through Rx.
        Observable.create(emitter -> updateChapterNavigation(emitter))
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    public void showCommentAt(View view, ChapterCommentBean chapterComment, int chapterSeqId) {
        // Asks the engine to show the chapter comment in the given view.
        if (null == view || chapterComment == null) return;
        if (!isFragmentAlive()) {
            return;
        }
        if (null == book) return;
        book.showChapterComment(view, chapterSeqId);
    }

    @Override
    public void loadRecommendPage(ChapterEndRecommendPage page, int top, int bottom) {
        if (chapterEndRecommendView != null) {
            chapterEndRecommendView.setCurrentPage(page);
            chapterEndRecommendView.refreshRecommendBook(false);
        }
    }

    @Override
    public List<ComicPurchaseBean> getPurchaseList() {
        if (comicPurchases != null) {
            return comicPurchases;
        }
        return new ArrayList<>();
    }

    @Override
    public void onGoldTaskClick(int type) {
        if (type == 1) {
            reportAdPrize(11, "15", -1);
        }
    }
    public Disposable countdownDisposable;
    /**
     * Stores the login request code taken in requestLoginIfNeeded.
     */
    public int pendingUnlockPrice;


    public final void updateTtsPlayingState(int type) {
        // Decides whether the 'play this page' prompt shows. It is shown only while TTS is playing
        // this book at another readable page. Any other state hides it.
        if (!isFragmentAlive())
            return;
        CurrentTtsPlayBean playBean = GlobalPlayerStatus.getInstance().getCurrentTtsPlay();
        if (playBean != null && book != null && playBean.getTtsContent() != null) {
            if (playBean.getBookId() == bookId) { //同一本书
                Chapter chapter = book.getCurrentChapter();
                Page page = book.getCurrentPage();
                if (chapter != null && page != null) {
                    int firstWordIndex = playBean.getTtsContent().getStartIndex();
                    int lastWordIndex = playBean.getTtsContent().getEndIndex();
                    // The TTS range overlaps this page only when it starts before page.endOffset
                    // and ends at or after page.startOffset. For a page of 100 to 200, TTS 150 to
                    // 250 hides the locate button, while TTS 200 to 260 counts as another page.
                    if (!(chapter.chapterId != playBean.getChapterId() || firstWordIndex >= page.endOffset || lastWordIndex < page.startOffset)) {
                        //是tts播放的同一章、且处在同一页
                        states.isShowPlayThisPageState.set(false);
                    } else if ((page.pageType == 7
                            || page.pageType == ChapterEndCommentPage.TYPE_CHAPTER_END_COMMENT
                            || page.pageType == PageConstant.TYPE_BOOK_END
                            || page.pageType == ChapterEndRecommendPage.TYPE_RECOMMEND
                            || page.pageType == AdPage.TYPE_AD)
                    ) {
                        states.isShowPlayThisPageState.set(false);
                    } else {//不是同一章或者不同一页
                        states.isShowPlayThisPageState.set(true);
                    }
                    return;
                }
            }
        }
        states.isShowPlayThisPageState.set(false);
    }

    public final void refreshBottomBarTint() {
        // Night mode tints the bottom bar white, day mode black.
        if (binding == null) {
            return;
        }

        if (ReaderSetting.getInstance().isNightMode()) {
            binding.bottomChapterView.clBpRoot.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        } else {
            binding.bottomChapterView.clBpRoot.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
        }
    }// 专属阅读任务所需时长（秒）

    @Override
    public void onReadDuration(long duration) {
        if (duration > 0) {
            accumulateShelfReward(duration);
            //阅读叠加时长
            DurationStatisticsUtil.addTotalDuration(duration);
            //该本书阅读时长
            DurationStatisticsUtil.addBookDuration(bookId, duration);
            // 专属阅读任务，检查任务是否已完成
            if (isExclusiveTaskPending){
                DurationStatisticsUtil.addExclusiveDuration(bookId, duration);
                LogUtils.log("专属阅读任务完成进度 - " + DurationStatisticsUtil.getExclusiveDuration(bookId) + " / "+ exclusiveReadDuration * 1000L);
                // Example: an exclusive duration of 300 finishes once 300,000 ms have built up.
                // The long multiply keeps MAX_VALUE from overflowing.
                if (DurationStatisticsUtil.getExclusiveDuration(bookId) >= exclusiveReadDuration * 1000L) {
                    // 时间已满，完成阅读任务
                    requester.finishReadTask(exclusiveTaskId, (int) DurationStatisticsUtil.getExclusiveDuration(bookId) / 1000, bookId);
                }
            } else if (specialTask != null && specialTask.taskStatus == 0 && !readTaskSubmitting) {
                // 上传阅读时长
                int readSecond = (int) DurationStatisticsUtil.getTotalDuration() / 1000;
                // Strictly greater: a 600 s task submits at 601 s. readTaskSubmitting keeps a
                // second submit from starting until the result is handled.
                if(readSecond > specialTask.taskDuration){
                    readTaskSubmitting = true;
                    requester.finishReadTask(specialTask.taskId, readSecond,bookId);
                }
            }
        }
        if (goldTaskView != null) {
            goldTaskView.refresh();
        }
    }

    @Override
    public void onTouchOutside() {
        if (!isFragmentAlive())
            return;
        if (Boolean.FALSE.equals(states.menuVisible.get())) {
            toggleComments();
        }

        if (Boolean.TRUE.equals(states.menuVisible.get())) {
            states.menuVisible.set(Boolean.FALSE);
        }
    }

    @Override
    public void onPopupDismissed() {
        if (book != null && book.isPendingRefresh()) {
            book.setPendingRefresh(false);
            book.refreshPage();
            return;
        }
    }

    public void observeLiveData() {
        // Subscribes to the app-wide bus keys: shelf, download, comment, charge, TTS, login and
        // urge events. Each handler checks the fragment's own state.
        LiveDataBus.get().with("live_key_shelf_change", ShelfChangeBean.class).observe(getViewLifecycleOwner(), bean -> {
            onShelfChanged(bean);
        });

        LiveDataBus.get().with(DownloadConstant.KEY_DOWNLOAD_LIST, List.class).observe(getViewLifecycleOwner(), list -> {
            onDownloadStatusUpdate(list);
        });

        LiveDataBus.get().with("key_comment_delete", HashMap.class).observe(getViewLifecycleOwner(), rs -> {
            onCommentDeleted(rs);
        });

        LiveDataBus.get().with("charge_vip_command_loop_check_finish", Boolean.class).observe(this, aBoolean -> {
            dismissChargePopup(aBoolean);
        });

        LiveDataBus.get().with("key_CurrentTtsPlayBean").observe(getViewLifecycleOwner(), data -> {
            onTtsPlayEvent(data);
        });

        LiveDataBus.get().with("key_CurrentOffsetBean").observe(getViewLifecycleOwner(), data -> {
            onTtsOffsetEvent(data);
        });

        LiveDataBus.get().with("charge_vip_ok", ChargeCheckRespBean.DataBean.class).observe(this, vipPayState -> {
            onVipChargeOk(vipPayState);
        });

        LiveDataBus.get().with("charge_wx_pay_event", Boolean.class).observe(getViewLifecycleOwner(), aBoolean -> {
            onWxPayEvent(aBoolean);
        });

        LiveDataBus.get().with("login_ready", UserInfo.class).observe(getViewLifecycleOwner(), userInfo -> {
            onUserInfoChanged(userInfo);
        });

        LiveDataBus.get().with("common_down_load_start", Integer.class).observe(getViewLifecycleOwner(), count -> {
            onDownloadEvent(count);
        });

        LiveDataBus.get().with("key_urge_update", Integer.class).observe(getViewLifecycleOwner(), count -> {
            updateUrgeCount(count);
        });
    }


    public final boolean checkBookReady() {
        // A local book only needs an engine. Others need an engine that is ready; otherwise a
        // network tip shows and false is returned.
        if (ReaderSetting.getInstance().isLocalBook(bookId)) {
            return hasBook();
        }
        if (book != null && book.isReady()) {
            return true;
        }
        ToastUtils.show(R.string.reader_network_exception_tips);
        return false;
    }

    public final void bindReadTask() {
        // Priority is the special task, then the duration task; with neither, the view is only
        // refreshed.
        if (goldTaskView != null) {
            if (specialTask != null) {
                goldTaskView.setReadTaskBean(specialTask);
            } else if (readTask != null) {
                goldTaskView.setReadTaskBean(readTask);
            } else {
                goldTaskView.refresh();
            }
        }
    }

    @Override
    public void updateLayout(float bottomAnchor, float bottomMargin, boolean canShow, Page curPage) {
        if (chapterEndAdBannerView != null && canShow) {
            chapterEndAdBannerView.updatePosition(bottomAnchor);
            if (curPage != null) {
                chapterEndAdBannerView.setCurrentChapterId(curPage.getChapterId());
            }
            if (chapterEndAdBannerView.getVisibility() != View.VISIBLE) {
                chapterEndAdBannerView.setVisibility(View.VISIBLE);
            }
        } else {
            if (chapterEndAdBannerView != null) {
                if (chapterEndAdBannerView.getVisibility() != View.GONE) {
                    chapterEndAdBannerView.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void onPrevPage() {
        if (readView != null) {
            readView.invalidate();
        }
    }

    @Override
    public void preparePrevPage(Canvas currentPgCanvas, Canvas nextCanvas, int pageStyle) {
        if (book != null) {
            book.turnToPrevPage(pageStyle);
        }
        hasPendingOrder = true;
    }

    public final boolean hasBook() {
        // Shows a network tip and returns false while there is no engine.
        if (book == null) {
            ToastUtils.show(R.string.reader_network_exception_tips);
            return false;
        }
        return true;
    }

    public final void updateUrgeCount(int count) {
        // Applies only once: a chapter already urged is left alone, and a positive count marks it
        // as urged.
        if (book == null) {
            return;
        }
        Chapter chapter = book.getCurrentChapter();
        if (chapter == null || assistHelper == null) {
            return;
        }
        ChapterCommentBean comment = assistHelper.getChapterComment(chapter.chapterId);
        if (comment != null && comment.urge != null && !comment.urge.urged) {
            // 单独调整催更的数据
            comment.urge.urged = count > 0;
            comment.urge.total = count;
            assistHelper.bindCommentView(comment, chapter.chapterId, true);
        }

    }

    @Override
    public GoldTaskView getGoldTaskView() {
        if (!isFragmentAlive())
            return null;
        if (Boolean.TRUE.equals(states.goldTaskHidden.get())) {
            return null;
        }

        initGoldTask();

        return goldTaskView;
    }

    @Override
    public void onRecommendClosed(ChapterEndRecommendPage p) {
        if (p == null) {
            return;
        }

        if (!isFragmentAlive())
            return;
        if (book == null)
            return;

        Chapter chapter = book.getCurrentChapter();
        if (chapter == null)
            return;

        p.setClosed(true);
        if (hasNext())
            book.turnToNextPage();
        else
            book.turnToPrevPage();


        List<Page> chapterPages = chapter.getPages();

        boolean valid = false;
        if (chapterPages != null && chapterPages.size() > 1) {
            valid = chapterPages.remove(p);
        }
        p.release();
        if (valid) {
            if (readerAdView != null)
                readerAdView.setVisibility(View.GONE);
            chapter.setPagesAndLayout(chapterPages, book);
            ToastUtils.show("已为您关闭推荐！");
        }

    }

    public boolean isPointBuyChapter() {
        // A chapter is point-bought when its buy type is 1 or the book's buy kind is "point".
        BookDetailEntity bookInfo = states.detailState.get();
        if (bookInfo != null && book != null) {
            Chapter chapter = book.getCurrentChapter();
            if (chapter != null) {
                return chapter.buyType == 1 || "point".equals(bookInfo.getBuy_kind());
            }
        }
        return false;
    }

    public final void dismissChapterListPopup() {
        // Closes the catalogue popup if it is showing and drops it.
        if (chapterListPopup != null) {
            if (chapterListPopup.isShow()) {
                chapterListPopup.dismiss();
            }
            chapterListPopup = null;
        }
    }

    @Override
    public ChapterEntity getChapterById(int chapterId) {
        return ReaderCommonUtil.findChapterById(states.chapterList.get(), chapterId);
    }

    @Override
    public void prepareNextPage(Canvas currentPgCanvas, Canvas nextCanvas, int pageStyle) {
        if (book != null) {
            book.turnToNextPage(pageStyle);
        }
        hasPendingOrder = false;
    }

    public final boolean hasFinishedGoldDownload(DownloadConfigBean info) {
        // True when a "jin_gold" download type has been finished at least once.
        if (info.getTypes() == null || info.getTypes().isEmpty()) {
            return false;
        }
        for (DownloadTypeBean type : info.getTypes()) {
            if ("jin_gold".equals(type.getType())
                    && type.getFinished_count() > 0) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasFinishedRewardVideo(DownloadConfigBean info) {
        // True when a "reward_video" download type has been finished at least once.
        if (info.getTypes() == null || info.getTypes().isEmpty()) {
            return false;
        }
        for (DownloadTypeBean type : info.getTypes()) {
            if ("reward_video".equals(type.getType())
                    && type.getFinished_count() > 0) {
                return true;
            }
        }
        return false;
    }

    public void releaseReader() {
        // Releases the engine and its bitmaps, unregisters the receiver and drops references. Any
        // error, such as unregistering a second time, is swallowed.
        try {
            if (book != null) {
                book.release();
            }
            if (readView != null) {
                readView.recycleBitmaps();
            }
            canShowAd = true;
            Utils.getApp().getApplicationContext().unregisterReceiver(readerReceiver);
            readerReceiver = null;
            intent = null;
            moreBgAdapter = null;
        } catch (Throwable e) {
        }
    }

    public ChapterEntity getChapterEntityBySeq(int currentSeq) {
        return ReaderCommonUtil.findChapterBySeq(states.chapterList.get(), currentSeq);
    }

    @Override
    public void onAdClosed3(AdPage page) {
        if (page == null) {
            return;
        }
        if (!isFragmentAlive()) {
            return;
        }
        if (book == null) {
            return;
        }
        Chapter chapter = book.getCurrentChapter();
        if (chapter == null) {
            return;
        }

        page.setClosed(true);
        if (hasNext())
            book.turnToNextPage();
        else
            book.turnToPrevPage();

        List<Page> chapterPages = chapter.getPages();

        boolean valid = false;
        if (chapterPages != null && chapterPages.size() > 1) {
            valid = chapterPages.remove(page);
        }
        LianAdvNativeAd ad = page.getNativeAd();
        if (ad != null) {
            ad.destroy();
        }
        page.setNativeAd(null);
        page.release();
        if (valid) {
            if (readerAdView != null)
                readerAdView.setVisibility(View.GONE);
            chapter.setPagesAndLayout(chapterPages, book);
            ToastUtils.show("已为您关闭当前广告！");
        }
    }


    public final boolean requestLoginIfNeeded() {
        // Returns true when a login was started, so callers stop there. The incremented request
        // code is kept in pendingUnlockPrice.
        if (!UserAccountUtils.isLoggedIn()) {
            PayUtils.loginRequestCode++;
            PayUtils.loginScene = 3;
            pendingUnlockPrice = PayUtils.loginRequestCode;
            LoginHandler.getInstance().login(1, getPageStatId());
            return true;
        }
        return false;
    }

    public final void stopCountdown() {
        // Clears the countdown text and disposes its timer.
        states.countdownText.set("");
        ReaderCommonUtil.dispose(countdownDisposable);
        countdownDisposable = null;
    }

    @Override
    public void onPageTurnBegin() {
        if (!isFragmentAlive())
            return;
        if (Boolean.TRUE.equals(states.isCommentOpen.get())) {
            toggleComments();
        }
        if (Boolean.TRUE.equals(states.menuVisible.get())) {
            states.menuVisible.set(Boolean.FALSE);
        }
    }

    public final boolean isDisplayablePage(Page p) {
        // Excludes type 7, book end, recommendation and chapter-end comment pages, then leaves the
        // decision to the page's shouldShowContent.
        if (p == null) {
            return false;
        }

        if (p.pageType == 7) {
            return false;
        } else if (p.pageType == PageConstant.TYPE_BOOK_END) {
            return false;
        } else if (p.getPageType() == ChapterEndRecommendPage.TYPE_RECOMMEND) {
            return false;
        } else if (p.getPageType() == ChapterEndCommentPage.TYPE_CHAPTER_END_COMMENT) {
            return false;
        }

        return p.shouldShowContent();
    }

    public final void startReadTaskLoading() {
        // Runs releaseAdPages on the main thread through Rx.
        Observable.create(emitter -> {
                    releaseAdPages(emitter);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    @Override
    public void onLongPressAt(float x, float y) {
        if (!isFragmentAlive())
            return;
        if (readView == null || binding == null) {
            return;
        }
        if (book == null)
            return;

        Chapter chapter = book.getCurrentChapter();

        if (chapter == null) {

            return;
        }

        Page page = book.getCurrentPage();

        if (page == null) {
            return;
        }

        if (CollectionUtils.isEmpty(page.lines)) {
            return;
        }
        Line firstLine = page.lines.get(0);
        if (firstLine == null) {
            return;
        }
        int index = page.findParagraphIndex(x, y);
        List<List<Line>> allLines = chapter.getParagraphs();
        if (CollectionUtils.isEmpty(allLines) || index < 0 || index >= CollectionUtils.size(allLines)) {
            return;
        }
        // The overlay gets a copy of the page's lines through createSeparateInfo.
        binding.selectableView.setPageData(ReadBookFragment.this, String.valueOf(bookId), String.valueOf(chapter.chapterId), page.pageIndex, readView.getNextPage(), createSeparateInfo(page.pageIndex, page.lines));
        binding.selectableView.setVisibility(View.VISIBLE);
        binding.selectableView.selectLines(allLines.get(index));
        binding.selectableView.postInvalidate();

    }

    public final void dismissPrivacyDialog() {
        // Closes the privacy dialog if it is showing and drops it.
        if (privacyDialog != null) {
            if (privacyDialog.isShowing()) {
                privacyDialog.dismiss();
            }
            privacyDialog = null;
        }
    }

    public void onChargeFailed(long orderId) {
        // Turns loading off, shows a toast and cancels the order.
        if (chargePopView != null) {
            chargePopView.setLoadingVisible(false);
        }
        dismissLoading();
        ToastUtils.show("充值失败");

        if (chargeRepository != null) {
            chargeRepository.cancelOrder(orderId, null);
        }
    }

    //处理手势
    @Override
    public boolean isTapIntercepted(float x, float y) {
        // Decides whether a tap is consumed before the engine can turn the page. While
        // gestureEnabled is false every tap is consumed, so nothing reacts until setReady.
        // Otherwise the hit areas are checked in order, the first match acts and returns true, and
        // false lets the tap turn the page.
        if (readerAdView != null && readerAdView.isStayActive()) {
            return true;
        }
        if (gestureEnabled && isFragmentAlive()) {
            // An open menu (isCommentOpen) or a set states.t flag takes the tap to close or clear
            // itself. No page region reacts while either is on.
            if (Boolean.TRUE.equals(states.isCommentOpen.get())) {
                toggleComments();
                return true;
            }
            if (Boolean.TRUE.equals(states.t.get())) {
                states.t.set(false);
                return true;
            }
            if (book == null) {
                return false;
            }
            Page page = book.getCurrentPage();
            // A missing page consumes the tap.
            if (page == null) {
                return true;
            }
            if (showReadSummary(book.getSummaryItem(page, x, y))) {
                return true;
            }
            int paragraphIndex = book.getCommentIndexAt(page, x, y);
            // A paragraph with no comments opens the review screen in input mode, after login if
            // needed. One with comments opens the list with its summary count, at least 1.
            if (paragraphIndex > -1) {
                // 段评
                if (ClickUtils.isFastClick()) {
                    return true;
                }
                SectionBean sectionBean = book.buildSectionBean(paragraphIndex);
                try {
                    CommentStat.getInstance().reportParagraphCommentClick(extSourceId, bookId, sectionBean.chapter_Id);
                }catch (Throwable e){
                }
                if (sectionBean != null) {
                    if (assistHelper != null &&
                            assistHelper.getParagraphCommentCount(sectionBean.chapter_Id,
                                    sectionBean.pos_start, sectionBean.pos_end, false) <= 0) {
                        if (requestLoginIfNeeded()) {
                            return true;
                        }
                        openParagraphReview(sectionBean);
                        return true;
                    }
                    ReaderApplication.getInstance().setLandFragmentPauseWithNotReLoadFragment(!(getActivity() instanceof ReadBookActivity));
                    Postcard postcard = ARouter.getInstance().build("/reader/paragraphReviewActivity");
                    LogisticsCenter.completion(postcard);
                    Intent intent = new Intent(mActivity, postcard.getDestination());
                    BookDetailEntity book = states.detailState.get();
                    if (book != null) {
                        intent.putExtra("param_author_id", "" + book.getAuthor_user_id());
                    }
                    intent.putExtra("param_section_bean", sectionBean);
                    intent.putExtra("param_summary_num", Math.max
                            (assistHelper.countSummaryComments(sectionBean.chapter_Id,
                                    sectionBean.pos_start, sectionBean.pos_end), 1));
                    intent.putExtra("param_is_summary", findSummaryItem(sectionBean.pos_start, sectionBean.pos_end) != null);
                    intent.putExtra("param_input_no_list", false);
                    if (paragraphReviewLauncher != null) {
                        paragraphReviewLauncher.launch(intent);
                    }
                }
                return true;
            }
            // 半屏广告
            if (book.isInHalfScreenAd(page, x, y)) {
                // The half-screen ad requests an ad task with the "point2ad" kind.
                showLoadingDialog();
                requester.requestAdTask(bookId, "point2ad");
                return true;
            }
            //评论
            if (book.isInCommentArea(page, x, y)) {
                toggleComments();
                return true;
            }
            if (book.isInPrizeEntry(page, x, y)) {
                if (ClickUtils.isFastClick()) {
                    return true;
                }
                if (!UserAccountUtils.isLogin()) {
                    PayUtils.loginRequestCount++;
                    LoginHandler.getInstance().startLogin(1, getPageStatId());
                    return true;
                }
                // The chapter's page count is passed as the last argument of reportAdPrize.
                int pageCount = 0;
                if (book != null) {
                    Chapter chapter = book.getCurrentChapter();
                    if (chapter != null) {
                        pageCount = chapter.getPageCount();
                    }
                }
                reportAdPrize(16, "53", pageCount);
                ReaderStat.getInstance().reportBookFavorite(getReaderSource(), bookId);
                return true;
            }
            //排行榜
            if (book.isInRankEntry(page, x, y)) {
                if (ClickUtils.isFastClick()) {
                    return true;
                }
                BookDetailEntity bookDetail = states.detailState.get();
                boolean isSupportListen = bookDetail != null && bookDetail.getAudio_book_id() > 0;
                // Opened with request code 99, so onActivityResult may then open the gift screen.
                ARouter.getInstance()
                        .build("/reader/activity/rank")
                        .withLong("key_book_id", bookId)
                        .withString("key_from", "value_from_read")
                        .withBoolean("key_is_support_listen", isSupportListen)
                        .navigation(mActivity, 99);
                Chapter chapter = book.getCurrentChapter();
                if (chapter != null) {
                    CommentStat.getInstance().reportRankClick(extSourceId, bookId, chapter.chapterId);
                }
                return true;
            }
            //礼物
            if (book.isInGiftEntry(page, x, y)) {
                if (ClickUtils.isFastClick()) {
                    return true;
                }
                BookDetailEntity bookDetail = states.detailState.get();
                boolean isSupportListen = bookDetail != null && bookDetail.getAudio_book_id() > 0;
                Postcard postcard = ARouter.getInstance().build("/reader/activity/gift");
                LogisticsCenter.completion(postcard);
                Intent intent = new Intent(mActivity, postcard.getDestination());
                intent.putExtra("key_book_id", Long.valueOf(bookId));
                intent.putExtra("key_is_support_listen", isSupportListen);
                if (giftLauncher != null) {
                    giftLauncher.launch(intent);
                }
                Chapter chapter = book.getCurrentChapter();
                if (chapter != null) {
                    CommentStat.getInstance().reportGiftClick(extSourceId, bookId, chapter.chapterId);
                }
                return true;
            }
            //是否购买
            if (book.isInBuyArea(page, x, y)) {
                checkChapterPurchase();
                return true;
            }
            //支付浮层
            if (book.isInPayLayer(page, x, y)) {
                checkChapterPurchase();
                return true;
            }
            // Any assist item index other than -1 selects that purchase option on the page.
            int itemIndex = book.getAssistTouchIndex(page, x, y);
            if (itemIndex != -1) {
                page.setSelectedPurchaseIndex(itemIndex);
                return true;
            }
            if (book.isInPageActionArea(page, x, y)) {
                page.toggleAccountMode();
                return true;
            }
            if (book.isInUrgeButton(page, x, y)) {
                if (ClickUtils.isFastClick()) {
                    return true;
                }
                //催更
                playLikeAnimation(x, y);
                requestUrge();
                return true;
            }
            //章评卡片
            if (book.isInChapterCommentCard(page, x, y)) {
                Chapter chapter = book.getCurrentChapter();
                if (chapter != null) {
                    if (assistHelper != null && !ClickUtils.isFastClick()) {
                        ChapterCommentBean commentBean = assistHelper.getChapterComment(chapter.chapterId);
                        if (book.isInChapterCommentBubble(page, x, y) && commentBean != null) {
                            assistHelper.showChapterCommentBubble(commentBean, chapter.chapterId, x, y);
                            CommentStat.getInstance().reportChapterCommentBubbleClick(extSourceId, bookId, chapter.chapterId, commentBean);
                        } else {
                            if (book != null) {
                                Chapter currentChapter = book.getCurrentChapter();
                                if (currentChapter != null) {
                                    boolean noList = assistHelper.isCommentEmpty(currentChapter.chapterId);
                                    if (!UserAccountUtils.isLogin() && noList) {
                                        PayUtils.loginRequestCount++;
                                        LoginHandler.getInstance().startLogin(1,
                                                getPageStatId());
                                        return true;
                                    }
                                    ReaderApplication.getInstance().setLandFragmentPauseWithNotReLoadFragment(!(getActivity() instanceof ReadBookActivity));
                                    Postcard postcard = ARouter.getInstance().build("/reader/chapterReviewActivity");
                                    LogisticsCenter.completion(postcard);
                                    Intent intent = new Intent(mActivity, postcard.getDestination());
                                    intent.putExtra("book_id", bookId);
                                    intent.putExtra("chapter_id", currentChapter.chapterId);
                                    intent.putExtra("param_input_no_list", noList);
                                    if (loginLauncher != null) {
                                        loginLauncher.launch(intent);
                                    }
                                    CommentStat.getInstance().reportChapterCommentClick(extSourceId, bookId, currentChapter.chapterId,
                                            commentBean == null ? 0 : commentBean.getChapter_comment_count(),
                                            commentBean == null ? false : CollectionUtils.size(commentBean.getChapter_comment_list()) > 0);
                                }
                            }
                        }
                    }
                }
                return true;
            }
            if (book.isInGoldTask(page, x, y)) {
                //点击金币控件
                if (!isFragmentAlive() || ClickUtils.isFastClick()) {
                    return true;
                }
                if (goldTaskView == null) {
                    return true;
                }
                // A special task with a deep link opens it, and a task in status 2 is also
                // completed. Without a special task, show type 2 claims gold and show type 1 opens
                // the gold centre after login.
                if (specialTask != null) {
                    if (!TextUtils.isEmpty(specialTask.deepLink)) {
                        RouterManager.getInstance().jumpByDeepLink(mActivity, specialTask.deepLink);
                        if (specialTask.taskStatus == 2) {
                            requester.completeSpecialTask();
                        }
                    }
                } else if (goldTaskView.getShowType() == 2) {
                    showLoading();
                    requester.receiveGoldReward();
                    ReadViewReportControl.INSTANCE.reportGoldTaskClick(2);
                } else if (goldTaskView.getShowType() == 1) {
                    if (!UserAccountUtils.isLogin()) {
                        LoginHandler.getInstance().startLogin(1, getPageStatId());
                        return true;
                    } else {
                        JumpPageUtil.jumpToGoldCenter();
                        ReadViewReportControl.INSTANCE.reportGoldTaskClick(1);
                    }
                }
                return true;
            }
            if (book.isInMenuArea(page, x, y)) {
                //弹出顶部菜单
                if (ClickUtils.isFastClick()) {
                    return true;
                }
                toggleMenu();
                return true;
            }
            if (book.isInSystemSettingEntry(page, x, y)) {
                //打开系统设置
                if (!isFragmentAlive() || ClickUtils.isFastClick()) {
                    return true;
                }
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                // A device with no settings activity gets a toast instead of a launch.
                if (Utils.getApp().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                    ToastUtils.show("无法打开系统设置");
                    return true;
                }
                // The system settings screen is launched through systemSettingsLauncher, so its result
                // goes to that launcher's callback.
                if (systemSettingsLauncher != null) {
                    systemSettingsLauncher.launch(intent);
                }
                return true;
            }
            if (book.isInDownloadEntry(page, x, y)) {
                // 跳转下载中心
                JumpPageUtil.jumpToDownloadCenter();
                return true;
            }
            //点击设置按钮
            if (book.isInSettingButton(page, x, y)) {
                if (ClickUtils.isFastClick()) {
                    return true;
                }
                hideAllAds();
                return true;
            }
            if (book.isInMoreButton(page, x, y)) {
                if (ClickUtils.isFastClick()) {
                    return true;
                }
                hideAllAds();
                return true;
            }
            //点击书名
            if (book.isInBookDescription(page, x, y)) {
                if (book.getBookDetail() != null && !ClickUtils.isFastClick()) {
                    new XPopup.Builder(mActivity).
                            hasShadowBg(true).
                            dismissOnTouchOutside(true).
                            dismissOnBackPressed(true).
                            isViewMode(true).
                            isDestroyOnDismiss(true)
                            .asCustom(new CoverDescriptionBottomView(Utils.getTopActivity(), book.getBookDetail().getDescription()))
                            .show();
                }
                return true;
            }
            if (book.isInBookReviewEntry(page, x, y)) {
                if (ClickUtils.isFastClick()) {
                    return true;
                }
                ReaderStat.getInstance().reportBookIdShow(extSourceId, bookId);
                ARouter.getInstance().build("/reader/bookReviewActivity").withInt("book_id", bookId).navigation();
                return true;
            }
            if (book.isInAuthorFollow(page, x, y)) {
                //点击作者
                if (Boolean.TRUE.equals(states.e.get())) {
                    return true;
                }
                if (ClickUtils.isFastClick()) {
                    return true;
                }
                BookDetailEntity book = states.detailState.get();
                if (book != null && book.getId() > 0 && book.getAuthor_user_id() > 0) {
                    showLoadingDialog();
                    requester.requestAuthorInfo(book.getAuthor_user_id());
                    ReaderStat.getInstance().reportAuthorUserClick(extSourceId, book);
                }
                return true;
            }
            if (book.isInAuthorInfo(page, x, y)) {
                //点击作者
                if (Boolean.TRUE.equals(states.e.get())) {
                    return true;
                }
                if (ClickUtils.isFastClick()) {
                    return true;
                }
                BookDetailEntity book = states.detailState.get();
                if (book != null && book.getId() > 0 && book.getAuthor_user_id() > 0) {
                    JumpPageUtil.jumpToAuthorPage(book.getAuthor_user_id());
                    ReaderStat.getInstance().reportAuthorUserClick(extSourceId, book);
                }
                return true;
            }
            if (book.isInFirstTag(page, x, y)) {
                //点击标签1
                if (Boolean.TRUE.equals(states.e.get())) {
                    return true;
                }
                // Tag n needs at least n tags: the third tag needs a list of size 3. It also needs
                // positive id, sex and type values.
                if (ClickUtils.isFastClick() || book.getBookDetail() == null || book.getBookDetail().getTags() == null || book.getBookDetail().getTags().isEmpty()) {
                    return true;
                }
                ReaderQuitReadBean.ListDTO.TagsDTO tagsDTO = book.getBookDetail().getTags().get(0);
                if (tagsDTO != null && tagsDTO.getId() > 0 && tagsDTO.getTagSex() > 0 && tagsDTO.getTagType() > 0 && isFragmentAlive()) {
                    ARouter.getInstance().build("/category/classifyDetail")
                            .withInt("novel_classify_channel_id", tagsDTO.getTagSex())
                            .withInt("novel_classify_channel_id_real", tagsDTO.getTagSex())
                            .withInt("novel_classify_type_id", 3)
                            .withInt("novel_classify_cate_id", tagsDTO.getId())
                            .withString("novel_classify_cate_name", tagsDTO.getTagName())
                            .withString("novel_classify_cate_des", tagsDTO.getDescription())
                            .navigation(mActivity);
                }
                return true;
            }
            if (book.isInSecondTag(page, x, y)) {
                //点击标签2
                if (Boolean.TRUE.equals(states.e.get())) {
                    return true;
                }
                if (ClickUtils.isFastClick() || book.getBookDetail() == null || book.getBookDetail().getTags() == null || book.getBookDetail().getTags().size() <= 1) {
                    return true;
                }
                ReaderQuitReadBean.ListDTO.TagsDTO tagsDTO = book.getBookDetail().getTags().get(1);
                if (tagsDTO != null && tagsDTO.getId() > 0 && tagsDTO.getTagSex() > 0 && tagsDTO.getTagType() > 0 && isFragmentAlive()) {
                    ARouter.getInstance().build("/category/classifyDetail")
                            .withInt("novel_classify_channel_id", tagsDTO.getTagSex())
                            .withInt("novel_classify_channel_id_real", tagsDTO.getTagSex())
                            .withInt("novel_classify_type_id", 3)
                            .withInt("novel_classify_cate_id", tagsDTO.getId())
                            .withString("novel_classify_cate_name", tagsDTO.getTagName())
                            .withString("novel_classify_cate_des", tagsDTO.getDescription())
                            .navigation(mActivity);
                }
                return true;
            }
            if (book.isInThirdTag(page, x, y)) {
                //点击标签3
                if (Boolean.TRUE.equals(states.e.get())) {
                    return true;
                }
                if (ClickUtils.isFastClick() || book.getBookDetail() == null || book.getBookDetail().getTags() == null || book.getBookDetail().getTags().size() <= 2) {
                    return true;
                }
                ReaderQuitReadBean.ListDTO.TagsDTO tagsDTO = book.getBookDetail().getTags().get(2);
                if (tagsDTO != null && tagsDTO.getId() > 0 && tagsDTO.getTagSex() > 0 && tagsDTO.getTagType() > 0 && isFragmentAlive()) {
                    ARouter.getInstance().build("/category/classifyDetail")
                            .withInt("novel_classify_channel_id", tagsDTO.getTagSex())
                            .withInt("novel_classify_channel_id_real", tagsDTO.getTagSex())
                            .withInt("novel_classify_type_id", 3)
                            .withInt("novel_classify_cate_id", tagsDTO.getId())
                            .withString("novel_classify_cate_name", tagsDTO.getTagName())
                            .withString("novel_classify_cate_des", tagsDTO.getDescription())
                            .navigation(mActivity);
                }
                return true;
            }
            if (book.isInFourthTag(page, x, y)) {
                //点击标签4
                if (Boolean.TRUE.equals(states.e.get())) {
                    return true;
                }
                if (ClickUtils.isFastClick() || book.getBookDetail() == null || book.getBookDetail().getTags() == null || book.getBookDetail().getTags().size() <= 3) {
                    return true;
                }
                ReaderQuitReadBean.ListDTO.TagsDTO tagsDTO = book.getBookDetail().getTags().get(3);
                if (tagsDTO != null && tagsDTO.getId() > 0 && tagsDTO.getTagSex() > 0 && tagsDTO.getTagType() > 0 && isFragmentAlive()) {
                    ARouter.getInstance().build("/category/classifyDetail")
                            .withInt("novel_classify_channel_id", tagsDTO.getTagSex())
                            .withInt("novel_classify_channel_id_real", tagsDTO.getTagSex())
                            .withInt("novel_classify_type_id", 3)
                            .withInt("novel_classify_cate_id", tagsDTO.getId())
                            .withString("novel_classify_cate_name", tagsDTO.getTagName())
                            .withString("novel_classify_cate_des", tagsDTO.getDescription())
                            .navigation(mActivity);
                }
                return true;
            }
            // 以下区域的点击只拦截，不做处理
            if (book.isInPassiveArea(page, x, y)) {
                return true;
            }
            if (book.isInCoverHeader(page, x, y)) {
                return true;
            }
            if (book.isInCoverFooter(page, x, y)) {
                return true;
            }
            if (book.isInRecommendBook(page, x, y)) {
                //点击推荐书籍
                if (ClickUtils.isFastClick()) {
                    return true;
                }
                BookDetailEntity recommendBook = book.getRecommendBook(page, x, y);
                if (recommendBook != null) {
                    ReaderStat.getInstance().reportRecommendBookClick(extSourceId, recommendBook);
                    Postcard postcard = ARouter.getInstance().build("/reader/main/container")
                            .withInt("param_from", 0)
                            .withInt("book_id", recommendBook.getId());
                    if (recommendBook.getIs_skip_title_page() == 1) {
                        postcard.withBoolean("jump_cover", true);
                    }
                    postcard.navigation();
                }
                return true;
            }
            if (book.isInMoreComments(page, x, y)) {
                //点击更多评论
                if (ClickUtils.isFastClick()) {
                    return true;
                }
                ReaderStat.getInstance().reportItemClick(extSourceId, getPageStatId(), "wkr250173", "wkr250173011");
                page.setCommentExpanded(true);
                return true;
            }
            if (book.isInGoComment(page, x, y)) {
                //点击去评论
                if (ClickUtils.isFastClick()) {
                    return true;
                }
                ARouter.getInstance().build("/main/activity/container/new")
                        .withInt("main_tab_id", 1)
                        .withInt("secondary_tab_id", 19)
                        .withInt("three_level_tab_key", -1)
                        .navigation();
                return true;
            }
            // Assist items that are views are matched by their view id.
            Object clicked = book.getAssistItemAt(page, x, y);
            if (clicked instanceof View) {
                if (ClickUtils.isFastClick()) {
                    return true;
                }
                View view = (View) clicked;
                //加入书架
                if (view.getId() == R.id.tv_reader_cover_add_shelf) {
                    isFirstLoad = true;
                    tryAutoCollect(true, -1);
                    ReadViewReportControl.INSTANCE.reportAddShelfClick();
                    return true;
                }
                if (view.getId() == R.id.tv_audio) {
                    // 听书
                    onAudioPlayClick();
                    return true;
                }
                // 跳转作者页
                if (view.getId() == R.id.iv_comment_avatar) {
                    if (book == null || book.getBookDetail() == null || CollectionUtils.isEmpty(book.getBookDetail().getComment_list()) || ((CommentItemBean) book.getBookDetail().getComment_list().get(0)).getAuthorDTO() == null) {
                        return true;
                    }
                    JumpPageUtil.jumpToUserHome(((CommentItemBean) book.getBookDetail().getComment_list().get(0)).getAuthorDTO().getId());
                    ReadViewReportControl.INSTANCE.reportCommentAvatarClick();
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public boolean isBindingReady() {
        // Ready when a binding exists and the read view is not preparing.
        return binding != null && !binding.readView.isPreparing();
    }

    public boolean pendingRefresh;

    /**
     * Same object as reloadReceiver.
     */
    public final BroadcastReceiver loginReceiver = reloadReceiver;

    /**
     * 上报阅读进度
     */
    public final void reportReadProgress() {
        // Skipped for a chapter id or seq below 1, or a page of type -1 or 0. Progress comes from
        // the saved read status, or 0 without one.
        if (book != null) {
            final Chapter chapter = book.getCurrentChapter();
            Page page = book.getCurrentPage();

            if (chapter == null || chapter.chapterId < 1 || chapter.seqId < 1) {
                return;
            }
            if (page == null || page.pageType == -1 || page.pageType == 0) {
                return;
            }
            if(dateFormat == null) {
                dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            }
            int cid = chapter.chapterId;
            int coffset = page.startOffset;
            Date date = new Date();
            String time = dateFormat.format(date);

            BookReadStatusEntity statusEntity = book.getReadStatus();
            float progress = statusEntity == null ? 0 : statusEntity.progress;
            int volumeSeqId = chapter.getVolumeSeqId();
            int volumeCount = statusEntity == null ? 0 : statusEntity.chapter_id;

            requester.uploadReadProgress(bookId, cid, coffset, page.pageIndex, page.contentPageCount, chapter.seqId, time, progress, volumeSeqId, volumeCount, 0, 0L, 0);
        }
    }

    @Override
    public boolean isCoverPage() {
        if (book != null) {
            Page page = book.getCurrentPage();
            if (page != null) {
                return page.getPageType() == AdPage.TYPE_AD;
            }
        }
        return false;
    }

    @Override
    public void onAdExposed() {
        LogUtils.d("tagReaderOak", "on ad reader show");
        ReaderDialogHelper.INSTANCE.incrementInsertAdCount();
    }

    public void requestComments(int bookId, int chapterId, int limit) {
        requester.fetchChapterComments(bookId, chapterId, limit);
    }

    public void requestChapterDetail(int bookId, int chapterId) {
        // The chapter detail result carries the read summary that onReadSummaryResult handles.
        requester.fetchChapterDetail(bookId, chapterId);
    }

    /**
     * 请求催更
     */
    public final void requestUrge() {
        // Only acts for a chapter whose comment has an urge entry that has not been urged yet. The
        // request is tied to this fragment, so onDestroyView can cancel it.
        if (book == null) {
            return;
        }
        Chapter chapter = book.getCurrentChapter();
        if (chapter == null) {
            return;
        }
        if (assistHelper == null) {
            return;
        }

        ChapterCommentBean bean = assistHelper.getChapterComment(chapter.chapterId);
        if (bean == null) {
            return;
        }
        if (bean.urge == null) {
            return;
        }
        if (bean.urge.urged) {
            return;
        }

        showLoading();
        ReaderRepository.getInstance().requestUrgeUpdate(this, bookId, this::handleUrgeResult);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("book_id", bookId);
        } catch (JSONException e) {
            // ignored
        }
        NewStat.getInstance().reportClick(extSourceId,
                "wkr25",
                "wkr250227",
                "wkr25022701",
                null, System.currentTimeMillis(), jsonObject);

    }

    @Override
    public void onBannerAttached(AdBannerView bannerView) {
        this.adBannerView = bannerView;
        if (bookConfig != null) {
            bannerView.setBookConfigBean(bookConfig);
        }
        applyBackgroundColor();
        // 广告支持传递 ext_map
        HashMap map = new HashMap<>();
        map.put("book_id", "" + bookId);
        adBannerView.setAdExtMapState(map);
    }

    /**
     * 保存到正在阅读
     *
     * @param detailEntity 书籍详情
     */
    public final void saveReadingBook(BookDetailEntity detailEntity) {
        // Saves the book as the one being read, skipped on type 7 pages or an incomplete detail,
        // and refreshes the installed home widgets. chapterCount is the chapter's page count, at
        // least 1.
        if (book == null) {
            return;
        }

        Page page = book.getCurrentPage();
        if (page == null) {
            return;
        }

        int pageType = page.pageType;

        if (pageType == 7) {
            return;
        }

        Chapter chapter = book.getCurrentChapter();
        if (chapter == null) {
            return;
        }

        if (detailEntity != null && detailEntity.getId() == bookId
                && !TextUtils.isEmpty(detailEntity.getCover())
                && !TextUtils.isEmpty(detailEntity.getName())) {
            int chapterCount = chapter.getPageCount() > 0 ? chapter.getPageCount() : 1;
            String chapterName = chapter.getTitle();
            if (chapterName == null) {
                chapterName = "";
            }

            MMKVUtils.getInstance().putObject("mmkv_key_reading_book", new ReaderReadingBook(bookId, detailEntity.getName(), detailEntity.getCover(), chapterCount, chapterName, System.currentTimeMillis()));
            if (ReaderAppWidgetManager.INSTANCE.hasWidget22Installed()) {
                ReaderAppWidgetManager.INSTANCE.updateWidget22();
            }
            if (ReaderAppWidgetManager.INSTANCE.hasWidget42Installed()) {
                ReaderAppWidgetManager.INSTANCE.updateWidget42();
            }
        }
    }

    @Override
    public void onTxtClick(BookConfigBean.ReadTxtBean txtBean) {
        if(txtBean == null) {
            return;
        }

        int type = txtBean.getType();
        if(type == 1) {
            reportAdPrize(txtBean.prize_type, "15", -1);
        } else if(type == 2) {// 弹出 VIP 购买框
            VipStatusData data = states.vipStatus.get();
            if(data == null) {
                return;
            }
            showVipChargePopup(data.itemId);
        } else if(type == 3) {// 解锁
            if (!UserAccountUtils.isLogin()) {
                PayUtils.loginFromPayCount += 1;
                LoginHandler.getInstance().toLogin(1, getPageStatId());
                return;
            }
            showLoadingDialog();
            requester.exchangeChapter(1, txtBean.exchange_id);
            ReaderStat.getInstance().reportBookSubscribe(extSourceId, bookId);

        }
    }

    public final void toggleBookmark() {
        // Deletes the mark on the current page range if there is one, and otherwise creates one.
        // Both go through the repository and finish in onBookMarkRemoved or onBookMarkAdded.
        if (book == null) {
            return;
        }
        final ChapterEntity entity = book.getCurrentChapterEntity();
        Page page = book.getCurrentPage();
        if (page != null && page.pageType == 7) {
            ToastUtils.show("当前页面不支持添加书签");
            return;
        }
        if (entity == null || page == null) {
            return;
        }

        if (book.isCurrentPageMarked()) {// 删除书签
            showLoadingDialog();
            ReaderRepository.getInstance().deleteBookMarks(bookId, entity.chapter_id, page.startOffset, page.endOffset, (data) ->
                    onBookMarkRemoved(entity, page, data));
        } else {
            final BookMarkEntity bookMarkEntity = book.createBookMark();
            if (bookMarkEntity != null) {
                showLoadingDialog();
                ReaderRepository.getInstance().saveBookMark(bookMarkEntity, (data) ->
                        onBookMarkAdded(bookMarkEntity, data));
            }
        }
    }

    public final void saveReadSettings() {
        // Called before each change of font size, line space, background or template.
        LastReadSettingUtil.getInstance().saveSettings(isLastSettingSelected);
        refreshTempSettings();
    }

    @Override
    public void onPageInvalidate() {
        if (readView == null) {
            return;
        }
        if (book == null) {
            return;
        }

        // The redraw is posted rather than run inline, so it runs after the current callback
        // returns. Nothing is posted once the fragment is no longer alive.
        if (isFragmentAlive()) {
            readView.post(this::refreshCanvas);
        }
    }

    public final String getBookName(){
        // Name from the cached detail, or an empty string without a valid one.
        BookDetailEntity bookInfo = states.detailState.get();
        if(bookInfo != null && bookInfo.getId() > 0){
            return bookInfo.getName();
        }
        return "";
    }

    public final void accumulateShelfReward(long duration) {
        // Adds read time toward the add-to-shelf reward only for uncollected books that are not on
        // the shelf, while the campaign has days left, its dialog has not shown for this book, and
        // the reward is positive.
        BookDetailEntity bookInfo = states.detailState.get();
        if (Boolean.TRUE.equals(states.inBookShelf.get()) || bookInfo == null || bookInfo.getId() <= 0 || bookInfo.getIs_collect_book() != 0) {
            return;
        }
        if (AddShelfRewardUtil.getInstance().getRemainDays() <= 0) {
            return;
        }
        if (AddShelfRewardUtil.getInstance().isDialogShown(bookInfo.getId())) {
            return;
        }
        long rewardNum = AddShelfRewardUtil.getInstance().getRewardCoin();
        long totalTime = AddShelfRewardUtil.getInstance().getReadDuration(bookInfo.getId());
        if (rewardNum <= 0) {
            return;
        }
        AddShelfRewardUtil.getInstance().saveReadDuration(bookInfo.getId(), totalTime + duration);
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
        if (Boolean.FALSE.equals(states.menuVisible.get())) {
            ReaderCommonUtil.hideSystemBars(mActivity);
        }
    }

    public boolean isImmersive() {
        return ReaderCommonUtil.isImmersiveMode();
    }

    @Override
    public boolean onUpEvent(MotionEvent event, boolean isCustomerAreaTap) {
        if (book != null) {
            book.onTouchUp();
        }
        if (book == null) {
            return false;
        }
        Page page = book.getCurrentPage(); // 拿到当前页
        if (page == null) {
            return false;
        }
        isPageTurning = false;
        if (isBarDragged) {
            isBarDragged = false;
            if (page.pageType != 7) {
                if (readView != null) {
                    if (readView.getTranslationY() >= ScreenUtils.dp2px(42.0F)) {// 下拉到位时切换书签
                        resetViewTranslation();
                        toggleBookmark();
                    } else {
                        resetViewTranslation();
                    }
                }
            }
        }
        // 检查抬起事件是否是有效点击
        if (book != null && book.handlePageClick(page, event.getX(), event.getY())) {
            return false;
        }
        if (!isCustomerAreaTap) {
            if (Boolean.TRUE.equals(states.menuVisible.get())) {
                toggleComments();
            }
            if (Boolean.TRUE.equals(states.popupShowing.get())) {
                states.popupShowing.set(Boolean.FALSE);
            }
        }
        return false; // 事件未消费
    }

    public void onExitClick() {
        // Adds the book to the shelf as a user click and reports the exposure.
        tryAutoCollect(true, -1);
        ReaderStat.getInstance().reportChapterExposure(extSourceId, getPageStatId(), "wkr25062", bookId, book != null && book.getCurrentChapter() != null ? book.getCurrentChapter().chapterId : 0);
    }

    public final void resetViewTranslation() {
        // Animates the page back to translation 0 over 300 ms.
        if (readView == null) {
            return;
        }
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(readView, View.TRANSLATION_Y, readView.getTranslationY(), 0.0F));
        set.setDuration(300L);
        set.start();
    }

    public final void refreshPageModeIcons() {
        // Loads the cover into the menu and sets the page-mode icons of the current theme.
        if (binding == null) {
            return;
        }
        if (isFragmentAlive()) {
            BookDetailEntity bookInfo = states.detailState.get();
            if (bookInfo != null && !TextUtils.isEmpty(bookInfo.getCover())) {
                Glide.with(mActivity).asBitmap().load(bookInfo.getCover()).into(binding.readerMenuView.ivReaderCover);
            }
        }
        if (binding != null) {
            ImageView pageModePrev = binding.getRoot().findViewById(R.id.iv_page_mode_prev);
            ImageView pageModeNext = binding.getRoot().findViewById(R.id.iv_page_mode_next);
            if (pageModePrev != null && pageModeNext != null) {
                pageModePrev.setImageResource(PageMode.getPrevIcon());
                pageModeNext.setImageResource(PageMode.getNextIcon());
            }
        }
    }

    public String getReaderSource() {
        return extSourceId;
    }

    public final void applyFontSize(int fontSize) {
        // ReaderSetting returns the stored size in pixels for the state, then the engine lays the
        // pages out again.
        saveReadSettings();
        int fontSizePx = ReaderSetting.getInstance().setFontSize(fontSize);
        states.mFontSizeState.set(fontSizePx);
        book.changeFontSize();
    }

    public final void applyPageMode(int pageModel, boolean forceChange) {
        // Does nothing until a page model is in the state and the view exists. The same model is
        // skipped unless forced.
        if (states == null || states.pageModel.get() == null || readView == null) {
            return;
        }
        Integer oldPageMode = states.pageModel.get();
        if (oldPageMode != null && oldPageMode == pageModel && !forceChange) {
            return;
        }
        states.pageModel.set(pageModel);
        ReaderSetting.getInstance().setPageMode(pageModel);
        readView.setPageMode(pageModel);
    }

    // 弹出章节购买框
    @Override
    public void onAdClosed2() {
        // A new dialog each time. Purchase options come from the cache, or are requested when the
        // cache is empty.
        if (!isFragmentAlive()) {
            return;
        }
        if(book == null) {
            return;
        }
        final Chapter chapter = book.getCurrentChapter();
        if (chapter == null) {
            return;
        }
        dismissBuyChapterDialog();
        buyChapterDialog = new BuyChapterDialogView(mActivity, chapter.chapterId, chapter.getTitle());
        if (CollectionUtils.isNotEmpty(comicPurchases)) {
            buyChapterDialog.setBuyChapterConfig(comicPurchases);
        } else {
            requester.fetchPurchaseConfig(bookId);
        }
        VolumeAndChapterBean chapterBean = states.volumeAndChapter.get();
        if (chapterBean != null) {
            buyChapterDialog.setChapterEntities(chapterBean.getChapters());
        }
        buyChapterDialog.setListener(buyChapterListener);
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .asCustom(buyChapterDialog)
                .show();
    }

    @Override
    public boolean isPageLocked() {
        boolean result = false;
        if (book != null) {
            Chapter chapter = book.getCurrentChapter();
            Page page = book.getCurrentPage();
            if (chapter != null && page != null
                    && page.pageType == PageConstant.TYPE_BOOK_END) {
                result = true;
            }
        }
        return result;
    }

    public final void applyLineSpace(int lineSpace) {
        // Skips a line space equal to the stored one; otherwise it saves the setting and re-lays
        // the lines.
        if (lineSpace == ReaderSetting.getInstance().getLineSpace()) {
            return; // same settings
        }
        saveReadSettings();
        ReaderSetting.getInstance().setLineSpace( lineSpace);
        book.refreshLineSpace();
    }

    /**
     * 显示 VipCharge 充值框
     */
    public final void showVipChargePopup(int itemId) {
        // Builds the popup once and reuses it. A successful payment asks chargeRepository to check
        // the VIP order, and a failed one cancels it. The system bars are hidden again on dismiss.
        if (vipChargeBottomView == null) {
            vipChargeBottomView = new VipChargeBottomView(mActivity);
            vipChargeBottomView.setSelectPayItemId(itemId);
            vipChargeBottomView.setVipChargeClickListener(new VipChargeClickListener() {
                @Override
                public void onClose() {

                }

                @Override
                public void onOrderCreated(String PayWayCode, long orderId) {

                }

                @Override
                public void onPayResult(boolean isSuccess, int buyVip, String payWay, long orderId) {
                    if (ReadBookFragment.getChargeRepository(ReadBookFragment.this) == null) {
                        return;
                    }
                    if (isSuccess) {
                        ReadBookFragment.getChargeRepository(ReadBookFragment.this).checkVipOrder(buyVip, orderId, payWay);
                    } else {
                        ReadBookFragment.getChargeRepository(ReadBookFragment.this).cancelOrder(orderId, (result) -> {
                            LogUtils.printLog("tagShortStoryOak", "cancel结果：" + (result != null && result.getResult() != null && ((EmptyResponse) result.getResult()).isOk()));
                        });
                    }
                }

                public void onShow() {

                }
            });

            XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.hasShadowBg(true)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .hasNavigationBar(false)
                    .enableDrag(false)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            ReaderCommonUtil.hideSystemBars(ReadBookFragment.getHostActivity(ReadBookFragment.this));
                        }
                    })
                    .asCustom(vipChargeBottomView)
                    .show();
        } else {
            boolean isShow = vipChargeBottomView.isShow();

            if (!isShow) {
                vipChargeBottomView.setSelectPayItemId(itemId);
                vipChargeBottomView.show();
            }
        }
    }

    @Override
    public void invalidatePage(int chapterId, Rect rect) {
        // Posted to the view, so the rectangle is redrawn after the current callback.
        readView.post(() -> {
            invalidateRect(rect);
        });
    }

    public void onOpenMainPage() {
        if (isFragmentAlive()) {
            MainAppUtil.clearCache();
        }
    }


    @Override
    public void onLikeLayoutReady(@NonNull LikeAnimationLayout likeAnimationLayout) {
        this.likeAnimationLayout = likeAnimationLayout;
        if (isFragmentAlive()) {
            this.likeAnimationLayout.setProvider(LikeProviderFactory.INSTANCE.create(mActivity));
        }
    }

    public final boolean showReadSummary(ReadSummaryBean.ReadSummaryItemBean itemBean) {
        // Highlights the summary range in the selection overlay. It returns false when there is
        // nothing to show, so isTapIntercepted moves on.
        if (itemBean == null || !isFragmentAlive()) {
            return false;
        }
        if (readView == null || binding == null) {
            return false;
        }
        Book book = this.book;
        if (book == null) {
            return false;
        }
        Chapter chapter = book.getCurrentChapter();
        if (chapter == null) {
            return false;
        }
        Page page = book.getCurrentPage();
        if (page == null || CollectionUtils.isEmpty(page.lines)) {
            return false;
        }
        if (page.lines.get(0) == null) {
            return false;
        }
        if (itemBean.seqPair() == null) {
            return false;
        }
        binding.selectableView.setPageData(this, String.valueOf(bookId), String.valueOf(chapter.chapterId), page.pageIndex, readView.getNextPage(), createSeparateInfo(page.pageIndex, page.lines));
        binding.selectableView.setVisibility(View.VISIBLE);
        binding.selectableView.selectSummaryRange(itemBean);
        binding.selectableView.postInvalidate();
        return true;
    }

    public final void runEmitterTask() {
        // Runs showChapterList on the main thread through Rx.
        Observable.create(this::showChapterList)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    @Override
    public boolean hasNext() {
        if (book != null) {
            Chapter chapter = book.getCurrentChapter();
            Page page = book.getCurrentPage();
            if (chapter != null && page != null && page.pageType == PageConstant.TYPE_BOOK_END) {
                BookDetailEntity bookDetail = book.getBookDetail();
                if (bookDetail != null && Boolean.FALSE.equals(states.isPreviewMode.get())) {
                    ARouter.getInstance().build("/reader/last/page")
                            .withString("param_last_chapter_name", chapter.getTitle())
                            .withInt("book_id", chapter.getBookId())
                            .withBoolean("book_is_continue", "0".equals(bookDetail.getFinish()))
                            .navigation(getActivity(), 177);
                }
                return false;
            } else if (chapter != null && page != null && chapter.getSeqId() != 0
                    && chapter.getSeqId() == chapter.getMaxSeqId()
                    && page.pageCount == page.pageIndex) {
                BookDetailEntity bookDetail = book.getBookDetail();
                if (bookDetail != null && Boolean.FALSE.equals(states.isPreviewMode.get())) {
                    ARouter.getInstance().build("/reader/last/page")
                            .withString("param_last_chapter_name", chapter.getTitle())
                            .withBoolean("book_is_continue", "0".equals(bookDetail.getFinish()))
                            .withInt("book_id", chapter.getBookId())
                            .navigation(getActivity(), 177);
                } else {
                    ToastUtils.show("已经是最后一页了");
                }
                return false;
            } else {
                return book.canGoNext();
            }
        }
        return false;
    }

    @Override
    public boolean hasPrevious() {
        if (book != null) {
            // The first-page tip is shown only when the engine has no previous page.
            boolean hasPrevious = book.hasPreviousPage();
            if (!hasPrevious) {
                // No first-page tip while readerFromType is 2, or while no chapter or page is
                // loaded yet.
                if (book.getCurrentChapter() != null && book.getCurrentPage() != null && readerFromType != 2) {
                    ToastUtils.show(R.string.reader_first_page_tips);
                }
            }
            return hasPrevious;
        }
        return false;
    }

    @Override
    public int getViewHeight() {
        return readView.getMeasuredHeight();
    }

    @Override
    public void onBannerVisibilityChanged(int ecpm, String adUniqueMark, boolean hideView) {
        LogUtils.d("tagReaderOak", "on ad banner show");
        ReaderDialogHelper.INSTANCE.incrementBannerAdCount();
        if (hideView) {
            if (book.isBannerHighEcpm()) {
                book.setBannerHighEcpm(false);
                book.refreshPage();
            }
        } else {
            LogUtils.d("tagReaderOak", "onAdBannerShow--> ecpm=" + ecpm + "-->adUniqueMark=" + adUniqueMark);
            int bannerHighEcpmGook = MMKVUtils.getInstance().getInt("mmkv_key_banner_highecpm_gold");
            if (bannerHighEcpmGook > 0 && ecpm >= bannerHighEcpmGook) {
                if (book != null) {
                    if (!book.isBannerHighEcpm()) {
                        book.setBannerHighEcpm(true);
                        book.refreshPage();
                    }
                }
            } else {
                if (book.isBannerHighEcpm()) {
                    book.setBannerHighEcpm(false);
                    book.refreshPage();
                }
            }
        }
    }

    public final void loadCommentSettings() {
        // Both switches default to on, and comments are enabled when either one is on.
        boolean chapterComment = MMKVUtils.getInstance().getBoolean("mmkv_key_chapter_comment_on_off", true);
        boolean paragraphComment = MMKVUtils.getInstance().getBoolean("mmkv_key_paragraph_comment_on_off", true);
        states.isChapterCommentOpen.set(chapterComment);
        states.isParagraphCommentOpen.set(paragraphComment);
        states.commentEnabled.set(chapterComment || paragraphComment);
    }

    @Override
    public void onSizeReady(ReadView readView, int width, int height) {
        this.readView = readView;
        if (readerAdView != null) {
            readView.addCoverControl(readerAdView);
        }
        if (chapterEndAdBannerView != null) {
            this.readView.addCoverControl(chapterEndAdBannerView);
        }
        if (chapterEndRecommendView != null) {
            this.readView.addCoverControl(chapterEndRecommendView);
        }
        initBook();
    }

    public final void showGuideTopAnimation(int triggerType) {
        // Shows the top guide and restarts its looping 1000 ms hand animation from 100 down to 0.
        if (isFragmentAlive() && binding != null) {
            StateUserGuideUtil.reportGuide(extSourceId, false, 1, triggerType);
            binding.tvGm00.setVisibility(View.VISIBLE);
            if (fadeInAnimator != null) {
                if (fadeInAnimator.isRunning() || fadeInAnimator.isStarted()) {
                    fadeInAnimator.cancel();
                }
                fadeInAnimator = null;
            }
            fadeInAnimator = ValueAnimator.ofFloat(100.0F, 0.0F);
            fadeInAnimator.setDuration(1000L);
            fadeInAnimator.setRepeatMode(ValueAnimator.RESTART);
            fadeInAnimator.setRepeatCount(ValueAnimator.INFINITE);
            fadeInAnimator.addUpdateListener(this::updateAnimatedMargins);
            fadeInAnimator.start();
        }
    }

    @Override
    public void invalidate() {
        readView.post(this::refreshCanvas);
    }

    @Override
    public String getExtSourceId() {
        return extSourceId;
    }

    @Override
    public void onAdClickReport(int ecpm, String adUniqueMark) {
        LogUtils.d("tagReaderOak", "onAdBannerClick--> ecpm=" + ecpm + "-->adUniqueMark=" + adUniqueMark);
        if (book != null) {
            if (book.isBannerHighEcpm()) {
                book.setBannerHighEcpm(false);
                book.refreshPage();
            }
        }
    }

    public final void syncBookState() {
        // Asks the repository to publish this book's download status, which onDownloadStatusUpdate
        // receives.
        ReaderRepository.getInstance().notifyDownloadStatus(bookId);
    }

    public final void showGuideBottomAnimation(int triggerType) {
        // After a 500 ms delay the mask fades in over 500 ms. The hand image is hidden when it
        // starts and shown when it ends.
        if (isFragmentAlive()) {
            if (binding != null) {
                StateUserGuideUtil.reportGuide(extSourceId, false, 2, triggerType);
                binding.tvGm20.setVisibility(View.VISIBLE);
                if (fadeAnimator != null) {
                    if (fadeAnimator.isRunning() || fadeAnimator.isStarted()) {
                        fadeAnimator.cancel();
                    }
                    fadeAnimator = null;
                }
                fadeAnimator = ValueAnimator.ofFloat(0.0F, 100.0F);
                fadeAnimator.setRepeatCount(0);
                fadeAnimator.setDuration(500L);
                fadeAnimator.setStartDelay(500L);
                fadeAnimator.addUpdateListener(this::updateAlphaAnimation);

                fadeAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(@NonNull Animator animation) {
                        if (isFragmentAlive()) {
                            if (binding != null) {
                                binding.ivGmHand.setAlpha(0.0F);
                            }
                        }
                    }

                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {
                        if (isFragmentAlive()) {
                            if (binding != null) {
                                binding.ivGmHand.setAlpha(1.0F);
                            }
                        }
                    }

                    @Override
                    public void onAnimationCancel(@NonNull Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(@NonNull Animator animation) {

                    }
                });
                fadeAnimator.start();
            }
        }
    }

    @Override
    public ReaderAssistHelper getAssistHelper() {
        return assistHelper;
    }

    public int getRetryCount() {
        return adCount;
    }

    @Override
    public void attachAdView(ReaderAdView adView) {
        //分配到ReaderAdView
        this.readerAdView = adView;
        adView.setBookId(bookId);
        this.readerAdView.setExSourceId(extSourceId);
        if (readView != null) {
            readView.addCoverControl(adView);
        }
        if (bookConfig != null) {
            readerAdView.setBookConfigBean(bookConfig);
        }
        recycleReaderAd();
    }


    @Override
    public void onAdSourceSelected(String url, String requestUrl, JSONArray jsonArray) {
        if (!isFragmentAlive()) {
            return;
        }
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(requestUrl) && (null == jsonArray || jsonArray.length() == 0)) {
            return;
        }
        dismissPrivacyDialog();
        privacyDialog = new BottomPrivacyDialog(mActivity);
        privacyDialog.show();
        privacyDialog.setData(mActivity, url, requestUrl, jsonArray);
    }

    public final void showCollectGuide() {
        // Shows the add-shelf guide on type 7 pages for an uncollected book when the helper allows
        // it, and hides it on other pages.
        if (book != null) {
            Page page = book.getCurrentPage();
            if (page != null) {
                if (page.pageType == 7) {
                    BookDetailEntity entity = states.detailState.get();
                    if (binding != null && entity != null && entity.getIs_collect_book() == 0 && ReaderDialogHelper.INSTANCE.shouldShowAddShelfGuide()) {
                        binding.ivAddShelfGuide.setVisibility(View.VISIBLE);
                        StateUserGuideUtil.reportGuide(extSourceId, false, 5, 2);
                    }
                } else {
                    if (binding != null) {
                        binding.ivAddShelfGuide.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    public final void showGuideRightAnimation() {
        // Shows the settings guide and restarts its looping right-margin animation.
        if (isFragmentAlive()) {
            if (binding != null) {
                binding.tvGm11.setVisibility(View.VISIBLE);
                if (animator != null) {
                    if (animator.isRunning() || animator.isStarted()) {
                        animator.cancel();
                    }
                    animator = null;
                }
                animator = ValueAnimator.ofFloat(100.0F, 0.0F);
                animator.setDuration(1000L);
                animator.setRepeatMode(ValueAnimator.RESTART);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.addUpdateListener(this::updateRightMargin);
                animator.start();
            }
        }
    }

    @Override
    public void updateChapterProgress(int chapterSeqId, int maxChapterSeqId) {
        startLoadingChapters();
        Observable.create(this::loadBookDetailAsync)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
        BookDetailEntity entity = states.detailState.get();
        saveReadingBook(entity);
        int autoCollectChapterNum = MMKVUtils.getInstance().getInt("mmkv_key_favorite_auto_novel_number");
        LogUtils.d("tagReaderOak", "autoCollect: " + bookId + " - " + autoCollectChapterNum + " - " + (entity != null ? entity.getId() + " - " + entity.getIs_collect_book() : " null"));
        if (autoCollectChapterNum > 0 && entity != null && entity.getId() > 0 && chapterSeqId >= autoCollectChapterNum && entity.getIs_collect_book() == 0 && Boolean.FALSE.equals(this.states.isPreviewMode.get())) {
            ReaderRequester requester = this.requester;
            int bookId = this.bookId;
            Objects.requireNonNull(requester);
            requester.requestCollectState(bookId, "getCollectAfterChapterChange");
        }
    }

    @Override
    public void onNextPage() {
        if (readView != null) {
            readView.turnToNextPage();
        }
    }

    @Override
    public void onPageSizeChanged() {
        ThreadUtil.runOnMainThread(this::hideAdViews);
        ThreadUtil.runInBackground(this::prepareBook, null);
    }

    public ReadSummaryBean.ReadSummaryItemBean findSummaryItem(int postStart, int postEnd) {
        // Summary item whose range matches start and end exactly, or null.
        if (!isFragmentAlive()) {
            return null;
        }
        if (!this.isAdded()) {
            return null;
        }
        if (book != null) {
            Chapter currentChapter = book.getCurrentChapter();
            if (currentChapter != null) {
                if (currentChapter.getSummaryBean() == null || CollectionUtils.isEmpty(currentChapter.getSummaryBean().list)) {
                    return null;
                } else {
                    for (ReadSummaryBean.ReadSummaryItemBean item : currentChapter.getSummaryBean().list) {
                        if (item == null || item.seqPair() == null) {
                            continue;
                        }
                        if (item.seqPair().first == postStart && item.seqPair().second == postEnd) {
                            return item;
                        }
                    }
                    return null;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public final void showExchangeVipPop(ExchangeVipData exchangeVipData) {
        // Opens the exchange popup. Its item clicks go to handleExchangeItemClick.
        GoldChangeVipPopView view = new GoldChangeVipPopView(requireActivity(), exchangeVipData);
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .hasNavigationBar(false)
                .isViewMode(true)
                .dismissOnTouchOutside(false)
                .asCustom(view)
                .show();
        view.setMListener(this::handleExchangeItemClick);
        ReadViewReportControl.INSTANCE.reportVipPopShow();
    }

    @Override
    public int getViewWidth() {
        return readView.getMeasuredWidth();
    }

    public void onBookPaused() {
        if (book != null) {
            book.pause();
        }
    }

    public final void refreshReader() {
        dismissChargePopView();
    }

    public final void showTipsDelayed(String text) {
        // Shown only while no tip is showing, so a second tip during those 3 seconds is dropped.
        // onTaskStateChanged clears it after 3 seconds.
        if (TextUtils.isEmpty(states.tipsText.get())) {
            states.tipsText.set(text);
            tipsDisposable = Observable.just(1)
                    .delay(3, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onTaskStateChanged);
        }
    }

    public void onCornerColorChanged(int cornerFillColor) {
        readView.post(() -> applyCornerFillColor(cornerFillColor));
    }

    public final void exitReader() {
        // With readerFromType 2 the reader is not finished here; message 34 is sent to the
        // messenger instead.
        if (readerFromType == 2) {
            messenger.send(new CommonMessage(34));
        } else {
            ReaderAppWidgetManager.INSTANCE.setWidgetFlag(true);
            mActivity.finish();
        }
    }

    public final void showChargePop() {
        // Needs the charge data to be loaded already and returns otherwise. The data is requested
        // again after the popup shows.
        ChargeData chargeData = chargeRequester.getChargeDataResult().getValue();
        if (chargeData == null) return;

        chargePopView = new ComicReadChargePopView(mActivity, chargeData.payways, chargeData.price_items, () -> refreshSettings(),
                (payType, phone, eventId, bMonthPay) -> onChargeOrderRequested(payType, phone, eventId, bMonthPay));
        new XPopup.Builder(mActivity)
                .hasShadowBg(true)
                .isDestroyOnDismiss(true)
                .hasNavigationBar(false)
                .isViewMode(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(chargePopView)
                .show();
        chargeRequester.requestChargeData();
    }

    public void onScreenLockChanged(boolean enable) {
        // Visibility is applied on the main thread through Rx.
        if (!isFragmentAlive()) {
            return;
        }
        Observable.create(emitter -> updateFragmentVisibility(enable, emitter))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    public boolean isPageEnd() {
        // True when the current page carries the chapter-end banner ad.
        if (book != null) {
            Page page = book.getCurrentPage();
            return page != null && page.getShowCeBannerAd();
        } else {
            return false;
        }
    }

    public final void tryAutoCollect(boolean userClick, int type) {
        // Adds the book only when it has a positive id, is not collected, and bookId is set.
        BookDetailEntity bookInfo = states.detailState.get();
        if (bookInfo != null && bookInfo.getId() > 0 && bookInfo.getIs_collect_book() != 1 && bookId > 0) {
            addBookToShelf(type, userClick);
        }
    }

    public final void reportAdPrize(final int prizeType, String sceneId, int seqId) {
        // Shows loading and requests the prize. onAdPrizeResult ends the loading.
        showLoadingDialog(false);
        String bookIdStr = "" + bookId;
        AdReportRepository.getInstance().requestAdPrize(prizeType, bookIdStr, data -> onAdPrizeResult(prizeType, sceneId, seqId, data));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99 && resultCode == Activity.RESULT_OK && data != null
                && "value_from_read".equals(data.getStringExtra("key_from"))) {
            BookDetailEntity bookInfo = states.detailState.get();
            boolean supportListen = bookInfo != null && bookInfo.getAudio_book_id() > 0;
            ARouter.getInstance()
                    .build("/reader/activity/gift")
                    .withLong("key_book_id", bookId)
                    .withBoolean("key_is_support_listen", supportListen)
                    .navigation();
        }
    }

    @Override
    public void onAdDislikeDismiss() {
        mActivity.runOnUiThread(this::openReaderPage);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> updateAssistChapter(result));

        paragraphReviewLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> updateAssistAndSummary(result));

        giftLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onGiftResult(result));

        systemSettingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onSystemSettingsResult(result));

        settingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onSettingResult(result));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bookReviewRepository != null) {
            bookReviewRepository.release();
        }
        bookReviewRepository = null;
        if (chargeRepository != null) {
            chargeRepository.clear();
        }
        chargeRepository = null;
    }
    public ValueAnimator otherAnimator;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (CollectionUtils.isNotEmpty(loadedChapterKeys)) {
            for (String s : loadedChapterKeys) {
                RewardCacheManager.getInstance().removeCache(s);
            }
        }


        hideTopMenu();
        hideBottomMenu();
        dismissQuitPopup();
        loadedChapterKeys.clear();
        if (adBannerView != null) {
            adBannerView.release();
        }
        if (readerAdView != null) {
            readerAdView.destroy();
        }
        if (chapterEndAdBannerView != null) {
            chapterEndAdBannerView.destroy();
        }
        if (chapterEndRecommendView != null) {
            chapterEndRecommendView.destroy();
        }
        if (loginLauncher != null) {
            loginLauncher.unregister();
        }
        if (paragraphReviewLauncher != null) {
            paragraphReviewLauncher.unregister();
        }
        if (systemSettingsLauncher != null) {
            systemSettingsLauncher.unregister();
        }
        if (settingLauncher != null) {
            settingLauncher.unregister();
        }
        if (giftLauncher != null) {
            giftLauncher.unregister();
        }
        if (chargeRepository != null) {
            chargeRepository.release();
        }
        chargeRepository = null;
        if (chargeDisposable != null) {
            if (!chargeDisposable.isDisposed()) {
                chargeDisposable.dispose();
            }
            chargeDisposable = null;
        }
        dismissPrivacyDialog();
        dismissBuyChapterDialog();
        ReaderCommonUtil.releaseBook(bookId);
        if (assistHelper != null) {
            assistHelper.release();
        }
        releaseReader();
        dismissChapterListPopup();
        try {
            LocalBroadcastManager.getInstance(Utils.getApp()).unregisterReceiver(reloadReceiver);
        } catch (Throwable ignored) {
        }
        ReaderCommonUtil.dispose(disposable);
        disposable = null;
        if (yzzHelper != null) {
            yzzHelper.release();
        }
        ReaderRepository.getInstance().cancelUrgeUpdate(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
        states.readerActive.set(false);

        if (adBannerView != null) {
            adBannerView.setUiPause(true);
        }

        Page currentPage = book != null ? book.getCurrentPage() : null;
        Chapter currentChapter = book != null ? book.getCurrentChapter() : null;

        if (currentPage != null && currentChapter != null && currentPage.pageType != 5) {
            book.saveProgress(currentPage.pageType, currentChapter.chapterId);

            if (currentPage.pageType != 7) {
                AutoOpenDataBean autoOpenDataBean = new AutoOpenDataBean();
                autoOpenDataBean.type = 2;
                autoOpenDataBean.bookId = this.bookId;
                autoOpenDataBean.chapterId = currentChapter.getChapterId();
                MMKVUtils.getInstance().putObject("mmkv_common_key_pre_kill_app_data", autoOpenDataBean);
                LogUtils.d("杀进程打开书", "阅读器保存的进度信息：" + autoOpenDataBean);
            }
        }

        MainAppUtil.clearCache();

        disposable = Observable.just(1)
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoadFinished);

        if (AudioApi.getPlayState() == 3) {
            MMKVUtils.getInstance().putInt("mmkv_common_key_last_focus", 0x1a);
        } else {
            MMKVUtils.getInstance().putInt("mmkv_common_key_last_focus", 0x13);
        }
        if (this.book != null)
            if (currentChapter != null) {
                ReaderRepository.getInstance().reportHistoryBook(2, bookId, currentChapter.chapterId);
            }

        BannerAdReaderHelper.getInstance().setPause(true);

    }


    @Override
    public void onResume() {
        super.onResume();
        if (binding != null) {
            binding.readerRightMenuView.setAudioTipsVisible(View.GONE);
            binding.stepChapterTipView.setVisibility(View.GONE);
        }

        isActive = true;
        if (!StringUtils.isEmpty(pendingText)) {
            ToastUtils.show(pendingText);
            pendingText = "";
        }
        states.isYoung.set(MMKVUtils.getInstance().getBoolean("mmkv_common_key_young_type", false));
        int bookId = this.bookId;
        if (bookId != -1 && adShown) {
            requester.requestBookDetail(bookId);
        }
        if (adShown) {
            ReaderStat.getInstance().reportBookStatus(extSourceId, bookId, 0x2);
            CurrentTtsPlayOffsetBean currentTtsPlayOffsetBean = GlobalPlayerStatus.getInstance().getCurrentTtsPlayOffset();
            if (currentTtsPlayOffsetBean != null) {
                if (currentTtsPlayOffsetBean.getBookId() == bookId
                        && book != null) {
                    int chapterId = currentTtsPlayOffsetBean.getChapterId();
                    int offset = currentTtsPlayOffsetBean.getOffset();
                    if (chapterId > 0 && offset >= 0) {
                        book.loadChapterAt(chapterId, offset, true, true, false);
                    }
                }
            }

        }
        if (requester != null && GoldExchangeUtil.getInstance().needRefresh()) {
            requester.requestGoldExchangeInfo();
        }
        if (book != null) {
            book.setResumeTime(System.currentTimeMillis());
        }

        if (adBannerView != null) adBannerView.setUiPause(false);
        if (book != null) {
            Chapter chapter = book.getCurrentChapter();
            if (chapter != null) {
                refreshAdState(adShown);
                ReaderRepository.getInstance().reportHistoryBook(2, bookId, chapter.chapterId);
            }
        }

        if (Boolean.FALSE.equals(states.menuVisible.get())) {
            ReaderCommonUtil.hideSystemBars(mActivity);
        }
        lastResumeTime = System.currentTimeMillis();
        // 夜间模式固定用背景 5，否则背景 5 换成 2
        if (ReaderSetting.getInstance().isNightMode()) {
            setBackground(5);
        } else {
            int themeId = ReaderSetting.getInstance().getBgIndex();
            int defaultId = themeId == 5 ? 2 : themeId;
            setBackground(defaultId);
        }

        if (goldTaskView != null) {
            goldTaskView.refresh();
        }
        BookDetailEntity bookDetailEntity = states.detailState.get();
        if (adShown && bookDetailEntity != null && bookDetailEntity.getId() > 0) {
            AudioInfo audioInfo = AudioApi.getCurrentAudioInfo();
            if (bookDetailEntity.getAudio_book_id() > 0 && (!ReaderApiUtil.isReading() || audioInfo != null && audioInfo.getBookId() != bookId)) {
                states.isSupportAudio.set(true);
            } else {
                states.isSupportAudio.set(false);
            }
        }
        adShown = true;

        if (isAutoBuy) {
            if (UserAccountUtils.isLogin()) {
                reportReadInfo();
            }
            isAutoBuy = false;
        }
        loadCommentSettings();

        BannerAdReaderHelper.getInstance().setPause(false);
        clearPendingState();
    }

    @Override
    public Canvas getBackCanvas() {
        return readView.getAnimationCanvas();
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (readerAdView != null && readerAdView.isShowing()) {
            return true;
        }
        if (!canShowAd) {
            return true;
        }
        if (book != null) {
            Page currentPage = book.getCurrentPage();
            if (currentPage != null) {
                if (distanceX > 0 && currentPage.pageType == 0) {
                    return true;
                }
                if (Boolean.TRUE.equals(states.menuVisible.get())) {
                    toggleComments();
                }
                if (Boolean.TRUE.equals(states.tipsShowing.get())) {
                    states.tipsShowing.set(false);
                }
                if (readView == null) {
                    return false;
                }

                // 处理竖向/横向翻页模式切换
                Integer direction = states.scrollDirection.get();
                if (book.isVerticalMode()) {
                    if (direction != null && direction != 1) {
                        states.scrollDirection.set(1);
                    }
                } else {
                    if (direction != null && direction != 2) {
                        states.scrollDirection.set(2);
                    }
                }

                // 处理上下滑动逻辑（向上滑动参数为负值）
                if (!isPageTurning && book != null) {
                    // Example: with dy of -100, the slope bound is about 26.8, so dx 20 counts as
                    // a pull and dx 30 as a turn. Only downward moves can start a pull.
                    if (distanceY < 0) {
                        // 计算滑动斜率：|distanceY| * tan(15°)
                        double degrees = Math.toRadians(15);
                        double tan = Math.tan(degrees);
                        float deltaY = Math.abs(distanceY);
                        double k = tan * deltaY; // k = |dy| * tan(θ)

                        // 纵向滑动占主导时，视为上下拖动
                        if (k > Math.abs(distanceX)) {
                            isBarDragged = true;
                            if (isDisplayablePage(currentPage)) {
                                handleDragTouch(e1);
                            }
                        }
                    }
                    isPageTurning = true;
                }
                if (isPageTurning && isBarDragged && isDisplayablePage(currentPage)) {
                    handleDragTouch(e2);
                }
                return isBarDragged;
            }
        }

        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
        reportReadProgress();
        clearPendingSubscription();
        MMKVUtils.getInstance().putBoolean("read_cover_bottom_tips_showed", true);
    }


    @Override
    public void onTempSettingSelected(ReaderTempSettingBean data, boolean isSelect, int position, int realPosition) {
        if (book == null) {
            return;
        }
        isLastSettingSelected = data.type == 1 && isSelect;
        ReaderStat.getInstance().reportCardPosition(extSourceId, data.fontStr, position, realPosition);
        if (isSelect) {
            saveReadSettings();
            ReaderSetting.getInstance().applyTempSetting(data);
            //更新 line space UI
            binding.bottomChapterView.clBpMoreSetting.lsSegmentTabLayout.setCurrentTab(5 - data.lineSpace);
            applyBackground(data.bg, false, false);
            states.mFontSizeState.set(data.fontSize);
        } else {
            ReaderSetting.getInstance().setTempSettingId("");
        }
        book.onViewSizeChanged();
    }

    public final SeparateInfo createSeparateInfo(
            int pageNum, List<Line> lineList) {
        SeparateInfo separateInfo = new SeparateInfo();
        List<Line> listNew = new ArrayList<>(lineList);
        separateInfo.set(pageNum, listNew);
        return separateInfo;
    }

    /**
     * Shows a reward ad for the source key and remembers the key for cleanup. The reward is
     * claimed only when onReward fired before close. Scene 16 unlocks a chapter, the
     * pendingChapterId scene refreshes the chapter end, and other scenes grant ad-free minutes.
     */
    public final void showRewardVideo(int sceneId, String adSource, String chapterTaskName, int chapterIndex) {
        if (!isFragmentAlive()) return;

        loadedChapterKeys.add(adSource);
        AtomicBoolean rewardFlag = new AtomicBoolean(false);
        HashMap extMap = new HashMap<>();
        extMap.put("book_id", "" + bookId);
        RewardCacheManager.getInstance().showRewardAd(adSource, mActivity, extMap, new RewardCacheManager.RewardListener() {

            private void handleAdResult(int sceneIdLocal, int chapterIndexLocal, DataResult it) {
                if (it != null && it.getResult() != null) {
                    AdEndReportRespBean.DataBean data = (AdEndReportRespBean.DataBean) it.getResult();
                    LogUtils.d("tagReaderOak", "on ad order vip minute: " + data.getVip_minute() + " freeReaderAdTime- " + ((AdEndReportRespBean.DataBean) it.getResult()).getFree_reader_ad_time());
                    dismissLoading();
                    if (sceneIdLocal == 16) {
                        if (!TextUtils.isEmpty(data.getSuccess_text())) {
                            ToastUtils.show(data.getSuccess_text());
                            ReaderStat.getInstance().reportBookStatus(extSourceId, getStatChapterId(ReadBookFragment.this), 0);
                            getAssistHelper(ReadBookFragment.this).refreshChapterUnlock(chapterIndexLocal, false);
                            if (getBook(ReadBookFragment.this) != null) {
                                getBook(ReadBookFragment.this).refreshPage();
                            }
                        } else {
                            ReaderStat.getInstance().reportBookStatus(extSourceId, getStatChapterId(ReadBookFragment.this), 1);
                            ToastUtils.show("网络异常，请稍后再试");
                        }
                    } else if (sceneIdLocal == getPendingChapterId(ReadBookFragment.this)) {
                        refreshChapterEnd(ReadBookFragment.this);
                    } else {
                        if (!TextUtils.isEmpty(data.getTips()) && data.getVip_minute() > 0) {
                            showTips(ReadBookFragment.this, data.getTips());
                            UserAccountUtils.saveUserVip(data.vip_info);
                            if (data.vip_info != null && data.vip_info.getIs_vip() == 1) {
                                ReadBookFragment.setVip(ReadBookFragment.this, true);
                            }
                            AdConfigHelper.getInstance().setFreeReaderAdTime(data.getFree_reader_ad_time());
                            // vip_minute is in minutes: 30 becomes 1,800,000 ms.
                            ReaderApplication.getInstance().scheduleNoAdEndReset(data.getVip_minute() * 60L * 1000L);
                            hideAllAds();
                            ReaderStat.getInstance().reportPrizeStatus(extSourceId, getPageStatId(), 1, sceneIdLocal);
                            if (isVip(ReadBookFragment.this)) {
                                ToastUtils.show("恭喜您已获得会员，享受7大VIP权益");
                            }
                        }
                    }
                } else {
                    dismissLoading();
                    if (sceneIdLocal == getPendingChapterId(ReadBookFragment.this)) {
                        refreshChapterEnd(ReadBookFragment.this);
                    } else {
                        ToastUtils.show("网络异常，请稍后再试～");
                    }
                    if (sceneIdLocal == 16) {
                        ReaderStat.getInstance().reportBookStatus(extSourceId, getStatChapterId(ReadBookFragment.this), 1);
                    }

                    if (sceneIdLocal == 34) {
                        ReaderStat.getInstance().reportPrizeStatus(extSourceId, getPageStatId(), 0, sceneIdLocal);
                    }
                }
            }

            @Override
            public void onAdVideoPlay(String ecpm, String posId) {
                LogUtils.d("tagReaderOak", "on ad video play: " + ecpm + " " + posId + " " + chapterTaskName);
                dismissLoading();
                if (sceneId == 16) {
                    ReadBookFragment.setSourceId(ReadBookFragment.this, ecpm);
                }
            }

            @Override
            public void onAdClose(boolean isPlayCompletion) {
                LogUtils.d("tagReaderOak", "on ad close:  " + chapterTaskName + " - " + rewardFlag.get());
                if (!TextUtils.isEmpty(chapterTaskName) && rewardFlag.get()) {
                    ReadBookFragment.setLoadingState(ReadBookFragment.this, false);
                    AdReportRepository.getInstance().reportRewardEnd(chapterTaskName, sceneId == 16 ? ReadBookFragment.getSourceId(ReadBookFragment.this) : null, -1, -1, it -> {
                        handleAdResult(sceneId, chapterIndex, it);
                    });
                } else {
                    dismissLoading();
                    ToastUtils.show("奖励未领取，请重新观看");
                    if (sceneId == 16) {
                        ReaderStat.getInstance().reportBookStatus(extSourceId, getStatChapterId(ReadBookFragment.this), 1);
                    }
                    if (sceneId == 34) {
                        ReaderStat.getInstance().reportPrizeStatus(extSourceId, getPageStatId(), 0, sceneId);
                    }
                }
            }

            @Override
            public void onAdFailed(int errCode, String errMsg) {
                dismissLoading();
                ToastUtils.show("广告走丢了，请稍后再试～");
                if (sceneId == 16) {
                    ReaderStat.getInstance().reportBookStatus(extSourceId, getStatChapterId(ReadBookFragment.this), 1);
                }
            }

            @Override
            public void onReward(boolean isAgainReward) {
                rewardFlag.set(true);
            }
        }, false);
    }


    public final void showChapterProgress(ChapterEntity chapter) {
        // Progress is seq divided by chapter count; seq 30 of 120 gives 0.25.
        if (chapter == null) {
            return;
        }

        if (binding == null) {
            return;
        }
        states.chapterName.set(chapter.name);
        states.chapterProgress.set(chapter.seq_id / (book.getChapterCount() * 1f));
        states.isCurrentPageHasMark.set(true);
        states.mPullMarkState.set(PullMarkView.STATE_NONE);

    }

    @Override
    public Canvas getDrawCanvas() {
        return readView.getShownCanvas();
    }

    @Override
    public void onPayCancel(long orderId) {
        if (chargePopView != null) {
            chargePopView.setLoadingVisible(false);
        }
        dismissLoading();
        ToastUtils.show("取消支付");
        ChargeRepository chargeRepository = this.chargeRepository;
        if (chargeRepository != null) {
            chargeRepository.cancelOrder(orderId, output -> {
                ignoreResult(output);
            });
        }
    }

    public void addReadSummary(String bookId, String chapterId, SelectTextBean selectTextBean) {
        // The range is sent as start:end, for example "120:180". summaryFlag makes the next review
        // return refetch the summaries.
        if (!isFragmentAlive()) return;
        if (selectTextBean == null) {
            return;
        }
        BookDetailEntity bookInfo = states.detailState.get();
        if (bookInfo == null || TextUtils.isEmpty(bookInfo.getName())) return;
        this.showLoadingDialog();
        this.requester.addSummary(bookId, chapterId, bookInfo.getAuthor_user_id() + "", selectTextBean.getContent(), selectTextBean.getPostStart() + ":" + selectTextBean.getPostEnd());
        ReaderSummaryUtil.summaryFlag = true;
    }

    public void deleteSummary(ReadSummaryBean.ReadSummaryItemBean currentSummaryItemBean) {
        // Items without an id are ignored. summaryFlag makes the summaries refetch on the next
        // return.
        if (!isFragmentAlive()) return;
        if (currentSummaryItemBean == null || TextUtils.isEmpty(currentSummaryItemBean.id)) return;
        this.showLoadingDialog();
        this.requester.deleteSummary(currentSummaryItemBean.id);
        ReaderSummaryUtil.summaryFlag = true;
    }


    public final void prepareNextChapter() {
        // a page of type 0 does not move on to the next chapter
        if (book != null && book.getCurrentPage() != null && book.getCurrentPage().pageType == 0) {
            return;
        }
        if (book != null) {
            // The highest seq chapter shows a toast; page type 0 and an engine that is not ready
            // stop earlier.
            Chapter chapter = book.getCurrentChapter();
            if (chapter != null && chapter.getSeqId() != 0 && chapter.getSeqId() == chapter.getMaxSeqId()) {
                ToastUtils.show("已经是最后一章了");
                return;
            }
        }
        if (!checkBookReady()) return;
        if (book.hasNextChapter()) {
            if (Boolean.FALSE.equals(states.isCurrentPageHasMark.get())) {
                try {
                    bookMark = book.createBookMark();
                } catch (Throwable e) {
                }
            }
            book.loadNextChapter();
            showChapterProgress(book.getCurrentChapterEntity());
        }
    }

    public final void addBookToShelf() {
        // Adds the book with its first chapter's seq, its chapter count and its last update time
        // in seconds.
        BookDetailEntity bookInfo = states.detailState.get();
        if (bookInfo == null) {
            return;
        }
        VolumeAndChapterBean chapterBean = states.volumeAndChapter.get();
        if (chapterBean != null && !CollectionUtils.isEmpty(chapterBean.getChapters()) && bookInfo.getLast_update_chapter() != null) {
            states.shelfTipVisible.set(Boolean.FALSE);
            ReaderRepository.getInstance().addToShelf(bookId, bookInfo.getName(), bookInfo.getCover(),
                    ((ChapterEntity) chapterBean.getChapters().get(0)).seq_id, chapterBean.getChapters().size(),
                    (int) (TimeUtil.parseToMillis(bookInfo.getLast_update_chapter().getTime()) / 1000L));
        }
    }

    public final void dismissBuyChapterDialog() {
        // Clears the listener before closing, so the dismissed dialog no longer calls back.
        BuyChapterDialogView dialog = buyChapterDialog;
        if (dialog != null) {
            dialog.setListener(null);
            if (buyChapterDialog.isShow()) {
                buyChapterDialog.dismiss();
            }
            buyChapterDialog = null;
        }
    }

    public final void observeChapterData() {
        // Reward results go to handleRewardResult.
        requester.rewardResult.observe(getViewLifecycleOwner(), it -> {
            handleRewardResult(it);
        });
    }

    public void startStudyShare(String bookId, String chapterId, SelectTextBean selectTextBean) {
        // Opens study share with the selection and the book's name and author.
        if (!isFragmentAlive()) return;
        if (selectTextBean == null) {
            return;
        }
        BookDetailEntity bookInfo = states.detailState.get();
        if (bookInfo == null || TextUtils.isEmpty(bookInfo.getName())) return;
        Intent intent = new Intent(getContext(), StudyShareActivity.class);
        intent.putExtra("book_id", bookId);
        intent.putExtra("chapter_id", chapterId);
        intent.putExtra("select_text", selectTextBean);
        intent.putExtra("book_name", bookInfo.getName());
        intent.putExtra("book_author_name", bookInfo.getAuthor_name());
        intent.putExtra("book_author_id", bookInfo.getAuthor_user_id() + "");
        intent.putExtra("is_save", true);
        settingLauncher.launch(intent);
    }


    @Override
    public void showLoading() {
        this.showLoadingDialog();
    }

    public void setGestureEnabled(boolean enable) {
        // Controls whether isTapIntercepted acts on taps or consumes them all.
        gestureEnabled = enable;
    }

    @Override
    public void onCloseAd(int chapterId) {
        if (book != null) {
            Chapter chapter = book.getCurrentChapter();
            if (chapter != null && assistHelper != null && chapter.chapterId == chapterId) {
                assistHelper.updateChapter(chapter.seqId);
            }
        }
        if (book != null) {
            Page page = book.getCurrentPage();
            if (page != null) {
                page.setShowCeBannerAd(false);
            }
        }
        if (chapterEndAdBannerView != null) {
            chapterEndAdBannerView.setVisibility(View.GONE);
        }
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.reader_book_fragment, BR.vm, states)
                .addBindingParam(BR.readerHelper, this)
                .addBindingParam(BR.adBannerListener, this)
                .addBindingParam(BR.likeAnimListener, this)
                .addBindingParam(BR.adInsertListener, this)
                .addBindingParam(BR.adCEBListener, this)
                .addBindingParam(BR.recommendListener, this)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.bgLM, new GridLayoutManager(getContext(), 2))
                .addBindingParam(BR.itemDecoration, new GridItemDecoration(ScreenUtils.dp2px(20.0F), ScreenUtils.dp2px(20.0F)))
                .addBindingParam(BR.rMenuListener, this)
                .addBindingParam(BR.bgAdapter, moreBgAdapter = new ReaderMoreBgAdapter(this))
                .addBindingParam(BR.chapterSBCListener, new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // While dragging, only the chapter label moves. The chapter itself loads
                        // on release.
                        if (fromUser) {
                            if (Boolean.FALSE.equals(states.isCurrentPageHasMark.get())) {
                                try {
                                    bookMark = book.createBookMark();
                                } catch (Throwable e) {
                                }
                            }
                            ChapterEntity chapter = getChapterByProgress(ReadBookFragment.this, progress);
                            onSeekChapter(ReadBookFragment.this, chapter);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        if (Boolean.FALSE.equals(states.isCurrentPageHasMark.get())) {
                            try {
                                bookMark = book.createBookMark();
                            } catch (Throwable e) {
                            }
                        }
                        int progress = seekBar.getProgress();
                        ChapterEntity chapter = getChapterByProgress(ReadBookFragment.this, progress);
                        getBook(ReadBookFragment.this).loadChapter(chapter, true, 1);
                        onSeekChapter(ReadBookFragment.this, chapter);
                    }
                })
                .addBindingParam(BR.lightSBCListener, new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (fromUser && isFragmentAlive()) {
                            // Brightness is clamped to 10..240 and divided by 240, so 180 gives
                            // 0.75. Moving the slider turns following the system off.
                            if (progress >= 240) {
                                progress = 240;
                            } else if (progress <= 10) {
                                progress = 10;
                            }
                            BrightnessUtils.setBrightness(getHostActivity(ReadBookFragment.this), (float) (progress / 240.0));
                            ReaderSetting.getInstance().setBrightness(progress);
                            if (Boolean.TRUE.equals(getStates(ReadBookFragment.this).mIsLightFollowSys.get())) {
                                getStates(ReadBookFragment.this).mIsLightFollowSys.set(Boolean.FALSE);
                            }
                            if (ReaderSetting.getInstance().isFollowSystemBrightness()) {
                                ReaderSetting.getInstance().setFollowSystemBrightness(false);
                            }
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
    }

    public final void dismissChargePopView() {
        // Closes the charge popup if it is showing and drops it.
        BasePopupView popView = this.chargePopView;
        if (popView != null) {
            if (popView.isShow()) {
                this.chargePopView.dismiss();
            }
            this.chargePopView = null;
        }
    }

    public final void observeReadTasks() {
        // Both task results are observed, then the task list is requested.
        requester.getReadTaskList().observe(getViewLifecycleOwner(), it -> handleReadTaskResult(it));
        requester.getSpecialTaskList().observe(getViewLifecycleOwner(), it -> handleSpecialTaskResult(it));

        requester.loadTasks();
    }

    @Override
    public void onGoldTaskRefresh(GoldTaskView view) {
        refreshGoldTask();
    }

    @Override
    public void onTouchRelease(MotionEvent event) {
    }

    public void playLikeAnimation(float x, float y) {
        // Plays the like animation at the tap point once the layout exists.
        if (likeAnimationLayout != null) {
            likeAnimationLayout.startLikeAnimation((int) x, (int) y);
        }
    }

    public void onAuthorClick() {
        // Requests the author info for this book's author.
        BookDetailEntity bookDetail = states.detailState.get();
        if (bookDetail == null || bookDetail.getId() != bookId) {
            return;
        }
        if (bookDetail.getAuthor_user_id() > 0L) {
            requester.requestAuthorInfo(bookDetail.getAuthor_user_id());
        }
    }

    @Override
    public ReaderAssistHelper getReaderAssistHelper() {
        return assistHelper;
    }

    @Override
    public void requestRefresh() {
        mActivity.runOnUiThread(this::refreshUi);
    }

    public void onListenBookClick() {
        // Records the page range to play, opens the audio reader and reports the click.
        BookDetailEntity bookDetail = states.detailState.get();
        if (book != null && bookDetail != null && bookDetail.getId() > 0) {
            Chapter chapter = book.getCurrentChapter();
            if (chapter != null && bookDetail.getAudio_book_id() > 0) {
                Page page = book.getCurrentPage();
                if (page != null) {
                    GlobalPlayerStatus.getInstance().setPagePlay(new PagePlayBean(bookId, getBookName(),
                            chapter.chapterId, chapter.getTitle(), page.startOffset, page.endOffset));
                    RouterUtil.openAudioReader(bookId, chapter.chapterId, bookDetail.getCover());
                }
            }
        }
        NewStat.getInstance().onClick(extSourceId, getPageStatId(), "wkr250196", "wkr25019601", "",
                System.currentTimeMillis(), null);
    }

    @Override
    public void bindBannerView(ChapterEndAdBannerView chapterEndAdView) {
        chapterEndAdBannerView = chapterEndAdView;
        chapterEndAdBannerView.setBookId(bookId);
        chapterEndAdBannerView.setExSourceId(extSourceId);

        if (readView != null) {
            readView.addCoverControl(chapterEndAdBannerView);
        }

        if (bookConfig != null) {
            chapterEndAdBannerView.setBookConfigBean(bookConfig);
        }

        applyChapterEndBannerBackground();
    }

    public boolean isSwipeEnabled() {
        return true;
    }

    public View getAnimationView() {
        return null;
    }

    public boolean isPageAnimRunning() {
        // Running while a turn animates or the view is preparing.
        if (readView == null) {
            return false;
        }
        LogUtils.d("tagReaderOak", "page anim run: " + readView.isAnimationRunning() + " draw run " + readView.isPreparing());
        return readView.isAnimationRunning() || readView.isPreparing();
    }

    public void onSummaryClick(ReadSummaryBean.ReadSummaryItemBean currentSummaryItemBean) {
        // Opens the paragraph review for the summary's range after login.
        if (!isFragmentAlive()) {
            return;
        }
        if (null == currentSummaryItemBean || TextUtils.isEmpty(currentSummaryItemBean.id)) {
            return;
        }
        if (book == null) {
            return;
        }
        Chapter chapter = book.getCurrentChapter();
        if (chapter == null) {
            return;
        }
        if (requestLoginIfNeeded()) return;

        SectionBean sectionBean = new SectionBean();
        sectionBean.book_id = bookId;
        sectionBean.section = currentSummaryItemBean.content;
        sectionBean.chapter_Id = chapter.chapterId;
        sectionBean.pos_start = currentSummaryItemBean.seqPair().first;
        sectionBean.pos_end = currentSummaryItemBean.seqPair().second;

        openParagraphReview(sectionBean);
    }

    public void openParagraphReview(SectionBean sectionBean) {
        // Opens the review in input mode with a summary count of at least 1.
        if (!isFragmentAlive() || book == null || assistHelper == null || sectionBean == null) {
            return;
        }
        ReaderApplication application = ReaderApplication.getInstance();
        application.setLandFragmentPauseWithNotReLoadFragment(!(getActivity() instanceof ReadBookActivity));
        Postcard postcard = ARouter.getInstance().build("/reader/paragraphReviewActivity");
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(mActivity, postcard.getDestination());
        BookDetailEntity bookDetail = states.detailState.get();
        if (bookDetail != null) {
            intent.putExtra("param_author_id", "" + bookDetail.getAuthor_user_id());
        }
        intent.putExtra("param_section_bean", sectionBean);
        intent.putExtra("param_input_no_list", true);
        intent.putExtra("param_summary_num", Math.max(assistHelper.countSectionComments(sectionBean.chapter_Id,
                sectionBean.pos_start, sectionBean.pos_end), 1));
        intent.putExtra("param_is_summary", findSummaryItem(sectionBean.pos_start, sectionBean.pos_end) != null);
        if (paragraphReviewLauncher != null) {
            paragraphReviewLauncher.launch(intent);
        }
    }

    public final void checkChapterPurchase() {
        // Opens the charge popup when the balance is short; otherwise it unlocks with the auto-buy
        // choice.
        if (assistHelper == null || book == null) {
            return;
        }

        Chapter chapter = book.getCurrentChapter();
        if (chapter == null) {
            return;
        }

        boolean needPay = assistHelper.isBalanceInsufficient();
        if (needPay) {
            showChargePop();
        } else {
            showLoading();
            requester.requestUnlockChapter(bookId, chapter.chapterId, assistHelper.isAutoBuy(), "");
        }
    }

    public final void observeVipStatus() {
        // Observes the VIP status and requests it.
        requester.vipStatusResult().observe(this, this::handleVipStatus);
        requester.requestVipStatus();
    }

    public void refreshSecondaryLineView() {
        // Passes the page's lines to the overlay in mode 2, only in the secondary line mode.
        if (readView == null || book == null || !book.isSecondaryLineMode()) {
            return;
        }
        if (book != null && binding != null && readView != null) {
            Page page = book.getCurrentPage();
            if (page != null && !CollectionUtils.isEmpty(page.lines) && page.lines.get(0) != null) {
                binding.selectableView.switchPage(page.pageIndex, page.lines, 2);
            }
        }
    }

    public void refreshPrimaryLineView() {
        // Passes the page's lines to the overlay in mode 1, only in the primary line mode.
        if (readView == null || book == null || !book.isPrimaryLineMode()) {
            return;
        }
        if (book != null && binding != null && readView != null) {
            Page page = book.getCurrentPage();
            if (page != null && !CollectionUtils.isEmpty(page.lines) && page.lines.get(0) != null) {
                binding.selectableView.switchPage(page.pageIndex, page.lines, 1);
            }
        }
    }

    public synchronized void toggleComments() {
        // Flips isCommentOpen and its window mode. Opening requests the comments newer than the
        // time cached for this book and reports the open.
        if (!canShowAd || !isFragmentAlive()) {
            return;
        }

        Boolean shown = states.isCommentOpen.get();
        if (Boolean.TRUE.equals(shown)) {
            ReaderCommonUtil.closeCommentMode(mActivity);
            states.isCommentOpen.set(false);
        } else {
            ReaderCommonUtil.openCommentMode(mActivity);
            states.isCommentOpen.set(true);
            long cachedAt = MMKVUtils.getInstance().getLong("mmkv_key_last_pull_comment_book" + bookId, 0L);
            requester.requestComments(2, bookId, cachedAt);
            ReaderStat.getInstance().reportBookOpen(extSourceId, bookId);
        }

    }

    public final void addBookToShelf(int type, boolean user_click) {
        // Marks the detail collected, writes it and updates the engine, then adds the book to the
        // shelf. A stat result object is created only for user clicks.
        BookDetailEntity bookDetail = states.detailState.get();
        if (bookDetail != null && bookDetail.getId() == bookId && bookDetail.getIs_collect_book() != 1) {
            bookDetail.setIs_collect_book(1);
            states.detailState.set(bookDetail);
            requester.updateBookDetail(states.detailState.get());
            book.setBookDetail(bookDetail);
        }
        if (bookDetail != null && bookDetail.getId() > 0) {
            ShelfInfoBean.Builder builder = new ShelfInfoBean.Builder(2, bookDetail.getId(), bookDetail.getName(),
                    bookDetail.getCover()).setChapterCount(bookDetail.getChapter_count())
                    .setFinish(bookDetail.getFinish());
            if (bookDetail.getLast_update_chapter() != null) {
                builder.setLatestChapterId(bookDetail.getLast_update_chapter().getId());
                builder.setLatestChapterName(bookDetail.getLast_update_chapter().getName());
            }
            BookShelfApiUtil.collectShelfItemWithCallback(builder.build(), user_click,
                    user_click ? new ReaderStat.CollectionResult(type, bookDetail.getId()) : null);
            if (isFirstLoad) {
                isFirstLoad = false;
                book.requestRedraw();
            }
        } else {
            ToastUtils.show("\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01");
        }
    }

    /**
     * 选择需要使用的背景
     *
     * @param type
     * @param index
     */
    public void selectBackground(int type, int index) {
        // Type 1 backgrounds need VIP; other types apply directly.
        if (type == 1) {
            boolean isVip = UserAccountUtils.isVip();
            if (isVip) {
                setBackground(index);
            } else {
                VipStatusData vipStatusData = states.vipStatus.get();
                if (vipStatusData == null) {
                    return;
                }
                showVipChargePopup(vipStatusData.itemId);
            }
        } else {
            setBackground(index);
        }
    }

    public void setBackground(int index) {
        // Applies the index, saving it and redrawing.
        applyBackground(index, true, true);
    }

    /**
     * 设置背景
     *
     * @param index
     * @param save
     * @param needReDraw 是否需要重新绘制
     */
    public void applyBackground(int index, boolean save, boolean needReDraw) {
        // A new index reloads the theme: night mode, bitmaps, engine background and menu colours.
        // Banner, ad, recommendation and gold task colours refresh on every call.
        if (states == null || !isFragmentAlive() || binding == null) {
            return;
        }

        Integer currentIndex = states.mCurrentBgIndex.get();
        if (book == null || currentIndex == null) {
            return;
        }
        if (index != currentIndex) {
            // -1 means the default background 2, saved when asked.
            if (index == -1) {
                if (save) {
                    saveReadSettings();
                    ReaderSetting.getInstance().setBgIndex(2);
                }
                index = 2;
            }

            if (index == 5) {
                NightModelManager.getInstance().openNightModel(mActivity, true);
                if (getActivity() instanceof ReadBookActivity) {
                    ((ReadBookActivity) getActivity()).openNightModel();
                }
                StatusBarStyleUtil.setStyle(getActivity(), 1);
            } else {
                if (NightModelManager.getInstance().isNightModel()) {
                    NightModelManager.getInstance().closeNightModel(mActivity, true);
                    if (getActivity() instanceof ReadBookActivity) {
                        ((ReadBookActivity) getActivity()).closeNightModel();
                    }
                    StatusBarStyleUtil.setStyle(getActivity(), 2);
                }
            }
            binding.bottomChapterView.clBpMoreSetting.lsSegmentTabLayout.setTextUnselectColor(ContextCompat.getColor(mActivity, R.color.color_333333_temp));

            // Background 5 is never saved as the index, so leaving night mode brings back the
            // saved day one.
            if (save && index != 5) {
                saveReadSettings();
                ReaderSetting.getInstance().setBgIndex(index);
            }

            states.mCurrentBgIndex.set(index);

            if (readView != null) {
                readView.rebuildBitmaps();
            }

            book.reloadBackground(needReDraw);

            if (moreBgAdapter != null) {
                moreBgAdapter.notifyItemRangeChanged(0, moreBgAdapter.getItemCount());
            }
            states.menuTextColor.set(NewReaderBgUtil.getInstance().getMenuTextColor());
            states.menuSubTextColor.set(NewReaderBgUtil.getInstance().getMenuSubTextColor());
            states.menuBgColor.set(NewReaderBgUtil.getInstance().getMenuBgColor());
            binding.bottomChapterView.clBpMoreSetting.lsSegmentTabLayoutPageModel.setTextUnselectColor(ContextCompat.getColor(mActivity,
                    ReaderSetting.getInstance().isNightMode() ? R.color.color_99ffffff : R.color.color_666666));
            binding.bottomChapterView.clBpMoreSetting.lsSegmentTabLayout.setTextUnselectColor(
                    ContextCompat.getColor(mActivity, ReaderSetting.getInstance().isNightMode() ?
                            R.color.color_99ffffff : R.color.color_333333));
            states.progressBgColor.set(PageMode.getCurrentMode().getProgressBgColorRes());
            states.progressColor.set(PageMode.getCurrentMode().getProgressColorRes());
            states.strokeColor.set(PageMode.getCurrentMode().getStrokeColorRes());
            states.menuBtnBgColorRes.set(NewReaderBgUtil.getInstance().getButtonBgColor());
            states.menuBtnTxtColorRes.set(NewReaderBgUtil.getInstance().getButtonTextColor());
            states.selectedBgColor.set(NewReaderBgUtil.getInstance().getSelectedBgColor());
            states.progressBgColor.set(NewReaderBgUtil.getInstance().getDividerColor());
            states.checkIconRes.set(PageMode.getCurrentMode().getCheckIconRes());
            states.isNight.set(PageMode.getCurrentMode().isNight);
            refreshBottomBarTint();
            refreshPageModeIcons();
        }

        applyChapterEndBannerBackground();
        applyBackgroundColor();
        refreshReaderAdTheme();
        refreshChapterEndViewTheme();
        refreshGoldTask();
    }


    public final void restoreBackground() {
        // From night mode it restores the saved index, with 5 mapped to 2; from day mode it
        // switches to 5.
        if (ReaderSetting.getInstance().isNightMode()) {
            int mode = ReaderSetting.getInstance().getBgIndex();
            setBackground(mode == 5 ? 2 : mode);
        } else {
            setBackground(5);
        }
    }

    public final void observeChapterDetail() {
        // Registers handleBookDetail on the detail result and requests the detail.
        requester.getBookDetailResult().observe(getViewLifecycleOwner(), this::handleBookDetail);
        requester.requestBookDetail(bookId);
    }

    public final void observeComments() {
        // Exchange results go to handleExchangeResult.
        requester.exchangeResult().observe(this, this::handleExchangeResult);
    }

    public final void observeSections() {
        // Requests the book detail.
        requester.requestBookDetail(bookId);
    }

    @Override
    public void initViewModel() {
        // Creates the fragment-scoped requesters and the application-scoped messenger, then the
        // repositories.
        states = getFragmentScopeViewModel(ReadBookFragmentStates.class);
        requester = getFragmentScopeViewModel(ReaderRequester.class);
        investRequester = getFragmentScopeViewModel(InvestRequester.class);
        messenger = getApplicationScopeViewModel(CommonMessenger.class);
        chargeRequester = getFragmentScopeViewModel(ChargeRequester.class);
        getLifecycle().addObserver(requester);
        getLifecycle().addObserver(investRequester);
        getLifecycle().addObserver(messenger);

        if (bookReviewRepository == null) {
            bookReviewRepository = new BookReviewRepository();
        }
        if (chargeRepository == null) {
            chargeRepository = new ChargeRepository();
        }
    }

    public void updateSelectRects(List<RectF> selectRectFs) {
        // Gives the engine the selection rectangles and redraws.
        book.setSelectRects(selectRectFs);
        book.requestRedraw();
    }

    public final void refreshTempSettingList() {
        // Pushes the saved setting into the template list.
        RecyclerView.Adapter adapter = binding.bottomChapterView.rvBpMenu.getAdapter();
        if (adapter instanceof ReaderTempSettingAdapter) {
            ((ReaderTempSettingAdapter) adapter).updateSetting(LastReadSettingUtil.getInstance().getSetting());
        }
    }

    public final void noOp() {
    }

    public static void ignoreResult(DataResult result) {
    }

    @Override
    public boolean beginPrevTurn(Canvas animationBitmap, Canvas bottomBitmap) {
        return false;
    }

    @Override
    public boolean beginNextTurn(Canvas animationBitmap, Canvas bottomBitmap) {
        return false;
    }

    @Override
    public void restorePage(Canvas animationBitmap, Canvas bottomBitmap, boolean isNext) {
    }

    public String getPageStatId() {
        // Page stat id used in every report.
        return "wkr25";
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    public final void dismissQuitPopup() {
        // Closes the quit popup if it is showing and drops it.
        if (quitPop != null) {
            if (quitPop.isShow()) {
                quitPop.dismiss();
            }

            quitPop = null;
        }
    }

    public void onReaderClosed() {
    }

    public void onPageChanged() {

    }

    // Members the pieces call under these names (the static forms are the listeners' pass-throughs).
    public String sourceId;
    /**
     * Set by catalogue jumps and cleared on resume by clearPendingState.
     */
    public boolean pendingReward;
    /**
     * Time of the last resume.
     */
    public long lastResumeTime;

    public static Book accessBook(ReadBookFragment fragment) {
        return fragment.book;
    }

    public static int accessBookId(ReadBookFragment fragment) {
        return fragment.bookId;
    }

    public static int getBookId(ReadBookFragment fragment) {
        return fragment.bookId;
    }

    public static String getSourceId(ReadBookFragment fragment) {
        return fragment.sourceId;
    }

    public static void setSourceId(ReadBookFragment fragment, String sourceId) {
        fragment.sourceId = sourceId;
    }

    public static void setPendingReward(ReadBookFragment fragment, boolean pending) {
        fragment.pendingReward = pending;
    }

    public static void setVip(ReadBookFragment fragment, boolean vip) {
        fragment.isAdLoaded = vip;
    }

    public static void setLoadingState(ReadBookFragment fragment, boolean loading) {
        if (loading) {
            fragment.showLoadingDialog();
        } else {
            fragment.dismissLoadingDialog();
        }
    }

    public static void showBuyLoading(ReadBookFragment fragment) {
        fragment.showLoadingDialog();
    }

    public static void handleBuyDialogClose(ReadBookFragment fragment) {
        fragment.dismissBuyChapterDialog();
    }

    public static void afterBuyDialogClose(ReadBookFragment fragment) {
        fragment.hideAllAds();
    }

    public static void exitFromQuitPop(ReadBookFragment fragment, boolean addToShelf, int type) {
        // Adds the book to the shelf if asked, closes the popup and exits.
        if (addToShelf) {
            fragment.addBookToShelf(type, true);
        }
        fragment.dismissQuitPopup();
        fragment.exitReader();
    }

    public static void continueFromQuitPop(ReadBookFragment fragment) {
        fragment.dismissQuitPopup();
    }

    public static void finishChapterJump(ReadBookFragment fragment) {
        // Closes the catalogue and, if the menu is open, closes it too.
        fragment.dismissChapterListPopup();
        if (Boolean.TRUE.equals(fragment.states.isCommentOpen.get())) {
            fragment.toggleMenu();
        }
    }

    public static void onChapterListShown(ReadBookFragment fragment) {
        fragment.states.popupShowing.set(true);
    }

    public static void onChapterListHidden(ReadBookFragment fragment) {
        fragment.states.popupShowing.set(false);
    }

    public static void refreshPageAfterCheck(ReadBookFragment fragment) {
        if (fragment.book != null) {
            fragment.book.requestRedraw();
        }
    }

    public boolean isReading() {
        // Reading when alive and the engine exists.
        return isFragmentAlive() && book != null;
    }

    public void showLoadingDialog() {
        showLoadingDialog(true);
    }

    public void showLoadingDialog(boolean cancelable) {
        // Shows the activity's loading only when the host is a BaseBridgingActivity.
        if (mActivity instanceof BaseBridgingActivity) {
            ((BaseBridgingActivity) mActivity).showLoading();
        }
    }

    public void dismissLoadingDialog() {
        if (mActivity instanceof BaseBridgingActivity) {
            ((BaseBridgingActivity) mActivity).dismissLoading();
        }
    }

    public void finishLoading() {
        // Closes loading and hides the error view.
        dismissLoadingDialog();
        states.errorVisible.set(false);
    }

    public void refreshPage() {
        if (readView != null) {
            readView.invalidate();
        }
    }

    public void refreshCurrentPage() {
        if (book != null) {
            book.requestRedraw();
        }
    }

    public void redrawPages() {
        refreshCurrentPage();
    }

    public void refreshUi() {
        refreshCurrentPage();
        refreshPage();
    }

    public void refreshState() {
        updateMenuState();
    }

    public void applyFullScreen(boolean enable) {
        if (enable) {
            ReaderCommonUtil.hideSystemBars(mActivity);
        } else {
            ReaderCommonUtil.updateStatusBar(mActivity);
        }
    }

    public void handleTrigger(int triggerType) {
        // Trigger 0 refreshes the state; any other value also loads the banner.
        refreshAdState(triggerType != 0);
    }

    public void clearPendingState() {
        pendingReward = false;
        pendingRefresh = false;
    }

    public void clearPendingSubscription() {
        // Disposes the tip timer and clears the tip text.
        if (tipsDisposable != null) {
            tipsDisposable.dispose();
            tipsDisposable = null;
        }
        states.tipsText.set("");
    }

    public void flipPage() {
        onFlingForward();
    }

    public void onFlingBackward() {
        if (readView != null) {
            readView.turnToPrevPage();
        }
    }

    public void handleDragTouch(MotionEvent event) {
        handleSlideTouch(event);
    }

    public void hideNoAdTip() {
        states.tipsShowing.set(false);
    }

    public boolean isInsertAdScene() {
        return !UserAccountUtils.isVip();
    }

    public void observeAudioState() {
        LiveDataBus.get().with("key_read_over", Integer.class).observe(getViewLifecycleOwner(), this::onReadOver);
    }

    public void onReadOver(Integer state) {
        syncAudioPlayback();
    }

    public void onAdPrizeResult(int prizeType, String sceneId, int seqId, DataResult<AdEndReportRespBean.DataBean> data) {
        // Ends loading, shows any tips and refreshes the gold task.
        dismissLoadingDialog();
        if (data != null && data.getResult() != null && !TextUtils.isEmpty(data.getResult().getTips())) {
            showTipsDelayed(data.getResult().getTips());
        }
        refreshGoldTask();
    }

    public void onAudioPlayClick() {
        onListenBookClick();
    }

    public void onSystemSettingsResult(ActivityResult result) {
        onChapterChangedResult(result);
    }

    public void onGiftResult(ActivityResult result) {
        onChapterChangedResult(result);
    }

    public void onSettingResult(ActivityResult result) {
        refreshSettings();
    }

    public void onChapterEndCommentViewUpdated(View view, ChapterCommentBean comment, int chapterId) {
        if (book != null && book.getCurrentChapter() != null && book.getCurrentChapter().chapterId == chapterId) {
            book.requestRedraw();
        }
    }

    public void requestChapterComment(int bookId, int chapterId, int limit) {
        requestComments(bookId, chapterId, limit);
    }

    public void requestReadSummary(int bookId, int chapterId) {
        requestChapterDetail(bookId, chapterId);
    }

    public void showLikeAnimation(float x, float y) {
        playLikeAnimation(x, y);
    }

    public void onChaptersUpdated() {
        // Seek bar maximum is the last index, not below 0.
        VolumeAndChapterBean chapters = states.volumeAndChapter.get();
        if (chapters != null && chapters.getChapters() != null) {
            states.chapterBarMax.set(Math.max(chapters.getChapters().size() - 1, 0));
        }
    }

    public void onCloseClick(View view) {
        exitReader();
    }

    public void onFlowClick(View view) {
        onViewClick(view);
    }

    public void onCommentDeleted(HashMap map) {
        Chapter chapter = book != null ? book.getCurrentChapter() : null;
        if (chapter != null) {
            requestComments(bookId, chapter.chapterId, 1);
        }
    }

    /**
     * The download was paid for: the whole book (its catalogue, from the first chapter) is fetched
     * in one batch and kept for reading without the server; its progress comes back on the status
     * key, versioned by the last chapter's update time as onDownloadStatusUpdate compares it.
     */
    public void showDownloadTip() {
        // The status text is set before the checks, so it changes even when the download cannot
        // start.
        states.mDownloadStateText.set(getString(R.string.reader_download_started));
        BookDetailEntity bookInfo = states.detailState.get();
        VolumeAndChapterBean catalogue = states.volumeAndChapter.get();
        if (bookInfo == null || catalogue == null || CollectionUtils.isEmpty(catalogue.getChapters())) {
            return;
        }
        BookDetailEntity.LastUpdateChapter lastUpdateChapter = bookInfo.getLast_update_chapter();
        // Version time in seconds, 0 when there is no update chapter.
        int versionTime = lastUpdateChapter == null ? 0 : (int) (TimeUtil.parseTime(lastUpdateChapter.getTime()) / 1000L);
        ReaderRepository.getInstance().startBookDownload(bookId, bookInfo.getName(), bookInfo.getCover(), 1,
                catalogue.getChapters().size(), versionTime);
    }

    public void onVipChargeOk(ChargeCheckRespBean.DataBean data) {
        // Re-reads VIP status and refreshes after payment.
        isAdLoaded = UserAccountUtils.isVip();
        refreshAfterPay();
    }

    public void onWxPayEvent(Boolean paid) {
        if (Boolean.TRUE.equals(paid)) {
            refreshAfterPay();
        }
    }

    public void refreshAfterPay() {
        // Re-reads VIP status, hides ads and reloads the chapter.
        isAdLoaded = UserAccountUtils.isVip();
        hideAllAds();
        if (book != null) {
            book.reloadCurrentChapter();
        }
    }

    public void refreshChargeState() {
        // Requests the purchase config again while a chapter is shown.
        if (chargeRepository != null && book != null && book.getCurrentChapter() != null) {
            requester.fetchPurchaseConfig(bookId);
        }
    }

    public void refreshBannerAd(boolean force) {
        refreshAdState(force);
    }

    public void refreshReaderAdTheme() {
        recycleReaderAd();
    }

    public void refreshChapterEndViewTheme() {
        recycleChapterEndView();
    }

    public void refreshTempSettings() {
        refreshTempSettingList();
    }

    public void reloadContent() {
        if (book != null) {
            book.requestRedraw();
        }
        refreshPage();
    }

    public void reportReadInfo() {
        reportReadProgress();
    }

    public void reportReadState(int state) {
        // Stamps lastReadTime before reporting, which sets the one-second window for the TTS
        // handlers.
        lastReadTime = System.currentTimeMillis();
        ReaderStat.getInstance().reportBookStatus(extSourceId, bookId, state);
    }

    public void showMenuGuide(int step) {
        binding.clMmg.setVisibility(View.VISIBLE);
    }

    public void showReadGuide(int step) {
        binding.clGm.setVisibility(View.VISIBLE);
    }

    public void showReadTimeGuide() {
        showCollectGuide();
    }

    public void showReadTaskView() {
        if (goldTaskView != null) {
            goldTaskView.setVisibility(View.VISIBLE);
        }
    }

    public void updateBookDetail(BookDetailEntity detail) {
        // Publishes the detail to the states holder.
        states.detailState.set(detail);
    }

    public void updateChapterInfo(ChapterEntity chapter) {
        if (chapter != null) {
            states.chapterName.set(chapter.name);
            showChapterProgress(chapter);
        }
    }

    public void updateMenuState() {
        // Mark flag from the current page, false without one.
        Page page = book != null ? book.getCurrentPage() : null;
        states.isCurrentPageHasMark.set(page != null && page.hasBookmark());
    }

    public void loadBookDetailAsync(ObservableEmitter<Object> emitter) {
        // Requests the detail and completes the emitter.
        requester.requestBookDetail(bookId);
        emitter.onComplete();
    }

    public static Book getBook(ReadBookFragment fragment) {
        return fragment.book;
    }

    public static ReaderBookFragmentBinding getBinding(ReadBookFragment fragment) {
        return fragment.binding;
    }

    public static ReadBookFragmentStates getStates(ReadBookFragment fragment) {
        return fragment.states;
    }

    public static int getBookIdOf(ReadBookFragment fragment) {
        return fragment.bookId;
    }

    public static boolean isPaused(ReadBookFragment fragment) {
        // Paused means not resumed.
        return !fragment.isResumed();
    }

    public static boolean isVip(ReadBookFragment fragment) {
        return fragment.isAdLoaded;
    }

    public static int getStatChapterId(ReadBookFragment fragment) {
        // Current chapter id, or 0 without one.
        Chapter chapter = fragment.book != null ? fragment.book.getCurrentChapter() : null;
        return chapter != null ? chapter.chapterId : 0;
    }

    public static void refreshChapterEnd(ReadBookFragment fragment) {
        fragment.refreshCurrentPage();
    }

    public static void showTips(ReadBookFragment fragment, String tips) {
        fragment.showTipsDelayed(tips);
    }

    public static void requestAdByType(ReadBookFragment fragment, int type) {
        // Type 1 also loads the banner.
        fragment.refreshAdState(type == 1);
    }

    /** The line spacing model of the line spacing tab (1..5). */
    public static void applyLineSpaceModel(ReadBookFragment fragment, int lineSpacingModel) {
        // Line space applied directly from the tab.
        fragment.applyLineSpace(lineSpacingModel);
    }

    /** The page model of the page-turn tab (1..3): that model is kept and the pages laid out again. */
    public static void applyPageModel(ReadBookFragment fragment, int pageModel, boolean fromTemplate) {
        // fromTemplate is not used; the model is always applied with force.
        fragment.applyPageMode(pageModel, true);
    }

    /** The catalogue entry at the progress bar's position (its index in the chapter list). */
    public static ChapterEntity getChapterByProgress(ReadBookFragment fragment, int progress) {
        // Index of the chapter list at that progress.
        return fragment.getChapterAt(progress);
    }

    public static void onSeekChapter(ReadBookFragment fragment, ChapterEntity chapter) {
        fragment.showChapterProgress(chapter);
    }

    public void onChargeRequestResult(DataResult result) {
        // Closes loading and requests the purchase config again.
        dismissLoading();
        refreshChargeState();
    }

    public void onPurchaseResult(DataResult result) {
        // Closes loading and refreshes after payment.
        dismissLoading();
        refreshAfterPay();
    }

    // Book.ViewHelper: what the engine asks of the screen.
    public final String readerSessionId = java.util.UUID.randomUUID().toString();
    /**
     * Set by the engine when content has loaded.
     */
    public boolean contentLoaded;

    @Override
    public void onUserStateChanged() {
        // Re-reads VIP status and recomputes the ads.
        isAdLoaded = UserAccountUtils.isVip();
        refreshAdState(false);
    }

    @Override
    public ChapterEntity getNextChapter(int seqId) {
        return chapterOfSeq(seqId + 1);
    }

    @Override
    public ChapterEntity getPrevChapter(int seqId) {
        return chapterOfSeq(seqId - 1);
    }

    /** The catalogue entry of that seq id: from the catalogue loaded, else the one kept in the book database. */
    private ChapterEntity chapterOfSeq(int seqId) {
        // The loaded chapter list comes first; without it, the book database is used.
        List<ChapterEntity> chapters = states.chapterList.get();
        if (chapters == null) {
            chapters = BookDbRepository.getInstance().getChapters(bookId);
        }
        return ReaderCommonUtil.findChapterBySeq(chapters, seqId);
    }

    @Override
    public View getBoughtView() {
        Chapter chapter = book != null ? book.getCurrentChapter() : null;
        return assistHelper != null && chapter != null ? assistHelper.getBoughtView(chapter.chapterId, -1) : null;
    }

    @Override
    public boolean isShowStatusBar() {
        return !ReaderSetting.getInstance().isFullScreen();
    }

    @Override
    public String getReaderSessionId() {
        return readerSessionId;
    }

    @Override
    public void onCoverPageReady() {
        requestRefresh();
    }

    /** Pages read since the last insert ad: where the next chapter's ad pages start counting. */
    @Override
    public int getAdPageOffset() {
        // Returns the turn-ad counter.
        return adCount;
    }

    @Override
    public void setBackgroundColor(int color) {
        if (binding != null) {
            binding.getRoot().post(() -> binding.getRoot().setBackgroundColor(color));
        }
    }

    @Override
    public void setContentLoaded(boolean loaded) {
        contentLoaded = loaded;
    }

    @Override
    public void onLoadStart() {
        isChapterReady = false;
    }

    @Override
    public void onLoadEnd() {
        if (readView != null) {
            readView.post(this::handleLoadingEnd);
        }
    }

    /** A chapter is shown: taps and turns are taken from now on. */
    @Override
    public void setReady(boolean ready) {
        // Gestures follow chapter readiness.
        isChapterReady = ready;
        setGestureEnabled(ready);
    }

    // ChapterEndAdBannerView.Listener, ReaderAdView.Listener, ReaderChapterEndRecommendView.Listener, AdBannerView.AdBannerViewListener
    @Override
    public boolean isLabelCoverPage() {
        // Same as isCoverPage.
        return isCoverPage();
    }

    @Override
    public boolean isReaderCoverViewVisible() {
        return isCoverPage();
    }

    @Override
    public void invalidateReader() {
        invalidate();
    }

    @Override
    public void onFlingDown() {
        onFlingBackward();
    }

    @Override
    public void onFlingUp() {
        onFlingForward();
    }

    @Override
    public void onOpenVip() {
        showVipChargePopup(0);
    }

    @Override
    public void onReadTxtAction(BookConfigBean.ReadTxtBean readTxtBean) {
        onTxtClick(readTxtBean);
    }

    @Override
    public boolean isVipUser() {
        return UserAccountUtils.isVipUser();
    }

    @Override
    public void onFreeAdReward(int freeHour) {
        refreshAdState(false);
    }

    @Override
    public void onBuyChapterClick() {
        showChargePop();
    }

    /** Opens the reading menu, or closes it when open. */
    public void toggleMenu() {
        // Forwards to toggleComments.
        toggleComments();
    }

    // The page hooks of BaseFragment: the reading screen's views, then its observers.
    @Override
    public void initView() {
        // Runs initViews.
        initViews();
    }

    @Override
    public void initObserver() {
        // Runs the requester wiring, then the bus subscriptions.
        observeViewModel();
        observeLiveData();
    }

}
