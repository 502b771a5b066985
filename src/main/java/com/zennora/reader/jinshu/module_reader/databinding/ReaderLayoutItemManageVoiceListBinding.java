/*
 * Gives typed access to four views of the reader_layout_item_manage_voice_list layout: two texts
 * and two icons. It also offers two ways to get a binding: inflate the layout afresh, or attach to
 * a view already inflated from it. Every static method ends in ViewDataBinding with this layout's
 * id, and ViewDataBinding builds the concrete subclass. The protected constructor only stores the
 * views that subclass has looked up.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.R;

/**
 * Binding of reader_layout_item_manage_voice_list (generated form): the views its users look up by id, no variables.
 */
public abstract class ReaderLayoutItemManageVoiceListBinding extends ViewDataBinding {
    /**
     * The view with id name_text; the subclass passes it from slot 1 of its mapped-view array.
     */
    @NonNull
    public final android.widget.TextView nameText;

    /**
     * The normal_icon view, from slot 2 of the mapped array.
     */
    @NonNull
    public final android.widget.ImageView normalIcon;

    /**
     * The select_icon view, from slot 3 of the mapped array.
     */
    @NonNull
    public final android.widget.ImageView selectIcon;

    /**
     * The status_text view, from slot 4 of the mapped array.
     */
    @NonNull
    public final android.widget.TextView statusText;

    /**
     * The view arguments come in slot order 1 to 4; reordering them needs the same change in the
     * subclass's casts. The subclass passes 0 as _localFieldCount.
     */
    protected ReaderLayoutItemManageVoiceListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView nameText, android.widget.ImageView normalIcon, android.widget.ImageView selectIcon, android.widget.TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.normalIcon = normalIcon;
        this.selectIcon = selectIcon;
        this.statusText = statusText;
    }

    /**
     * Uses the app's default binding component. With attachToRoot true the inflated root is added
     * to root; with false, root only supplies layout parameters.
     */
    @NonNull
    public static ReaderLayoutItemManageVoiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here with the layout id fixed, so the result always carries
     * these four views.
     */
    @NonNull
    public static ReaderLayoutItemManageVoiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReaderLayoutItemManageVoiceListBinding>inflateInternal(inflater, R.layout.reader_layout_item_manage_voice_list, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root's XML layout parameters are not applied until a caller
     * adds the view to a container.
     */
    @NonNull
    public static ReaderLayoutItemManageVoiceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of this layout; a binding already attached to it is reused instead
     * of being built again.
     */
    public static ReaderLayoutItemManageVoiceListBinding bind(@NonNull View view) {
        return (ReaderLayoutItemManageVoiceListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_layout_item_manage_voice_list);
    }
}
