package com.zennora.reader.jinshu.module_reader.domain.states;

import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.utils.NewReaderBgUtil;
import com.zennora.reader.jinshu.module_reader.view.reader.config.PageMode;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;

/**
 * The reading screen's states its menus, progress bar and settings panel bind: the theme's
 * colours, the book, the settings' values and what the menus show. Colours start from the theme
 * in effect.
 */
public class ReadBookFragmentStates extends StateHolder {
    public final State<BookDetailEntity> detailState = new State<>(null);
    public final State<Integer> mCurrentBgIndex = new State<>(ReaderSetting.getInstance().getBgIndex());
    public final State<Boolean> isNight = new State<>(ReaderSetting.getInstance().isNightMode());
    public final State<Integer> bgColorRes = new State<>(PageMode.getCurrentMode().getBgColorRes());
    public final State<Integer> textColorRes = new State<>(PageMode.getCurrentMode().getTextColorRes());
    public final State<Integer> progressColor = new State<>(R.color.reader_red_main);
    public final State<Integer> progressBgColor = new State<>(NewReaderBgUtil.getInstance().getDividerColor());
    public final State<Integer> progressColorRes = new State<>(R.color.reader_red_main);
    public final State<Integer> checkIconRes = new State<>(R.drawable.reader_light_follow_sys_selector);
    public final State<Integer> borderWidth = new State<>(1);
    public final State<Integer> menuNormalBtnBg = new State<>(NewReaderBgUtil.getInstance().getButtonBgColor());
    public final State<Integer> menuBtnBgColorRes = new State<>(NewReaderBgUtil.getInstance().getButtonBgColor());
    public final State<Integer> menuBtnTxtColorRes = new State<>(NewReaderBgUtil.getInstance().getButtonTextColor());
    public final State<Integer> mFontSizeState = new State<>(ReaderSetting.getInstance().getFontSize());
    public final State<Integer> mLightProgressState = new State<>(ReaderSetting.getInstance().getBrightness());
    public final State<Boolean> mIsLightFollowSys = new State<>(ReaderSetting.getInstance().isFollowSystemBrightness());
    public final State<Integer> chapterBarMax = new State<>(0);
    public final State<Integer> chapterBarProgress = new State<>(0);
    public final State<Integer> currentPageType = new State<>(0);
    public final State<String> mDownloadStateText = new State<>("");
    public final State<Boolean> isShowDownload = new State<>(true);
    public final State<Boolean> downViewEnable = new State<>(true);
    public final State<Boolean> shareVisible = new State<>(true);
    public final State<Boolean> isYoung = new State<>(false);
    public final State<Boolean> isMarketExamine = new State<>(false);
    public final State<Boolean> isShowCommentOnOffShow = new State<>(true);
}
