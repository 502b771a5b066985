/*
 * Binds the book-detail card's views to a state holder, a fragment and a click handler, and keeps
 * each view in step with seven observable fields on that holder. Setters and field-change
 * callbacks only record what changed as bits in mDirtyFlags and schedule a rebind. executeBindings
 * later takes and clears those bits and touches just the views whose inputs changed. Bits 0x1 to
 * 0x40 stand for the observed fields by local id, and 0x80, 0x100 and 0x200 for the view model,
 * fragment and click variables. 0x400 marks a full invalidation and is part of every field mask
 * tested in executeBindings. Reading a field through updateRegistration also moves its listener to
 * whatever field the current view model holds, so swapping the view model moves the observers with
 * it.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ImageBindingAdapter;
import com.zennora.reader.jinshu.lib_common.utils.UnitUtils;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.domain.states.BookDetailFragmentStates;
import com.zennora.reader.jinshu.module_reader.ui.fragment.BookDetailFragment;

public class ReaderDetailCard1BindingImpl extends ReaderDetailCard1Binding {

    /**
     * Null because the layout has no included bindings, so mapBindings creates no child bindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 21 to 28 of the bindings array for views that have an id but no
     * binding expression, so mapBindings finds them by id rather than by tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_cover, 21);
        sViewsWithIds.put(R.id.view_author_name, 22);
        sViewsWithIds.put(R.id.ll_author_name, 23);
        sViewsWithIds.put(R.id.tv_book_update_status_divider, 24);
        sViewsWithIds.put(R.id.tv_book_info, 25);
        sViewsWithIds.put(R.id.ll_rank, 26);
        sViewsWithIds.put(R.id.cl_persons, 27);
        sViewsWithIds.put(R.id.cl_word, 28);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvBuyVipTitle;
    @NonNull
    public final android.widget.TextView tvBuyNow;
    @NonNull
    public final android.widget.TextView tvScore;
    @NonNull
    public final android.widget.TextView tvWordUnit;
    @NonNull
    public final android.widget.TextView tvFinishStatus;
    @NonNull
    public final android.widget.TextView tvRankTitle;
    @NonNull
    public final android.widget.TextView tvRankSubTitle;

    /**
     * Inflation entry point: mapBindings walks the root's hierarchy and fills a 29-slot array
     * (indices 0 to 28), which the three-argument constructor then hands out to fields.
     */
    public ReaderDetailCard1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public ReaderDetailCard1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable fields, matching the localFieldIds 0 to 6 used by
        // updateRegistration and onFieldChange. The view arguments follow the base class's
        // parameter order, so each index must match the slot the layout assigned to that view.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[22]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[10]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // leaving each view's tag free.
        this.clBuyVip.setTag(null);
        this.ivCover.setTag(null);
        // These views are held as fields of this subclass rather than the base class; slot 0 is
        // the layout root.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBuyNow = (android.widget.TextView) bindings[12];
        this.tvBuyNow.setTag(null);
        this.tvBuyVipTitle = (android.widget.TextView) bindings[11];
        this.tvBuyVipTitle.setTag(null);
        this.tvFinishStatus = (android.widget.TextView) bindings[20];
        this.tvFinishStatus.setTag(null);
        this.tvRankSubTitle = (android.widget.TextView) bindings[9];
        this.tvRankSubTitle.setTag(null);
        this.tvRankTitle = (android.widget.TextView) bindings[8];
        this.tvRankTitle.setTag(null);
        this.tvScore = (android.widget.TextView) bindings[16];
        this.tvScore.setTag(null);
        this.tvWordUnit = (android.widget.TextView) bindings[19];
        this.tvWordUnit.setTag(null);
        this.tvAuthorName.setTag(null);
        this.tvBookName.setTag(null);
        this.tvGrade.setTag(null);
        this.tvReadCount.setTag(null);
        this.tvStatusShort.setTag(null);
        this.tvTagName.setTag(null);
        this.tvWordCount.setTag(null);
        this.tvWordCompact.setTag(null);
        this.clWord.setTag(null);
        this.viewBuyClick.setTag(null);
        this.viewTagDivider.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can look it up from the view
        // later.
        setRootTag(root);
        // Runs last, once every field is assigned, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: the 0x400 bit alone forces every block because
                // each mask includes it, and it also replaces the all-ones starting value.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked, since there are no included child bindings
            // to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id this layout doesn't declare returns false, so a caller offering a variable to
        // several bindings can tell which ones took it.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setViewModel((com.zennora.reader.jinshu.module_reader.domain.states.BookDetailFragmentStates) variable);
        }
        else if (BR.detailFragment == variableId) {
            setDetailFragment((com.zennora.reader.jinshu.module_reader.ui.fragment.BookDetailFragment) variable);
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
    public void setViewModel(@Nullable com.zennora.reader.jinshu.module_reader.domain.states.BookDetailFragmentStates Vm) {
        this.mViewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setDetailFragment(@Nullable com.zennora.reader.jinshu.module_reader.ui.fragment.BookDetailFragment DetailFragment) {
        this.mDetailFragment = DetailFragment;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.detailFragment);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateRegistration in executeBindings: 0
        // bookDetail, 1 finished, 2 vipExpireText, 3 showVipEntry, 4 authorName, 5 isVip, 6
        // tagName. Returning true asks the framework to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDetailEntity((com.zennora.reader.jinshu.lib_common.state.State<com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelIsFinish((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelExpireHint((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsOpenVip((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelAuthorName((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsVip((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelTagName((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelDetailEntity(com.zennora.reader.jinshu.lib_common.state.State<com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity> VmDetailEntityState, int fieldId) {
        // Only BR._all counts, the id an ObservableField sends when its value is set. A
        // notification with any other property id returns false and schedules nothing; all seven
        // handlers follow this rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onChangeViewModelIsFinish(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> VmIsFinish, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onChangeViewModelExpireHint(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> VmExpireHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onChangeViewModelIsOpenVip(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> VmIsOpenVip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onChangeViewModelAuthorName(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> VmBookAuthorName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onChangeViewModelIsVip(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> VmIsVip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onChangeViewModelTagName(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> VmTagName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock: a change that arrives during this pass sets fresh
            // bits and gets its own rebind instead of being wiped when the pass ends.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three variables are read into locals once, so the whole pass works from one set of
        // objects even if a setter runs meanwhile.
        BookDetailFragmentStates viewModel = mViewModel;
        BookDetailFragment detailFragment = mDetailFragment;
        ClickProxy Click = mClick;
        boolean viewModelIsVip = false;
        String readCountText = null;
        String viewModelDetailEntityRank_sub_title = null;
        String scoreText = null;
        String finishStatusText = null;
        String finishStatusShortText = null;
        String wordCountCompactText = null;
        String viewModelDetailEntityBuy_vip_title = null;
        String wordUnitText = null;
        String viewModelTagName = null;
        String viewModelDetailEntityCover = null;
        String viewModelDetailEntityName = null;
        String wordCountText = null;
        Drawable clWordBackground = null;
        String viewModelAuthorName = null;
        String viewModelDetailEntityRank_title = null;
        String viewModelDetailEntityGradeToString = null;
        int tagNameVisibility = 0;
        String viewModelExpireHint = null;

        // 0x5ff covers every input bit except the click bit 0x200, so a click-only change skips
        // all model reads.
        if ((dirtyFlags & 0x5ffL) != 0) {
            // The entity is needed both for its texts (0x481) and for the cover, which must also
            // reload when the fragment changes (0x100).
            if ((dirtyFlags & 0x581L) != 0) {
                ObservableField<BookDetailEntity> viewModelDetailEntityState = null;
                if (viewModel != null) {
                    viewModelDetailEntityState = viewModel.bookDetail;
                }
                // Points observer slot 0 at the current view model's bookDetail. With a null view
                // model the slot is registered with null, so nothing is observed there.
                updateRegistration(0, viewModelDetailEntityState);
                BookDetailEntity viewModelDetailEntity = null;
                if (viewModelDetailEntityState != null) {
                    viewModelDetailEntity = viewModelDetailEntityState.get();
                }
                // Same as 0x581 minus the fragment bit, so a fragment swap alone recomputes no
                // text.
                if ((dirtyFlags & 0x481L) != 0) {
                    String viewModelDetailEntityGrade = null;
                    int viewModelDetailEntityMark_count = 0;
                    int viewModelDetailEntityRead_count = 0;
                    int viewModelDetailEntityWord_count = 0;
                    // With no entity, the counts stay 0 and the texts stay null. The card then
                    // shows the formatted zero counts.
                    if (viewModelDetailEntity != null) {
                        viewModelDetailEntityGrade = viewModelDetailEntity.getGrade();
                        viewModelDetailEntityRank_title = viewModelDetailEntity.getRank_title();
                        viewModelDetailEntityBuy_vip_title = viewModelDetailEntity.getBuy_vip_title();
                        viewModelDetailEntityMark_count = viewModelDetailEntity.getMark_count();
                        viewModelDetailEntityRead_count = viewModelDetailEntity.getRead_count();
                        viewModelDetailEntityWord_count = viewModelDetailEntity.getWord_count();
                        viewModelDetailEntityName = viewModelDetailEntity.getName();
                        viewModelDetailEntityRank_sub_title = viewModelDetailEntity.getRank_sub_title();
                    }
                    // The grade is the server's text, such as "8.5".
                    viewModelDetailEntityGradeToString = viewModelDetailEntityGrade;
                    String markCountText = UnitUtils.formatCount(viewModelDetailEntityMark_count);
                    readCountText = UnitUtils.formatCount(viewModelDetailEntityRead_count);
                    boolean overTenThousandWords = viewModelDetailEntityWord_count > 10000;
                    wordCountText = UnitUtils.formatCount(viewModelDetailEntityWord_count);
                    wordCountCompactText = UnitUtils.formatWordCount(viewModelDetailEntityWord_count);
                    // Bits set here and at the similar branches below change only the local copy.
                    // Of them, only 0x40000 is tested later in this pass.
                    if((dirtyFlags & 0x481L) != 0) {
                        if(overTenThousandWords) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    // The mark count, already formatted by UnitUtils, is inserted into the
                    // reader_detail_score_num string using tvScore's resources.
                    scoreText = tvScore.getResources().getString(R.string.reader_detail_score_num, markCountText);
                    wordUnitText = (overTenThousandWords) ? "万字" : "字";
                }
                // The cover is read outside the 0x481 block, so a fragment-only change still has
                // the cover value to hand to loadImage.
                if (viewModelDetailEntity != null) {
                    viewModelDetailEntityCover = viewModelDetailEntity.getCover();
                }
            }
            if ((dirtyFlags & 0x482L) != 0) {
                ObservableField<Boolean> viewModelIsFinishField = null;
                if (viewModel != null) {
                    viewModelIsFinishField = viewModel.finished;
                }
                updateRegistration(1, viewModelIsFinishField);
                // safeUnbox turns a missing field or a null value into false, so with no view
                // model the card shows the not-finished labels.
                boolean viewModelIsFinish = ViewDataBinding.safeUnbox(viewModelIsFinishField != null ? viewModelIsFinishField.get() : null);
                if((dirtyFlags & 0x482L) != 0) {
                    if(viewModelIsFinish) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                finishStatusText = (viewModelIsFinish) ? "已完结" : "连载中";
                finishStatusShortText = (viewModelIsFinish) ? "完结" : "连载";
            }
            if ((dirtyFlags & 0x488L) != 0) {
                ObservableField<Boolean> viewModelIsOpenVipField = null;
                if (viewModel != null) {
                    viewModelIsOpenVipField = viewModel.showVipEntry;
                }
                updateRegistration(3, viewModelIsOpenVipField);
                // A missing field or a null value unboxes to false, which selects the
                // reader_corner_8_white background.
                boolean viewModelIsOpenVip = ViewDataBinding.safeUnbox(viewModelIsOpenVipField != null ? viewModelIsOpenVipField.get() : null);
                if((dirtyFlags & 0x488L) != 0) {
                    if(viewModelIsOpenVip) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                Context context = clWord.getContext();
                // true picks reader_bottom_corner_8 and false picks reader_corner_8_white; the
                // drawable is resolved through AppCompatResources with clWord's context.
                int backgroundRes = (viewModelIsOpenVip) ? R.drawable.reader_bottom_corner_8 : R.drawable.reader_corner_8_white;
                clWordBackground = AppCompatResources.getDrawable(context, backgroundRes);
            }
            if ((dirtyFlags & 0x490L) != 0) {
                ObservableField<String> viewModelAuthorNameField = null;
                if (viewModel != null) {
                    viewModelAuthorNameField = viewModel.authorName;
                }
                updateRegistration(4, viewModelAuthorNameField);
                if (viewModelAuthorNameField != null) {
                    viewModelAuthorName = viewModelAuthorNameField.get();
                }
            }
            // The mask includes the expire-hint bit 0x4, so a change to the hint text reruns the
            // VIP check, which decides whether the hint is read at all.
            if ((dirtyFlags & 0x4a4L) != 0) {
                ObservableField<Boolean> viewModelIsVipField = null;
                if (viewModel != null) {
                    viewModelIsVipField = viewModel.isVip;
                }
                updateRegistration(5, viewModelIsVipField);
                viewModelIsVip = ViewDataBinding.safeUnbox(viewModelIsVipField != null ? viewModelIsVipField.get() : null);
                if((dirtyFlags & 0x4a4L) != 0) {
                    if(viewModelIsVip) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x4c0L) != 0) {
                ObservableField<String> viewModelTagNameField = null;
                if (viewModel != null) {
                    viewModelTagNameField = viewModel.tagName;
                }
                updateRegistration(6, viewModelTagNameField);
                if (viewModelTagNameField != null) {
                    viewModelTagName = viewModelTagNameField.get();
                }
                // TextUtils.isEmpty treats null and "" alike, so both hide the tag.
                boolean tagNameEmpty = TextUtils.isEmpty(viewModelTagName);
                if((dirtyFlags & 0x4c0L) != 0) {
                    if(tagNameEmpty) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // INVISIBLE rather than GONE keeps the layout space of the tag text and its
                // divider while hiding them.
                tagNameVisibility = tagNameEmpty ? View.INVISIBLE : View.VISIBLE;
            }
        }

        // the expire hint is only observed while the user is a VIP
        if ((dirtyFlags & 0x40000L) != 0) {
            ObservableField<String> viewModelExpireHintField = null;
            if (viewModel != null) {
                viewModelExpireHintField = viewModel.vipExpireText;
            }
            // Slot 2 is registered only inside this branch, so while the user is not a VIP the
            // slot keeps whatever registration it had before.
            updateRegistration(2, viewModelExpireHintField);
            if (viewModelExpireHintField != null) {
                viewModelExpireHint = viewModelExpireHintField.get();
            }
        }
        String buyNowText = ((dirtyFlags & 0x4a4L) != 0) ? ((viewModelIsVip) ? viewModelExpireHint : "立即开通") : null;

        // The container clBuyVip and the view viewBuyClick get the same ClickProxy, only when the
        // handler changes or on full invalidation.
        if ((dirtyFlags & 0x600L) != 0) {
            CommonBindingAdapter.bindClick(this.clBuyVip, Click);
            CommonBindingAdapter.bindClick(this.viewBuyClick, Click);
        }
        if ((dirtyFlags & 0x581L) != 0) {
            // loadImage receives the fragment along with the cover value, which is null when there
            // is no entity or view model.
            ImageBindingAdapter.loadImage(this.ivCover, viewModelDetailEntityCover, detailFragment);
        }
        // With no entity, the name, grade, VIP title and rank titles are set to null here,
        // clearing those views.
        if ((dirtyFlags & 0x481L) != 0) {
            TextViewBindingAdapter.setText(this.tvBuyVipTitle, viewModelDetailEntityBuy_vip_title);
            TextViewBindingAdapter.setText(this.tvScore, scoreText);
            TextViewBindingAdapter.setText(this.tvWordUnit, wordUnitText);
            TextViewBindingAdapter.setText(this.tvRankTitle, viewModelDetailEntityRank_title);
            TextViewBindingAdapter.setText(this.tvRankSubTitle, viewModelDetailEntityRank_sub_title);
            TextViewBindingAdapter.setText(this.tvWordCount, wordCountText);
            TextViewBindingAdapter.setText(this.tvBookName, viewModelDetailEntityName);
            TextViewBindingAdapter.setText(this.tvGrade, viewModelDetailEntityGradeToString);
            TextViewBindingAdapter.setText(this.tvReadCount, readCountText);
            TextViewBindingAdapter.setText(this.tvWordCompact, wordCountCompactText);
        }
        if ((dirtyFlags & 0x4a4L) != 0) {
            TextViewBindingAdapter.setText(this.tvBuyNow, buyNowText);
        }
        // The long and short status labels share one mask, so they always come from the same
        // finished value.
        if ((dirtyFlags & 0x482L) != 0) {
            TextViewBindingAdapter.setText(this.tvFinishStatus, finishStatusText);
            TextViewBindingAdapter.setText(this.tvStatusShort, finishStatusShortText);
        }
        if ((dirtyFlags & 0x490L) != 0) {
            TextViewBindingAdapter.setText(this.tvAuthorName, viewModelAuthorName);
        }
        // Tag text and divider visibility share one mask, so the divider is hidden exactly when
        // the tag is.
        if ((dirtyFlags & 0x4c0L) != 0) {
            TextViewBindingAdapter.setText(this.tvTagName, viewModelTagName);
            this.tvTagName.setVisibility(tagNameVisibility);
            this.viewTagDivider.setVisibility(tagNameVisibility);
        }
        if ((dirtyFlags & 0x488L) != 0) {
            ViewBindingAdapter.setBackground(this.clWord, clWordBackground);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
