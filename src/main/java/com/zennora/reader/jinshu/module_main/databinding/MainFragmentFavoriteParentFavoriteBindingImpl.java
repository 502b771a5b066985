/*
 * Binds the favorite-parent screen's views to a FavoriteParentFragmentState, a ClickProxy and a
 * page-change listener, and keeps an included shelf-header binding in step. Setters and
 * observed-field callbacks each OR a bit into mDirtyFlags and request a rebind. executeBindings
 * then snapshots and clears the flags, reads only the state fields whose bits are set (or whose
 * vm, listener or full-invalidate bits are set), re-registers those fields and pushes text,
 * visibility, colours, listeners and pager settings to the views. Bits above 0x1000 are added only
 * inside a pass to record which branch a value took, and later steps test them. The header binding
 * is bound last in each pass.
 */
package com.zennora.reader.jinshu.module_main.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.view.CustomConstraintLayout;
import com.zennora.reader.jinshu.lib_ui.banner.CustomBanner;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_main.BR;
import com.zennora.reader.jinshu.module_main.R;
import com.zennora.reader.jinshu.module_main.ui.fragment.favorite.FavoriteParentFragment;

public class MainFragmentFavoriteParentFavoriteBindingImpl extends MainFragmentFavoriteParentFavoriteBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are thirty binding slots. Slot 0, the root, contains the main_shelf_header layout,
        // and that included binding goes into slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, 
            new String[] {"main_shelf_header"},
            new int[] {12},
            new int[] {R.layout.main_shelf_header});
        // Views that have ids but no expressions get slots 13 to 29. Slots 0 to 11 are views found
        // through binding tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_shelf_history_guide, 13);
        sViewsWithIds.put(R.id.cdl_root_layout, 14);
        sViewsWithIds.put(R.id.app_bar, 15);
        sViewsWithIds.put(R.id.cl_fold_content, 16);
        sViewsWithIds.put(R.id.cl_read_listen_duration, 17);
        sViewsWithIds.put(R.id.tv_duration_pre, 18);
        sViewsWithIds.put(R.id.tv_duration, 19);
        sViewsWithIds.put(R.id.tv_duration_ext, 20);
        sViewsWithIds.put(R.id.view_edit_line, 21);
        sViewsWithIds.put(R.id.banner, 22);
        sViewsWithIds.put(R.id.favorite_parent_tab_frame, 23);
        sViewsWithIds.put(R.id.cl_shelf_filter, 24);
        sViewsWithIds.put(R.id.cl_filter_btn, 25);
        sViewsWithIds.put(R.id.view_filter_line_all, 26);
        sViewsWithIds.put(R.id.view_filter_line_update, 27);
        sViewsWithIds.put(R.id.cl_shelf_edit, 28);
        sViewsWithIds.put(R.id.tv_title, 29);
    }
    /**
     * Created the first time a non-null click is bound, then reused in later passes. Its wrapped
     * ClickProxy is swapped through setValue.
     */
    public OnClickListenerImpl mClickProxyClickAndroidViewViewOnClickListener;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The text view in slot 5 that shows videoFavoriteNumStr. It is not passed to the superclass,
     * so it is held here.
     */
    @NonNull
    public final TextView mboundView5;

    public MainFragmentFavoriteParentFavoriteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into 30 slots using the include and id tables, then hands the
        // array to the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public MainFragmentFavoriteParentFavoriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed local fields: the seven vm State fields plus the header
        // binding, matching onFieldChange cases 0 to 7. Each cast takes one slot, and the order
        // must match the superclass constructor's parameters.
        super(bindingComponent, root, 8
            , (AppBarLayout) bindings[15]
            , (CustomBanner) bindings[22]
            , (CoordinatorLayout) bindings[14]
            , (ConstraintLayout) bindings[25]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[28]
            , (ConstraintLayout) bindings[24]
            , (RelativeLayout) bindings[23]
            , (TabLayout) bindings[3]
            , (ImageView) bindings[13]
            , (CustomConstraintLayout) bindings[0]
            , (ExcludeFontPaddingTextView) bindings[6]
            , (ExcludeFontPaddingTextView) bindings[9]
            , (ExcludeFontPaddingTextView) bindings[19]
            , (ExcludeFontPaddingTextView) bindings[20]
            , (ExcludeFontPaddingTextView) bindings[18]
            , (TextView) bindings[10]
            , (ExcludeFontPaddingTextView) bindings[7]
            , (TextView) bindings[4]
            , (ExcludeFontPaddingTextView) bindings[1]
            , (TextView) bindings[29]
            , (ExcludeFontPaddingTextView) bindings[2]
            , (ExcludeFontPaddingTextView) bindings[8]
            , (View) bindings[21]
            , (View) bindings[26]
            , (View) bindings[27]
            , (ViewPager2) bindings[11]
            , (MainShelfHeaderBinding) bindings[12]
            );
        // Clears the binding tags on the expression-bound views. The root gets its own tag
        // afterwards through setRootTag.
        this.tabLayout.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rootLayout.setTag(null);
        this.tvFilterAll.setTag(null);
        this.tvEditAll.setTag(null);
        this.tvEditCancel.setTag(null);
        this.tvManage.setTag(null);
        this.tvCurrentListType.setTag(null);
        this.tvEditRight.setTag(null);
        this.tvListType.setTag(null);
        this.tvFilterUpdate.setTag(null);
        this.viewPager.setTag(null);
        // Links the header binding to this one as its parent. This binding also runs the header's
        // bindings at the end of executeBindings.
        setContainedBinding(this.viewShelfHeader);
        setRootTag(root);
        // Schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x1000 is set. The masks for the vm fields, the click and the listener all
                // include that bit, so a full pass runs without any per-field bits.
                mDirtyFlags = 0x1000L;
        }
        // The header is invalidated too, so it is fully rebound in the same pass.
        viewShelfHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding has dirty bits or the header has its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewShelfHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id. Unknown ids return false, and a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.pageListener == variableId) {
            setPageListener((FavoriteParentFragment.OnPageChangeCallbackListener) variable);
        }
        else if (BR.vm == variableId) {
            setVm((FavoriteParentFragment.FavoriteParentFragmentState) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else if (BR.click == variableId) {
            setClick((ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageListener(@Nullable FavoriteParentFragment.OnPageChangeCallbackListener PageListener) {
        // Bit 0x100 is part of the isRegister mask 0x1308, so a new listener re-runs the pager
        // callback registration.
        this.mPageListener = PageListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.pageListener);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable FavoriteParentFragment.FavoriteParentFragmentState Vm) {
        // Bit 0x200 is in every vm-field mask, so a new state object makes each field be read and
        // registered again. A null vm gives null text, false flags and item 0.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
    }
    @Override
    public void setClick(@Nullable ClickProxy Click) {
        // Bit 0x800 drives the 0x1800 mask, which rewires every click listener and passes the
        // click to the header.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the header binding uses the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        viewShelfHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 parentTagId, 1 currentListType,
        // 2 visible, 3 isRegister, 4 currentItem, 5 videoFavoriteNumStr, 6 currentFilterType, 7
        // the header. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmParentTagId((State<Integer>) object, fieldId);
            case 1 :
                return onChangeVmCurrentListType((State<String>) object, fieldId);
            case 2 :
                return onChangeVmVisible((State<Boolean>) object, fieldId);
            case 3 :
                return onChangeVmIsRegister((State<Boolean>) object, fieldId);
            case 4 :
                return onChangeVmCurrentItem((State<Integer>) object, fieldId);
            case 5 :
                return onChangeVmVideoFavoriteNumStr((State<String>) object, fieldId);
            case 6 :
                return onChangeVmCurrentFilterType((State<Integer>) object, fieldId);
            case 7 :
                return onChangeViewShelfHeader((MainShelfHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1. Any other property id returns false, so
     * no rebind follows. The handlers below work the same way with bits 0x2 to 0x80.
     */
    public final boolean onChangeVmParentTagId(State<Integer> VmParentTagId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmCurrentListType(State<String> VmCurrentListType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmVisible(State<Boolean> VmVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmIsRegister(State<Boolean> VmIsRegister, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmCurrentItem(State<Integer> VmCurrentItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmVideoFavoriteNumStr(State<String> VmVideoFavoriteNumStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmCurrentFilterType(State<Integer> VmCurrentFilterType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewShelfHeader(MainShelfHeaderBinding ViewShelfHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during the pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to locals once, so the whole pass uses one consistent set of values.
        FavoriteParentFragment.OnPageChangeCallbackListener pageListener = mPageListener;
        FavoriteParentFragment.FavoriteParentFragmentState vm = mVm;
        ClickProxy click = mClick;
        String vmCurrentListTypeGet;
        String tvListTypeText;
        boolean vmVisibleGet;
        int vmCurrentItemGet;
        String vmVideoFavoriteNumStrGet;
        Drawable tvFilterUpdateBackground;
        int tvFilterUpdateTextColor;
        boolean vmIsRegisterGet;
        // 0x137f covers the seven field bits plus vm, pageListener and full invalidation. If none
        // of these is set, the vm is not touched and defaults are used.
        if ((dirtyFlags & 0x137fL) != 0) {
            long listTypeFlags = dirtyFlags & 0x1202L;
            if (listTypeFlags != 0) {
                ObservableField vmCurrentListType;
                if (vm != null) {
                    vmCurrentListType = vm.currentListType;
                } else {
                    vmCurrentListType = null;
                }
                // Re-registers slot 1 against the field of the current vm, so onFieldChange case 1
                // follows that object.
                updateRegistration(1, vmCurrentListType);
                if (vmCurrentListType != null) {
                    vmCurrentListTypeGet = (String) vmCurrentListType.get();
                } else {
                    vmCurrentListTypeGet = null;
                }
                // while the grid is shown, the toggle offers the list layout and vice versa
                boolean isGrid = "\u5bab\u683c".equals(vmCurrentListTypeGet);
                if (listTypeFlags != 0) {
                    dirtyFlags |= isGrid ? 0x100000L : 0x80000L;
                }
                Resources resources;
                int listTypeTextRes;
                // A null list type does not equal the fixed string, so it falls through to
                // main_shelf_grid.
                if (isGrid) {
                    resources = tvListType.getResources();
                    listTypeTextRes = R.string.main_shelf_list;
                } else {
                    resources = tvListType.getResources();
                    listTypeTextRes = R.string.main_shelf_grid;
                }
                tvListTypeText = resources.getString(listTypeTextRes);
            } else {
                vmCurrentListTypeGet = null;
                tvListTypeText = null;
            }
            // Visibility depends on visible, parentTagId and vm, so the parentTagId bit 0x1 also
            // leads here.
            long visibleFlags = dirtyFlags & 0x1205L;
            if (visibleFlags != 0) {
                ObservableField vmVisible;
                if (vm != null) {
                    vmVisible = vm.visible;
                } else {
                    vmVisible = null;
                }
                updateRegistration(2, vmVisible);
                // A null field or a null value unboxes to false.
                vmVisibleGet = ViewDataBinding.safeUnbox(vmVisible != null ? (Boolean) vmVisible.get() : null);
                if (visibleFlags != 0) {
                    if (vmVisibleGet) {
                        // 0x4000 and 0x10000 are the branch bits that later allow parentTagId to
                        // be read. When visible is false, only 0x2000 and 0x8000 are set and
                        // parentTagId is skipped.
                        dirtyFlags = dirtyFlags | 0x4000L | 0x10000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x8000L;
                    }
                }
            } else {
                vmVisibleGet = false;
            }
            // isRegister is read again when the listener changes (0x100), because both values go
            // to registerPageChangeCallback together.
            if ((dirtyFlags & 0x1308L) != 0) {
                ObservableField vmIsRegister;
                if (vm != null) {
                    vmIsRegister = vm.isRegister;
                } else {
                    vmIsRegister = null;
                }
                updateRegistration(3, vmIsRegister);
                vmIsRegisterGet = ViewDataBinding.safeUnbox(vmIsRegister != null ? (Boolean) vmIsRegister.get() : null);
            } else {
                vmIsRegisterGet = false;
            }
            if ((dirtyFlags & 0x1210L) != 0) {
                ObservableField vmCurrentItem;
                if (vm != null) {
                    vmCurrentItem = vm.currentItem;
                } else {
                    vmCurrentItem = null;
                }
                updateRegistration(4, vmCurrentItem);
                // Null unboxes to 0, so a missing value selects the first page.
                vmCurrentItemGet = ViewDataBinding.safeUnbox(vmCurrentItem != null ? (Integer) vmCurrentItem.get() : null);
            } else {
                vmCurrentItemGet = 0;
            }
            if ((dirtyFlags & 0x1220L) != 0) {
                ObservableField vmVideoFavoriteNumStr;
                if (vm != null) {
                    vmVideoFavoriteNumStr = vm.videoFavoriteNumStr;
                } else {
                    vmVideoFavoriteNumStr = null;
                }
                updateRegistration(5, vmVideoFavoriteNumStr);
                if (vmVideoFavoriteNumStr != null) {
                    vmVideoFavoriteNumStrGet = (String) vmVideoFavoriteNumStr.get();
                } else {
                    vmVideoFavoriteNumStrGet = null;
                }
            } else {
                vmVideoFavoriteNumStrGet = null;
            }
            long filterTypeFlags = dirtyFlags & 0x1240L;
            if (filterTypeFlags != 0) {
                ObservableField vmCurrentFilterType;
                if (vm != null) {
                    vmCurrentFilterType = vm.currentFilterType;
                } else {
                    vmCurrentFilterType = null;
                }
                updateRegistration(6, vmCurrentFilterType);
                // Only the value 2 selects the first style, and null unboxes to 0. Example: 2
                // gives shape_eeeae1_r3 with color_ba6b0f, while 1 gives shape_e8ecf0_r3 with
                // color_7c7e83.
                boolean isUpdateFilter = ViewDataBinding.safeUnbox(vmCurrentFilterType != null ? (Integer) vmCurrentFilterType.get() : null) == 2;
                if (filterTypeFlags != 0) {
                    if (isUpdateFilter) {
                        dirtyFlags = dirtyFlags | 0x40000L | 0x400000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x20000L | 0x200000L;
                    }
                }
                tvFilterUpdateBackground = AppCompatResources.getDrawable(this.tvFilterUpdate.getContext(),
                        isUpdateFilter ? R.drawable.shape_eeeae1_r3 : R.drawable.shape_e8ecf0_r3);
                tvFilterUpdateTextColor = ViewDataBinding.getColorFromResource(this.tvFilterUpdate,
                        isUpdateFilter ? R.color.color_ba6b0f : R.color.color_7c7e83);
            } else {
                tvFilterUpdateTextColor = 0;
                tvFilterUpdateBackground = null;
            }
        } else {
            tvFilterUpdateTextColor = 0;
            tvFilterUpdateBackground = null;
            vmCurrentListTypeGet = null;
            tvListTypeText = null;
            vmVisibleGet = false;
            vmIsRegisterGet = false;
            vmCurrentItemGet = 0;
            vmVideoFavoriteNumStrGet = null;
        }
        // Listeners are rebuilt when the click changes or on full invalidation. With a null click,
        // both listeners stay null.
        long clickFlags = dirtyFlags & 0x1800L;
        View.OnClickListener clickListener;
        OnClickListenerImpl clickListenerImpl;
        if (clickFlags != 0 && click != null) {
            if (mClickProxyClickAndroidViewViewOnClickListener == null) {
                mClickProxyClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue stores the click and returns the same holder, so its onClick forwards to
            // click.onClick.
            clickListenerImpl = mClickProxyClickAndroidViewViewOnClickListener.setValue(click);
            // tvCurrentListType, tvEditRight and tvListType get click.listener directly, not the
            // forwarding holder.
            clickListener = click.listener;
        } else {
            clickListener = null;
            clickListenerImpl = null;
        }
        boolean parentTagIdIsTwo;
        boolean parentTagIdIsOne;
        // This holds only when the visibility block ran in this pass with visible true. Otherwise
        // parentTagId is neither read nor registered.
        if ((dirtyFlags & 0x14000L) != 0) {
            ObservableField vmParentTagId;
            if (vm != null) {
                vmParentTagId = vm.parentTagId;
            } else {
                vmParentTagId = null;
            }
            updateRegistration(0, vmParentTagId);
            int vmParentTagIdGet = ViewDataBinding.safeUnbox(vmParentTagId != null ? (Integer) vmParentTagId.get() : null);
            // Worked case: with visible true and parentTagId 2, this is true and the count view
            // shows. With 1, parentTagIdIsOne becomes true instead.
            parentTagIdIsTwo = (dirtyFlags & 0x10000L) != 0 && vmParentTagIdGet == 2;
            if ((dirtyFlags & 0x4000L) != 0) {
                parentTagIdIsOne = vmParentTagIdGet == 1;
            } else {
                parentTagIdIsOne = false;
            }
        } else {
            parentTagIdIsOne = false;
            parentTagIdIsTwo = false;
        }
        long visibilityFlags = dirtyFlags & 0x1205L;
        boolean favoriteNumVisible;
        // Both results need visible. When visible is false, the tabs, the current list type and
        // the count are all hidden whatever parentTagId holds.
        if (visibilityFlags != 0) {
            if (!vmVisibleGet) {
                parentTagIdIsOne = false;
            }
            favoriteNumVisible = vmVisibleGet ? parentTagIdIsTwo : false;
        } else {
            favoriteNumVisible = false;
            parentTagIdIsOne = false;
        }
        if (visibilityFlags != 0) {
            // The tabs and the current list type share one flag and the count view uses the other,
            // so at most one group shows.
            CommonBindingAdapter.setVisible(this.tabLayout, parentTagIdIsOne);
            CommonBindingAdapter.setVisible(this.mboundView5, favoriteNumVisible);
            CommonBindingAdapter.setVisible(this.tvCurrentListType, parentTagIdIsOne);
        }
        if ((dirtyFlags & 0x1220L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, vmVideoFavoriteNumStrGet);
        }
        // Wired only when the click bits change. The header receives the same ClickProxy.
        if (clickFlags != 0) {
            CommonBindingAdapter.setOnClick(this.tvFilterAll, clickListenerImpl);
            CommonBindingAdapter.setOnClick(this.tvEditAll, clickListenerImpl);
            CommonBindingAdapter.setOnClick(this.tvEditCancel, clickListenerImpl);
            CommonBindingAdapter.setOnClick(this.tvManage, clickListenerImpl);
            CommonBindingAdapter.setOnClick(this.tvCurrentListType, clickListener);
            CommonBindingAdapter.setOnClick(this.tvEditRight, clickListener);
            CommonBindingAdapter.setOnClick(this.tvListType, clickListener);
            CommonBindingAdapter.setOnClick(this.tvFilterUpdate, clickListenerImpl);
            this.viewShelfHeader.setClick(click);
        }
        if ((dirtyFlags & 0x1202L) != 0) {
            TextViewBindingAdapter.setText(this.tvCurrentListType, vmCurrentListTypeGet);
            TextViewBindingAdapter.setText(this.tvListType, tvListTypeText);
        }
        if ((dirtyFlags & 0x1240L) != 0) {
            ViewBindingAdapter.setBackground(this.tvFilterUpdate, tvFilterUpdateBackground);
            this.tvFilterUpdate.setTextColor(tvFilterUpdateTextColor);
        }
        // Moves the pager to the state's item whenever currentItem or vm changes.
        if ((dirtyFlags & 0x1210L) != 0) {
            this.viewPager.setCurrentItem(vmCurrentItemGet);
        }
        // Swiping is turned off only on full invalidation. That includes the first pass, because
        // the flags start with every bit set.
        if ((dirtyFlags & 0x1000L) != 0) {
            ViewPager2BindingAdapter.setUserInputEnabled(this.viewPager, ViewDataBinding.safeUnbox(Boolean.FALSE));
        }
        if ((dirtyFlags & 0x1308L) != 0) {
            // Run when isRegister, pageListener or vm changes. The boolean is passed along with
            // the listener.
            ViewPager2BindingAdapter.registerPageChangeCallback(this.viewPager, pageListener, vmIsRegisterGet);
        }
        // Runs the header's pending bindings last, after the click has been handed to it.
        executeBindingsOn(viewShelfHeader);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The ClickProxy that receives every click on the views this holder is attached to.
         */
        public ClickProxy value;
        public OnClickListenerImpl setValue(ClickProxy value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the listener instead of
            // installing a holder that would forward to null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null here, because executeBindings calls setValue only with a non-null
            // click.
            this.value.onClick(arg0); 
        }
    }
}
