package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zennora.reader.jinshu.module_reader.R;

/**
 * The audio reader's pop for a book whose recording is not out yet: reserve to be told when it is,
 * or close.
 */
public class ComingSoonPop extends CenterPopupView {
    private final Listener listener;
    private TextView reserveButton;

    public ComingSoonPop(@NonNull Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.reader_coming_soon_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        reserveButton = findViewById(R.id.tv_coming_soon_reserve);
        reserveButton.setOnClickListener(v -> listener.onReserveClick());
        findViewById(R.id.tv_coming_soon_close).setOnClickListener(v -> listener.onDismissClick());
    }

    /** The reservation went through: the button says so and takes no more taps. */
    public void showReserved() {
        if (reserveButton != null) {
            reserveButton.setText("已预约");
            reserveButton.setEnabled(false);
        }
    }

    public interface Listener {
        void onReserveClick();

        void onDismissClick();
    }
}
