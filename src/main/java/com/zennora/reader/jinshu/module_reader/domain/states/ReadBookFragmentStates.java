/*
 * Holds the reading screen's State fields, each created with its start value when the holder is
 * built, with no methods, so views and code read and set the fields directly. The theme colours,
 * background index, night mode, font size, brightness, page model and stroke colour are read once
 * from the ReaderSetting, NewReaderBgUtil and PageMode singletons at construction, so a later
 * change in those singletons reaches these fields only when something sets them. Four fields are
 * not new States but point to another field's object (menuBtnBgColorRes, menuBgColor,
 * menuTextColor, mSettingToggled), so a value set through either name is read through both.
 */
package com.zennora.reader.jinshu.module_reader.domain.states;

import com.zennora.reader.jinshu.lib_common.data.bean.VipStatusData;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.data.bean.VolumeAndChapterBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.utils.NewReaderBgUtil;
import com.zennora.reader.jinshu.module_reader.view.reader.config.PageMode;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;

import java.util.List;

/**
 * The reading screen's states its menus, progress bar and settings panel bind: the theme's
 * colours, the book, the settings' values and what the menus show. Colours start from the theme
 * in effect.
 */
public class ReadBookFragmentStates extends StateHolder {
    /**
     * Null until the book's detail is set, so anything reading it first must handle null.
     */
    public final State<BookDetailEntity> detailState = new State<>(null);
    /**
     * Starts at the saved background index; readerTheme starts from the same call but is its own
     * State, so setting one leaves the other as it was.
     */
    public final State<Integer> mCurrentBgIndex = new State<>(ReaderSetting.getInstance().getBgIndex());
    public final State<Boolean> isNight = new State<>(ReaderSetting.getInstance().isNightMode());
    /**
     * These colours come from NewReaderBgUtil for the theme in effect when the holder is built;
     * menuBgColor below is this same object, not a copy.
     */
    public final State<Integer> bgColorRes = new State<>(NewReaderBgUtil.getInstance().getMenuBgColor());
    public final State<Integer> textColorRes = new State<>(NewReaderBgUtil.getInstance().getMenuTextColor());
    /**
     * progressColor and progressColorRes both start at reader_red_main but are two separate
     * States, so setting one does not change the other.
     */
    public final State<Integer> progressColor = new State<>(R.color.reader_red_main);
    public final State<Integer> progressBgColor = new State<>(NewReaderBgUtil.getInstance().getDividerColor());
    public final State<Integer> progressColorRes = new State<>(R.color.reader_red_main);
    public final State<Integer> checkIconRes = new State<>(R.drawable.reader_light_follow_sys_selector);
    public final State<Integer> borderWidth = new State<>(1);
    /**
     * menuBtnBgColorRes on the next line is this same object, so a value set through either field
     * is seen through both.
     */
    public final State<Integer> menuNormalBtnBg = new State<>(NewReaderBgUtil.getInstance().getButtonBgColor());
    public final State<Integer> menuBtnBgColorRes = menuNormalBtnBg;
    public final State<Integer> menuBtnTxtColorRes = new State<>(NewReaderBgUtil.getInstance().getButtonTextColor());
    /**
     * Font size, brightness and the follow-system flag start from the saved reader settings, read
     * once here.
     */
    public final State<Integer> mFontSizeState = new State<>(ReaderSetting.getInstance().getFontSize());
    public final State<Integer> mLightProgressState = new State<>(ReaderSetting.getInstance().getBrightness());
    public final State<Boolean> mIsLightFollowSys = new State<>(ReaderSetting.getInstance().isFollowSystemBrightness());
    /**
     * Max and progress both start at 0 and are set separately.
     */
    public final State<Integer> chapterBarMax = new State<>(0);
    public final State<Integer> chapterBarProgress = new State<>(0);
    public final State<Integer> currentPageType = new State<>(0);
    public final State<String> mDownloadStateText = new State<>("");
    /**
     * Unlike most flags in this holder, the download, download-button and share flags start true.
     */
    public final State<Boolean> isShowDownload = new State<>(true);
    public final State<Boolean> downViewEnable = new State<>(true);
    public final State<Boolean> shareVisible = new State<>(true);
    public final State<Boolean> isYoung = new State<>(false);
    public final State<Boolean> isMarketExamine = new State<>(false);
    public final State<Boolean> isShowCommentOnOffShow = new State<>(true);
    // The reading screen fragment's own states: what its menus, tips, ads and comment switches show.
    public final State<Boolean> audioPanelOpen = new State<>(false);
    public final State<Boolean> e = new State<>(false);
    public final State<Boolean> t = new State<>(false);
    public final State<Boolean> chapterEndPage = new State<>(false);
    public final State<Boolean> errorVisible = new State<>(false);
    public final State<Boolean> goldTaskHidden = new State<>(false);
    public final State<Boolean> hasBadge = new State<>(false);
    public final State<Boolean> hasPendingRefresh = new State<>(false);
    public final State<Boolean> inBookShelf = new State<>(false);
    // The reading menu shown: toggleComments flips it, a tap on the page while it is open closes it,
    // and reader_book_fragment binds the menus' visibility to it (mSettingToggled).
    public final State<Boolean> isCommentOpen = new State<>(false);
    public final State<Boolean> isChapterCommentOpen = new State<>(false);
    public final State<Boolean> isParagraphCommentOpen = new State<>(false);
    public final State<Boolean> isCurrentPageHasMark = new State<>(false);
    public final State<Boolean> downViewIsSelected = new State<>(false);
    public final State<Boolean> commentEnabled = new State<>(false);
    public final State<Boolean> isDisplayablePage = new State<>(false);
    public final State<Boolean> isMoreMenuShown = new State<>(false);
    public final State<Boolean> isPreviewMode = new State<>(false);
    public final State<Boolean> isRangeInChapter = new State<>(false);
    public final State<Boolean> isTtsWait = new State<>(false);
    public final State<Boolean> menuVisible = new State<>(false);
    public final State<Boolean> netTipVisible = new State<>(false);
    public final State<Boolean> popupShowing = new State<>(false);
    public final State<Boolean> readerActive = new State<>(false);
    public final State<Boolean> shelfTipVisible = new State<>(false);
    public final State<Boolean> showChapterEndAd = new State<>(false);
    public final State<Boolean> showGoldTask = new State<>(false);
    public final State<Boolean> showRightMenu = new State<>(false);
    public final State<Boolean> tipsShowing = new State<>(false);
    public final State<Boolean> ttsEnabled = new State<>(false);
    /**
     * The same object as bgColorRes, as menuTextColor two lines below is textColorRes: setting a
     * menu colour sets the theme colour too.
     */
    public final State<Integer> menuBgColor = bgColorRes;
    public final State<Integer> menuSubTextColor = new State<>(NewReaderBgUtil.getInstance().getMenuSubTextColor());
    public final State<Integer> menuTextColor = textColorRes;
    public final State<Integer> selectedBgColor = new State<>(NewReaderBgUtil.getInstance().getSelectedBgColor());
    /**
     * Takes the stroke colour of PageMode's mode at construction.
     */
    public final State<Integer> strokeColor = new State<>(PageMode.getCurrentMode().getStrokeColorRes());
    /**
     * The saved page mode at construction.
     */
    public final State<Integer> pageModel = new State<>(ReaderSetting.getInstance().getPageModel());
    public final State<Integer> scrollDirection = new State<>(0);
    public final State<Integer> commentTrack = new State<>(0);
    public final State<Integer> readerTheme = new State<>(ReaderSetting.getInstance().getBgIndex());
    public final State<String> badgeText = new State<>("");
    public final State<String> chapterName = new State<>("");
    public final State<String> countdownText = new State<>("");
    public final State<String> tipsText = new State<>("");
    public final State<Boolean> audioAutoPlay = new State<>(false);
    public final State<Boolean> ttsActive = new State<>(false);
    public final State<Integer> bottomBarTheme = new State<>(0);
    /**
     * Starts at 0f and is a separate State from the integer chapterBarProgress.
     */
    public final State<Float> chapterProgress = new State<>(0f);
    /**
     * These three start null, not empty, until set, so code reading them must check for null.
     */
    public final State<List<ChapterEntity>> chapterList = new State<>(null);
    public final State<VolumeAndChapterBean> volumeAndChapter = new State<>(null);
    public final State<VipStatusData> vipStatus = new State<>(null);
    // What reader_book_fragment binds: the menus shown and more-backgrounds panel open, the pull-to-mark
    // state and offset, the banner (shown, on, its parent, its colour, its refresh timer), listening, the
    // play-this-page button and the chapter-step tip.
    public final State<Boolean> mSettingToggled = isCommentOpen;
    /**
     * A new State, not tied to mSettingToggled or isCommentOpen.
     */
    public final State<Boolean> isSettingShown = new State<>(false);
    public final State<Boolean> mMoreBgState = new State<>(false);
    public final State<Integer> mPullMarkState = new State<>(0);
    /**
     * Starts at 0f, no offset.
     */
    public final State<Float> mPullMarkTranslationY = new State<>(0f);
    public final State<Boolean> isShowBottomBannerAd = new State<>(false);
    public final State<Boolean> isBannerAdOn = new State<>(false);
    public final State<Boolean> isShowBannerParentV = new State<>(false);
    public final State<Integer> adBannerBgColorInt = new State<>(0);
    public final State<Boolean> isResumeRefreshTimer = new State<>(false);
    public final State<Boolean> isSupportAudio = new State<>(false);
    public final State<Boolean> isShowPlayThisPageState = new State<>(false);
    public final State<Boolean> chapterStepTipShow = new State<>(false);
    /**
     * Tip name and percent start as "" and 0f and are set apart from chapterStepTipShow.
     */
    public final State<String> chapterTipName = new State<>("");
    public final State<Float> chapterTipPercent = new State<>(0f);
}
