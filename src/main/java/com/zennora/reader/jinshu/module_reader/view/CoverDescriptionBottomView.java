/*
 * Holds the description given at construction and puts it into the pop's text view only when
 * onCreate runs; the close icon dismisses the pop.
 */
package com.zennora.reader.jinshu.module_reader.view;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.module_reader.R;

/**
 * The book's full description, opened by a tap on it on the cover page.
 */
public class CoverDescriptionBottomView extends BottomPopupView {
    /**
     * Fixed for the pop's whole life; showing another text needs a new pop.
     */
    public final String description;

    public CoverDescriptionBottomView(@NonNull Activity activity, String description) {
        super(activity);
        this.description = description;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.reader_cover_description_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView descriptionTv = findViewById(R.id.tv_cover_description);
        descriptionTv.setText(description);
        findViewById(R.id.iv_cover_description_close).setOnClickListener(v -> dismiss());
    }
}
