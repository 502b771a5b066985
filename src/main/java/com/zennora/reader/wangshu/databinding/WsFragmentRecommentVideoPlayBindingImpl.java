/*
 * Drives one drama's play page from a state holder with eight observable fields and four other
 * variables. Changes to any of them set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes the bits and, block by block, pushes content, collect status, duration, position,
 * guide data, cover and paused state into the bottom view and images, then attaches the listeners.
 * Bit 0x2000, which invalidateAll sets alone, is in every mask, so the first pass writes
 * everything.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.bind.WSCommonBindingAdapter;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.listener.BottomListener;
import com.zennora.reader.wangshu.ui.fragment.VideoPlayFragment;

/**
 * One drama of the recommend feed: its cover until the first frame, the bottom bar (title, episode,
 * collect, progress) with its listeners (18, 114), the tap areas (25) and the play button while paused.
 */
public class WsFragmentRecommentVideoPlayBindingImpl extends WsFragmentRecommentVideoPlayBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The player and the loading animation carry ids but no expressions. They take slots 5 and 6
     * of the mapped array, after the four tagged views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.svv_homepage_video, 5);
        sViewsWithIds.put(R.id.lav_video_loading, 6);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    // variables
    @Nullable
    public VideoPlayFragment.VideoPlayFragmentStates mStates;
    @Nullable
    public VideoPlayFragment mFragment;
    @Nullable
    public BottomListener mBottomListener;
    @Nullable
    public SeekBar.OnSeekBarChangeListener mSeekBarListener;
    @Nullable
    public ClickProxy mClickProxy;

    public WsFragmentRecommentVideoPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 to 4 are the tagged views, and 5 and 6 are the id-only
        // ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public WsFragmentRecommentVideoPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight observable slots, 0 to 7, one for each state field.
        super(bindingComponent, root, 8
            , (com.zennora.reader.jinshu.module_video.home.player.ShortVideoView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.zennora.reader.wangshu.view.RecommentBottomViewNew) bindings[4]
            );
        // Only the tagged views had binding tags to drop; the two id-only views are left as they
        // are.
        this.ivRecommentCover.setTag(null);
        this.clCenterViewPositive.setTag(null);
        this.ivRecommentPlayer.setTag(null);
        this.recommentBottomView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every view field is set, so the first rebind finds them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 alone is in every mask of executeBindings, so this forces a full rebind.
                mDirtyFlags = 0x2000L;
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
        long flag;
        // Ids outside these five return false. Example: a new seek-bar listener sets 0x800, which
        // only the 0x2800 block tests.
        if (146 == variableId) {
            mStates = (VideoPlayFragment.VideoPlayFragmentStates) variable;
            // The holder bit 0x100 is in each of the eight state-field masks, so a new holder
            // rereads and re-registers all of them.
            flag = 0x100L;
        } else if (73 == variableId) {
            mFragment = (VideoPlayFragment) variable;
            flag = 0x200L;
        } else if (18 == variableId) {
            mBottomListener = (BottomListener) variable;
            flag = 0x400L;
        } else if (114 == variableId) {
            mSeekBarListener = (SeekBar.OnSeekBarChangeListener) variable;
            flag = 0x800L;
        } else if (25 == variableId) {
            mClickProxy = (ClickProxy) variable;
            flag = 0x1000L;
        } else {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed state field has its own slot and flag: slot n marks 1 << n.
        if (localFieldId >= 0 && localFieldId < 8 && fieldId == 0) {
            synchronized(this) {
                    // Example: a position change in slot 3 sets 0x8, and only the 0x2108 block
                    // runs again.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Other slots or field ids report no change and mark nothing.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps changes that arrive during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoPlayFragment.VideoPlayFragmentStates states = mStates;
        if ((dirtyFlags & 0x2101L) != 0) {
            // Slot 0 follows the current holder. With no holder, the slot stops watching and the
            // bottom view receives null content.
            updateRegistration(0, states != null ? states.contentState : null);
            RecommentContentBean content = states != null ? states.contentState.get() : null;
            WSCommonBindingAdapter.setRecommentBottomViewData(this.recommentBottomView, content, false);
        }
        if ((dirtyFlags & 0x2103L) != 0) {
            updateRegistration(1, states != null ? states.favoriteState : null);
            // With no holder, the collect status passed on is -1.
            WSCommonBindingAdapter.setRecommentCollectStatus(this.recommentBottomView, states != null ? ViewDataBinding.safeUnbox(states.favoriteState.get()) : -1);
        }
        if ((dirtyFlags & 0x2104L) != 0) {
            updateRegistration(2, states != null ? states.duration : null);
            // Duration, and position below, both fall back to 0 when there is no holder.
            WSCommonBindingAdapter.setRecommentPointSeekBarMax(this.recommentBottomView, states != null ? ViewDataBinding.safeUnbox(states.duration.get()) : 0);
        }
        if ((dirtyFlags & 0x2108L) != 0) {
            updateRegistration(3, states != null ? states.position : null);
            WSCommonBindingAdapter.setRecommentPointSeekBarProgress(this.recommentBottomView, states != null ? ViewDataBinding.safeUnbox(states.position.get()) : 0);
        }
        if ((dirtyFlags & 0x2110L) != 0) {
            updateRegistration(4, states != null ? states.recommendExtraState : null);
            // Guide data is passed through as it is, or null when there is no holder.
            WSCommonBindingAdapter.setRecommentGuidePopData(this.recommentBottomView, states != null ? states.recommendExtraState.get() : null);
        }
        if ((dirtyFlags & 0x2120L) != 0) {
            updateRegistration(5, states != null ? states.coverUrl : null);
            // A null URL, including the no-holder case, is passed together with the default
            // preview mipmap.
            CommonBindingAdapter.l(this.ivRecommentCover, states != null ? states.coverUrl.get() : null, R.mipmap.ws_icon_default_preview);
        }
        if ((dirtyFlags & 0x2140L) != 0) {
            updateRegistration(6, states != null ? states.showCover : null);
            // The cover is visible only while showCover reads true.
            CommonBindingAdapter.setVisible(this.ivRecommentCover, states != null && ViewDataBinding.safeUnbox(states.showCover.get()));
        }
        if ((dirtyFlags & 0x2180L) != 0) {
            updateRegistration(7, states != null ? states.isPaused : null);
            // The play button is visible only while isPaused reads true; with no holder it is
            // hidden.
            CommonBindingAdapter.setVisible(this.ivRecommentPlayer, states != null && ViewDataBinding.safeUnbox(states.isPaused.get()));
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            // The listener blocks depend only on their own variable bit and the full-rebind bit,
            // not on the states.
            WSCommonBindingAdapter.setRecommentBottomViewListener(this.recommentBottomView, mBottomListener);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            WSCommonBindingAdapter.setRecommentSeekBarListener(this.recommentBottomView, mSeekBarListener);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // The center tap area and the play button get the same ClickProxy; a click on either
            // reaches it with that view as the argument.
            this.clCenterViewPositive.setOnClickListener(mClickProxy);
            this.ivRecommentPlayer.setOnClickListener(mClickProxy);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.contentState
        flag 1 (0x2L): states.favoriteState
        flag 2 (0x4L): states.duration
        flag 3 (0x8L): states.position
        flag 4 (0x10L): states.recommendExtraState
        flag 5 (0x20L): states.coverUrl
        flag 6 (0x40L): states.showCover
        flag 7 (0x80L): states.isPaused
        flag 8 (0x100L): states
        flag 9 (0x200L): fragment
        flag 10 (0x400L): bottomListener
        flag 11 (0x800L): seekBarListener
        flag 12 (0x1000L): clickProxy
        flag 13 (0x2000L): null
    flag mapping end*/
}
