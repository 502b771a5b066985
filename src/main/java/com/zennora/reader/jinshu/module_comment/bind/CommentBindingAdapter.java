package com.zennora.reader.jinshu.module_comment.bind;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding adapters of the comment module that the shell's layouts use.
 */
public class CommentBindingAdapter {

    @BindingAdapter("nestedScrollEnabled")
    public static void setNestedScrollEnabled(RecyclerView recyclerView, boolean enabled) {
        recyclerView.setNestedScrollingEnabled(enabled);
    }
}
