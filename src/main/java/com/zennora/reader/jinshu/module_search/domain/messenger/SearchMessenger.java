package com.zennora.reader.jinshu.module_search.domain.messenger;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;

/**
 * Carries SearchMessages from the result pages to the search page (held at the activity's scope).
 */
public class SearchMessenger extends ViewModel {

    private final MutableResult<SearchMessages> messages = new MutableResult<>();

    public void send(SearchMessages message) {
        messages.postValue(message);
    }

    public void observe(LifecycleOwner owner, Observer<? super SearchMessages> observer) {
        messages.observe(owner, observer);
    }
}
