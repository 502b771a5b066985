package com.zennora.reader.jinshu.module_reader.ui.fragment;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.charge.ChargeRequester;
import com.zennora.reader.jinshu.lib_common.data.bean.ComicPurchaseBean;
import com.zennora.reader.jinshu.lib_common.domain.request.InvestRequester;
import com.zennora.reader.jinshu.lib_common.listener.PayCallBackListener;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.SimpleRepArgumentsBuilder;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.ReaderApiUtil;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.utils.CommonFontUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_common.view.ReaderDialogHelper;
import com.zennora.reader.jinshu.lib_ui.ui.view.ComicReadChargePopView;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout;
import com.zennora.reader.jinshu.module_ad.view.AdBannerView;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.adapter.BaseBindingAdapter;
import com.zennora.reader.jinshu.module_reader.adapter.ReaderQuitPop;
import com.zennora.reader.jinshu.module_reader.adapter.ReaderTempSettingAdapter;
import com.zennora.reader.jinshu.module_reader.audioreader.AudioApi;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.data.CommentStat;
import com.zennora.reader.jinshu.module_reader.data.bean.ChapterCommentBean;
import com.zennora.reader.jinshu.module_reader.data.bean.MoreReaderBgBean;
import com.zennora.reader.jinshu.module_reader.data.bean.RBFIntentBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ReaderTempSettingBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderBookFragmentBinding;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderMoreBgItemBinding;
import com.zennora.reader.jinshu.module_reader.domain.request.ReaderRequester;
import com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates;
import com.zennora.reader.jinshu.module_reader.receiver.ReaderBroadcastReceiver;
import com.zennora.reader.jinshu.module_reader.utils.BrightnessUtils;
import com.zennora.reader.jinshu.module_reader.utils.LastReadSettingUtil;
import com.zennora.reader.jinshu.module_reader.utils.ReadViewReportControl;
import com.zennora.reader.jinshu.module_reader.utils.ReaderAssistHelper;
import com.zennora.reader.jinshu.module_reader.utils.ReaderCommonUtil;
import com.zennora.reader.jinshu.module_reader.utils.ReaderFooterUtil;
import com.zennora.reader.jinshu.module_reader.utils.ReaderYzzHelper;
import com.zennora.reader.jinshu.module_reader.view.BannerHighTipsView;
import com.zennora.reader.jinshu.module_reader.view.BottomPrivacyDialog;
import com.zennora.reader.jinshu.module_reader.view.ChapterEndAdBannerView;
import com.zennora.reader.jinshu.module_reader.view.ReaderAdView;
import com.zennora.reader.jinshu.module_reader.view.ReaderChapterEndRecommendView;
import com.zennora.reader.jinshu.module_reader.view.ReaderRightMenuView;
import com.zennora.reader.jinshu.module_reader.view.gold.GoldTaskView;
import com.zennora.reader.jinshu.module_reader.view.reader.ReadView;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Book;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.ChapterEndRecommendPage;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Page;
import com.zennora.reader.jinshu.module_reader.view.tablayout.OnTabSelectListener;
import com.zennora.reader.jinshu.module_reader.view.tablayout.SegmentTabLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 阅读页Fragment
 */
@Route(path = "/reader/container")
public class ReadBookFragment extends BaseFragment implements ReadView.ReadViewHelper, Book.ViewHelper,
        ReaderRightMenuView.ReaderRightMenuListener, AdBannerView.AdBannerViewListener, ReaderAdView.Listener,
        ReaderChapterEndRecommendView.Listener, GoldTaskView.Listener, LikeAnimationLayout.Listener,
        ChapterEndAdBannerView.Listener, PayCallBackListener, ReaderTempSettingAdapter.Listener {

    public AdBannerView adBannerView;

    public ReaderAdView readerAdView;

    public ReaderChapterEndRecommendView chapterEndRecommendView;

    public ClickProxy clickProxy;

    public BottomPrivacyDialog privacyDialog;

    public String extSourceId;

    public Disposable disposable;

    public ReaderYzzHelper yzzHelper;

    public Book book;

    public ReadView readView;

    public LikeAnimationLayout likeAnimationLayout;

    public GoldTaskView goldTaskView;

    public ReaderAssistHelper assistHelper;

    public BaseBindingAdapter<MoreReaderBgBean, ReaderMoreBgItemBinding> moreBgAdapter;

    public RBFIntentBean intentBean;

    public ReaderBookFragmentBinding binding;

    public ReadBookFragmentStates states;

    public ValueAnimator menuAnimator;

    public ValueAnimator panelAnimator;

    public ReaderRequester requester;

    public ReaderQuitPop quitPop;

    public InvestRequester investRequester;

    //章节购买信息
    public List<ComicPurchaseBean> comicPurchases;

    public ChargeRequester chargeRequester;

    public ComicReadChargePopView chargePopView;

    public ValueAnimator popAnimator;

    public int chapterLoadState = 0;

    public boolean adShown = false;

    /**
     * Holds -1 until initViews reads it from the arguments.
     */
    public int bookId = -1;

    public int chapterIdHint = -1;

    public Intent intent = null;

    public boolean isExclusiveTaskPending = false;

    public boolean isAdShown = false;

    public boolean gestureEnabled = false;

    public ReaderBroadcastReceiver readerReceiver;

    public boolean bookLoaded;

    public final BroadcastReceiver reloadReceiver;

    @Override
    public void initViews() {
        // Binding and arguments are read first because everything below depends on them.
        binding = (ReaderBookFragmentBinding) getDataBinding();
        intentBean = new RBFIntentBean(getArguments());
        bookId = intentBean.bookId;
        chapterIdHint = intentBean.fromType;
        bookLoaded = intentBean.isTask;
        extSourceId = intentBean.extSourceId;
        yzzHelper = new ReaderYzzHelper(bookId, getPageStatId(), extSourceId);
        LogUtils.d("杀进程打开书", "打开readbookfragment,bookid="+bookId+",chapterId="+intentBean.chapterId);
        if (!ReaderSetting.getInstance().isSystemBrightness()) {
            // The stored brightness is read as a fraction of 240, so a stored 120 gives 0.5. This
            // only applies when the reader does not follow system brightness.
            float brightness = (float) (ReaderSetting.getInstance().getBrightness() / 240.0);
            BrightnessUtils.setBrightness(mActivity, brightness);
        }

        // Only entry types 7 and 8 start the emitter task. All other types skip it.
        if (intentBean.fromType == 7 || intentBean.fromType == 8) {
            runEmitterTask();
        }

        // Footer state is reset before the new book's helpers and report arguments are set up.
        ReaderFooterUtil.getInstance().reset();
        assistHelper = new ReaderAssistHelper(bookId, new WeakReference<>(this));
        ReadViewReportControl.INSTANCE.setArguments(
                new SimpleRepArgumentsBuilder().setExtSourceId(extSourceId)
                        .setPageCode(getPageStatId()).build()
        );

        SegmentTabLayout menuFontLayout = binding.readerMenu.settingPanel.lineSpaceTab;
        menuFontLayout.setTextUnselectColor(ContextCompat.getColor(mActivity, ReaderSetting.getInstance().isNightMode() ? R.color.color_99ffffff : R.color.color_333333));
        menuFontLayout.setTabData(ReaderSetting.getInstance().getLineSpaceTabs());
        // Tabs run in reverse order of the stored line-space model, so tab = 5 - model; a model of
        // 5 selects tab 0 and a model of 3 selects tab 2. The listener below applies the same
        // formula back, and the two must change together.
        menuFontLayout.setCurrentTab(5 - ReaderSetting.getInstance().getLineSpaceModel());
        menuFontLayout.setTextUnselectColor(ContextCompat.getColor(mActivity, R.color.color_333333_temp));
        menuFontLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Inverse of the mapping used for setCurrentTab above: tab 0 gives model 5, tab 4
                // gives model 1.
                int lineSpacingModel = 5 - i;
                setPageModelAt(ReadBookFragment.this, lineSpacingModel);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });

        SegmentTabLayout menuFontTypeLayout = binding.readerMenu.settingPanel.pageModelTab;
        menuFontTypeLayout.setTextUnselectColor(ContextCompat.getColor(mActivity, ReaderSetting.getInstance().isNightMode() ?
                R.color.color_99ffffff : R.color.color_666666));

        menuFontTypeLayout.setTextBold(1);
        menuFontTypeLayout.setTabData(ReaderSetting.getInstance().getPageModelTabs());
        int chooseIndex = 0;
        int pageModel = ReaderSetting.getInstance().getPageModel();
        // Page model to tab index is 1→0, 3→1, 2→2, because tabs are not in model order. Any other
        // model leaves tab 0 selected. The switch in the listener below is the inverse and must be
        // kept in step.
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
                // Tab index back to page model: 0→1, 1→3, 2→2. Indexes outside 0..2 are ignored.
                switch (i) {
                    case 0:
                        applyFontChoice(ReadBookFragment.this, 1, false);
                        break;
                    case 1:
                        applyFontChoice(ReadBookFragment.this, 3, false);
                        break;
                    case 2:
                        applyFontChoice(ReadBookFragment.this, 2, false);
                        break;

                }
            }

            @Override
            public void onTabReselect(int i) {

            }
        });

        binding.bookMarkView.setListener(entity -> onBookMarkChanged(entity));
        binding.closeView.setVisibility(View.GONE);
        binding.closeView.setOnClickListener(this::onCloseClick);
        ReaderTempSettingBean it = null;
        int fontType = -1;
        it = LastReadSettingUtil.getInstance().getLastSetting();
        // A saved custom setting marked as selected takes priority. fontType -2 matches none of
        // the three presets below, so none of them is highlighted.
        if (it != null && it.select) {
            isAdShown = true;
            fontType = -2;
        } else {
            isAdShown = false;
            // Maps the current font file to a preset index: wen_zhu→2, fu→0, hu_nan→1. An empty or
            // unknown font id keeps -1, so no preset is selected.
            String fontid = ReaderSetting.getInstance().getReadStyle().getFontId();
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

        // List order is the saved custom setting first (when present), then FU, HU, WEN. Each
        // preset is selected only when fontType equals its index 0, 1 or 2 from the mapping above.
        List<ReaderTempSettingBean> mList = new ArrayList<>();
        if (it != null)
            mList.add(it);
        ReaderTempSettingBean item1 = new ReaderTempSettingBean(0, CommonFontUtils.ReadTempConfig.TEMP_FU.getFontSize(), CommonFontUtils.ReadTempConfig.TEMP_FU.getLineSpace(), CommonFontUtils.ReadTempConfig.TEMP_FU.getBg(), CommonFontUtils.ReadTempConfig.TEMP_FU.getFontStr(), CommonFontUtils.ReadTempConfig.TEMP_FU.getBgRes(), fontType == 0);
        mList.add(item1);
        ReaderTempSettingBean item3 = new ReaderTempSettingBean(0, CommonFontUtils.ReadTempConfig.TEMP_HU.getFontSize(), CommonFontUtils.ReadTempConfig.TEMP_HU.getLineSpace(), CommonFontUtils.ReadTempConfig.TEMP_HU.getBg(), CommonFontUtils.ReadTempConfig.TEMP_HU.getFontStr(), CommonFontUtils.ReadTempConfig.TEMP_HU.getBgRes(), fontType == 1);
        mList.add(item3);
        ReaderTempSettingBean item2 = new ReaderTempSettingBean(0, CommonFontUtils.ReadTempConfig.TEMP_WEN.getFontSize(), CommonFontUtils.ReadTempConfig.TEMP_WEN.getLineSpace(), CommonFontUtils.ReadTempConfig.TEMP_WEN.getBg(), CommonFontUtils.ReadTempConfig.TEMP_WEN.getFontStr(), CommonFontUtils.ReadTempConfig.TEMP_WEN.getBgRes(), fontType == 2);
        mList.add(item2);
        ReaderTempSettingAdapter tempSettingAdapter = new ReaderTempSettingAdapter(mList, this);
        binding.readerMenu.tempSettingList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.readerMenu.tempSettingList.setAdapter(tempSettingAdapter);
    }

    public final void initGoldTask() {
        // A closed gold task never creates the view.
        if (UserAccountUtils.isGoldTaskClosed()) {
            return;
        }
        // Created at most once. It is only created when goldTaskHidden is exactly FALSE, so a null
        // state counts as hidden.
        if (goldTaskView == null && Boolean.FALSE.equals(states.goldTaskHidden.get())) {
            goldTaskView = new GoldTaskView(mActivity);
            goldTaskView.setListener(this);
        }
    }

    @Override
    public ChapterEntity getChapterEntity(int chapterSeqId) {
        return ReaderCommonUtil.getChapterBySeqId(states.chapterList.get(), chapterSeqId);
    }

    public void initBook() {
        // Runs at most once per fragment: it needs a ReadView and intent arguments, and it returns
        // early once book is set.
        if (readView != null && intentBean != null && book == null) {
            book = new Book(bookId, this);
            book.setPreviewMode(false);
            Integer pageModel = states.pageModel.get();
            // Falls back to the saved page model when the state holds none yet.
            changePageModel(pageModel != null ? pageModel.intValue() : ReaderSetting.getInstance().getPageModel(), true);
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
        if (chapterEndRecommendView == null || currentPage == null) {
            return;
        }
        ChapterEndRecommendPage page;
        // The current page is preferred. The old page covers a turn that is leaving a recommend
        // page, so the view stays filled during the transition.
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
            // The view is raised only when turning forward (direction 1) from a type-6 to a type-4
            // page, or backward (-1) from a type-4 to a type-6 page. Every other transition keeps
            // it flat.
            if (oldPage != null && (oldPage.getPageType() == 6 && currentPage.getPageType() == 4 && direction == 1
                    || oldPage.getPageType() == 4 && currentPage.getPageType() == 6 && direction == -1)) {
                chapterEndRecommendView.setElevation(1.0F);
            } else {
                chapterEndRecommendView.setElevation(0.0F);
            }
        } else {
            // No recommend page, or an empty one, clears and hides the view so stale content is
            // not shown.
            chapterEndRecommendView.setCurrentPage(null);
            if (chapterEndRecommendView.getVisibility() != View.GONE) {
                chapterEndRecommendView.setVisibility(View.GONE);
            }
            chapterEndRecommendView.setElevation(0.0F);
        }
        // Direction 0 is not a page turn, so the scroll position starts over.
        if (direction == 0) {
            chapterEndRecommendView.resetScroll();
        }
    }

    @Override
    public void observeViewModel() {
        clickProxy.setOnClickListener(this::onFlowClick);
        states.hasPendingRefresh.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                // Immersive mode is reapplied only when the flag becomes FALSE; a null value is
                // ignored. Errors are swallowed so a window failure cannot crash the reader.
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
                // The callback can fire after the view is gone, so each run checks that the
                // fragment is attached and the binding exists.
                if (isViewActive() && ReadBookFragment.this.isAdded() && getBinding(ReadBookFragment.this) != null) {
                    ReadBookFragment.refreshPageAfterCheck(ReadBookFragment.this);
                    // Anything other than TRUE, including null, is handled as closed. This resets
                    // auto-play and TTS flags and restores the main menu.
                    if (!Boolean.TRUE.equals(getStates(ReadBookFragment.this).audioPanelOpen.get())) {
                        getBinding(ReadBookFragment.this).menuBottomBar.setAudioTipsVisible(View.GONE);
                        if (Boolean.TRUE.equals(getStates(ReadBookFragment.this).audioAutoPlay.get()))
                            getStates(ReadBookFragment.this).audioAutoPlay.set(Boolean.FALSE);
                        if (Boolean.TRUE.equals(getStates(ReadBookFragment.this).ttsActive.get()))
                            getStates(ReadBookFragment.this).ttsActive.set(Boolean.FALSE);
                        getBinding(ReadBookFragment.this).readerMenu.menuMain.setVisibility(View.VISIBLE);
                        getBinding(ReadBookFragment.this).readerMenu.settingPanel.settingContent.setVisibility(View.GONE);
                        //底部文字按钮恢复灰色
                        getBinding(ReadBookFragment.this).readerMenu.settingButton.setSelected(false);
                        getBinding(ReadBookFragment.this).readerMenu.settingText.setText("设置");
                    } else {
                        CommentStat.getInstance().reportReaderMenuShow(extSourceId, getBookIdOf(ReadBookFragment.this));
                        if (isPaused(ReadBookFragment.this) && getStates(ReadBookFragment.this).bookDetail.get() != null) {
                            BookDetailEntity bookDetailEntity = getStates(ReadBookFragment.this).bookDetail.get();

                            AudioInfo playingAudio = AudioApi.getCurrentAudioInfo();
                            //存在听书，并且正在播放其他书籍的音频，默认展示自动播放，否则展示听书
                            if (null != bookDetailEntity && bookDetailEntity.getAudio_book_id() > 0 && (!ReaderApiUtil.isReading() || (playingAudio != null && playingAudio.getBookId() != getBookIdOf(ReadBookFragment.this)))) {
                                getStates(ReadBookFragment.this).audioBookVisible.set(true);
                            } else {
                                getStates(ReadBookFragment.this).audioBookVisible.set(false);
                            }
                        }
                        Integer theme = getStates(ReadBookFragment.this).bottomBarTheme.get();
                        // Theme 7 and a null theme never request the type-2 ad.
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
        // Registered on each observeViewModel call; the reload receiver is registered
        // unconditionally.
        registerReceivers();
        ReaderCommonUtil.initWindow(mActivity);
        observeChapterDetail();

        requester.getChapterLoadResult().observe(this, dataResult -> onChapterLoaded(dataResult));

        requester.getChapterNavigateResult().observe(this, dataResult -> onChapterNavigated(dataResult));

        requester.getBuyKindResult().observe(this, dataResult -> onBuyKindResult(dataResult));
        requester.loadBuyKind(bookId);

        requester.getBuyChapterConfigResult().observe(this, dataResult -> onBuyChapterConfigResult(dataResult));
        chargeRequester.requestChargeConfig();

        requester.getChapterUnlockResult().observe(this, dataResult -> onChapterUnlockResult(dataResult));
        chargeRequester.getWechatChargeResult().observe(this, dataResult -> onWechatChargeResult(dataResult));
        chargeRequester.getAliPayChargeResult().observe(this, dataResult -> onAliPayChargeResult(dataResult));

        observeAudioState();
        observeViewModel2();
        applyChapterEndBannerBackground();
        refreshBottomBarTint();
        applyBackgroundColor();
        recycleReaderAd();
        recycleChapterEndView();
        refreshGoldTask();
        observeSections();
        observeChapterData();
        observeBookDetail();
        observeComments();

        requester.getQuitPopResult().observe(getViewLifecycleOwner(), it -> onReaderQuitPopResult(it));
        requester.getExchangeGoldListResult().observe(getViewLifecycleOwner(), it -> {
            applyExchangeGoldList(it);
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
        if (chapterEndRecommendView != null) {
            chapterEndRecommendView.onThemeChanged();
        }
    }

    public final void recycleReaderAd() {
        if (readerAdView != null) {
            readerAdView.applyThemeBackground();
        }
    }

    public final void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_TIME_TICK);

        if (readerReceiver != null) {
            // The battery action is sticky, so registerReceiver returns the current battery intent
            // right away. Passing it to handleIntent fills battery state without waiting for the
            // next broadcast. Time ticks arrive once a minute. The receiver is registered on the
            // application context, so it has to be unregistered on that same context.
            intent = Utils.getApp().getApplicationContext().registerReceiver(readerReceiver, filter);
            readerReceiver.handleIntent(intent);
        }

        IntentFilter reloadFilter = new IntentFilter("com.action.reload_book_reader");
        // Registered even when readerReceiver is null. Local broadcasts only reach receivers in
        // this process.
        LocalBroadcastManager.getInstance(Utils.getApp()).registerReceiver(reloadReceiver, reloadFilter);
    }

    @Override
    public BannerHighTipsView createBannerTipsView() {
        return new BannerHighTipsView(mActivity);
    }

    @Override
    public void onCenterTap(float x, float y) {
        Book bk = book;
        // Center taps on a type-4 page are ignored entirely.
        boolean isInChapterEnd = bk != null && bk.getCurrentPage() != null && bk.getCurrentPage().getPageType() == 4;
        if (isInChapterEnd) {
            return;
        }
        if (this.gestureEnabled) {
            this.toggleComments();
            // Clearing the flag after the toggle triggers the hasPendingRefresh callback, which
            // reapplies immersive mode.
            if (Boolean.TRUE.equals(this.states.hasPendingRefresh.get())) {
                this.states.hasPendingRefresh.set(Boolean.FALSE);
            }
        }
    }

    public final void startLoadingChapters() {
        // subscribeOn the main thread makes the emitter body run on the main thread.
        Observable.create(emitter -> updateChapterNavigation(emitter))
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    public void showCommentAt(View view, ChapterCommentBean chapterComment, int chapterSeqId) {
        // Does nothing when there is no view, comment or book, or when the fragment's view is not
        // active.
        if (null == view || chapterComment == null) return;
        if (!isViewActive()) {
            return;
        }
        Book bk = book;
        if (null == bk) return;
        bk.showChapterComment(view, chapterSeqId);
    }

    @Override
    public void onRecommendPageReady(ChapterEndRecommendPage page, int top, int bottom) {
        if (chapterEndRecommendView != null) {
            chapterEndRecommendView.setCurrentPage(page);
            chapterEndRecommendView.refreshRecommendBook(false);
        }
    }

    @Override
    public List<ComicPurchaseBean> getComicPurchases() {
        // Never returns null. When nothing is stored, a new empty list is returned, so adding to
        // it does not change comicPurchases.
        if (comicPurchases != null) {
            return comicPurchases;
        }
        return new ArrayList<>();
    }

    @Override
    public void onGoldTaskClick(int type) {
        // Only type 1 requests a prize. Other types are ignored.
        if (type == 1) {
            requestPrize(11, "15", -1);
        }
    }

}
