package com.zennora.reader.jinshu.lib_common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.zennora.reader.jinshu.lib_common.R;

/**
 * The load-more footer: says to pull up, that it is loading, or that there is no more.
 */
public class CustomFooter extends SimpleComponent implements RefreshFooter {

    private final TextView stateText;
    private boolean noMoreData;

    public CustomFooter(@NonNull Context context) {
        this(context, null);
    }

    public CustomFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        stateText = new TextView(context);
        stateText.setGravity(Gravity.CENTER);
        stateText.setTextColor(ContextCompat.getColor(context, R.color.common_text_secondary));
        stateText.setText(R.string.common_load_more_pull);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        stateText.setPadding(0, padding, 0, padding);
        addView(stateText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        stateText.setText(noMoreData ? R.string.common_load_more_nothing : R.string.common_load_more_pull);
        return true;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (noMoreData) {
            return;
        }
        if (newState == RefreshState.Loading || newState == RefreshState.LoadReleased) {
            stateText.setText(R.string.common_load_more_loading);
        } else if (newState == RefreshState.PullUpToLoad || newState == RefreshState.None) {
            stateText.setText(R.string.common_load_more_pull);
        }
    }
}
