package com.zennora.reader.jinshu.module_reader.ui;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;

/**
 * The book detail page's host (/reader/bookDetailActivity, int "book_id"). Its layout is one
 * fragment container; its states hold nothing the layout reads.
 */
public class BookDetailActivity extends BaseActivity {

    public BookDetailStates states;

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(BookDetailStates.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.reader_activity_book_detail, BR.vm, states);
    }

    public static class BookDetailStates extends StateHolder {
    }
}
