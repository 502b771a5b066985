/*
 * Binds one book entry row to a NovelBookDetailEntity and shows the entity's name in tvBookName.
 * The constructor maps the inflated view tree into five slots, hands the typed views to the parent
 * and then marks everything dirty, so a rebind is scheduled at once. setBookDetail, or setVariable
 * with id 10, stores the entity, sets dirty bit 0x1 and requests a rebind. executeBindings later
 * takes a snapshot of the flags under the lock, clears them and copies the name into tvBookName.
 * That text view is the only view this class writes to.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.wangshu.R;

public class WsLayoutBookMineCollectionItemBindingImpl extends WsLayoutBookMineCollectionItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 are found by resource id and slot 0 is the root. Slot 1 (tvBookName) is not
        // listed here: mapBindings places it from the view's binding tag, which is why the
        // constructor clears that tag afterwards.
        sViewsWithIds.put(R.id.ws_common_iv_preview, 2);
        sViewsWithIds.put(R.id.tv_book_read_history, 3);
        sViewsWithIds.put(R.id.iv_audio_type, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WsLayoutBookMineCollectionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the total slot count: the root, the name view and the three ids from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public WsLayoutBookMineCollectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The casts follow the parent constructor's
        // parameter order, not slot order, so the slots are taken as 4, 3, 1, 2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[3]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[1]
            , (com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tags were needed only while mapping, so they are cleared here. setRootTag
        // then ties this binding to the root view.
        this.mboundView0.setTag(null);
        this.tvBookName.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first pass can already write
        // tvBookName. With no entity set yet, that pass writes null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for the whole layout. executeBindings tests the mask 0x3, so this
                // bit alone is enough to refresh the name text.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 10 is the bookDetail variable, the same id passed to notifyPropertyChanged. Any other
        // id returns false to tell the caller this layout has no such variable.
        if (10 == variableId) {
            setBookDetail((com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setBookDetail(@Nullable com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity BookDetail) {
        this.mBookDetail = BookDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 10 are told of the change before the rebind is scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen together under the lock. A setter that runs during
            // this pass sets its bit again for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity bookDetail = mBookDetail;
        java.lang.String bookDetailName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves bookDetailName null. For example, setBookDetail(null) sets
                // bit 0x1, and this pass then calls setText(tvBookName, null).
                if (bookDetail != null) {
                    // read bookDetail.name
                    bookDetailName = bookDetail.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookName, bookDetailName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
