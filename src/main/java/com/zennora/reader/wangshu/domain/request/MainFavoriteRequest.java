/*
 * Loads sign info from MainFavoriteRepository and posts it on signInfoResult for observers. Its
 * lifecycle callbacks only forward to the interface's default methods.
 */
package com.zennora.reader.wangshu.domain.request;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.bean.FavoriteTextChainRecommendBean;
import com.zennora.reader.wangshu.data.bean.SignInfoBean;
import com.zennora.reader.wangshu.data.repository.MainFavoriteRepository;

import java.util.List;

public class MainFavoriteRequest extends ViewModel implements DefaultLifecycleObserver {
    public final MutableResult<DataResult<List<FavoriteTextChainRecommendBean>>> favoriteChainResult = new MutableResult<>();
    public final MutableResult<DataResult<SignInfoBean>> signInfoResult = new MutableResult<>();


    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    /**
     * Returns the MutableResult type itself, so callers can also post to it.
     */
    public MutableResult<DataResult<SignInfoBean>> getSignInfoResult() {
        return signInfoResult;
    }

    public void loadSignInfo() {
        // The repository's result is posted as it arrives, success or failure.
        MainFavoriteRepository.getInstance().loadSignInfo(signInfoResult::postValue);
    }
}
