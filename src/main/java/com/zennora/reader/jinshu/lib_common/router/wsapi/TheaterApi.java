package com.zennora.reader.jinshu.lib_common.router.wsapi;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

/**
 * What the wangshu shell offers the modules (provided at "/ws/theater/moduleApiImpl").
 */
public interface TheaterApi extends IProvider {

    void submitPreferenceTopics(List<Integer> list);

    void saveStoreHistoryJson(String json);

    void updateStoreShelfItem(int id);
}
