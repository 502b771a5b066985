/*
 * Relays CommonMessages from send to the observers registered through output. A message sent on
 * the main thread is set at once, and one sent from another thread is posted to it. Observers
 * receive messages only while their owner's lifecycle allows.
 */
package com.zennora.reader.jinshu.lib_common.domain.messenge;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.domain.event.CommonMessage;

/**
 * Carries CommonMessages between pages (held at application scope): what one page sends, the
 * pages that output it hear.
 */
public class CommonMessenger extends ViewModel implements DefaultLifecycleObserver {

    private final MutableResult<CommonMessage> messages = new MutableResult<>();

    public void send(CommonMessage message) {
        // setValue may only be called on the main thread. From other threads postValue is used,
        // and several posts before delivery can leave only the last one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            messages.setValue(message);
        } else {
            messages.postValue(message);
        }
    }

    public void output(LifecycleOwner owner, Observer<? super CommonMessage> observer) {
        messages.observe(owner, observer);
    }
}
