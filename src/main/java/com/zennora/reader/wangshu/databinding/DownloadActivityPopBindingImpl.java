/*
 * Keeps the four values that the download pop shows in sync with its views through a bitmask of
 * dirty flags. Each setter for gold text, VIP text, cover and click proxy stores its value, sets
 * its own bit, notifies its property id and requests a rebind. executeBindings then takes and
 * clears the mask under the lock and updates only the views whose bit is set. invalidateAll,
 * called at the end of construction, sets only bit 0x10, which every test in executeBindings
 * includes, so the first pass writes every view. The lock on this guards mDirtyFlags between the
 * setters and the binding pass.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;

/**
 * The download pop: the book's cover, the gold button's text, the VIP button's title, and the
 * click proxy on the close and the three download buttons.
 */
public class DownloadActivityPopBindingImpl extends DownloadActivityPopBinding  {

    /**
     * No included layouts and no views located by id. Every view in the array comes from the
     * layout's binding tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * The cover image sits at index 2 of the bindings array and is the target of the bookCover
     * value.
     */
    @NonNull
    public final android.widget.ImageView mboundView2;

    /**
     * mapBindings fills an array of 6 slots, indexes 0 to 5, from root, and the other constructor
     * casts those slots. A layout with a different count or order of bound views would break the
     * casts.
     */
    public DownloadActivityPopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Indexes 1, 3, 4 and 5 go to the base class as the close, gold, ad and VIP views. Index 0,
     * the root LinearLayout, and index 2, the cover, stay in this class. The 0 passed up means no
     * observable fields are watched.
     */
    public DownloadActivityPopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Resets the tags these views carried in the layout once mapBindings has read them.
        this.closeDownload.setTag(null);
        this.downloadToAd.setTag(null);
        this.downloadToGold.setTag(null);
        this.downloadToVip.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so the view can later be bound back to it.
        setRootTag(root);
        // Must run last, after every view field is assigned, because it marks all views dirty and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it. Bit 0x10 alone is enough, because
                // every mask tested in executeBindings contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any setter or invalidateAll has left a bit that executeBindings has
            // not yet cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by variable id, and any id not listed returns false so the caller knows this
        // layout lacks that variable. For example, id 47 casts the value to String and calls
        // setGoldString, and a value of another type throws ClassCastException.
        if (146 == variableId) {
            setVm((com.zennora.reader.wangshu.ui.activity.DownloadPopActivity.DownloadStates) variable);
        }
        else if (47 == variableId) {
            setGoldString((java.lang.String) variable);
        }
        else if (145 == variableId) {
            setVipString((java.lang.String) variable);
        }
        else if (16 == variableId) {
            setBookCover((java.lang.String) variable);
        }
        else if (25 == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.zennora.reader.wangshu.ui.activity.DownloadPopActivity.DownloadStates Vm) {
        this.mVm = Vm;
    }
    /**
     * The field is written before bit 0x1 is set, so a pass that sees the bit reads the new text.
     * Listeners for id 47 are then notified and a rebind is scheduled.
     */
    public void setGoldString(@Nullable java.lang.String GoldString) {
        this.mGoldString = GoldString;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    /**
     * Follows the same steps as setGoldString, using bit 0x2 and id 145. setBookCover likewise
     * uses 0x4 and id 16.
     */
    public void setVipString(@Nullable java.lang.String VipString) {
        this.mVipString = VipString;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    public void setBookCover(@Nullable java.lang.String BookCover) {
        this.mBookCover = BookCover;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Bit 0x8 makes the next pass reattach the proxy to all four clickable views together, not
     * only one of them.
     */
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable fields are watched, so every change is
        // reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the mask in one locked step. A setter that runs during this pass
        // therefore sets its bit on the fresh mask and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so each view in this pass gets one value even if a
        // setter runs partway through.
        java.lang.String goldString = mGoldString;
        java.lang.String vipString = mVipString;
        java.lang.String bookCover = mBookCover;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;

        // The mask 0x18 matches either clickProxy or a full refresh. Example: after only
        // setGoldString the mask is 0x1, and 0x1 & 0x18 is 0, so the listeners are left alone; 0x1
        // & 0x11 is 1, so the gold text is written.
        if ((dirtyFlags & 0x18L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.closeDownload, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.downloadToAd, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.downloadToGold, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.downloadToVip, clickProxy);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downloadToGold, goldString);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downloadToVip, vipString);
        }
        // On bit 0x4 or a full refresh, the cover view is passed to CommonBindingAdapter.l
        // together with the cover string and R.mipmap.ws_icon_default_preview.
        if ((dirtyFlags & 0x14L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.l(this.mboundView2, bookCover, R.mipmap.ws_icon_default_preview);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goldString
        flag 1 (0x2L): vipString
        flag 2 (0x4L): bookCover
        flag 3 (0x8L): clickProxy
        flag 4 (0x10L): null
    flag mapping end*/
}
