package com.zennora.reader.jinshu.lib_common.state;

/**
 * A page state field bound by the layouts: KunMinX's State (an ObservableField that tells its
 * bindings on every set, also when the same value is set again).
 */
public class State<T> extends com.kunminx.architecture.ui.page.State<T> {

    public State(T value) {
        super(value);
    }
}
