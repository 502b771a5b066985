package com.zennora.reader.jinshu.lib_common.ui;

import androidx.lifecycle.ViewModel;

/**
 * The states of one page, kept in a ViewModel so they outlive a configuration change.
 */
public class StateHolder extends ViewModel {
}
