/*
 * Binds the reader's last-page layout to a ReadLastPageActivityStates view model and to nine loose
 * variables (listeners, RecyclerView adapter, snap helper, chapter title and a continue flag).
 * Each setter and each observed State field only sets its own bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the object lock and pushes into
 * the views just the values whose masks are hit. The thirteen State fields are registered inside
 * executeBindings through updateRegistration, so a new view model is observed only after the next
 * binding pass. One reusable OnClickListenerImpl wraps the ClickProxy for every clickable view.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.bind.ChapterFoldViewBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.ui.view.GridPagerSnapHelper;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.bind.ReaderBindingAdapter;
import com.zennora.reader.jinshu.module_reader.ui.ReadLastPageActivity;
import com.zennora.reader.jinshu.module_reader.view.LastPageScrollView;
import com.zennora.reader.jinshu.module_reader.view.StarScoreView;

/**
 * Holds the view fields passed to the superclass, plus the dirty-bit bookkeeping that decides
 * which of them each binding pass touches.
 */
public class ReaderLastPageActivityBindingImpl extends ReaderLastPageActivityBinding {

    /**
     * Null because this layout includes no sub-layouts with bindings of their own.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression but still need a field to their slots in
     * the bindings array, so mapBindings can place them.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 28 to 36 follow on from the expression-bound views in slots 0 to 27, giving the 37
        // slots requested in the first constructor.
        sViewsWithIds.put(R.id.common_startus_bar, 28);
        sViewsWithIds.put(R.id.finish_area_layer, 29);
        sViewsWithIds.put(R.id.star_area, 30);
        sViewsWithIds.put(R.id.see_comment_title, 31);
        sViewsWithIds.put(R.id.change_area, 32);
        sViewsWithIds.put(R.id.text_area_end_old, 33);
        sViewsWithIds.put(R.id.bottom_area_old, 34);
        sViewsWithIds.put(R.id.change_gray_old, 35);
        sViewsWithIds.put(R.id.add_shelf_old, 36);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Root-level TextView with no id field of its own, filled with the view model's comment count
     * text.
     */
    @NonNull
    public final android.widget.TextView mboundView17;
    /**
     * Scroll container that receives lastScrollListener through ReaderBindingAdapter.
     */
    @NonNull
    public final com.zennora.reader.jinshu.module_reader.view.LastPageScrollView mboundView4;
    /**
     * Created lazily on the first pass that has a ClickProxy, then reused on later passes with
     * only its wrapped proxy swapped.
     */
    public OnClickListenerImpl mClickProxyClickAndroidViewViewOnClickListener;
    // Bits 0x1-0x1000 track the view model fields, 0x2000-0x200000 the variables, 0x400000 a full rebind
    public long mDirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings walks root and fills a 37-slot array, which the second
     * constructor then casts into typed fields.
     */
    public ReaderLastPageActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * The 13 passed to super is the number of observable slots, matching the registration ids 0 to
     * 12 used in executeBindings and onFieldChange.
     */
    public ReaderLastPageActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[36]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.zennora.reader.jinshu.lib_common.view.CommonStatusBar) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.zennora.reader.jinshu.lib_common.view.ChapterDrawnView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[21]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[33]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[11]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.zennora.reader.jinshu.module_reader.view.StarScoreView) bindings[14]
            , (com.zennora.reader.jinshu.module_reader.view.BookEndUpdatesCalendar) bindings[18]
            );
        // Views with binding expressions have their tags cleared once they are mapped; the id-only
        // views from sViewsWithIds are left untouched.
        this.addShelfText.setTag(null);
        this.changeLayout.setTag(null);
        this.bottomAreaLayout.setTag(null);
        this.changeGrayLayout.setTag(null);
        this.addShelfLayout.setTag(null);
        this.starAreaLayout.setTag(null);
        this.textAreaEndLayout.setTag(null);
        this.chapterTitleText.setTag(null);
        this.finishAreaLayout.setTag(null);
        // Slot 0 is the layout root and is not among the superclass fields, so it is kept here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView4 = (com.zennora.reader.jinshu.module_reader.view.LastPageScrollView) bindings[4];
        this.mboundView4.setTag(null);
        this.closeImage.setTag(null);
        this.firstChapterView.setTag(null);
        this.firstChapterNameText.setTag(null);
        this.recommendList.setTag(null);
        this.subscribeLayout.setTag(null);
        this.seeCommentDivider.setTag(null);
        this.subscribeText.setTag(null);
        this.textAreaRankContent.setTag(null);
        this.textAreaScoreContent.setTag(null);
        this.starStrText.setTag(null);
        this.remindText.setTag(null);
        this.subscribeTopTipText.setTag(null);
        this.urgeTotalText.setTag(null);
        this.urgeText.setTag(null);
        this.starScoreView.setTag(null);
        this.updatesCalendar.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces the first pass to be a full rebind, which is also the only time setFold(false)
        // runs on firstChapterView.
        invalidateAll();
    }

    /**
     * Marks everything stale by setting only the full-rebind bit; every mask tested in
     * executeBindings includes 0x400000, so all values are recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough here because the full-rebind bit already covers
                // every other bit that might have been pending.
                mDirtyFlags = 0x400000L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations in a row
        // collapse into one pass.
        requestRebind();
    }

    /**
     * Reports whether a binding pass is still owed, judged only by the dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit at all, from a setter, a State change or a full invalidation, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a generic variable id to its typed setter. A wrong value type for a known id
     * fails with a ClassCastException; an unknown id is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The BR ids do not always match the setter names: vm goes to setViewModel, click to
        // setClick and mRecyclerViewItemShowListener to setItemShowListener.
        if (BR.chapterTitle == variableId) {
            setChapterTitle((java.lang.String) variable);
        }
        else if (BR.lastScrollListener == variableId) {
            setLastScrollListener((com.zennora.reader.jinshu.module_reader.view.LastPageScrollView.Listener) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.snapHelper == variableId) {
            setSnapHelper((com.zennora.reader.jinshu.lib_ui.ui.view.GridPagerSnapHelper) variable);
        }
        else if (BR.mRecyclerViewItemShowListener == variableId) {
            setItemShowListener((com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener) variable);
        }
        else if (BR.vm == variableId) {
            setViewModel((com.zennora.reader.jinshu.module_reader.ui.ReadLastPageActivity.ReadLastPageActivityStates) variable);
        }
        else if (BR.starListener == variableId) {
            setStarListener((com.zennora.reader.jinshu.module_reader.view.StarScoreView.Listener) variable);
        }
        else if (BR.isContinue == variableId) {
            setIsContinue((java.lang.Boolean) variable);
        }
        else {
            // Reporting false tells the caller that this layout declares no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same three steps: store the value, set its dirty bit (0x200000 here,
     * read only by the chapter title text) and then request a rebind; the views are not touched
     * until executeBindings runs.
     */
    @Override
    public void setChapterTitle(@Nullable java.lang.String ChapterTitle) {
        this.chapterTitle = ChapterTitle;
        // The bit is written under the same lock that executeBindings uses to read and clear the
        // flags, so a concurrent pass can't lose it.
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        // Lets anything observing this binding object itself react to the new variable value.
        notifyPropertyChanged(BR.chapterTitle);
        super.requestRebind();
    }
    /**
     * Bit 0x100000 feeds only ReaderBindingAdapter.setLastScrollListener on the scroll container.
     */
    @Override
    public void setLastScrollListener(@Nullable com.zennora.reader.jinshu.module_reader.view.LastPageScrollView.Listener LastScrollListener) {
        this.lastScrollListener = LastScrollListener;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.lastScrollListener);
        super.requestRebind();
    }
    /**
     * Bit 0x80000 is in both the 0x480000 mask that reattaches all eight click listeners and the
     * 0x488800 mask for addShelfLayout, so changing the proxy rewires every clickable view.
     */
    @Override
    public void setClick(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy Click) {
        this.clickProxy = Click;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    /**
     * Bit 0x40000 results only in recommendList.setAdapter with the stored adapter, null included.
     */
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * Bit 0x20000 hands the snap helper to ReaderBindingAdapter.setSnapHelper for recommendList.
     */
    @Override
    public void setSnapHelper(@Nullable com.zennora.reader.jinshu.lib_ui.ui.view.GridPagerSnapHelper SnapHelper) {
        this.snapHelper = SnapHelper;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.snapHelper);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 passes the listener to WSCommonBindingAdapter.setItemShowListener for
     * recommendList.
     */
    @Override
    public void setItemShowListener(@Nullable com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener MRecyclerViewItemShowListener) {
        this.itemShowListener = MRecyclerViewItemShowListener;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.mRecyclerViewItemShowListener);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 is part of every view model mask (0x408xxx), so a new view model causes all
     * thirteen State fields to be read again and their registrations moved to the new instances.
     */
    @Override
    public void setViewModel(@Nullable com.zennora.reader.jinshu.module_reader.ui.ReadLastPageActivity.ReadLastPageActivityStates Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 drives only ReaderBindingAdapter.setStarListener on starScoreView.
     */
    @Override
    public void setStarListener(@Nullable com.zennora.reader.jinshu.module_reader.view.StarScoreView.Listener StarListener) {
        this.starListener = StarListener;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.starListener);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 recomputes the finish-area visibility, both subscribe texts and the calendar
     * visibility; a null value behaves like false.
     */
    @Override
    public void setIsContinue(@Nullable java.lang.Boolean IsContinue) {
        this.isContinue = IsContinue;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.isContinue);
        super.requestRebind();
    }

    /**
     * Called when an observed State fires; localFieldId is the slot given to updateRegistration in
     * executeBindings. Returning true marks the binding dirty so that a rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot order: 0 urgeText, 1 hasRecommend, 2 starText, 3 chapterContent, 4 grade, 5
            // commentCountText, 6 markCountText, 7 subscribeText, 8 chapterName, 9 subscribed, 10
            // recommendRefreshed, 11 canUrge, 12 urgeCountText.
            case 0 :
                return onChangeViewModelUrgeState((State<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowBottom((State<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelStarStr((State<String>) object, fieldId);
            case 3 :
                return onChangeViewModelRecommendContent((State<String>) object, fieldId);
            case 4 :
                return onChangeViewModelScore((State<String>) object, fieldId);
            case 5 :
                return onChangeViewModelPeopleComment((State<String>) object, fieldId);
            case 6 :
                return onChangeViewModelPeopleRank((State<String>) object, fieldId);
            case 7 :
                return onChangeViewModelRemindNum((State<String>) object, fieldId);
            case 8 :
                return onChangeViewModelRecommendTitle((State<String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsRemindOpen((State<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelNeedScrollFirst((State<Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelUrgeAble((State<Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelUrgeTotal((State<String>) object, fieldId);
        }
        // Any other slot is ignored and causes no rebind.
        return false;
    }
    /**
     * Each handler reacts only to BR._all, meaning the whole State value changed, and sets that
     * field's bit (0x1 for urgeText); notifications for any other property id return false and
     * leave the views as they are.
     */
    public final boolean onChangeViewModelUrgeState(State<String> ViewModelUrgeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 controls the shared visibility of changeLayout, subscribeLayout and
     * seeCommentDivider.
     */
    public final boolean onChangeViewModelIsShowBottom(State<Boolean> ViewModelIsShowBottom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 updates starStrText.
     */
    public final boolean onChangeViewModelStarStr(State<String> ViewModelStarStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds the chapter content of firstChapterView.
     */
    public final boolean onChangeViewModelRecommendContent(State<String> ViewModelRecommendContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 updates textAreaScoreContent.
     */
    public final boolean onChangeViewModelScore(State<String> ViewModelScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 updates mboundView17.
     */
    public final boolean onChangeViewModelPeopleComment(State<String> ViewModelPeopleComment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 updates textAreaRankContent.
     */
    public final boolean onChangeViewModelPeopleRank(State<String> ViewModelPeopleRank, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 updates the text of remindText.
     */
    public final boolean onChangeViewModelRemindNum(State<String> ViewModelRemindNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 updates firstChapterNameText.
     */
    public final boolean onChangeViewModelRecommendTitle(State<String> ViewModelRecommendTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 sets the selected state of remindText.
     */
    public final boolean onChangeViewModelIsRemindOpen(State<Boolean> ViewModelIsRemindOpen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 passes the refresh flag to ReaderBindingAdapter.setNeedScrollFirst on
     * recommendList.
     */
    public final boolean onChangeViewModelNeedScrollFirst(State<Boolean> ViewModelNeedScrollFirst, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 decides both the selected state and the clickability of addShelfLayout.
     */
    public final boolean onChangeViewModelUrgeAble(State<Boolean> ViewModelUrgeAble, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 updates urgeTotalText.
     */
    public final boolean onChangeViewModelUrgeTotal(State<String> ViewModelUrgeTotal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass: derive every value whose mask is dirty, then write only those views.
     * Each block tests a mask made of the source bit or bits plus 0x400000, so a full rebind
     * refreshes everything.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the values fixed for this pass even if a setter runs on another thread
        // meanwhile.
        Boolean isContinue = this.isContinue;
        StarScoreView.Listener starListener = this.starListener;
        ReadLastPageActivity.ReadLastPageActivityStates viewModel = this.viewModel;
        RecyclerViewItemShowListener itemShowListener = this.itemShowListener;
        GridPagerSnapHelper snapHelper = this.snapHelper;
        RecyclerView.Adapter adapter = this.adapter;
        ClickProxy clickProxy = this.clickProxy;
        LastPageScrollView.Listener lastScrollListener = this.lastScrollListener;
        String chapterTitle = this.chapterTitle;
        // Stays null unless a ClickProxy is set and a click-related bit is dirty; a null listener
        // detaches clicks from the views.
        OnClickListenerImpl clickListener = null;

        String topTipText;
        String continueText;
        int continueVisibility;
        // Mask 0x402000 is the isContinue bit or a full rebind. Example: isContinue null unboxes
        // to false, so the finish strings are chosen and the finish area and calendar become GONE.
        if ((dirtyFlags & 0x402000L) != 0) {
            boolean isContinueValue = safeUnbox(isContinue);
            if (isContinueValue) {
                dirtyFlags |= 0x1000000L | 0x4000000L | 0x10000000L;
            } else {
                dirtyFlags |= 0x800000L | 0x2000000L | 0x8000000L;
            }
            continueVisibility = isContinueValue ? View.VISIBLE : View.GONE;
            // Strings are resolved through the target views' own resources, so they follow that
            // view's context.
            topTipText = this.subscribeTopTipText.getResources().getString(
                    isContinueValue ? R.string.reader_end_continue_top_tip : R.string.reader_end_finish_top_tip);
            continueText = this.subscribeText.getResources().getString(
                    isContinueValue ? R.string.reader_end_continue_text : R.string.reader_end_finish_text);
        } else {
            // These placeholders are never written to views, because the same mask guards the
            // block that uses them.
            continueText = null;
            topTipText = null;
            continueVisibility = 0;
        }

        String urgeStateValue;
        String remindNumValue;
        String starStrValue;
        String scoreValue;
        String peopleRankValue;
        boolean isRemindOpenValue;
        boolean needScrollFirstValue;
        String urgeTotalValue;
        boolean notUrgeAble;
        String recommendContentValue;
        boolean urgeAbleValue;
        int showBottomVisibility;
        String peopleCommentValue;
        String recommendTitleValue;
        // 0x489fff is the union of every mask below: the thirteen field bits 0x1fff, the view
        // model bit 0x8000, the click bit 0x80000 and the full-rebind bit.
        if ((dirtyFlags & 0x489fffL) != 0) {
            // Example: setting a new view model sets 0x8000, so this test passes, urgeText is read
            // from the new view model and slot 0 now observes it; with a null view model the value
            // is null.
            if ((dirtyFlags & 0x408001L) != 0) {
                State<String> urgeState = viewModel != null ? viewModel.urgeText : null;
                // Moves the slot 0 observer onto this State, or drops it when the State is null,
                // so later changes come back through onFieldChange case 0.
                updateRegistration(0, urgeState);
                urgeStateValue = urgeState != null ? urgeState.get() : null;
            } else {
                urgeStateValue = null;
            }
            if ((dirtyFlags & 0x408002L) != 0) {
                State<Boolean> showBottom = viewModel != null ? viewModel.hasRecommend : null;
                updateRegistration(1, showBottom);
                // safeUnbox turns a missing State or a null value into false, which makes the
                // three bottom views GONE.
                boolean showBottomValue = safeUnbox(showBottom != null ? showBottom.get() : null);
                dirtyFlags |= showBottomValue ? 0x40000000L : 0x20000000L;
                showBottomVisibility = showBottomValue ? View.VISIBLE : View.GONE;
            } else {
                showBottomVisibility = 0;
            }
            if ((dirtyFlags & 0x408004L) != 0) {
                State<String> starStr = viewModel != null ? viewModel.starText : null;
                updateRegistration(2, starStr);
                starStrValue = starStr != null ? starStr.get() : null;
            } else {
                starStrValue = null;
            }
            if ((dirtyFlags & 0x408008L) != 0) {
                State<String> recommendContent = viewModel != null ? viewModel.chapterContent : null;
                updateRegistration(3, recommendContent);
                recommendContentValue = recommendContent != null ? recommendContent.get() : null;
            } else {
                recommendContentValue = null;
            }
            if ((dirtyFlags & 0x408010L) != 0) {
                State<String> score = viewModel != null ? viewModel.grade : null;
                updateRegistration(4, score);
                scoreValue = score != null ? score.get() : null;
            } else {
                scoreValue = null;
            }
            if ((dirtyFlags & 0x408020L) != 0) {
                State<String> peopleComment = viewModel != null ? viewModel.commentCountText : null;
                updateRegistration(5, peopleComment);
                peopleCommentValue = peopleComment != null ? peopleComment.get() : null;
            } else {
                peopleCommentValue = null;
            }
            if ((dirtyFlags & 0x408040L) != 0) {
                State<String> peopleRank = viewModel != null ? viewModel.markCountText : null;
                updateRegistration(6, peopleRank);
                peopleRankValue = peopleRank != null ? peopleRank.get() : null;
            } else {
                peopleRankValue = null;
            }
            if ((dirtyFlags & 0x408080L) != 0) {
                State<String> remindNum = viewModel != null ? viewModel.subscribeText : null;
                updateRegistration(7, remindNum);
                remindNumValue = remindNum != null ? remindNum.get() : null;
            } else {
                remindNumValue = null;
            }
            if ((dirtyFlags & 0x408100L) != 0) {
                State<String> recommendTitle = viewModel != null ? viewModel.chapterName : null;
                updateRegistration(8, recommendTitle);
                recommendTitleValue = recommendTitle != null ? recommendTitle.get() : null;
            } else {
                recommendTitleValue = null;
            }
            if ((dirtyFlags & 0x408200L) != 0) {
                State<Boolean> isRemindOpen = viewModel != null ? viewModel.subscribed : null;
                updateRegistration(9, isRemindOpen);
                // A null subscribed value counts as false, leaving remindText unselected.
                isRemindOpenValue = safeUnbox(isRemindOpen != null ? isRemindOpen.get() : null);
            } else {
                isRemindOpenValue = false;
            }
            if ((dirtyFlags & 0x408400L) != 0) {
                State<Boolean> needScrollFirst = viewModel != null ? viewModel.recommendRefreshed : null;
                updateRegistration(10, needScrollFirst);
                needScrollFirstValue = safeUnbox(needScrollFirst != null ? needScrollFirst.get() : null);
            } else {
                needScrollFirstValue = false;
            }
            // This mask also includes the click bit, because canUrge has to be re-read whenever
            // the click listener is reattached to addShelfLayout.
            if ((dirtyFlags & 0x488800L) != 0) {
                State<Boolean> urgeAble = viewModel != null ? viewModel.canUrge : null;
                updateRegistration(11, urgeAble);
                urgeAbleValue = safeUnbox(urgeAble != null ? urgeAble.get() : null);
                // The inverted value is only needed when the selected state is applied under
                // 0x408800, so a click-only change skips it.
                if ((dirtyFlags & 0x408800L) != 0) {
                    notUrgeAble = !urgeAbleValue;
                } else {
                    notUrgeAble = false;
                }
            } else {
                urgeAbleValue = false;
                notUrgeAble = false;
            }
            if ((dirtyFlags & 0x409000L) != 0) {
                State<String> urgeTotal = viewModel != null ? viewModel.urgeCountText : null;
                updateRegistration(12, urgeTotal);
                urgeTotalValue = urgeTotal != null ? urgeTotal.get() : null;
            } else {
                urgeTotalValue = null;
            }
        } else {
            peopleCommentValue = null;
            recommendContentValue = null;
            recommendTitleValue = null;
            urgeTotalValue = null;
            peopleRankValue = null;
            scoreValue = null;
            starStrValue = null;
            remindNumValue = null;
            urgeStateValue = null;
            showBottomVisibility = 0;
            notUrgeAble = false;
            urgeAbleValue = false;
            needScrollFirstValue = false;
            isRemindOpenValue = false;
        }
        // Each variable mask pairs that variable's bit with the full-rebind bit, for example
        // 0x410000 for the item-show listener.
        long itemShowDirty = dirtyFlags & 0x410000L;
        long snapHelperDirty = dirtyFlags & 0x420000L;
        long adapterDirty = dirtyFlags & 0x440000L;
        long clickDirty = dirtyFlags & 0x488800L;
        // The cached listener has its proxy swapped instead of being rebuilt, so views that
        // already hold it forward to the new proxy.
        if (clickDirty != 0 && clickProxy != null) {
            OnClickListenerImpl listenerImpl = mClickProxyClickAndroidViewViewOnClickListener;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                mClickProxyClickAndroidViewViewOnClickListener = listenerImpl;
            }
            clickListener = listenerImpl.setValue(clickProxy);
        }
        long lastScrollDirty = dirtyFlags & 0x500000L;
        long chapterTitleDirty = dirtyFlags & 0x600000L;

        // All eight views share one listener instance, and the ClickProxy receives the tapped view
        // as its argument.
        if ((dirtyFlags & 0x480000L) != 0) {
            CommonBindingAdapter.setClickListener(this.addShelfText, clickListener);
            CommonBindingAdapter.setClickListener(this.bottomAreaLayout, clickListener);
            CommonBindingAdapter.setClickListener(this.changeGrayLayout, clickListener);
            CommonBindingAdapter.setClickListener(this.starAreaLayout, clickListener);
            CommonBindingAdapter.setClickListener(this.textAreaEndLayout, clickListener);
            CommonBindingAdapter.setClickListener(this.chapterTitleText, clickListener);
            CommonBindingAdapter.setClickListener(this.closeImage, clickListener);
            CommonBindingAdapter.setClickListener(this.remindText, clickListener);
        }
        // Example: hasRecommend false gives GONE, which hides changeLayout, subscribeLayout and
        // seeCommentDivider together.
        if ((dirtyFlags & 0x408002L) != 0) {
            this.changeLayout.setVisibility(showBottomVisibility);
            this.subscribeLayout.setVisibility(showBottomVisibility);
            this.seeCommentDivider.setVisibility(showBottomVisibility);
        }
        // addShelfLayout shows as selected exactly when canUrge is false.
        if ((dirtyFlags & 0x408800L) != 0) {
            this.addShelfLayout.setSelected(notUrgeAble);
        }
        // ViewBindingAdapter.setOnClick also sets clickability from its last argument, so
        // addShelfLayout only takes taps while canUrge is true.
        if (clickDirty != 0) {
            ViewBindingAdapter.setOnClick(this.addShelfLayout, clickListener, urgeAbleValue);
        }
        if (chapterTitleDirty != 0) {
            TextViewBindingAdapter.setText(this.chapterTitleText, chapterTitle);
        }
        // The finish area and the calendar share one visibility value, so both are shown or hidden
        // together with the continue texts.
        if ((dirtyFlags & 0x402000L) != 0) {
            this.finishAreaLayout.setVisibility(continueVisibility);
            TextViewBindingAdapter.setText(this.subscribeText, continueText);
            TextViewBindingAdapter.setText(this.subscribeTopTipText, topTipText);
            this.updatesCalendar.setVisibility(continueVisibility);
        }
        // The comment-count text goes to the view that has no named field.
        if ((dirtyFlags & 0x408020L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView17, peopleCommentValue);
        }
        if (lastScrollDirty != 0) {
            ReaderBindingAdapter.setLastScrollListener(this.mboundView4, lastScrollListener);
        }
        if ((dirtyFlags & 0x408008L) != 0) {
            // The chapter content is refreshed on every chapterContent change, but the fold state
            // below is not.
            ChapterFoldViewBindingAdapter.setChapterContent(this.firstChapterView, recommendContentValue);
        }
        if ((dirtyFlags & 0x400000L) != 0) {
            // Runs only on a full rebind, so the chapter view starts unfolded and later content
            // updates keep whatever fold state the user chose.
            ChapterFoldViewBindingAdapter.setFold(this.firstChapterView, false);
        }
        if ((dirtyFlags & 0x408100L) != 0) {
            TextViewBindingAdapter.setText(this.firstChapterNameText, recommendTitleValue);
        }
        // A null adapter is passed straight through to the RecyclerView.
        if (adapterDirty != 0) {
            this.recommendList.setAdapter(adapter);
        }
        // Re-applied whenever recommendRefreshed changes or the view model is replaced.
        if ((dirtyFlags & 0x408400L) != 0) {
            ReaderBindingAdapter.setNeedScrollFirst(this.recommendList, needScrollFirstValue);
        }
        if (snapHelperDirty != 0) {
            ReaderBindingAdapter.setSnapHelper(this.recommendList, snapHelper);
        }
        if (itemShowDirty != 0) {
            WSCommonBindingAdapter.setItemShowListener(this.recommendList, itemShowListener);
        }
        if ((dirtyFlags & 0x408040L) != 0) {
            TextViewBindingAdapter.setText(this.textAreaRankContent, peopleRankValue);
        }
        if ((dirtyFlags & 0x408010L) != 0) {
            TextViewBindingAdapter.setText(this.textAreaScoreContent, scoreValue);
        }
        if ((dirtyFlags & 0x408004L) != 0) {
            TextViewBindingAdapter.setText(this.starStrText, starStrValue);
        }
        // Selected state and text of remindText come from two separate fields, subscribed and
        // subscribeText, each with its own mask.
        if ((dirtyFlags & 0x408200L) != 0) {
            this.remindText.setSelected(isRemindOpenValue);
        }
        if ((dirtyFlags & 0x408080L) != 0) {
            this.remindText.setText(remindNumValue);
        }
        // The urge total updates on its own bit 0x1000, independently of urgeText.
        if ((dirtyFlags & 0x409000L) != 0) {
            TextViewBindingAdapter.setText(this.urgeTotalText, urgeTotalValue);
        }
        if ((dirtyFlags & 0x408001L) != 0) {
            TextViewBindingAdapter.setText(this.urgeText, urgeStateValue);
        }
        // Mask 0x404000 is the star listener bit or a full rebind.
        if ((dirtyFlags & 0x404000L) != 0) {
            ReaderBindingAdapter.setStarListener(this.starScoreView, starListener);
        }
    }

    // Listener Impl
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The proxy that taps are forwarded to; replaced on each binding pass that has a
         * click-related bit set.
         */
        public com.zennora.reader.jinshu.lib_common.bind.ClickProxy value;
        /**
         * Returns itself only for a non-null proxy, so a null proxy gives the caller a null
         * listener instead of one that would fail on tap.
         */
        public OnClickListenerImpl setValue(com.zennora.reader.jinshu.lib_common.bind.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the tapped view unchanged, so one ClickProxy serves every view bound to this
         * listener.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
