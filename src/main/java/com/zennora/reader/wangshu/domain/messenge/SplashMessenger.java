package com.zennora.reader.wangshu.domain.messenge;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.wangshu.domain.event.Messages;

/**
 * Carries Messages from one page of the shell to the pages observing it: input sends, output
 * observes for the owner's lifetime.
 */
public class SplashMessenger extends ViewModel {
    public final MutableResult<Messages> messages = new MutableResult<>();

    public void input(Messages message) {
        messages.setValue(message);
    }

    public void output(LifecycleOwner owner, Observer<Messages> observer) {
        messages.observe(owner, observer);
    }
}
