package com.zennora.reader.jinshu.lib_common.state;

import androidx.databinding.ObservableField;

/**
 * A page state field bound by the layouts: an ObservableField that tells its bindings on every
 * set, also when the same value is set again.
 */
public class State<T> extends ObservableField<T> {

    public State(T value) {
        super(value);
    }

    @Override
    public void set(T value) {
        boolean unchanged = get() == value;
        super.set(value);
        if (unchanged) {
            notifyChange();
        }
    }
}
