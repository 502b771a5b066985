/*
 * Connects the mine_fragment_mine_new views to a MineFragment.MineFragmentStates and a ClickProxy
 * through a word of dirty flags. Setters and the avatar change callback only set bits and request
 * a rebind. executeBindings later copies and clears those bits under the object lock, then
 * reapplies only the groups whose bits are set. The avatar string is observed in
 * updateRegistration slot 0, so its changes arrive through onFieldChange and onStateChanged
 * without any setter call. Click handlers go through one reused OnClickListenerImpl that forwards
 * to the current ClickProxy.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

public class MineFragmentMineNewBindingImpl extends MineFragmentMineNewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views found by id, covering slots 13 to 53.
     * Slots 0 to 12 are not listed here; mapBindings fills them without this table.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_mine_header, 13);
        sViewsWithIds.put(R.id.ws_mine_tv_nickname, 14);
        sViewsWithIds.put(R.id.tv_login_btn, 15);
        sViewsWithIds.put(R.id.cl_reader_info, 16);
        sViewsWithIds.put(R.id.tv_share_cup, 17);
        sViewsWithIds.put(R.id.view_share_cup_point, 18);
        sViewsWithIds.put(R.id.tv_today_duration, 19);
        sViewsWithIds.put(R.id.tv_all_duration, 20);
        sViewsWithIds.put(R.id.tv_get_cup, 21);
        sViewsWithIds.put(R.id.tv_today_duration_num, 22);
        sViewsWithIds.put(R.id.tv_today_duration_unit, 23);
        sViewsWithIds.put(R.id.tv_all_duration_num, 24);
        sViewsWithIds.put(R.id.tv_all_duration_unit, 25);
        sViewsWithIds.put(R.id.tv_get_cup_num, 26);
        sViewsWithIds.put(R.id.tv_get_cup_num_unit, 27);
        sViewsWithIds.put(R.id.iv_vip_v, 28);
        sViewsWithIds.put(R.id.tv_vip_title, 29);
        sViewsWithIds.put(R.id.tv_vip_info, 30);
        sViewsWithIds.put(R.id.tv_open_vip, 31);
        sViewsWithIds.put(R.id.tv_vip_info_1, 32);
        sViewsWithIds.put(R.id.tv_vip_info_2, 33);
        sViewsWithIds.put(R.id.tv_vip_info_3, 34);
        sViewsWithIds.put(R.id.tv_reward_title, 35);
        sViewsWithIds.put(R.id.tv_reward, 36);
        sViewsWithIds.put(R.id.tv_recharge_title, 37);
        sViewsWithIds.put(R.id.tv_recharge, 38);
        sViewsWithIds.put(R.id.tv_sex, 39);
        sViewsWithIds.put(R.id.ll_sex, 40);
        sViewsWithIds.put(R.id.rv_like_tag, 41);
        sViewsWithIds.put(R.id.cl_summary, 42);
        sViewsWithIds.put(R.id.iv_study_icon, 43);
        sViewsWithIds.put(R.id.tv_summary_empty, 44);
        sViewsWithIds.put(R.id.cl_summary_list, 45);
        sViewsWithIds.put(R.id.view_summary_bg, 46);
        sViewsWithIds.put(R.id.view_start_circle_outer, 47);
        sViewsWithIds.put(R.id.view_start_circle_inner, 48);
        sViewsWithIds.put(R.id.tv_summary_month, 49);
        sViewsWithIds.put(R.id.tv_month_unit, 50);
        sViewsWithIds.put(R.id.tv_summary_day, 51);
        sViewsWithIds.put(R.id.tv_day_unit, 52);
        sViewsWithIds.put(R.id.rv_summary, 53);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    public OnClickListenerImpl mOldViewModelVariableClickProxyVariableClickPr;

    /**
     * Asks mapBindings for 54 slots, which is indices 0 through 53, matching the highest index in
     * sViewsWithIds.
     */
    public MineFragmentMineNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    public MineFragmentMineNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because only viewModel.avatar is observed, in slot 0.
        // Each argument casts a fixed index into the parameter order of the parent, for example
        // index 13 becomes clMineHeader and index 14 becomes wsMineTvNickname. Changing the layout
        // means these indices and the id table have to move together.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[20]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[24]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[25]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[52]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[21]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[26]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[27]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[15]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[50]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[31]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[38]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[37]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[36]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[35]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[39]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[17]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[51]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[44]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[49]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[12]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[19]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[22]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[23]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[30]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[32]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[33]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[34]
            , (com.zennora.reader.jinshu.lib_common.view.FontBoldTextView) bindings[29]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[5]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[14]
            );
        // Each view cleared here, plus the root below, is one that executeBindings writes to.
        // Their tags are reset to null once mapping is done.
        this.llLoginArea.setTag(null);
        this.clVip.setTag(null);
        this.ivSetting.setTag(null);
        this.ivMineCommonTag.setTag(null);
        this.clRecharge.setTag(null);
        this.ivMineAvator.setTag(null);
        this.llRewardArea.setTag(null);
        this.llMemberArea.setTag(null);
        this.tvSx.setTag(null);
        this.viewB.setTag(null);
        this.viewA.setTag(null);
        this.viewClickArea.setTag(null);
        // Slot 0 is the root NestedScrollView. The parent class has no field for it, so it is kept
        // in this subclass.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Associates the root view with this binding so the library can later return this binding
        // for that view.
        setRootTag(root);
        // Leaves only flag 0x8 set, and every block in executeBindings tests a mask containing
        // 0x8, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 8 instead of OR-ing, which drops any pending bits. Nothing is lost,
                // because 0x8 alone already satisfies the masks 0xb, 0xc and 0x8.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock used by executeBindings and the setters, so a bit
        // written on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id. An unknown id returns false and changes nothing, while a value of the
     * wrong type for a known id throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelVariable == variableId) {
            setViewModelVariable((com.zennora.reader.jinshu.module_mine.ui.fragment.MineFragment.MineFragmentStates) variable);
        }
        else if (BR.clickProxyVariable == variableId) {
            setClickProxyVariable((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks flag 0x4, so the next pass reruns the click group (mask 0xc). With null, the views
     * bound to the wrapper receive null from bindClick's caller.
     */
    @Override
    public void setClickProxyVariable(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxyVariable) {
        this.mClickProxyVariable = ClickProxyVariable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickProxyVariable);
        super.requestRebind();
    }
    /**
     * Marks flag 0x2, which falls within mask 0xb. The next pass then re-reads viewModel.avatar,
     * moves the slot 0 registration to the new object's field and reloads the avatar image.
     */
    @Override
    public void setViewModelVariable(@Nullable com.zennora.reader.jinshu.module_mine.ui.fragment.MineFragment.MineFragmentStates ViewModelVariable) {
        this.mViewModelVariable = ViewModelVariable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModelVariable);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only slot ever registered, through updateRegistration(0, ...) in
     * executeBindings; every other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks flag 0x1 only for field id BR.bindingVariable0 and returns true; any other field id is
     * ignored and returns false.
     */
    public final boolean onStateChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> State, int fieldId) {
        if (fieldId == BR.bindingVariable0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Works on a copy of the flags and zeroes the field under the lock. A setter that runs
        // while binding is in progress therefore sets fresh bits and gets its own pass, rather
        // than having its bits cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelAvatarVipMipmapMineDefaultAvatar = 0;
        com.zennora.reader.jinshu.module_mine.ui.fragment.MineFragment.MineFragmentStates viewModel = mViewModelVariable;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        java.lang.String viewModelAvatarGet = null;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxyVariable = mClickProxyVariable;
        android.view.View.OnClickListener viewModelVariableClickProxyVariableClickPr = null;

        // Mask 0xb covers flags 0x8, 0x2 and 0x1. Example: after only setViewModelVariable,
        // dirtyFlags is 0x2. Since 0x2 & 0xb = 0x2, this block runs, while 0x2 & 0xc = 0, so the
        // click blocks are skipped.
        if ((dirtyFlags & 0xbL) != 0) {
            viewModelAvatarVipMipmapMineDefaultAvatar = R.mipmap.mine_default_avatar;



                // With a null viewModel, viewModelAvatar stays null. The registration below then
                // receives null, and the image load gets a null string.
                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.avatar;
                }
                // Repeated on every pass through this block so that slot 0 follows the current
                // viewModel's avatar field; otherwise avatar changes would not reach
                // onFieldChange.
                updateRegistration(0, viewModelAvatar);


                if (viewModelAvatar != null) {
                    // read viewModel.avatar.get()
                    viewModelAvatarGet = viewModelAvatar.get();
                }
        }
        // Mask 0xc covers flags 0x8 and 0x4. One OnClickListenerImpl is created on first use and
        // afterwards only its value is replaced. When clickProxyVariable is null, the local
        // listener stays null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (clickProxyVariable != null) {
                    // read clickProxyVariable::clickProxy
                    viewModelVariableClickProxyVariableClickPr = (((mOldViewModelVariableClickProxyVariableClickPr == null) ? (mOldViewModelVariableClickProxyVariableClickPr = new OnClickListenerImpl()) : mOldViewModelVariableClickProxyVariableClickPr).setValue(clickProxyVariable));
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // llLoginArea receives the ClickProxy object itself, while every other view in this
            // group receives the OnClickListenerImpl wrapper.
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClick(this.llLoginArea, clickProxyVariable);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClick(this.clVip, viewModelVariableClickProxyVariableClickPr);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClick(this.ivSetting, viewModelVariableClickProxyVariableClickPr);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClick(this.clRecharge, viewModelVariableClickProxyVariableClickPr);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClick(this.llRewardArea, viewModelVariableClickProxyVariableClickPr);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClick(this.llMemberArea, viewModelVariableClickProxyVariableClickPr);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClick(this.tvSx, viewModelVariableClickProxyVariableClickPr);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClick(this.viewB, viewModelVariableClickProxyVariableClickPr);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClick(this.viewA, viewModelVariableClickProxyVariableClickPr);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClick(this.viewClickArea, viewModelVariableClickProxyVariableClickPr);
        }
        // Only flag 0x8 reaches this block, so it runs on the first pass and after invalidateAll,
        // never after a single setter call.
        if ((dirtyFlags & 0x8L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.ImageBindingAdapter.loadImage(this.ivMineCommonTag, null, 0, 0, 0, 0, 0, 0, true);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Shares mask 0xb with the block that reads the avatar, so the string and the
            // mine_default_avatar id it passes are always the values computed in this same pass.
            com.zennora.reader.jinshu.lib_common.bind.ImageBindingAdapter.loadImage(this.ivMineAvator, viewModelAvatarGet, 120, 120, viewModelAvatarVipMipmapMineDefaultAvatar, 0, 1, 60, true);
        }
    }

    /**
     * Forwards clicks to the ClickProxy most recently given to setValue. setValue returns null for
     * a null value, so executeBindings then hands the views null instead of this listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.zennora.reader.jinshu.lib_common.bind.ClickProxy value;
        public OnClickListenerImpl setValue(com.zennora.reader.jinshu.lib_common.bind.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.avatar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): clickProxyVariable
        flag 3 (0x8L): null
    flag mapping end*/
}
