package com.zennora.reader.wangshu.data.bean;

import java.util.List;

import json.JsonName;

public class MallTabConfigBean {

    @JsonName("book_mall")
    public List<MainTabBean> mainTabBean;

    /**
     * Shelf tabs carry their own sub tabs as MainTabBean lists.
     */
    @JsonName("book_shelf")
    public List<ShelfTabConfigBean> shelfTabConfigBeans;

}
