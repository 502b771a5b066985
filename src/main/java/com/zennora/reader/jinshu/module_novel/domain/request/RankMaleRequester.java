/*
 * A ViewModel that also registers as a lifecycle observer but adds no behaviour to any lifecycle
 * event. Its six overrides forward to the interface defaults, which do nothing in the androidx
 * library.
 */
package com.zennora.reader.jinshu.module_novel.domain.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

/**
 * Holds no state of its own. Each lifecycle callback hands the owner on to the interface's own
 * default method for that event.
 */
public class RankMaleRequester extends ViewModel implements DefaultLifecycleObserver {
    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
        // The androidx default is empty, so each of these calls has no effect; code for an event
        // can go before or after the super call.
        DefaultLifecycleObserver.super.onCreate(lifecycleOwner);
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
    }

    @Override
    public void onPause(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onPause(lifecycleOwner);
    }

    @Override
    public void onResume(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onResume(lifecycleOwner);
    }

    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStart(lifecycleOwner);
    }

    @Override
    public void onStop(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStop(lifecycleOwner);
    }
}
