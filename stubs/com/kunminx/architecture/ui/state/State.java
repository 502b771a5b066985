package com.kunminx.architecture.ui.state;

import androidx.databinding.ObservableField;

/**
 * Stand-in for KunMinX architecture's binding-state State (com.kunminx.architecture.ui.state, not
 * served by Central): an ObservableField for page state that data-binding layouts observe. Unlike
 * ObservableField, setting the same value again still notifies observers, unless the State was made
 * with isDebounce true.
 */
public class State<T> extends ObservableField<T> {
    private final boolean isDebounce;

    public State() {
        this(null, false);
    }

    public State(T value) {
        this(value, false);
    }

    public State(T value, boolean isDebounce) {
        super(value);
        this.isDebounce = isDebounce;
    }

    @Override
    public void set(T value) {
        boolean unchanged = get() == value;
        super.set(value);
        if (!isDebounce && unchanged) {
            notifyChange();
        }
    }
}
