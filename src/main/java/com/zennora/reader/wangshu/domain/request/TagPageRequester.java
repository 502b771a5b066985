/*
 * Loads tag tabs, either all of them or by an id, pages a tag's collected list, and broadcasts
 * collect events on LiveDataBus. pageNo is the page to request next: a mode of 100 resets it to 1
 * before loading, and each callback with a non-null result moves it forward by one. The mode is
 * posted back beside each list result so observers know which kind of load produced it.
 */
package com.zennora.reader.wangshu.domain.request;

import android.util.Pair;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.bean.TagCollectListBean;
import com.zennora.reader.wangshu.data.bean.TagTabBean;
import com.zennora.reader.wangshu.data.repository.TagPageRepository;

import java.util.List;

public class TagPageRequester extends ViewModel implements DefaultLifecycleObserver {

    public final MutableResult<DataResult<List<TagTabBean>>> tabsResult = new MutableResult<>();
    public final MutableResult<Pair<Integer, DataResult<TagCollectListBean>>> collectListResult = new MutableResult<>();
    public int pageNo = 1;


    private void onCollectListResult(int mode, DataResult<TagCollectListBean> result) {
        collectListResult.postValue(new Pair<>(mode, result));
        if (result.getResult() != null) {
            // A null result leaves pageNo unchanged, so the same page is requested again; with
            // pageNo 3 and a failed load, the next call asks for page 3 again.
            pageNo += 1;
        }
    }

    /**
     * 通知已收藏事件
     */
    public void notifyCollected(long feedid, long reqId, int collect) {
        // feedid is posted on the shared channel and on a channel with the id appended, so
        // listeners can watch every collection or a single feed.
        LiveDataBus.get().with("collection_feed_collected_success").postValue(feedid);
        LiveDataBus.get().with("collection_feed_collected_success"+feedid).postValue(feedid);
    }


    public void cancelRequest() {
        TagPageRepository.getInstance().release();
    }


    public MutableResult<Pair<Integer, DataResult<TagCollectListBean>>> getCollectListResult() {
        return collectListResult;
    }

    public MutableResult<DataResult<List<TagTabBean>>> getTabsResult() {
        return tabsResult;
    }

    public void loadTabs() {
        TagPageRepository.getInstance().loadTabs(tabsResult::postValue);
    }

    public void loadTabsOf(int id) {
        TagPageRepository.getInstance().loadTabsById(id, tabsResult::postValue);
    }

    public void loadCollectList(int tagId, int type, int pageSize) {
        if (type == 100) {
            pageNo = 1;
        }
        TagPageRepository.getInstance().loadCollectList(tagId, pageNo, pageSize, result -> {
            onCollectListResult(type, result);
        });
    }


}
