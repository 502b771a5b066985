/*
 * Lifecycle-aware ViewModel that passes a video favourite request straight to the shared
 * CommonDataAppRepository instance and returns nothing to the caller.
 */
package com.zennora.reader.jinshu.lib_common.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

public class CommonAppRequester extends ViewModel implements DefaultLifecycleObserver {

    public void addVideoFavorite(long collectionId,long feedId,int episode){
        CommonDataAppRepository.getInstance().addVideoFavorite(collectionId,feedId,episode);
    }

}
