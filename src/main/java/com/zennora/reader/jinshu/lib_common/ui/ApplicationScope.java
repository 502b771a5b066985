package com.zennora.reader.jinshu.lib_common.ui;

import androidx.lifecycle.ViewModelStore;

/**
 * The ViewModels shared by all pages for as long as the app runs.
 */
final class ApplicationScope {
    static final ViewModelStore STORE = new ViewModelStore();

    private ApplicationScope() {
    }
}
