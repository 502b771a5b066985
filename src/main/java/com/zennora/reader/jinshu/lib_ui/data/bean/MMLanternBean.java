package com.zennora.reader.jinshu.lib_ui.data.bean;

import java.util.List;

/**
 * The two-tab lantern row of the main mall: the block's key and view type and one tab per entry.
 */
public class MMLanternBean {
    public String key;
    public int view_type;
    public List<CommonRankItemBean.TabObject> tabs;
}
