/*
 * keeps the preference screen's views in step with a MinePreferenceStates object, a topic-grid
 * listener and a ClickProxy. each setter and each observed State change ORs a bit into mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views whose masks they hit. the four observed States hang off the current
 * states object and are re-registered on every pass that reads them, so replacing that object
 * moves the listeners to its new States. bit 0x80, set by invalidateAll, lies in every mask and
 * forces a full pass.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.data.bean.CommonPreferenceBean;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.bind.WSCommonBindingAdapter;
import com.zennora.reader.wangshu.ui.activity.MinePreferenceActivity;

import java.util.List;

/**
 * dirty bits are 0x1 selectedGender, 0x2 topics, 0x4 selectionHint and 0x8 changed, which are the
 * four registered States. then come 0x10 for the states variable, 0x20 for the topic listener,
 * 0x40 for the click proxy and 0x80 for everything. bits from 0x100 up are only set locally inside
 * executeBindings.
 */
public class MineActivityPreferenceBindingImpl extends MineActivityPreferenceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mapBindings locates tv_setting by its id and stores it in slot 8; the other slots are
        // filled from the views' binding tags.
        sViewsWithIds.put(R.id.tv_setting, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.GridLayout mboundView7;

    public MineActivityPreferenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a nine-entry array, indexes 0 to 7
        // from binding tags and 8 from the id table above; the second constructor then hands those
        // entries out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public MineActivityPreferenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // the 4 is the number of local observable slots, matching the updateRegistration ids 0 to
        // 3 used in executeBindings.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // clears the binding tags that mapBindings read; the view in slot 8, found by id, is left
        // alone.
        this.ivPrimary.setTag(null);
        this.tvPrimary.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.GridLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.ivSecondary.setTag(null);
        this.ivThird.setTag(null);
        this.ivFourth.setTag(null);
        this.tvTitle.setTag(null);
        // links root to this binding so the library can look the binding up from the view later.
        setRootTag(root);
        // starts with a full pass: mDirtyFlags becomes 0x80 and the first executeBindings sets
        // every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // assigning rather than ORing drops any pending bits, which 0x80 covers anyway
                // because it lies in every mask checked in executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // any set bit, including the 0x80 from invalidateAll, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // ids not matched here make the method return false; they are the same ids each setter
        // passes to notifyPropertyChanged.
        if (146 == variableId) {
            setPreferenceStates((com.zennora.reader.wangshu.ui.activity.MinePreferenceActivity.MinePreferenceStates) variable);
        }
        else if (48 == variableId) {
            setTopicGridItemClickListener((com.zennora.reader.wangshu.ui.activity.MinePreferenceActivity.TopicGridItemClickListener) variable);
        }
        else if (25 == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * bit 0x10 lies in every State mask, so the next pass re-reads and re-registers all four
     * States from the new object; null is allowed and binds defaults of gender 0, no topics, null
     * hint and alpha 0.5.
     */
    public void setPreferenceStates(@Nullable com.zennora.reader.wangshu.ui.activity.MinePreferenceActivity.MinePreferenceStates PreferenceStates) {
        this.mPreferenceStates = PreferenceStates;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(146);
        // requestRebind schedules executeBindings rather than running it, so several setter calls
        // in a row can share one pass.
        super.requestRebind();
    }
    public void setTopicGridItemClickListener(@Nullable com.zennora.reader.wangshu.ui.activity.MinePreferenceActivity.TopicGridItemClickListener TopicGridItemClickListener) {
        this.mTopicGridItemClickListener = TopicGridItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    /**
     * a proxy change sets only 0x40, which falls outside 0xbf, so no State is read and only the
     * five click listeners are set again.
     */
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * local field ids are the slots passed to updateRegistration in executeBindings: 0
     * selectedGender, 1 topics, 2 selectionHint, 3 changed. a true result tells the library to
     * schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStateCount((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeStateTopics((com.zennora.reader.jinshu.lib_common.state.State<java.util.List<com.zennora.reader.jinshu.lib_common.data.bean.CommonPreferenceBean.TopicsDTO>>) object, fieldId);
            case 2 :
                return onChangeStateText((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeStateVisible((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * only fieldId 0, a change to the whole State, sets the dirty bit; any other property id
     * returns false and schedules nothing.
     */
    public final boolean onChangeStateCount(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> StateCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeStateTopics(com.zennora.reader.jinshu.lib_common.state.State<java.util.List<com.zennora.reader.jinshu.lib_common.data.bean.CommonPreferenceBean.TopicsDTO>> StateTopics, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeStateText(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> StateText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeStateVisible(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> StateVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // taking and clearing the flags in one locked step means a change arriving mid-pass sets
        // fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // fields are read once into locals so every view in this pass is bound from the same
        // values even if a setter runs meanwhile.
        MinePreferenceActivity.MinePreferenceStates preferenceStates = mPreferenceStates;
        MinePreferenceActivity.TopicGridItemClickListener topicGridItemClickListener = mTopicGridItemClickListener;
        ClickProxy clickProxy = mClickProxy;
        int paddingTopForOne = 0;
        int paddingTopForTwo = 0;
        int paddingTopFor99 = 0;
        List<CommonPreferenceBean.TopicsDTO> statesTopics = null;
        String statesSelectionHintGet = null;
        float statesChangedTextAlpha = 0.0f;

        // 0xbf is every bit except 0x40, so a pass caused only by the click proxy skips the State
        // reads. the untouched defaults are never applied, because each view update below checks
        // its own mask.
        if ((dirtyFlags & 0xbfL) != 0) {
            if ((dirtyFlags & 0x91L) != 0) {
                State<Integer> statesSelectedGender = null;
                if (preferenceStates != null) {
                    statesSelectedGender = preferenceStates.selectedGender;
                }
                // re-registering slot 0 against the current State, or null, drops the listener on
                // any previous one.
                updateRegistration(0, statesSelectedGender);
                // safeUnbox turns a missing State or null value into 0. that matches none of 1, 2
                // or 99, so all three icons get padding 1000.
                int selectedGender = ViewDataBinding.safeUnbox(statesSelectedGender != null ? statesSelectedGender.get() : null);
                boolean isOne = selectedGender == 1;
                boolean is99 = selectedGender == 99;
                boolean isTwo = selectedGender == 2;
                if ((dirtyFlags & 0x91L) != 0) {
                    dirtyFlags |= isOne ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0x91L) != 0) {
                    dirtyFlags |= is99 ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0x91L) != 0) {
                    dirtyFlags |= isTwo ? 0x2000L : 0x1000L;
                }
                // the icon of the selected value gets no top padding
                paddingTopForOne = isOne ? 0 : 1000;
                paddingTopFor99 = is99 ? 0 : 1000;
                paddingTopForTwo = isTwo ? 0 : 1000;
            }
            if ((dirtyFlags & 0xb2L) != 0) {
                State<List<CommonPreferenceBean.TopicsDTO>> statesTopics1 = null;
                if (preferenceStates != null) {
                    statesTopics1 = preferenceStates.topics;
                }
                updateRegistration(1, statesTopics1);
                if (statesTopics1 != null) {
                    statesTopics = statesTopics1.get();
                }
            }
            if ((dirtyFlags & 0x94L) != 0) {
                State<String> statesSelectionHint = null;
                if (preferenceStates != null) {
                    statesSelectionHint = preferenceStates.selectionHint;
                }
                updateRegistration(2, statesSelectionHint);
                if (statesSelectionHint != null) {
                    statesSelectionHintGet = statesSelectionHint.get();
                }
            }
            if ((dirtyFlags & 0x98L) != 0) {
                State<Boolean> statesChanged = null;
                if (preferenceStates != null) {
                    statesChanged = preferenceStates.changed;
                }
                updateRegistration(3, statesChanged);
                // a null State or value counts as not changed, giving alpha 0.5.
                boolean changed = ViewDataBinding.safeUnbox(statesChanged != null ? statesChanged.get() : null);
                if ((dirtyFlags & 0x98L) != 0) {
                    dirtyFlags |= changed ? 0x8000L : 0x4000L;
                }
                statesChangedTextAlpha = changed ? 1.0f : 0.5f;
            }
        }
        // 0xc0 is 0x80 plus 0x40, so the listeners are set on the first pass and whenever the
        // proxy changes; a null proxy is passed through as well.
        if ((dirtyFlags & 0xc0L) != 0) {
            CommonBindingAdapter.setClickListener(this.ivPrimary, clickProxy);
            CommonBindingAdapter.setClickListener(this.tvPrimary, clickProxy);
            CommonBindingAdapter.setClickListener(this.ivSecondary, clickProxy);
            CommonBindingAdapter.setClickListener(this.ivThird, clickProxy);
            CommonBindingAdapter.setClickListener(this.ivFourth, clickProxy);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            // View.setAlpha exists only from API 11, hence the check.
            if (getBuildSdkInt() >= 11) {
                this.tvPrimary.setAlpha(statesChangedTextAlpha);
            }
        }
        if ((dirtyFlags & 0xb2L) != 0) {
            // the grid is rebuilt when the topics State, the states object or the topic listener
            // changes, always with both current values.
            WSCommonBindingAdapter.setPreferenceData(this.mboundView7, statesTopics, topicGridItemClickListener);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // 99 drives ivSecondary, 1 drives ivThird and 2 drives ivFourth; for example,
            // selectedGender 1 gives ivThird padding 0 and the other two 1000.
            ViewBindingAdapter.setPaddingTop(this.ivSecondary, paddingTopFor99);
            ViewBindingAdapter.setPaddingTop(this.ivThird, paddingTopForOne);
            ViewBindingAdapter.setPaddingTop(this.ivFourth, paddingTopForTwo);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            // a null hint passes null to setText.
            TextViewBindingAdapter.setText(this.tvTitle, statesSelectionHintGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
