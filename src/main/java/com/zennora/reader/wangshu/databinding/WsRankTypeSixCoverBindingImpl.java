/*
 * Binds a layout made of a title row, a "more" area and two rows of three cover cells. Each cell
 * has a container, a picture, a mark view, a title and a collection text. A static table maps view
 * ids to slots in a 37-entry array, and the first constructor fills that array from the inflated
 * view tree. The second constructor hands those slots to the superclass fields and keeps slot 0 as
 * the root layout. The class declares no variables, so invalidateAll only flags a pass and
 * executeBindings clears that flag without touching any view.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;

public class WsRankTypeSixCoverBindingImpl extends WsRankTypeSixCoverBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_type_title, 1);
        sViewsWithIds.put(R.id.tv_change_more, 2);
        sViewsWithIds.put(R.id.iv_change_more_tip, 3);
        sViewsWithIds.put(R.id.rank_layout_more_view, 4);
        // Slots 5 to 20 hold the first row: the row container, then for each of its three cells a
        // container, picture, mark view, title and collection text, in that order.
        sViewsWithIds.put(R.id.first_layer, 5);
        sViewsWithIds.put(R.id.six_cover_1_1, 6);
        sViewsWithIds.put(R.id.six_cover_1_1_pic, 7);
        sViewsWithIds.put(R.id.mtv_video_11, 8);
        sViewsWithIds.put(R.id.six_cover_1_1_title, 9);
        sViewsWithIds.put(R.id.six_cover_1_1_collection, 10);
        sViewsWithIds.put(R.id.six_cover_1_2, 11);
        sViewsWithIds.put(R.id.six_cover_1_2_pic, 12);
        sViewsWithIds.put(R.id.mtv_video_12, 13);
        sViewsWithIds.put(R.id.six_cover_1_2_title, 14);
        sViewsWithIds.put(R.id.six_cover_1_2_collection, 15);
        sViewsWithIds.put(R.id.six_cover_1_3, 16);
        sViewsWithIds.put(R.id.six_cover_1_3_pic, 17);
        sViewsWithIds.put(R.id.mtv_video_13, 18);
        sViewsWithIds.put(R.id.six_cover_1_3_title, 19);
        sViewsWithIds.put(R.id.six_cover_1_3_collection, 20);
        // Slots 21 to 36 repeat the same five-slot cell pattern for the second row.
        sViewsWithIds.put(R.id.second_layer, 21);
        sViewsWithIds.put(R.id.six_cover_2_1, 22);
        sViewsWithIds.put(R.id.six_cover_2_1_pic, 23);
        sViewsWithIds.put(R.id.mtv_video_21, 24);
        sViewsWithIds.put(R.id.six_cover_2_1_title, 25);
        sViewsWithIds.put(R.id.six_cover_2_1_collection, 26);
        sViewsWithIds.put(R.id.six_cover_2_2, 27);
        sViewsWithIds.put(R.id.six_cover_2_2_pic, 28);
        sViewsWithIds.put(R.id.mtv_video_22, 29);
        sViewsWithIds.put(R.id.six_cover_2_2_title, 30);
        sViewsWithIds.put(R.id.six_cover_2_2_collection, 31);
        sViewsWithIds.put(R.id.six_cover_2_3, 32);
        sViewsWithIds.put(R.id.six_cover_2_3_pic, 33);
        sViewsWithIds.put(R.id.mtv_video_23, 34);
        sViewsWithIds.put(R.id.six_cover_2_3_title, 35);
        sViewsWithIds.put(R.id.six_cover_2_3_collection, 36);
    }

    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public WsRankTypeSixCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 37 is the highest slot used (36) plus one, so every listed id and the root
        // have a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    public WsRankTypeSixCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For cell 1_1 they
        // pass its container, collection, picture and title, which are slots 6, 10, 7 and 9, and
        // the last two are slots 2 and 1. Zero local fields means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.zennora.reader.jinshu.lib_common.view.MarkTypeView) bindings[8]
            , (com.zennora.reader.jinshu.lib_common.view.MarkTypeView) bindings[13]
            , (com.zennora.reader.jinshu.lib_common.view.MarkTypeView) bindings[18]
            , (com.zennora.reader.jinshu.lib_common.view.MarkTypeView) bindings[24]
            , (com.zennora.reader.jinshu.lib_common.view.MarkTypeView) bindings[29]
            , (com.zennora.reader.jinshu.lib_common.view.MarkTypeView) bindings[34]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can later be found from
        // that view.
        setRootTag(root);
        // Starts the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses; it just marks that a pass is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means executeBindings has not run since the last invalidation, and
            // the initial all-ones value counts as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // With nothing to bind, clearing the flag is the only effect, and it is what makes
            // hasPendingBindings turn false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
