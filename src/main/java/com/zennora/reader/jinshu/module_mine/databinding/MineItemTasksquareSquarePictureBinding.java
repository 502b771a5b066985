/*
 * Holds typed references to the nine views of the mine_item_tasksquare_square_picture layout and
 * offers the static ways to get them. It has the seven views of the horizontal item plus two more
 * text views, tvButton and btnTaskStatus. Every inflate overload funnels into the four-argument
 * form, which calls ViewDataBinding.inflateInternal with this layout id. bind wraps an existing
 * root view instead. The protected constructor stores the views in final fields, so the references
 * never change after the concrete subclass creates the binding.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_mine.R;

/**
 * Binding of mine_item_tasksquare_square_picture.
 */
public abstract class MineItemTasksquareSquarePictureBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View vAllClickArea;

    @NonNull
    public final android.widget.ImageView ivCover;

    @NonNull
    public final android.widget.ImageView ivTaskNew;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.ImageView ivTaskHeat;

    @NonNull
    public final android.widget.TextView tvEndTime;

    @NonNull
    public final android.widget.TextView tvDescription;

    @NonNull
    public final android.widget.TextView tvButton;

    @NonNull
    public final android.widget.TextView btnTaskStatus;

    /**
     * Parameter order must match the subclass's casts of bindings[1] to bindings[9]. For example,
     * bindings[8] becomes tvButton and bindings[9] becomes btnTaskStatus. _localFieldCount counts
     * observed fields for the base class, and the subclass passes 0.
     */
    protected MineItemTasksquareSquarePictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View vAllClickArea,
            android.widget.ImageView ivCover,
            android.widget.ImageView ivTaskNew,
            android.widget.TextView tvTitle,
            android.widget.ImageView ivTaskHeat,
            android.widget.TextView tvEndTime,
            android.widget.TextView tvDescription,
            android.widget.TextView tvButton,
            android.widget.TextView btnTaskStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vAllClickArea = vAllClickArea;
        this.ivCover = ivCover;
        this.ivTaskNew = ivTaskNew;
        this.tvTitle = tvTitle;
        this.ivTaskHeat = ivTaskHeat;
        this.tvEndTime = tvEndTime;
        this.tvDescription = tvDescription;
        this.tvButton = tvButton;
        this.btnTaskStatus = btnTaskStatus;
    }

    @NonNull
    public static MineItemTasksquareSquarePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default DataBindingComponent, which stays null unless
        // DataBindingUtil.setDefaultComponent has been called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineItemTasksquareSquarePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Creates the binding for this layout. With attachToRoot false and a non-null root, the
        // parent is only used to resolve the root's layout params.
        return ViewDataBinding.<MineItemTasksquareSquarePictureBinding>inflateInternal(inflater, R.layout.mine_item_tasksquare_square_picture, root, attachToRoot, component);
    }

    @NonNull
    public static MineItemTasksquareSquarePictureBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller adds the returned root view to a container
        // itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineItemTasksquareSquarePictureBinding bind(@NonNull View view) {
        // The cast only holds when the view is the root of this layout, because the layout id
        // chooses which binding class is made.
        return (MineItemTasksquareSquarePictureBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_item_tasksquare_square_picture);
    }
}
