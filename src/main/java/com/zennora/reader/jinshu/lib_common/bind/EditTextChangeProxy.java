package com.zennora.reader.jinshu.lib_common.bind;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Bound into layouts as an edit box's text watcher; hands each change on to the watchers the
 * page sets.
 */
public class EditTextChangeProxy implements TextWatcher {

    private final List<TextWatcher> watchers = new ArrayList<>();

    /** Replaces the watchers with this one (null leaves none). */
    public void setTextWatcher(TextWatcher watcher) {
        watchers.clear();
        if (watcher != null) {
            watchers.add(watcher);
        }
    }

    public void addTextWatcher(TextWatcher watcher) {
        if (watcher != null) {
            watchers.add(watcher);
        }
    }

    public void addTextChangedListener(TextWatcher watcher) {
        addTextWatcher(watcher);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        for (TextWatcher watcher : new ArrayList<>(watchers)) {
            watcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        for (TextWatcher watcher : new ArrayList<>(watchers)) {
            watcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        for (TextWatcher watcher : new ArrayList<>(watchers)) {
            watcher.afterTextChanged(s);
        }
    }
}
