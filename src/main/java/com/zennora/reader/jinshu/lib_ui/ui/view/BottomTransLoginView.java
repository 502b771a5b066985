package com.zennora.reader.jinshu.lib_ui.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennora.reader.jinshu.lib_ui.R;
import com.zennora.reader.jinshu.lib_ui.listener.BottomTransLoginListener;

/**
 * The translucent bar at the bottom of the shelf asking a guest to log in: a line of text, a login
 * button and a close button that tells the page (BottomTransLoginListener).
 */
public class BottomTransLoginView extends LinearLayout {

    public final TextView text;
    public BottomTransLoginListener listener;

    public BottomTransLoginView(Context context) {
        this(context, null);
    }

    public BottomTransLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.lib_ui_bottom_trans_login, this, true);
        text = findViewById(R.id.trans_login_text);
        findViewById(R.id.trans_login_close).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCloseClick();
            }
        });
    }

    public void setText(String loginText) {
        text.setText(loginText);
    }

    public void setListener(BottomTransLoginListener listener) {
        this.listener = listener;
    }
}
