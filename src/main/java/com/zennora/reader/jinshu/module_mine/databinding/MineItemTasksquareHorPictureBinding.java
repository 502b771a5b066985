/*
 * Holds typed references to the seven views of the mine_item_tasksquare_hor_picture layout and
 * provides the static ways to obtain them. All three inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id. bind wraps a view that has already been
 * inflated. The concrete subclass reads the views out of its bindings array and passes them to the
 * protected constructor. The constructor stores them in final fields, so each reference is fixed
 * for the life of the binding and cannot be swapped for another view.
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
 * Binding of mine_item_tasksquare_hor_picture.
 */
public abstract class MineItemTasksquareHorPictureBinding extends ViewDataBinding {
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

    /**
     * The views arrive in the same order MineItemTasksquareHorPictureBindingImpl casts them from
     * bindings[1] to bindings[7]. Reordering either list would put a view into the wrong field or
     * fail the cast. _localFieldCount is the number of observed fields the base class tracks, and
     * the subclass passes 0.
     */
    protected MineItemTasksquareHorPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View vAllClickArea,
            android.widget.ImageView ivCover,
            android.widget.ImageView ivTaskNew,
            android.widget.TextView tvTitle,
            android.widget.ImageView ivTaskHeat,
            android.widget.TextView tvEndTime,
            android.widget.TextView tvDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vAllClickArea = vAllClickArea;
        this.ivCover = ivCover;
        this.ivTaskNew = ivTaskNew;
        this.tvTitle = tvTitle;
        this.ivTaskHeat = ivTaskHeat;
        this.tvEndTime = tvEndTime;
        this.tvDescription = tvDescription;
    }

    /**
     * Uses the process-wide default DataBindingComponent, which is null unless one has been
     * installed with DataBindingUtil.setDefaultComponent.
     */
    @NonNull
    public static MineItemTasksquareHorPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineItemTasksquareHorPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Builds the concrete binding for this layout id. Passing a non-null root with
        // attachToRoot false still lets the inflater resolve the root's layout params against that
        // parent.
        return ViewDataBinding.<MineItemTasksquareHorPictureBinding>inflateInternal(inflater, R.layout.mine_item_tasksquare_hor_picture, root, attachToRoot, component);
    }

    @NonNull
    public static MineItemTasksquareHorPictureBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching. The root's layout params are not resolved
        // against any container, and the caller must add the returned root view itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineItemTasksquareHorPictureBinding bind(@NonNull View view) {
        // Casts the base result to this type. The view must be the root of this layout, because
        // the layout id given here chooses which binding is built.
        return (MineItemTasksquareHorPictureBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_item_tasksquare_hor_picture);
    }
}
