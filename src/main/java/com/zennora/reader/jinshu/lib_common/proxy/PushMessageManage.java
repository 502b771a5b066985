/*
 * One shared Messenger wraps a single MutableResult of PushMessages. send writes into it, and
 * observe binds an observer to a LifecycleOwner. getPushEvent and getMessenger return the same
 * Messenger.
 */
package com.zennora.reader.jinshu.lib_common.proxy;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.domain.event.PushMessages;

/**
 * Push-side messages for the whole app: what is sent, the observing pages hear.
 */
public class PushMessageManage {

    private static final PushMessageManage INSTANCE = new PushMessageManage();

    private final Messenger messenger = new Messenger();

    public static PushMessageManage getInstance() {
        return INSTANCE;
    }

    public Messenger getMessenger() {
        return messenger;
    }

    public Messenger getPushEvent() {
        return messenger;
    }

    public static class Messenger {
        private final MutableResult<PushMessages> messages = new MutableResult<>();

        public void send(PushMessages message) {
            // On the main thread the value is set at once; from other threads it is posted, which
            // defers delivery to the main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                messages.setValue(message);
            } else {
                messages.postValue(message);
            }
        }

        public void observe(LifecycleOwner owner, Observer<? super PushMessages> observer) {
            messages.observe(owner, observer);
        }
    }
}
