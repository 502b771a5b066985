/*
 * Concrete binding for the short story screen. It maps sixteen view ids to binding slots and
 * tracks pending work in a dirty bit mask. In executeBindings it copies the
 * ShortStoryFragmentStates observables and the click, page and scroll callbacks onto the views.
 * Setters store a value, mark a bit and request a rebind, while observable changes reach
 * onFieldChange through the nine registrations that executeBindings makes. Because executeBindings
 * clears the mask first and then reads every value, each pass shows the latest state whichever bit
 * caused it.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.BR;
import android.text.TextUtils;

import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.domain.states.ShortStoryFragmentStates;

public class ReaderFragmentShortStoryBindingImpl extends ReaderFragmentShortStoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root LinearLayout, so
     * slots 1 to 16 are the named views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Bit mask of pending changes. Bits 0x1 to 0x10 mark the five variables, and onFieldChange
     * sets the bit for a registration slot. Any nonzero value means a rebind is pending.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_iv, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.search_iv, 3);
        sViewsWithIds.put(R.id.story_scroll_view, 4);
        sViewsWithIds.put(R.id.tv_info, 5);
        sViewsWithIds.put(R.id.chapter_drawn_view, 6);
        sViewsWithIds.put(R.id.vip_info_tv, 7);
        sViewsWithIds.put(R.id.layout_reader_vip_card, 8);
        sViewsWithIds.put(R.id.tv_vip_card_title, 9);
        sViewsWithIds.put(R.id.card_get_vip_tv, 10);
        sViewsWithIds.put(R.id.tv_free_one_tips, 11);
        sViewsWithIds.put(R.id.default_view, 12);
        sViewsWithIds.put(R.id.collection_cl, 13);
        sViewsWithIds.put(R.id.ll_add_collected, 14);
        sViewsWithIds.put(R.id.tv_collect, 15);
        sViewsWithIds.put(R.id.bottom_get_vip_ll, 16);
    }

    public ReaderFragmentShortStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 17-element array: the root plus the 16 views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ReaderFragmentShortStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local fields are reserved, one for each observable registered in executeBindings
        // (slots 0 to 8).
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.zennora.reader.jinshu.module_reader.view.ShortStoryScrollView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.zennora.reader.jinshu.lib_common.view.ChapterDrawnView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared and setRootTag then ties this binding to the root view.
        // invalidateAll schedules the first full bind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask rather than ORing into it. Any nonzero value is enough, because
            // executeBindings never tests individual bits.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a BR id to its setter: defaultPageClickListener goes to setDefaultPageCallback,
        // storyScrollListener to setScrollListener, and storyFragment to setStoryListener. The
        // cast throws ClassCastException for an object of the wrong type. Any other id returns
        // false, so generic callers know the value was not taken.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.zennora.reader.jinshu.module_reader.domain.states.ShortStoryFragmentStates) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else if (BR.defaultPageClickListener == variableId) {
            setDefaultPageCallback((com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView.OnDefaultPageClickCallback) variable);
        }
        else if (BR.storyScrollListener == variableId) {
            setScrollListener((com.zennora.reader.jinshu.module_reader.view.ShortStoryScrollView.Listener) variable);
        }
        else if (BR.storyFragment == variableId) {
            setStoryListener((com.zennora.reader.jinshu.module_reader.view.ShortStoryScrollView.Listener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zennora.reader.jinshu.module_reader.domain.states.ShortStoryFragmentStates vm) {
        // Each setter runs the same steps in order: store the value, set its bit under the lock,
        // notify property observers, then request a rebind. The new value reaches the views later,
        // in executeBindings, not here.
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy click) {
        this.mClick = click;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setDefaultPageCallback(@Nullable com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView.OnDefaultPageClickCallback defaultPageCallback) {
        this.mDefaultPageCallback = defaultPageCallback;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.defaultPageClickListener);
        super.requestRebind();
    }

    @Override
    public void setScrollListener(@Nullable com.zennora.reader.jinshu.module_reader.view.ShortStoryScrollView.Listener scrollListener) {
        this.mScrollListener = scrollListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.storyScrollListener);
        super.requestRebind();
    }

    @Override
    public void setStoryListener(@Nullable com.zennora.reader.jinshu.module_reader.view.ShortStoryScrollView.Listener storyListener) {
        this.mStoryListener = storyListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.storyFragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (BR._all) marks the slot dirty. For example, a change on the
        // registration in slot 3 sets bit 1L << 3 = 0x8. Other field ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The mask is cleared before any view is touched, so a change that arrives during this
            // pass sets a fresh bit and leads to another pass.
            mDirtyFlags = 0;
        }
        ShortStoryFragmentStates vm = mVm;
        // Registering slots 0 to 8 on every pass keeps up with a replaced vm. With a null vm each
        // slot is unregistered, and a new vm's observables take the place of the old ones.
        updateRegistration(0, vm == null ? null : vm.content);
        updateRegistration(1, vm == null ? null : vm.bookDetail);
        updateRegistration(2, vm == null ? null : vm.bookInfo);
        updateRegistration(3, vm == null ? null : vm.isLocked);
        updateRegistration(4, vm == null ? null : vm.isVip);
        updateRegistration(5, vm == null ? null : vm.isCollected);
        updateRegistration(6, vm == null ? null : vm.priceText);
        updateRegistration(7, vm == null ? null : vm.vipCardTitle);
        updateRegistration(8, vm == null ? null : vm.freeOneTips);
        // With a null vm, texts and visibility keep their previous values. Only the click handlers
        // and callbacks below are still applied.
        if (vm != null) {
            BookDetailEntity book = vm.bookDetail.get();
            // Boolean.TRUE.equals treats a null observable value the same as false.
            boolean locked = Boolean.TRUE.equals(vm.isLocked.get());
            boolean vip = Boolean.TRUE.equals(vm.isVip.get());
            // When there is no book detail the title becomes empty, so getName is never called on
            // null.
            tvTitle.setText(book == null ? "" : book.getName());
            tvInfo.setText(vm.bookInfo.get());
            // Content is set only when it differs from the view's current text, so a rebind caused
            // by an unrelated change does not reset the drawn chapter.
            if (!TextUtils.equals(chapterDrawnView.getText(), vm.content.get())) {
                chapterDrawnView.setText(vm.content.get());
            }
            // An empty or null price shows just the reader_pages_ad_unlock string. Otherwise the
            // text is the price, then " · ", then that string; a price P gives "P · " followed by
            // the string.
            vipInfoTv.setText(TextUtils.isEmpty(vm.priceText.get()) ? getRoot().getContext().getString(R.string.reader_pages_ad_unlock)
                    : vm.priceText.get() + " · " + getRoot().getContext().getString(R.string.reader_pages_ad_unlock));
            // Locked and not VIP shows both the price line and the VIP card. Locked and VIP shows
            // only the price line. Unlocked hides both. The bottom VIP bar depends only on the VIP
            // flag.
            CommonBindingAdapter.setVisible(vipInfoTv, locked);
            CommonBindingAdapter.setVisible(layoutReaderVipCard, locked && !vip);
            tvVipCardTitle.setText(vm.vipCardTitle.get());
            CommonBindingAdapter.setVisible(bottomGetVipLl, !vip);
            tvFreeOneTips.setText(vm.freeOneTips.get());
            // Passes a string resource id rather than a literal, so the label is resolved from the
            // app's resources.
            tvCollect.setText(Boolean.TRUE.equals(vm.isCollected.get()) ? R.string.reader_pages_collected : R.string.reader_pages_collect);
        }
        // All seven clickable views get the same ClickProxy, and a null mClick is passed to the
        // adapter unchanged.
        View[] clickable = {backIv, searchIv, vipInfoTv, cardGetVipTv, collectionCl, llAddCollected, bottomGetVipLl};
        for (View view : clickable) {
            CommonBindingAdapter.bindClick(view, mClick);
        }
        // These callbacks are bound even when vm is null, so setting them before the vm still
        // takes effect on the next pass.
        defaultView.setOnDefaultPageClickCallback(mDefaultPageCallback);
        // The reference check skips setListener when the scroll view already holds mStoryListener.
        if (storyScrollView.listener != mStoryListener) {
            storyScrollView.setListener(mStoryListener);
        }
    }
}
