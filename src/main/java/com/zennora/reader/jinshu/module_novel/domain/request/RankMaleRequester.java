package com.zennora.reader.jinshu.module_novel.domain.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c_2;

/**
 * Holds no state of its own. Each lifecycle callback passes this requester and the owner to c_2,
 * one method per event.
 */
public class RankMaleRequester extends ViewModel implements DefaultLifecycleObserver {
    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
        c_2.a(this, lifecycleOwner);
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        c_2.b(this, lifecycleOwner);
    }

    @Override
    public void onPause(LifecycleOwner lifecycleOwner) {
        c_2.c(this, lifecycleOwner);
    }

    @Override
    public void onResume(LifecycleOwner lifecycleOwner) {
        c_2.d(this, lifecycleOwner);
    }

    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
        c_2.e(this, lifecycleOwner);
    }

    @Override
    public void onStop(LifecycleOwner lifecycleOwner) {
        c_2.f(this, lifecycleOwner);
    }
}
