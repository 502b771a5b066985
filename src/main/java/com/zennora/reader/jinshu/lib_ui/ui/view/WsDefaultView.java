package com.zennora.reader.jinshu.lib_ui.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.zennora.reader.jinshu.lib_ui.R;

/**
 * The page shown in place of a list that has nothing to show: empty (1), load failed (2),
 * loading (3), no network (4), or the empty records (5) or collect (6) list. The failed and
 * no-network pages offer a retry button that calls the page's OnDefaultPageClickCallback. The
 * empty page's icon, text, colour and size can be set.
 */
public class WsDefaultView extends LinearLayout {

    public static final int STATE_EMPTY = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_LOADING = 3;
    public static final int STATE_NO_NETWORK = 4;
    /** The empty page of a list of records (orders, watch history) and of a collect list. */
    public static final int STATE_EMPTY_RECORDS = 5;
    public static final int STATE_EMPTY_COLLECT = 6;

    public interface OnDefaultPageClickCallback {
        void onRetryClick();

        /** The no-network page's way to the system network settings. */
        default void onSettingClick() {
        }
    }

    public final ImageView icon;
    public final TextView tips;
    public final TextView retry;
    public final ProgressBar loading;

    public int state = STATE_LOADING;
    public OnDefaultPageClickCallback callback;
    @DrawableRes
    public int emptyIcon = R.drawable.lib_ui_shape_empty;
    public String emptyTips;

    public WsDefaultView(Context context) {
        this(context, null);
    }

    public WsDefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.lib_ui_default_view, this, true);
        icon = findViewById(R.id.default_view_icon);
        tips = findViewById(R.id.default_view_tips);
        retry = findViewById(R.id.default_view_retry);
        loading = findViewById(R.id.default_view_loading);
        emptyTips = context.getString(R.string.lib_ui_default_empty);
        retry.setOnClickListener(v -> {
            if (callback != null) {
                callback.onRetryClick();
            }
        });
        refreshView();
    }

    public void setOnDefaultPageClickCallback(OnDefaultPageClickCallback callback) {
        this.callback = callback;
    }

    public void setState(int state) {
        this.state = state;
        refreshView();
    }

    public int getState() {
        return state;
    }

    public void showLoading() {
        setState(STATE_LOADING);
    }

    public void setEmptyDataIcon(@DrawableRes int iconRes) {
        this.emptyIcon = iconRes;
        refreshView();
    }

    public void setEmptyDataTips(String text) {
        this.emptyTips = text;
        refreshView();
    }

    public void setEmptyTextColor(int color) {
        tips.setTextColor(color);
    }

    public void setEmptyTextSize(float sp) {
        tips.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    /**
     * Shows the parts of the current state: the spinner while loading, otherwise an icon and a
     * line of text, and the retry button after a failure.
     */
    public void refreshView() {
        boolean isLoading = state == STATE_LOADING;
        loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        icon.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        retry.setVisibility(state == STATE_ERROR || state == STATE_NO_NETWORK ? View.VISIBLE : View.GONE);
        switch (state) {
            case STATE_EMPTY:
            case STATE_EMPTY_RECORDS:
            case STATE_EMPTY_COLLECT:
                icon.setImageResource(emptyIcon);
                tips.setText(emptyTips);
                break;
            case STATE_ERROR:
                icon.setImageResource(R.drawable.lib_ui_shape_error);
                tips.setText(R.string.lib_ui_default_error);
                break;
            case STATE_NO_NETWORK:
                icon.setImageResource(R.drawable.lib_ui_shape_error);
                tips.setText(R.string.lib_ui_default_no_network);
                break;
            default:
                tips.setText(R.string.lib_ui_default_loading);
                break;
        }
    }
}
