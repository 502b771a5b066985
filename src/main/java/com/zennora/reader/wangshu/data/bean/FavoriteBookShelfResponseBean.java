/*
 * Binds the favorites shelf response's list key to FavoriteBookShelfBean entries.
 */
package com.zennora.reader.wangshu.data.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FavoriteBookShelfResponseBean {

   @SerializedName("list") public List<FavoriteBookShelfBean> list;
}
