package com.zennora.reader.wangshu.data.bean;

import java.util.List;

import json.JsonName;

public class HomeCardDataBean {

	/**
	 * The JSON key list is bound to cardList, not to a field named list.
	 */
	@JsonName("list")
	public List<RecommentContentBean> cardList;
}
