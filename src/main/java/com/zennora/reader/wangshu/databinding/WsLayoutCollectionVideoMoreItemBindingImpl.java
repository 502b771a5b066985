/*
 * Maps the video entry layout into the eleven typed fields of its parent class. The static table
 * sends eleven ids to slots 1 to 11. The constructor fills twelve slots, passes them in the
 * parent's parameter order and schedules a first rebind. No variables are bound: setVariable
 * stores nothing and returns true for every id, and executeBindings only clears the dirty flags.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.wangshu.R;

public class WsLayoutCollectionVideoMoreItemBindingImpl extends WsLayoutCollectionVideoMoreItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every child view is found by id. The card is slot 1 and the player inside it is slot 2.
        sViewsWithIds.put(R.id.ws_tag_video_card, 1);
        sViewsWithIds.put(R.id.ws_tag_video, 2);
        sViewsWithIds.put(R.id.ws_tag_card_click_view, 3);
        sViewsWithIds.put(R.id.ws_tag_iv_preview, 4);
        sViewsWithIds.put(R.id.ws_tag_tv_time, 5);
        sViewsWithIds.put(R.id.ws_tag_iv_mute, 6);
        sViewsWithIds.put(R.id.ws_tag_iv_preview_little, 7);
        sViewsWithIds.put(R.id.tv_collection_title, 8);
        sViewsWithIds.put(R.id.tv_tags, 9);
        sViewsWithIds.put(R.id.tv_episode_number, 10);
        sViewsWithIds.put(R.id.iv_add_collected, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WsLayoutCollectionVideoMoreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the root plus the eleven ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public WsLayoutCollectionVideoMoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters, not slot order. For example, ivAddCollected
        // comes first from slot 11 and wsTagVideoCard comes last from slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[9]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView) bindings[4]
            , (com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.zennora.reader.jinshu.module_video.superplayer.ui.player.SuperPlayerView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's binding tag is cleared after mapping. setRootTag then makes this binding
        // reachable from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 covers the whole layout. It keeps hasPendingBindings true
                // until the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing a value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no bound values, so clearing the flags under the lock is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
