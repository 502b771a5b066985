package com.zennora.reader.jinshu.module_reader.bind;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.view.reader.ReadView;

/**
 * Binding adapters of the reader's layouts.
 */
public class ReaderBindingAdapter {

    /** Shows a drawable resource; 0 leaves the image as it is. */
    @BindingAdapter("imageResource")
    public static void setImageResource(ImageView view, int resId) {
        if (resId != 0) {
            view.setImageResource(resId);
        }
    }

    /** Shows a drawable resource; 0 clears the image. */
    @BindingAdapter("imageRes")
    public static void setImageRes(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    /** Hands the view's clicks to the page's click proxy. */
    @BindingAdapter("clickProxy")
    public static void bindClickProxy(View view, ClickProxy clickProxy) {
        view.setOnClickListener(clickProxy);
    }

    /** The selected state (a chosen background, the follow-system switch). */
    @BindingAdapter("selected")
    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    /** A selected image gets a border of the given width in the accent colour; an unselected one none. */
    public static void setBorder(QMUIRadiusImageView view, int width, boolean selected) {
        if (!selected || width <= 0) {
            view.setBackground(null);
            return;
        }
        GradientDrawable border = new GradientDrawable();
        border.setStroke(width, ContextCompat.getColor(view.getContext(), R.color.reader_red_main));
        view.setBackground(border);
    }

    /** The track colour (a colour value) behind the seek bar's progress. */
    @BindingAdapter("progressBackgroundColor")
    public static void setProgressBackgroundColor(SeekBar seekBar, int color) {
        seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(color));
    }

    @BindingAdapter("seekBarChangeListener")
    public static void setSeekBarChangeListener(SeekBar seekBar, SeekBar.OnSeekBarChangeListener listener) {
        seekBar.setOnSeekBarChangeListener(listener);
    }

    /** Hands the read view the page that answers its size, touch and turn callbacks. */
    @BindingAdapter("readViewHelper")
    public static void setReadViewHelper(ReadView view, ReadView.ReadViewHelper helper) {
        view.setHelper(helper);
    }

    /** Tells the read view where the reader was opened from. */
    @BindingAdapter("readerFromType")
    public static void setReaderFromType(ReadView view, int type) {
        view.setFromType(type);
    }
}
