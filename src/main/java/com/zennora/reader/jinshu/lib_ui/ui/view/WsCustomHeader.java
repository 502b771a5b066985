/*
 * The refresh layout reports each drag state through onStateChanged, which maps pull, release and
 * refreshing to one of three strings. When a refresh ends, onFinish shows success or failure, and
 * its return value tells the layout how long to keep the header showing before closing it.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.zennora.reader.jinshu.lib_ui.R;

/**
 * The pull-to-refresh header: one line telling to pull, to let go, that it is refreshing, or that
 * it is done.
 */
public class WsCustomHeader extends SimpleComponent implements RefreshHeader {

    /**
     * The only child; every state is shown by changing this text.
     */
    public final TextView text;

    public WsCustomHeader(Context context) {
        super(context, null, 0);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(13);
        text.setTextColor(ContextCompat.getColor(context, R.color.lib_ui_text_secondary));
        int padding = getResources().getDimensionPixelSize(R.dimen.lib_ui_space_16);
        text.setPadding(0, padding, 0, padding);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(text, params);
        text.setText(R.string.lib_ui_refresh_pull);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // States outside these cases leave the text as it is, so the result set by onFinish stays
        // while the header closes.
        switch (newState) {
            case PullDownToRefresh:
                text.setText(R.string.lib_ui_refresh_pull);
                break;
            case ReleaseToRefresh:
                text.setText(R.string.lib_ui_refresh_release);
                break;
            // Refreshing and the release just before it show the same wording.
            case Refreshing:
            case RefreshReleased:
                text.setText(R.string.lib_ui_refresh_refreshing);
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // A failed refresh reuses the default error string.
        text.setText(success ? R.string.lib_ui_refresh_done : R.string.lib_ui_default_error);
        // Keeps the result text visible for 300 ms before the header collapses.
        return 300;
    }
}
