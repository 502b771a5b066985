/*
 * Data-binding implementation for the audio reader activity layout. It maps the layout's views
 * onto the base binding's fields and accepts a states variable, but writes nothing to the views.
 * The static table maps 30 view ids to slots 1 to 30 of the bindings array, and slot 0 holds the
 * root RelativeLayout. The constructor casts each slot in the field order the superclass expects.
 * mDirtyFlags tracks pending work: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_reader.R;

public class ReaderActivityAudioReaderBindingImpl extends ReaderActivityAudioReaderBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are indexes into the bindings array. Index 0 is reserved for
     * the root, which is why the numbering starts at 1.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_status_holder, 1);
        sViewsWithIds.put(R.id.audio_reader_toolbar_btn, 2);
        sViewsWithIds.put(R.id.nsv, 3);
        sViewsWithIds.put(R.id.head_audio_reader_book_name, 4);
        sViewsWithIds.put(R.id.head_audio_reader_book_desc, 5);
        sViewsWithIds.put(R.id.top_bg_ll, 6);
        sViewsWithIds.put(R.id.head_audio_reader_book_seekBar, 7);
        sViewsWithIds.put(R.id.play_time_ll, 8);
        sViewsWithIds.put(R.id.time_progress_tv, 9);
        sViewsWithIds.put(R.id.time_max_tv, 10);
        sViewsWithIds.put(R.id.head_audio_reader_book_backoff, 11);
        sViewsWithIds.put(R.id.head_audio_reader_previous, 12);
        sViewsWithIds.put(R.id.head_audio_reader_start_pause, 13);
        sViewsWithIds.put(R.id.pb_loading, 14);
        sViewsWithIds.put(R.id.head_audio_reader_next, 15);
        sViewsWithIds.put(R.id.head_audio_reader_book_forward, 16);
        sViewsWithIds.put(R.id.tv_head_read_book, 17);
        sViewsWithIds.put(R.id.head_audio_reader_add_bookshelf_ll, 18);
        sViewsWithIds.put(R.id.head_audio_reader_add_bookshelf_iv, 19);
        sViewsWithIds.put(R.id.head_audio_reader_add_bookshelf, 20);
        sViewsWithIds.put(R.id.head_audio_reader_timing_content_ll, 21);
        sViewsWithIds.put(R.id.head_audio_reader_timing_content, 22);
        sViewsWithIds.put(R.id.head_audio_reader_book_speed_ll, 23);
        sViewsWithIds.put(R.id.head_audio_reader_book_speed, 24);
        sViewsWithIds.put(R.id.head_audio_reader_book_chapter_name, 25);
        sViewsWithIds.put(R.id.head_audio_reader_voice_name, 26);
        sViewsWithIds.put(R.id.tvVoiceName, 27);
        sViewsWithIds.put(R.id.bottom_ll, 28);
        sViewsWithIds.put(R.id.layout_audio_recommend, 29);
        sViewsWithIds.put(R.id.audio_recommend_recyclerView, 30);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ReaderActivityAudioReaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array size: the root at index 0 plus the 30 ids in sViewsWithIds. Adding a
        // view id means raising this count and extending the constructor's casts together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    public ReaderActivityAudioReaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The casts follow the superclass parameter
        // order, not index order, so each index must match the type of the view in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[30]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.TextView) bindings[20]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.TextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatSeekBar) bindings[7]
                , (android.widget.TextView) bindings[24]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.TextView) bindings[22]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[29]
                , (androidx.core.widget.NestedScrollView) bindings[3]
                , (android.widget.ProgressBar) bindings[14]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.TextView) bindings[27]
                , (com.zennora.reader.jinshu.lib_common.view.FittableStatusBar) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then tags the root with this binding so the
        // binding can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with the single bit set in invalidateAll, and
        // schedules a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment overwrites the flags rather than OR-ing them, so any earlier pending
            // bits are replaced by this one.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use when
            // writing them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for BR.states. Any other id is reported as not set, so the caller can
        // tell the variable does not belong to this layout.
        if (com.zennora.reader.jinshu.module_reader.BR.states == variableId) {
            setStates((com.zennora.reader.jinshu.module_reader.domain.states.AudioReaderActivityStates) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStates(@Nullable com.zennora.reader.jinshu.module_reader.domain.states.AudioReaderActivityStates States) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so the views are
        // not refreshed from the new states.
        this.mStates = States;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the pending flag; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
