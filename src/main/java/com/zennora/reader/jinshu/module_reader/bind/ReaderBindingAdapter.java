package com.zennora.reader.jinshu.module_reader.bind;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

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
}
