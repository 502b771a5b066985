/*
 * Records collecting a collection chapter through the collection-play repository and broadcasts
 * collect and uncollect events on the app's LiveDataBus. Results arrive on collectResult paired
 * with the flag the caller passed, and clearing the ViewModel releases the repository singleton.
 */
package com.zennora.reader.wangshu.domain.request;

import android.util.Pair;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.repository.CollectionPlayDataRepository;

public class CollectionPlayRequester extends ViewModel implements DefaultLifecycleObserver {

    public final MutableResult<Pair<Boolean, DataResult<String>>> collectResult = new MutableResult<>();

    private void postResult(boolean like, DataResult result) {
        collectResult.postValue(new Pair<>(like, result));
    }

    /**
     * Posts collectionId twice: once on the general key for any listener and once on that key with
     * the id appended, e.g. id 42 goes to the base key and to the base key followed by 42.
     */
    public void notifyCollectedSuccess(long collectionId, long collectionFeedsId, int chapterOrder) {
        LiveDataBus.get().with("collection_feed_collected_success").postValue(collectionId);
        LiveDataBus.get().with("collection_feed_collected_success" + collectionId).postValue(collectionId);
    }


    /**
     * The repository call is the same whatever collect is; the flag only travels back in the Pair
     * so observers can tell which action finished.
     */
    public void collect(long collectionId, long feedsId, int chaperNo, boolean collect) {
        CollectionPlayDataRepository.getInstance().addCollectionHistory(collectionId, feedsId, chaperNo, result -> {
            postResult(collect, result);
        });
    }

    public void notifyUncollectedSuccess(long collectionId) {
        // Unlike the collected notice, this uses setValue, so it must be called on the main thread
        // and reaches active observers before the method returns.
        LiveDataBus.get().with("collection_feed_uncollected_success" + collectionId).setValue(collectionId);
        LiveDataBus.get().with("collection_feed_uncollected_success").setValue(collectionId);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        CollectionPlayDataRepository.getInstance().release();
    }

}
