/*
 * Keeps a mall ranking panel in step with a MallState: one main book (cover, name, description),
 * up to four thumbnail covers with a highlight on the selected one, and two text labels. Setters
 * and field-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later snapshots those bits, re-reads just the affected observable fields, re-registers listeners
 * on them and writes the views. Low flag bits mark changed inputs; higher bits, set during a pass,
 * record which side of each book-count or index test was taken, so only the needed list entries
 * and fallback strings are read. All clickable views share one listener wrapping the ClickProxy.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.ui.fragment.MainMallRemenClassVPFragment;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ImageBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.data.bean.MMRemenClassBean;

import java.util.List;

public class HomepageFragmentMainMallRemenClassBindingImpl extends HomepageFragmentMainMallRemenClassBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ivMoreRank has an id but no expression, so mapping puts it in slot 10; every other slot
        // is found through the layout's binding tags.
        sViewsWithIds.put(R.id.iv_more_rank, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Reused across passes, so a new ClickProxy only replaces the wrapped value rather than
     * allocating a new listener.
     */
    @Nullable
    public OnClickListenerImpl mClickOnClickAndroidViewViewOnClickListener;

    public HomepageFragmentMainMallRemenClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of view slots, 0 to 10, that mapBindings fills into the array passed to
        // the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public HomepageFragmentMainMallRemenClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable fields tracked: the local ids 0–4 that are used by
        // updateRegistration and onFieldChange. The array indexes must match the slots mapBindings
        // assigned.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[4]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[3]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[2]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[9]
            );
        // The mapping tags have served their purpose once the views are found, so they are
        // cleared; setRootTag then marks the root with this binding.
        this.ivImage1.setTag(null);
        this.ivImage2.setTag(null);
        this.ivImage3.setTag(null);
        this.ivImage4.setTag(null);
        this.ivMainCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvInfo.setTag(null);
        this.tvMainInfo.setTag(null);
        this.tvMainName.setTag(null);
        this.tvMoreRank.setTag(null);
        setRootTag(root);
        // Forces a full first pass, so the views show the initial state even before any variable
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings, so this one bit makes the
                // next pass refresh every view and re-register every field.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a change during a pass that is still running,
            // means another executeBindings is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than vm and click, so the caller can tell that
        // this layout does not declare it.
        if (BR.vm == variableId) {
            setVm((com.zennora.reader.jinshu.homepage.ui.fragment.MainMallRemenClassVPFragment.MallState) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zennora.reader.jinshu.homepage.ui.fragment.MainMallRemenClassVPFragment.MallState Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is part of every field mask. A new state therefore makes the next pass drop
            // the old state's field listeners and observe the new ones.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x40 only affects the click mask 0xc0, so swapping the handler re-wires
            // listeners without reloading any images or texts.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 moreRankStr, 1 currentIndex, 2
        // books, 3 emptyStr, 4 bookInfoStr. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMoreRankStr((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCurrentIndex((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmBooks((com.zennora.reader.jinshu.lib_common.state.State<java.util.List<com.zennora.reader.jinshu.lib_ui.data.bean.MMRemenClassBean.MMBookBean>>) object, fieldId);
            case 3 :
                return onChangeVmEmptyStr((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmBookInfoStr((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmMoreRankStr(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> VmMoreRankStr, int fieldId) {
        // Only a whole-value change (BR.all) marks the field dirty; notifications for other
        // property ids return false and trigger no rebind.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmCurrentIndex(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> VmCurrentIndex, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmBooks(com.zennora.reader.jinshu.lib_common.state.State<java.util.List<com.zennora.reader.jinshu.lib_ui.data.bean.MMRemenClassBean.MMBookBean>> VmBooks, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmEmptyStr(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> VmEmptyStr, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmBookInfoStr(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> VmBookInfoStr, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. Changes that arrive while views are
        // being written then set fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainMallRemenClassVPFragment.MallState vm = mVm;
        ClickProxy click = mClick;
        String vmMoreRankStrGet = null;
        String vmBookInfoStrGet = null;
        List<MMRemenClassBean.MMBookBean> vmBooksGet = null;
        int vmCurrentIndexGet = 0;
        boolean booksSizeAtLeast1 = false;
        boolean booksSizeAtLeast2 = false;
        boolean booksSizeAtLeast3 = false;
        boolean booksSizeAtLeast4 = false;
        boolean booksSizeLargerThanCurrentIndex = false;
        int ivImage1Visibility = 0;
        int ivImage2Visibility = 0;
        int ivImage3Visibility = 0;
        int ivImage4Visibility = 0;
        Drawable ivImage1Background = null;
        Drawable ivImage2Background = null;
        Drawable ivImage3Background = null;
        Drawable ivImage4Background = null;

        // the extra bits record which branch each expression took, so the reads below only run when needed
        if ((dirtyFlags & 0xbfL) != 0) {
            // moreRankStr is read when it changed, the state changed, or everything was
            // invalidated (mask 0xa1).
            if ((dirtyFlags & 0xa1L) != 0) {
                ObservableField<String> vmMoreRankStr = null;
                if (vm != null) {
                    vmMoreRankStr = vm.moreRankStr;
                }
                updateRegistration(0, vmMoreRankStr);
                if (vmMoreRankStr != null) {
                    vmMoreRankStrGet = vmMoreRankStr.get();
                }
            }
            if ((dirtyFlags & 0xaeL) != 0) {
                ObservableField<Integer> vmCurrentIndex = null;
                ObservableField<List<MMRemenClassBean.MMBookBean>> vmBooks = null;
                if (vm != null) {
                    vmCurrentIndex = vm.currentIndex;
                    vmBooks = vm.books;
                }
                // Registration happens even when the field is null, so a listener on a previous
                // state's field is dropped.
                updateRegistration(1, vmCurrentIndex);
                updateRegistration(2, vmBooks);
                Integer vmCurrentIndexValue = vmCurrentIndex != null ? vmCurrentIndex.get() : null;
                if (vmBooks != null) {
                    vmBooksGet = vmBooks.get();
                }
                // If currentIndex or its value is null, this unboxes to 0, so the first thumbnail
                // is treated as selected.
                vmCurrentIndexGet = ViewDataBinding.safeUnbox(vmCurrentIndexValue);
                int vmBooksSize = 0;
                if (vmBooksGet != null) {
                    vmBooksSize = vmBooksGet.size();
                }
                // Exactly one thumbnail gets the highlight shape, the one whose position equals
                // currentIndex. For an index outside 0–3, all four get the transparent shape.
                if ((dirtyFlags & 0xa2L) != 0) {
                    boolean currentIndexIs0 = vmCurrentIndexGet == 0;
                    boolean currentIndexIs3 = vmCurrentIndexGet == 3;
                    boolean currentIndexIs2 = vmCurrentIndexGet == 2;
                    boolean currentIndexIs1 = vmCurrentIndexGet == 1;
                    if ((dirtyFlags & 0xa2L) != 0) {
                        dirtyFlags |= currentIndexIs0 ? 0x800000L : 0x400000L;
                    }
                    if ((dirtyFlags & 0xa2L) != 0) {
                        dirtyFlags |= currentIndexIs3 ? 0x2000000000L : 0x1000000000L;
                    }
                    if ((dirtyFlags & 0xa2L) != 0) {
                        dirtyFlags |= currentIndexIs2 ? 0x2000L : 0x1000L;
                    }
                    if ((dirtyFlags & 0xa2L) != 0) {
                        dirtyFlags |= currentIndexIs1 ? 0x20000L : 0x10000L;
                    }
                    ivImage1Background = currentIndexIs0
                            ? AppCompatResources.getDrawable(this.ivImage1.getContext(), R.drawable.common_shape_f1f1f1_r7)
                            : AppCompatResources.getDrawable(this.ivImage1.getContext(), R.drawable.common_shape_transparent);
                    ivImage4Background = currentIndexIs3
                            ? AppCompatResources.getDrawable(this.ivImage4.getContext(), R.drawable.common_shape_f1f1f1_r7)
                            : AppCompatResources.getDrawable(this.ivImage4.getContext(), R.drawable.common_shape_transparent);
                    ivImage3Background = AppCompatResources.getDrawable(this.ivImage3.getContext(),
                            currentIndexIs2 ? R.drawable.common_shape_f1f1f1_r7 : R.drawable.common_shape_transparent);
                    ivImage2Background = currentIndexIs1
                            ? AppCompatResources.getDrawable(this.ivImage2.getContext(), R.drawable.common_shape_f1f1f1_r7)
                            : AppCompatResources.getDrawable(this.ivImage2.getContext(), R.drawable.common_shape_transparent);
                }
                // These thresholds decide which thumbnail slots have a book. Mask 0xac includes
                // emptyStr, because a changed fallback string matters only in slots that lack a
                // book.
                if ((dirtyFlags & 0xacL) != 0) {
                    booksSizeAtLeast2 = vmBooksSize >= 2;
                    booksSizeAtLeast3 = vmBooksSize >= 3;
                    booksSizeAtLeast4 = vmBooksSize >= 4;
                    booksSizeAtLeast1 = vmBooksSize >= 1;
                    if ((dirtyFlags & 0xa4L) != 0) {
                        dirtyFlags |= booksSizeAtLeast2 ? 0x80000L : 0x40000L;
                    }
                    if ((dirtyFlags & 0xacL) != 0) {
                        dirtyFlags |= booksSizeAtLeast2 ? 0x800000000L : 0x400000000L;
                    }
                    if ((dirtyFlags & 0xacL) != 0) {
                        dirtyFlags |= booksSizeAtLeast3 ? 0x200000L : 0x100000L;
                    }
                    if ((dirtyFlags & 0xa4L) != 0) {
                        dirtyFlags |= booksSizeAtLeast3 ? 0x20000000L : 0x10000000L;
                    }
                    if ((dirtyFlags & 0xacL) != 0) {
                        dirtyFlags |= booksSizeAtLeast4 ? 0x800L : 0x400L;
                    }
                    if ((dirtyFlags & 0xa4L) != 0) {
                        dirtyFlags |= booksSizeAtLeast4 ? 0x8000L : 0x4000L;
                    }
                    if ((dirtyFlags & 0xacL) != 0) {
                        dirtyFlags |= booksSizeAtLeast1 ? 0x200L : 0x100L;
                    }
                    if ((dirtyFlags & 0xa4L) != 0) {
                        dirtyFlags |= booksSizeAtLeast1 ? 0x80000000L : 0x40000000L;
                    }
                    // INVISIBLE rather than GONE, so a missing thumbnail still takes up its slot.
                    // For example, with 2 books, images 3 and 4 are hidden but keep the row
                    // layout.
                    if ((dirtyFlags & 0xa4L) != 0) {
                        ivImage2Visibility = booksSizeAtLeast2 ? View.VISIBLE : View.INVISIBLE;
                        ivImage3Visibility = booksSizeAtLeast3 ? View.VISIBLE : View.INVISIBLE;
                        ivImage4Visibility = booksSizeAtLeast4 ? View.VISIBLE : View.INVISIBLE;
                        ivImage1Visibility = booksSizeAtLeast1 ? View.VISIBLE : View.INVISIBLE;
                    }
                }
                // The main book is shown only when the list has an entry at currentIndex. For
                // example, 3 books with index 3 gives false, and the main views fall back to
                // emptyStr.
                booksSizeLargerThanCurrentIndex = vmBooksSize > vmCurrentIndexGet;
                if ((dirtyFlags & 0xaeL) != 0) {
                    if (booksSizeLargerThanCurrentIndex) {
                        dirtyFlags = dirtyFlags | 0x2000000L | 0x8000000L | 0x200000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000000L | 0x4000000L | 0x100000000L;
                    }
                }
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                ObservableField<String> vmBookInfoStr = null;
                if (vm != null) {
                    vmBookInfoStr = vm.bookInfoStr;
                }
                updateRegistration(4, vmBookInfoStr);
                if (vmBookInfoStr != null) {
                    vmBookInfoStrGet = vmBookInfoStr.get();
                }
            }
        }

        // Mask 0xac is a subset of 0xae, so whenever thumbnails are reloaded below, this
        // placeholder resource has also been set.
        long coverFlags = dirtyFlags & 0xaeL;
        int defaultBookCover = 0;
        if (coverFlags != 0) {
            defaultBookCover = R.mipmap.default_book_cover;
        }

        long clickFlags = dirtyFlags & 0xc0L;
        OnClickListenerImpl clickListener = null;
        // With a null ClickProxy, clickListener stays null and each view receives a null listener.
        if (clickFlags != 0 && click != null) {
            if (mClickOnClickAndroidViewViewOnClickListener == null) {
                mClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            clickListener = mClickOnClickAndroidViewViewOnClickListener.setValue(click);
        }

        String vm0BookCover = null;
        // Bit 0x200 is set only when the list holds at least 1 book, so get(0) stays within
        // bounds. The same pattern guards indexes 1–3 with 0x800000000, 0x200000 and 0x800.
        if ((dirtyFlags & 0x200L) != 0) {
            MMRemenClassBean.MMBookBean book = vmBooksGet != null ? vmBooksGet.get(0) : null;
            if (book != null) {
                vm0BookCover = book.cover;
            }
        }

        String currentBookName = null;
        String currentBookCover = null;
        String currentBookDesc = null;
        // 0x20a000000 combines the three bits set when the size exceeds currentIndex. The lookup
        // at currentIndex runs only then, and each book field is copied only if its own bit is
        // set.
        if ((dirtyFlags & 0x20a000000L) != 0) {
            MMRemenClassBean.MMBookBean book = vmBooksGet != null ? vmBooksGet.get(vmCurrentIndexGet) : null;
            if ((dirtyFlags & 0x2000000L) != 0 && book != null) {
                currentBookName = book.name;
            }
            if ((dirtyFlags & 0x200000000L) != 0 && book != null) {
                currentBookCover = book.cover;
            }
            if ((dirtyFlags & 0x8000000L) != 0 && book != null) {
                currentBookDesc = book.description;
            }
        }

        String vm2BookCover = null;
        if ((dirtyFlags & 0x200000L) != 0) {
            MMRemenClassBean.MMBookBean book = vmBooksGet != null ? vmBooksGet.get(2) : null;
            if (book != null) {
                vm2BookCover = book.cover;
            }
        }

        String vm1BookCover = null;
        if ((dirtyFlags & 0x800000000L) != 0) {
            MMRemenClassBean.MMBookBean book = vmBooksGet != null ? vmBooksGet.get(1) : null;
            if (book != null) {
                vm1BookCover = book.cover;
            }
        }

        String vmEmptyStrGet = null;
        // 0x505100500 combines the "false" bits of the four count tests and of the index test. So
        // emptyStr is read and observed only when at least one view needs the fallback.
        if ((dirtyFlags & 0x505100500L) != 0) {
            ObservableField<String> vmEmptyStr = null;
            if (vm != null) {
                vmEmptyStr = vm.emptyStr;
            }
            updateRegistration(3, vmEmptyStr);
            if (vmEmptyStr != null) {
                vmEmptyStrGet = vmEmptyStr.get();
            }
        }

        String vm3BookCover = null;
        if ((dirtyFlags & 0x800L) != 0) {
            MMRemenClassBean.MMBookBean book = vmBooksGet != null ? vmBooksGet.get(3) : null;
            if (book != null) {
                vm3BookCover = book.cover;
            }
        }

        long thumbFlags = dirtyFlags & 0xacL;
        String ivImage1Cover = null;
        String ivImage2Cover = null;
        String ivImage3Cover = null;
        String ivImage4Cover = null;
        if (thumbFlags != 0) {
            // Each slot takes its book's cover or the emptyStr fallback. For example, with 1 book,
            // image 1 gets books[0].cover and images 2–4 get emptyStr, shown over the default
            // cover placeholder.
            ivImage1Cover = booksSizeAtLeast1 ? vm0BookCover : vmEmptyStrGet;
            ivImage4Cover = booksSizeAtLeast4 ? vm3BookCover : vmEmptyStrGet;
            ivImage2Cover = booksSizeAtLeast2 ? vm1BookCover : vmEmptyStrGet;
            ivImage3Cover = booksSizeAtLeast3 ? vm2BookCover : vmEmptyStrGet;
        }

        String mainName = null;
        String mainDesc = null;
        String mainCover = null;
        if (coverFlags != 0) {
            // Name, description and cover all use the same test, so the main area shows either one
            // complete book or the fallback string in all three places.
            mainName = booksSizeLargerThanCurrentIndex ? currentBookName : vmEmptyStrGet;
            mainDesc = booksSizeLargerThanCurrentIndex ? currentBookDesc : vmEmptyStrGet;
            mainCover = booksSizeLargerThanCurrentIndex ? currentBookCover : vmEmptyStrGet;
        }

        // Views are written only after all values are computed, and each group only when its mask
        // matches. This leaves untouched the views whose inputs did not change.
        if ((dirtyFlags & 0xa2L) != 0) {
            ViewBindingAdapter.setBackground(this.ivImage1, ivImage1Background);
            ViewBindingAdapter.setBackground(this.ivImage2, ivImage2Background);
            ViewBindingAdapter.setBackground(this.ivImage3, ivImage3Background);
            ViewBindingAdapter.setBackground(this.ivImage4, ivImage4Background);
        }
        // Every thumbnail, the main cover and name, the description and the more-rank label share
        // the listener. Each of them forwards to the same ClickProxy.
        if (clickFlags != 0) {
            CommonBindingAdapter.onFastDoubleClick(this.ivImage1, clickListener);
            CommonBindingAdapter.onFastDoubleClick(this.ivImage2, clickListener);
            CommonBindingAdapter.onFastDoubleClick(this.ivImage3, clickListener);
            CommonBindingAdapter.onFastDoubleClick(this.ivImage4, clickListener);
            CommonBindingAdapter.onFastDoubleClick(this.ivMainCover, clickListener);
            CommonBindingAdapter.onFastDoubleClick(this.tvMainInfo, clickListener);
            CommonBindingAdapter.onFastDoubleClick(this.tvMainName, clickListener);
            CommonBindingAdapter.onFastDoubleClick(this.tvMoreRank, clickListener);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            this.ivImage1.setVisibility(ivImage1Visibility);
            this.ivImage2.setVisibility(ivImage2Visibility);
            this.ivImage3.setVisibility(ivImage3Visibility);
            this.ivImage4.setVisibility(ivImage4Visibility);
        }
        if (thumbFlags != 0) {
            // The thumbnails use the same placeholder and fixed arguments as the main cover below,
            // so an empty or failed source shows default_book_cover.
            ImageBindingAdapter.loadImage(this.ivImage1, ivImage1Cover, defaultBookCover, false, 3);
            ImageBindingAdapter.loadImage(this.ivImage2, ivImage2Cover, defaultBookCover, false, 3);
            ImageBindingAdapter.loadImage(this.ivImage3, ivImage3Cover, defaultBookCover, false, 3);
            ImageBindingAdapter.loadImage(this.ivImage4, ivImage4Cover, defaultBookCover, false, 3);
        }
        if (coverFlags != 0) {
            ImageBindingAdapter.loadImage(this.ivMainCover, mainCover, defaultBookCover, false, 3);
            TextViewBindingAdapter.setText(this.tvMainInfo, mainDesc);
            TextViewBindingAdapter.setText(this.tvMainName, mainName);
        }
        // The info label depends only on bookInfoStr and the state (mask 0xb0), not on the book
        // list.
        if ((dirtyFlags & 0xb0L) != 0) {
            TextViewBindingAdapter.setText(this.tvInfo, vmBookInfoStrGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.tvMoreRank, vmMoreRankStrGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.zennora.reader.jinshu.lib_common.bind.ClickProxy value;
        public OnClickListenerImpl setValue(com.zennora.reader.jinshu.lib_common.bind.ClickProxy value) {
            this.value = value;
            // A null proxy yields a null listener, so this object is only ever handed out with a
            // non-null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because setValue gives this listener out only after storing
            // a non-null proxy.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
