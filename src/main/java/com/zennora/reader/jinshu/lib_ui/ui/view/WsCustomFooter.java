/*
 * One centred TextView is built in code, and its text is driven by two calls from the refresh
 * layout: onStateChanged on each drag state and setNoMoreData when the list's end is reached or
 * reset. The noMoreData flag links them, so later state changes cannot overwrite the end-of-list
 * text.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.zennora.reader.jinshu.lib_ui.R;

/**
 * The load-more footer: "loading" while the next page comes, and "no more" once the list has all.
 */
public class WsCustomFooter extends SimpleComponent implements RefreshFooter {

    public final TextView text;
    /**
     * Stays true until setNoMoreData(false) clears it.
     */
    public boolean noMoreData;

    public WsCustomFooter(Context context) {
        this(context, null);
    }

    public WsCustomFooter(Context context, AttributeSet attrs) {
        // Passes defStyleAttr 0, so no theme style attribute applies.
        super(context, attrs, 0);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(13);
        text.setTextColor(ContextCompat.getColor(context, R.color.lib_ui_text_secondary));
        int padding = getResources().getDimensionPixelSize(R.dimen.lib_ui_space_16);
        text.setPadding(0, padding, 0, padding);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(text, params);
        // Starts in the "loading" wording before any state change arrives.
        text.setText(R.string.lib_ui_load_more);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Without this check, any drag after the end of the list would replace "no more" with
        // "loading".
        if (!noMoreData) {
            text.setText(R.string.lib_ui_load_more);
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        text.setText(noMoreData ? R.string.lib_ui_load_no_more : R.string.lib_ui_load_more);
        // True reports to the refresh layout that this footer shows the no-more state itself.
        return true;
    }
}
