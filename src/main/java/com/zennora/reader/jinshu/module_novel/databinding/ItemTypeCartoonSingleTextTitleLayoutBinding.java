/*
 * Binds item_type_cartoon_single_text_title_layout, whose root is itself a TextView, so no child
 * lookup happens. bind checks for null, casts the root and passes the same view as both root and
 * title.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennora.reader.jinshu.module_novel.R;

public final class ItemTypeCartoonSingleTextTitleLayoutBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView tvITCSTTLTitle;

    public ItemTypeCartoonSingleTextTitleLayoutBinding(@NonNull TextView rootView,
                                                       @NonNull TextView tvITCSTTLTitle) {
        this.rootView = rootView;
        // Both fields reference one TextView, so setting text through tvITCSTTLTitle changes the
        // root view.
        this.tvITCSTTLTitle = tvITCSTTLTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTypeCartoonSingleTextTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is attached at most once, by addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_type_cartoon_single_text_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTypeCartoonSingleTextTitleLayoutBinding bind(@NonNull View rootView) {
        // The null check throws with the message "rootView" before the cast is reached. A root
        // that is not a TextView throws ClassCastException on the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView view = (TextView) rootView;

        return new ItemTypeCartoonSingleTextTitleLayoutBinding(view, view);
    }
}
