/*
 * Records a collection through CollectionPlayDataRepository and posts the outcome paired with the
 * caller's isCollect flag. It also broadcasts collect and uncollect events on LiveDataBus, each
 * under a shared key and a per-feed key.
 */
package com.zennora.reader.wangshu.domain.request;

import android.util.Pair;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.repository.CollectionPlayDataRepository;

public class VideoPlayRequester extends ViewModel implements DefaultLifecycleObserver {

    public final MutableResult<Pair<Boolean, DataResult<String>>> collectResult = new MutableResult<>();

    private void onCollectResult(boolean isCollect, DataResult<String> result) {
        collectResult.postValue(new Pair<>(isCollect, result));
    }

    public void notifyCollected(long feedid, long reqId, int collect) {
        LiveDataBus.get().with("collection_feed_collected_success").postValue(feedid);
        LiveDataBus.get().with("collection_feed_collected_success"+feedid).postValue(feedid);
    }


    public void collect(long feedId, long sourceId, int type, boolean isCollect) {
        // isCollect is not sent to the repository; it only tags the posted result for the
        // observer.
        CollectionPlayDataRepository.getInstance().addCollectionHistory(feedId, sourceId, type, result -> {
            onCollectResult(isCollect, result);
        });
    }

    public void notifyUncollected(long feedId) {
        // Unlike notifyCollected, this uses setValue rather than postValue, and it notifies the
        // per-feed channel before the shared one.
        LiveDataBus.get().with("collection_feed_uncollected_success"+feedId).setValue(feedId);
        LiveDataBus.get().with("collection_feed_uncollected_success").setValue(feedId);
    }


}
