/*
 * Inflates a fixed row layout into this horizontal LinearLayout. It then copies the standard text
 * and hint attributes from the XML into its title and value views, so a row is set up entirely
 * from layout attributes.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennora.reader.jinshu.lib_ui.R;

/**
 * A settings row: the title given in android:text, an optional value given in android:hint and an
 * arrow telling that the row opens something.
 */
public class CommonItemViewV2 extends LinearLayout {

    public final TextView title;
    public final TextView value;

    public CommonItemViewV2(Context context) {
        this(context, null);
    }

    public CommonItemViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Orientation and gravity are set before the children are inflated into this view.
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.lib_ui_common_item_view, this, true);
        title = findViewById(R.id.common_item_title);
        value = findViewById(R.id.common_item_value);
        // Indices in the TypedArray follow this array's order: 0 is text and 1 is hint. An
        // attribute left out of the XML gives null, which leaves that view empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        title.setText(a.getText(0));
        value.setText(a.getText(1));
        // The TypedArray must be recycled once read; it is not used afterwards.
        a.recycle();
    }
}
