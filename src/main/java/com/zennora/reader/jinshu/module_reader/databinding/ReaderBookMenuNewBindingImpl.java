/*
 * Binds the reader menu layout to a ReadBookFragmentStates view model and a ClickProxy. It pushes
 * texts, visibility, enabled state, tint colours and click listeners onto the layout's views. Each
 * variable setter and each observed State change sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the object lock and updates only the
 * views whose inputs changed. The nine State fields of the view model are watched under local
 * field ids 0 to 8, which onFieldChange maps back to their bits.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates;

/**
 * Bits in mDirtyFlags: 0x1 to 0x100 mark the nine State fields in the order of their local field
 * ids, 0x200 marks the view model, 0x400 the click handler and 0x800 a full invalidation. Bits
 * from 0x1000 up are set only inside executeBindings, on its local copy, to record which branch a
 * boolean took.
 */
public class ReaderBookMenuNewBindingImpl extends ReaderBookMenuNewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 21 to 24 in the bindings
        // array, after the slots 0 to 20 used by the bound views, for 25 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_cover, 21);
        sViewsWithIds.put(R.id.iv_reader_cover, 22);
        sViewsWithIds.put(R.id.iv_reader_detail, 23);
        sViewsWithIds.put(R.id.iv_reader_complaint, 24);
    }
    // views
    @NonNull
    public final ExcludeFontPaddingTextView mboundView10;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView12;
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView mboundView15;
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView mboundView16;
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView mboundView17;
    /**
     * Shown and hidden together with the book info card and its background, from the same State.
     */
    @NonNull
    public final View mboundView20;
    @NonNull
    public final ImageView mboundView5;
    @NonNull
    public final AppCompatImageView mboundView7;
    @NonNull
    public final ImageView mboundView9;
    // variables
    public OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;
    /**
     * Starts at -1, every bit set, until the constructor's invalidateAll replaces it with 0x800;
     * every read and write in this class happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills the 25-slot array that the three-argument
     * constructor then casts into fields.
     */
    public ReaderBookMenuNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public ReaderBookMenuNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable local fields, matching ids 0 to 8 in onFieldChange and
        // in the updateRegistration calls.
        super(bindingComponent, root, 9
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennora.reader.jinshu.lib_common.view.FittableStatusBar) bindings[1]
            , (android.view.View) bindings[2]
            );
        // Each view's tag is cleared once mapBindings has used it to place that view in the array.
        this.bookInfoBackground.setTag(null);
        this.backIcon.setTag(null);
        this.bookInfoCard.setTag(null);
        this.collectLayout.setTag(null);
        this.commentLayout.setTag(null);
        this.complaintLayout.setTag(null);
        this.detailLayout.setTag(null);
        this.downloadLayout.setTag(null);
        this.shareLayout.setTag(null);
        this.mboundView10 = (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[13];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView20 = (View) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.menuRoot.setTag(null);
        this.statusBar.setTag(null);
        this.topBackground.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views get values even before any variable is set;
        // with a null view model, texts become null and booleans false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x800 is in every input mask executeBindings tests, so
                // bits that were already pending add nothing.
                mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell that this binding has no such
        // variable.
        if (BR.vm == variableId) {
            setViewModel((com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates) variable);
        }
        else if (BR.click == variableId) {
            setClickHandler((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates ViewModel) {
        // Only bit 0x200 is marked here; every State mask in executeBindings includes 0x200, so
        // the next pass re-reads and re-registers each State of the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickHandler) {
        // Bit 0x400 is tested only by the 0xc00 click mask, so a new handler rebinds the listeners
        // and nothing else.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id the State was registered under in updateRegistration; returning
        // true tells the caller that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMDownloadStateText((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowCommentOnOffShow((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelBgColorRes((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelDownViewEnable((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsYoung((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsShowDownload((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelShareVisible((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelBookDetail((com.zennora.reader.jinshu.lib_common.state.State<com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity>) object, fieldId);
            case 8 :
                return onChangeViewModelBgIndex((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
        }
        // Any other local field id is ignored.
        return false;
    }
    public final boolean onChangeViewModelMDownloadStateText(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> ViewModelMDownloadStateText, int fieldId) {
        // Only a whole-object change (BR._all) counts; a change reported under any other property
        // id returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsShowCommentOnOffShow(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> ViewModelIsShowCommentOnOffShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBgColorRes(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> ViewModelBgColorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDownViewEnable(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> ViewModelDownViewEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is covered only by the 0xa50 share mask, since isYoung affects nothing but the
     * share layout.
     */
    public final boolean onChangeViewModelIsYoung(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> ViewModelIsYoung, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsShowDownload(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> ViewModelIsShowDownload, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds the same 0xa50 mask as isYoung, because share visibility depends on both.
     */
    public final boolean onChangeViewModelShareVisible(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> ViewModelShareVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new BookDetailEntity under bit 0x80 refreshes the collect icon, collect text, book name
     * and author name together.
     */
    public final boolean onChangeViewModelBookDetail(com.zennora.reader.jinshu.lib_common.state.State<com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity> ViewModelBookDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes the tint of the four menu icons.
     */
    public final boolean onChangeViewModelBgIndex(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> ViewModelBgIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a State change that arrives during
        // this pass sets fresh bits and causes another pass rather than being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ReadBookFragmentStates viewModel = mViewModel;
        ClickProxy clickHandler = mClickHandler;
        // These defaults are what the views receive when the view model or one of its States is
        // null.
        String downloadStateText = null;
        boolean isShowCommentOnOffShow = false;
        int bgColor = 0;
        boolean downViewEnable = false;
        int downloadVisibility = 0;
        boolean shareVisible = false;
        Drawable collectDrawable = null;
        String collectText = null;
        String bookName = null;
        String authorName = null;
        int downloadIconColor = 0;
        int shareIconColor = 0;
        int commentIconColor = 0;
        int collectIconColor = 0;

        // 0xbff covers the nine State bits, the view model and full invalidation but not the
        // handler bit 0x400, so a handler-only change skips every State read.
        if ((dirtyFlags & 0xbffL) != 0L) {
            // Each mask is the field's own bit plus 0x200 and 0x800; for example 0xa01 = 0x800 |
            // 0x200 | 0x1 re-reads the download text when it changes, when the model is replaced
            // or when everything is invalidated.
            if ((dirtyFlags & 0xa01L) != 0L) {
                State<String> viewModelMDownloadStateText = null;
                if (viewModel != null) {
                    viewModelMDownloadStateText = viewModel.mDownloadStateText;
                }
                // Registering on each read moves the listener to the new State object after a
                // model change, and passing null drops the old registration.
                updateRegistration(0, viewModelMDownloadStateText);
                if (viewModelMDownloadStateText != null) {
                    downloadStateText = viewModelMDownloadStateText.get();
                }
            }
            if ((dirtyFlags & 0xa02L) != 0L) {
                State<Boolean> viewModelIsShowCommentOnOffShow = null;
                if (viewModel != null) {
                    viewModelIsShowCommentOnOffShow = viewModel.isShowCommentOnOffShow;
                }
                updateRegistration(1, viewModelIsShowCommentOnOffShow);
                // safeUnbox turns a null Boolean into false, so a missing State hides the info
                // views.
                isShowCommentOnOffShow = ViewDataBinding.safeUnbox(viewModelIsShowCommentOnOffShow != null ? viewModelIsShowCommentOnOffShow.get() : null);
            }
            if ((dirtyFlags & 0xa04L) != 0L) {
                State<Integer> viewModelBgColorRes = null;
                if (viewModel != null) {
                    viewModelBgColorRes = viewModel.bgColorRes;
                }
                updateRegistration(2, viewModelBgColorRes);
                int bgColorRes = ViewDataBinding.safeUnbox(viewModelBgColorRes != null ? viewModelBgColorRes.get() : null);
                // The State holds a colour resource id rather than a colour, and it is resolved
                // here against the root view's context.
                bgColor = ContextCompat.getColor(getRoot().getContext(), bgColorRes);
            }
            if ((dirtyFlags & 0xa08L) != 0L) {
                State<Boolean> viewModelDownViewEnable = null;
                if (viewModel != null) {
                    viewModelDownViewEnable = viewModel.downViewEnable;
                }
                updateRegistration(3, viewModelDownViewEnable);
                downViewEnable = ViewDataBinding.safeUnbox(viewModelDownViewEnable != null ? viewModelDownViewEnable.get() : null);
            }
            long showDownloadFlags = dirtyFlags & 0xa20L;
            if (showDownloadFlags != 0L) {
                State<Boolean> viewModelIsShowDownload = null;
                if (viewModel != null) {
                    viewModelIsShowDownload = viewModel.isShowDownload;
                }
                updateRegistration(5, viewModelIsShowDownload);
                boolean isShowDownload = ViewDataBinding.safeUnbox(viewModelIsShowDownload != null ? viewModelIsShowDownload.get() : null);
                if (showDownloadFlags != 0L) {
                    // Records in the local copy which branch the boolean took; mDirtyFlags itself
                    // is not touched.
                    dirtyFlags |= isShowDownload ? 0x800000L : 0x400000L;
                }
                // GONE rather than INVISIBLE, so a hidden download entry takes up no space.
                downloadVisibility = isShowDownload ? View.VISIBLE : View.GONE;
            }
            // 0xa50 holds isYoung's bit 0x10 as well as shareVisible's 0x40; isYoung itself is
            // read further down.
            long shareVisibleFlags = dirtyFlags & 0xa50L;
            if (shareVisibleFlags != 0L) {
                State<Boolean> viewModelShareVisible = null;
                if (viewModel != null) {
                    viewModelShareVisible = viewModel.shareVisible;
                }
                updateRegistration(6, viewModelShareVisible);
                shareVisible = ViewDataBinding.safeUnbox(viewModelShareVisible != null ? viewModelShareVisible.get() : null);
                if (shareVisibleFlags != 0L) {
                    if (shareVisible) {
                        // 0x2000 marks shareVisible as true, and it is the only high bit tested
                        // later, where it gates the isYoung lookup.
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            }
            long bookDetailFlags = dirtyFlags & 0xa80L;
            if (bookDetailFlags != 0L) {
                State<BookDetailEntity> viewModelDetailState = null;
                if (viewModel != null) {
                    viewModelDetailState = viewModel.detailState;
                }
                updateRegistration(7, viewModelDetailState);
                BookDetailEntity bookDetail = null;
                if (viewModelDetailState != null) {
                    bookDetail = viewModelDetailState.get();
                }
                int isCollectBook = 0;
                if (bookDetail != null) {
                    isCollectBook = bookDetail.getIs_collect_book();
                    authorName = bookDetail.getAuthor_name();
                    bookName = bookDetail.getName();
                }
                // Only the exact value 1 counts as collected; 0, any other number and a null
                // entity all show the uncollected icon and text, and a null entity also leaves the
                // book and author names null.
                boolean isCollected = isCollectBook == 1;
                if (bookDetailFlags != 0L) {
                    if (isCollected) {
                        dirtyFlags |= 0x200000L | 0x2000000L;
                    } else {
                        dirtyFlags |= 0x100000L | 0x1000000L;
                    }
                }
                // The drawable becomes the background of mboundView12, whose tint is set from the
                // background index below.
                collectDrawable = AppCompatResources.getDrawable(mboundView12.getContext(),
                        isCollected ? R.drawable.reader_icon_added_shelf_white : R.drawable.reader_icon_add_shelf_white);
                collectText = mboundView15.getResources().getString(
                        isCollected ? R.string.common_collected_text : R.string.common_uncollect_text);
            }
            long bgIndexFlags = dirtyFlags & 0xb00L;
            if (bgIndexFlags != 0L) {
                State<Integer> viewModelMCurrentBgIndex = null;
                if (viewModel != null) {
                    viewModelMCurrentBgIndex = viewModel.mCurrentBgIndex;
                }
                updateRegistration(8, viewModelMCurrentBgIndex);
                // background index 5 switches the icons to the lighter tint
                boolean isLightIcon = ViewDataBinding.safeUnbox(viewModelMCurrentBgIndex != null ? viewModelMCurrentBgIndex.get() : null) == 5;
                if (bgIndexFlags != 0L) {
                    if (isLightIcon) {
                        dirtyFlags |= 0x8000L | 0x20000L | 0x80000L | 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000L | 0x10000L | 0x40000L | 0x4000000L;
                    }
                }
                // One resolved colour is shared by the four icon views: index 5 gives color_cccccc
                // for all of them, while index 0 or a null State, which unboxes to 0, gives
                // color_333333.
                int iconColorRes = isLightIcon ? R.color.color_cccccc : R.color.color_333333;
                downloadIconColor = ViewDataBinding.getColorFromResource(mboundView9, iconColorRes);
                shareIconColor = ViewDataBinding.getColorFromResource(mboundView7, iconColorRes);
                commentIconColor = ViewDataBinding.getColorFromResource(mboundView5, iconColorRes);
                collectIconColor = ViewDataBinding.getColorFromResource(mboundView12, iconColorRes);
            }
        }
        // 0xc00 is the handler bit plus full invalidation; replacing the view model does not touch
        // the listeners.
        long clickFlags = dirtyFlags & 0xc00L;
        OnClickListenerImpl clickListener = null;
        // With a null handler, clickListener stays null, and the adapter calls below receive null
        // for all ten views.
        if (clickFlags != 0L && clickHandler != null) {
            // The listener object is created once and reused; only the ClickProxy it forwards to
            // is swapped.
            if (mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            clickListener = mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler);
        }
        boolean shareLayoutVisible = false;
        // isYoung is read and registered only when shareVisible was true in this pass.
        if ((dirtyFlags & 0x2000L) != 0L) {
            State<Boolean> viewModelIsYoung = null;
            if (viewModel != null) {
                viewModelIsYoung = viewModel.isYoung;
            }
            updateRegistration(4, viewModelIsYoung);
            // A null isYoung unboxes to false, which leaves the share layout visible.
            shareLayoutVisible = !ViewDataBinding.safeUnbox(viewModelIsYoung != null ? viewModelIsYoung.get() : null);
        }
        long shareFlags = dirtyFlags & 0xa50L;
        // Traced: shareVisible true with isYoung false gives visible, shareVisible true with
        // isYoung true gives hidden, and shareVisible false gives hidden whatever isYoung holds.
        if (shareFlags == 0L || !shareVisible) {
            shareLayoutVisible = false;
        }
        // setBackgroundTintList exists only from API 21, so on older builds the background colour
        // is not applied.
        if ((dirtyFlags & 0xa04L) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.bookInfoBackground.setBackgroundTintList(Converters.convertColorToColorStateList(bgColor));
            this.bookInfoCard.setBackgroundTintList(Converters.convertColorToColorStateList(bgColor));
            this.statusBar.setBackgroundTintList(Converters.convertColorToColorStateList(bgColor));
            this.topBackground.setBackgroundTintList(Converters.convertColorToColorStateList(bgColor));
        }
        if ((dirtyFlags & 0xa02L) != 0L) {
            // One boolean drives all three views, so the info card, its background and
            // mboundView20 show or hide together.
            CommonBindingAdapter.visible(this.bookInfoBackground, isShowCommentOnOffShow);
            CommonBindingAdapter.visible(this.bookInfoCard, isShowCommentOnOffShow);
            CommonBindingAdapter.visible(this.mboundView20, isShowCommentOnOffShow);
        }
        if (clickFlags != 0L) {
            // Every clickable view gets the same listener; the ClickProxy receives the clicked
            // View and has to tell the views apart itself.
            CommonBindingAdapter.clickListener(this.backIcon, clickListener);
            CommonBindingAdapter.clickListener(this.bookInfoCard, clickListener);
            CommonBindingAdapter.clickListener(this.collectLayout, clickListener);
            CommonBindingAdapter.clickListener(this.commentLayout, clickListener);
            CommonBindingAdapter.clickListener(this.complaintLayout, clickListener);
            CommonBindingAdapter.clickListener(this.detailLayout, clickListener);
            CommonBindingAdapter.clickListener(this.downloadLayout, clickListener);
            CommonBindingAdapter.clickListener(this.shareLayout, clickListener);
            CommonBindingAdapter.clickListener(this.statusBar, clickListener);
            CommonBindingAdapter.clickListener(this.topBackground, clickListener);
        }
        if ((dirtyFlags & 0xa20L) != 0L) {
            this.downloadLayout.setVisibility(downloadVisibility);
        }
        if ((dirtyFlags & 0xa08L) != 0L) {
            // Enabled state is separate from visibility, so a visible download entry can still be
            // disabled through downViewEnable.
            CommonBindingAdapter.enabled(this.downloadLayout, downViewEnable);
        }
        if (shareFlags != 0L) {
            CommonBindingAdapter.visible(this.shareLayout, shareLayoutVisible);
        }
        if ((dirtyFlags & 0xa01L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView10, downloadStateText);
        }
        if ((dirtyFlags & 0xa80L) != 0L) {
            // The collect icon is set as a background, so its tint comes from
            // setBackgroundTintList below and not from an image tint.
            ViewBindingAdapter.setBackground(this.mboundView12, collectDrawable);
            TextViewBindingAdapter.setText(this.mboundView15, collectText);
            TextViewBindingAdapter.setText(this.mboundView16, bookName);
            TextViewBindingAdapter.setText(this.mboundView17, authorName);
        }
        // Same API 21 guard as the background colour above.
        if ((dirtyFlags & 0xb00L) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.mboundView12.setBackgroundTintList(Converters.convertColorToColorStateList(collectIconColor));
            this.mboundView5.setBackgroundTintList(Converters.convertColorToColorStateList(commentIconColor));
            this.mboundView7.setBackgroundTintList(Converters.convertColorToColorStateList(shareIconColor));
            this.mboundView9.setBackgroundTintList(Converters.convertColorToColorStateList(downloadIconColor));
        }
    }
    /**
     * A single listener that forwards every click to the current ClickProxy; setValue returns null
     * for a null proxy, so the caller gets no listener instead of one that forwards to null.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.zennora.reader.jinshu.lib_common.bind.ClickProxy value;
        public OnClickListenerImpl setValue(com.zennora.reader.jinshu.lib_common.bind.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
