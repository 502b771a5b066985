package com.zennora.reader.jinshu.module_reader.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;

/**
 * The book detail page, opened with the int "book_id" (the reading screen's book card, the rank
 * lists). Hosts BookDetailFragment, which shows the book.
 */
@Route(path = "/reader/bookDetailActivity")
public class BookDetailActivity extends BaseActivity {

    /**
     * Holds no state. It only supplies the view model for the data binding config.
     */
    public static class BookDetailStates extends StateHolder {
    }

    public BookDetailStates states;
    public int bookId;

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(BookDetailStates.class);
        bookId = getIntent().getIntExtra("book_id", 0);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.reader_activity_book_detail, BR.vm, states);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragment fragment = (Fragment) ARouter.getInstance().build("/reader/bookDetailFragment")
                .withInt("book_id", bookId).navigation();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }
}
