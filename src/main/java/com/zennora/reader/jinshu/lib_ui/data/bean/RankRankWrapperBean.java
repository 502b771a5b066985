package com.zennora.reader.jinshu.lib_ui.data.bean;

import androidx.fragment.app.FragmentActivity;

/**
 * A book-mall block (CommonRankBean) wrapped for the list, its class picks the row's style.
 */
public class RankRankWrapperBean {
    public CommonRankBean data;
    public int channelKey;
    public FragmentActivity fragmentActivity;
}
