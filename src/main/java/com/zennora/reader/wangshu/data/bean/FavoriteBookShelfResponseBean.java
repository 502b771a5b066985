package com.zennora.reader.wangshu.data.bean;

import java.util.List;

import json.JsonName;

public class FavoriteBookShelfResponseBean {

   /**
    * The list stays null, not empty, until it is assigned, so check it before iterating.
    */
   @JsonName("list") public List<FavoriteBookShelfBean> list;
}
