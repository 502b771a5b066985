/*
 * Holds direct references to the views of activity_my_address_list_layout, which has a
 * LinearLayout root, and looks them up by id once when bind runs. inflate builds the view tree and
 * hands it to bind. bind casts the root, finds the title bar, the RecyclerView, the bottom
 * FrameLayout and a TextView, and the private constructor stores them.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennora.reader.jinshu.module_mine.R;

/**
 * Generated form: the view binding of activity_my_address_list_layout.
 */
public final class ActivityMyAddressListLayoutBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.TitleLayout tlAmall;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAddressList;

    @NonNull
    public final android.widget.FrameLayout clBottom;

    @NonNull
    public final android.widget.TextView ivAddAddress;

    private ActivityMyAddressListLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.zennora.reader.jinshu.lib_ui.ui.view.TitleLayout tlAmall, @NonNull androidx.recyclerview.widget.RecyclerView rvAddressList, @NonNull android.widget.FrameLayout clBottom, @NonNull android.widget.TextView ivAddAddress) {
        this.rootView = rootView;
        this.tlAmall = tlAmall;
        this.rvAddressList = rvAddressList;
        this.clBottom = clBottom;
        this.ivAddAddress = ivAddAddress;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyAddressListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form: no parent and not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyAddressListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the parent only supplies layout params; attaching happens
        // below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_my_address_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyAddressListLayoutBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout or the cast throws ClassCastException; each child is
        // looked up beneath it by id and cast to its declared type.
        return new ActivityMyAddressListLayoutBinding((android.widget.LinearLayout) rootView, (com.zennora.reader.jinshu.lib_ui.ui.view.TitleLayout) rootView.findViewById(R.id.tl_amall), (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.rv_address_list), (android.widget.FrameLayout) rootView.findViewById(R.id.cl_bottom), (android.widget.TextView) rootView.findViewById(R.id.iv_add_address));
    }
}
