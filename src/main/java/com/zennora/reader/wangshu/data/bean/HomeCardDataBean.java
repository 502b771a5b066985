/*
 * Binds the home card response's list key to RecommentContentBean items.
 */
package com.zennora.reader.wangshu.data.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class HomeCardDataBean {

	@SerializedName("list")
	public List<RecommentContentBean> cardList;
}
