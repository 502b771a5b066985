package com.zennora.reader.jinshu.lib_ui.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zennora.reader.jinshu.lib_ui.R;

/**
 * A screen's title bar: a back button that closes the screen and the title given in android:text.
 */
public class TitleLayout extends FrameLayout {

    public final TextView title;

    public TitleLayout(Context context) {
        this(context, null);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.lib_ui_title_layout, this, true);
        title = findViewById(R.id.title_layout_text);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        title.setText(a.getText(0));
        a.recycle();
        findViewById(R.id.title_layout_back).setOnClickListener(v -> {
            Context c = getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c instanceof Activity) {
                ((Activity) c).finish();
            }
        });
    }

    /** Puts the given action on the back button in place of closing the screen. */
    public void setOnLeftClickListener(OnClickListener listener) {
        findViewById(R.id.title_layout_back).setOnClickListener(listener);
    }

    public void setTitleTextColor(int color) {
        title.setTextColor(color);
    }

    /** Tints the bar's background with the colour resource colorRes. */
    public void setBackGroundColorTint(int colorRes) {
        setBackgroundTintList(android.content.res.ColorStateList.valueOf(getContext().getColor(colorRes)));
    }

    /** Colours the back button with the colour resource colorRes. */
    public void setImageTint(int colorRes) {
        ((TextView) findViewById(R.id.title_layout_back)).setTextColor(getContext().getColor(colorRes));
    }
}
