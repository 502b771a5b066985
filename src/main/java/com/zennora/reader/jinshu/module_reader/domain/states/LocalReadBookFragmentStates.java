package com.zennora.reader.jinshu.module_reader.domain.states;

import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_reader.R;

/**
 * States of the local txt reader's page and its setting panel (reader_local_setting_more_layout):
 * the panel's colours (resource ids), night mode, brightness, font size and background choice.
 */
public class LocalReadBookFragmentStates extends StateHolder {
    public final State<Integer> bgColorRes = new State<>(R.color.white);
    public final State<Integer> strokeColorRes = new State<>(R.color.color_666666);
    public final State<Integer> textColorRes = new State<>(R.color.reader_wap_content_color_default);
    public final State<Integer> progressColorRes = new State<>(R.color.reader_accent);
    public final State<Integer> progressBgColorRes = new State<>(R.color.reader_chip_bg);
    public final State<Integer> checkIconRes = new State<>(R.drawable.reader_light_follow_sys_selector);
    public final State<Boolean> isNight = new State<>(false);
    public final State<Integer> mCurrentBgIndex = new State<>(0);
    public final State<Integer> mFontSizeState = new State<>(18);
    public final State<Boolean> mIsLightFollowSys = new State<>(true);
    public final State<Integer> mLightProgressState = new State<>(50);
}
