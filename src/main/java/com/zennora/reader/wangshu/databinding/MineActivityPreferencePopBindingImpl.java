/*
 * binds the preference pop layout to a MinePreferenceStates object, a topic-grid listener and a
 * ClickProxy with the same dirty-bit scheme as the preference screen binding. setters and State
 * changes OR bits into mDirtyFlags, and executeBindings takes and clears them and updates only the
 * views whose masks match. unlike that binding, it colours tvSettingValue from the changed State
 * instead of fading it. it also gives the divider a reusable OnClickListenerImpl that forwards to
 * the click proxy. bit 0x80 from invalidateAll hits every mask and forces a full pass.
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
 * dirty bits are 0x1 selectedGender, 0x2 topics, 0x4 selectionHint and 0x8 changed. then come 0x10
 * for states, 0x20 for the topic listener, 0x40 for the click proxy and 0x80 for everything.
 * higher bits are only set locally in executeBindings.
 */
public class MineActivityPreferencePopBindingImpl extends MineActivityPreferencePopBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_setting is found by id into slot 9 of the ten-slot array and becomes tvExtra; the
        // other nine slots come from binding tags.
        sViewsWithIds.put(R.id.tv_setting, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.GridLayout mboundView8;
    // listeners
    public OnClickListenerImpl mClickProxyListener;

    public MineActivityPreferencePopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public MineActivityPreferencePopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // slot order differs from parameter order: divider is slot 1, ivLeft 2, tvSettingValue 3,
        // ivArrowBottom 4, ivArrowExtra 5, ivArrowTop 6 and titleView 7. slot 8 is the grid kept
        // below.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.view.View) bindings[1]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // binding tags are cleared on the views found by tag; tvExtra, found by id, is not
        // touched.
        this.ivLeft.setTag(null);
        this.tvSettingValue.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.GridLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.ivArrowTop.setTag(null);
        this.ivArrowBottom.setTag(null);
        this.ivArrowExtra.setTag(null);
        this.divider.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // 0x80 plus requestRebind gives a first full pass that sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // plain assignment drops pending bits, which 0x80 covers since it lies in every
                // mask.
                mDirtyFlags = 0x80L;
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
        // returns false for any other id; the ids match those the setters pass to
        // notifyPropertyChanged.
        if (146 == variableId) {
            setStates((com.zennora.reader.wangshu.ui.activity.MinePreferenceActivity.MinePreferenceStates) variable);
        }
        else if (48 == variableId) {
            setTopicClickListener((com.zennora.reader.wangshu.ui.activity.MinePreferenceActivity.TopicGridItemClickListener) variable);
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
     * bit 0x10 makes the next pass re-read and re-register all four States from the new object;
     * null binds gender 0, no topics, null hint and not changed.
     */
    public void setStates(@Nullable com.zennora.reader.wangshu.ui.activity.MinePreferenceActivity.MinePreferenceStates States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    public void setTopicClickListener(@Nullable com.zennora.reader.wangshu.ui.activity.MinePreferenceActivity.TopicGridItemClickListener TopicClickListener) {
        this.mTopicClickListener = TopicClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    /**
     * 0x40 sits outside 0xbf, so a proxy change alone only sets the click listeners again.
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
     * slots are those given to updateRegistration: 0 selectedGender, 1 topics, 2 selectionHint, 3
     * changed. true asks the library to schedule a rebind.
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
     * only fieldId 0, a whole-State change, marks the bit; other ids return false.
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
        // taking and zeroing the flags under one lock lets a change during the pass set new bits
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MinePreferenceActivity.MinePreferenceStates states = mStates;
        MinePreferenceActivity.TopicGridItemClickListener topicClickListener = this.mTopicClickListener;
        ClickProxy clickProxy = mClickProxy;
        OnClickListenerImpl clickProxyOnClick = null;
        int paddingTopForOne = 0;
        int paddingTopForTwo = 0;
        int paddingTopFor99 = 0;
        List<CommonPreferenceBean.TopicsDTO> statesTopics1Get = null;
        String statesSelectionHintGet = null;
        int settingValueTextColor = 0;

        // 0xbf excludes only 0x40, so a proxy-only pass reads no State.
        if ((dirtyFlags & 0xbfL) != 0) {
            if ((dirtyFlags & 0x91L) != 0) {
                State<Integer> statesSelectedGender = null;
                if (states != null) {
                    statesSelectedGender = states.selectedGender;
                }
                // re-registering slot 0 to the current State, or null, drops any listener on the
                // previous one.
                updateRegistration(0, statesSelectedGender);
                // a missing State or null value unboxes to 0, which matches none of 1, 2 and 99,
                // so all three arrows get top padding 1000.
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
                // the arrow of the selected value gets no top padding
                paddingTopForOne = isOne ? 0 : 1000;
                paddingTopFor99 = is99 ? 0 : 1000;
                paddingTopForTwo = isTwo ? 0 : 1000;
            }
            if ((dirtyFlags & 0xb2L) != 0) {
                State<List<CommonPreferenceBean.TopicsDTO>> statesTopics = null;
                if (states != null) {
                    statesTopics = states.topics;
                }
                // slot 1 tracks the topics State; a null list is handed on to the grid adapter
                // unchanged.
                updateRegistration(1, statesTopics);
                if (statesTopics != null) {
                    statesTopics1Get = statesTopics.get();
                }
            }
            if ((dirtyFlags & 0x94L) != 0) {
                State<String> statesSelectionHint = null;
                if (states != null) {
                    statesSelectionHint = states.selectionHint;
                }
                updateRegistration(2, statesSelectionHint);
                if (statesSelectionHint != null) {
                    statesSelectionHintGet = statesSelectionHint.get();
                }
            }
            if ((dirtyFlags & 0x98L) != 0) {
                State<Boolean> statesChanged = null;
                if (states != null) {
                    statesChanged = states.changed;
                }
                updateRegistration(3, statesChanged);
                // a null State or value counts as unchanged.
                boolean changed = ViewDataBinding.safeUnbox(statesChanged != null ? statesChanged.get() : null);
                if ((dirtyFlags & 0x98L) != 0) {
                    dirtyFlags |= changed ? 0x8000L : 0x4000L;
                }
                // getColorFromResource resolves the colour through the view's context, using
                // color_ee5228 when changed and color_999999 otherwise.
                settingValueTextColor = ViewDataBinding.getColorFromResource(this.tvSettingValue, changed ? R.color.color_ee5228 : R.color.color_999999);
            }
        }
        // the wrapper is only updated while a proxy is set; with a null proxy clickProxyOnClick
        // stays null and the divider gets null.
        if ((dirtyFlags & 0xc0L) != 0 && clickProxy != null) {
            // created once and reused, so each later rebind just points it at the current proxy.
            if (mClickProxyListener == null) {
                mClickProxyListener = new OnClickListenerImpl();
            }
            clickProxyOnClick = mClickProxyListener.setValue(clickProxy);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            CommonBindingAdapter.setClickListener(this.ivLeft, clickProxy);
            CommonBindingAdapter.setClickListener(this.tvSettingValue, clickProxy);
            CommonBindingAdapter.setClickListener(this.ivArrowTop, clickProxy);
            CommonBindingAdapter.setClickListener(this.ivArrowBottom, clickProxy);
            CommonBindingAdapter.setClickListener(this.ivArrowExtra, clickProxy);
            // the divider receives the wrapper, while the other five views receive the proxy
            // itself.
            CommonBindingAdapter.setClickListener(this.divider, clickProxyOnClick);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            // this uses the same 0x98 mask that computed the colour, so the 0 default never
            // reaches the view.
            this.tvSettingValue.setTextColor(settingValueTextColor);
        }
        if ((dirtyFlags & 0xb2L) != 0) {
            // rebuilt when the topics State, the states object or the topic listener changes, with
            // both current values.
            WSCommonBindingAdapter.setPreferenceData(this.mboundView8, statesTopics1Get, topicClickListener);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // 99 drives ivArrowTop, 1 drives ivArrowBottom and 2 drives ivArrowExtra;
            // selectedGender 2 leaves ivArrowExtra at 0 and the other two at 1000.
            ViewBindingAdapter.setPaddingTop(this.ivArrowTop, paddingTopFor99);
            ViewBindingAdapter.setPaddingTop(this.ivArrowBottom, paddingTopForOne);
            ViewBindingAdapter.setPaddingTop(this.ivArrowExtra, paddingTopForTwo);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            // a null hint sets null text.
            TextViewBindingAdapter.setText(this.titleView, statesSelectionHintGet);
        }
    }
    /**
     * forwards clicks to a ClickProxy; setValue returns null for a null proxy, so callers only
     * receive this listener when it has a target.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.zennora.reader.jinshu.lib_common.bind.ClickProxy value;
        public OnClickListenerImpl setValue(com.zennora.reader.jinshu.lib_common.bind.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings calls setValue only with a non-null proxy, so value stays set once
            // assigned there.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
