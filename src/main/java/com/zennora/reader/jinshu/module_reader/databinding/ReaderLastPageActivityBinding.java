/*
 * Declares the views and binding variables of the reader_last_page_activity screen. It has
 * thirty-four id-bearing views as final fields, filled through one long constructor, and nine
 * @Bindable variables held in protected fields. Nine abstract setters for those variables are left
 * to a subclass. The views arrive in a fixed parameter order, so the subclass's casts must line up
 * with it exactly. There is a single inflate overload, taking a parent and an attach flag, plus
 * bind for a view already inflated from this layout.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.view.ChapterDrawnView;
import com.zennora.reader.jinshu.lib_common.view.CommonStatusBar;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.lib_ui.ui.view.GridPagerSnapHelper;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.ui.ReadLastPageActivity;
import com.zennora.reader.jinshu.module_reader.view.BookEndUpdatesCalendar;
import com.zennora.reader.jinshu.module_reader.view.LastPageScrollView;
import com.zennora.reader.jinshu.module_reader.view.StarScoreView;

/**
 * Binding of reader_last_page_activity (generated form): the views in the order its Impl hands
 * them over, and the variables the book-end page sets.
 */
public abstract class ReaderLastPageActivityBinding extends ViewDataBinding {
    /**
     * Every view field is final and assigned once, in the constructor.
     */
    @NonNull
    public final TextView addShelfText;
    @NonNull
    public final TextView addShelfOld;
    @NonNull
    public final RelativeLayout changeLayout;
    @NonNull
    public final RelativeLayout bottomAreaOld;
    @NonNull
    public final RelativeLayout changeArea;
    @NonNull
    public final LinearLayout bottomAreaLayout;
    @NonNull
    public final LinearLayout changeGrayLayout;
    @NonNull
    public final LinearLayout changeGrayOld;
    @NonNull
    public final ConstraintLayout addShelfLayout;
    @NonNull
    public final CommonStatusBar commonStartusBar;
    @NonNull
    public final LinearLayout finishAreaLayer;
    @NonNull
    public final RelativeLayout starAreaLayout;
    @NonNull
    public final LinearLayout textAreaEndLayout;
    /**
     * The chapter title, subscribe texts and remind text use ExcludeFontPaddingTextView from the
     * shared UI library instead of a plain TextView.
     */
    @NonNull
    public final ExcludeFontPaddingTextView chapterTitleText;
    @NonNull
    public final LinearLayout finishAreaLayout;
    @NonNull
    public final ImageView closeImage;
    /**
     * ChapterDrawnView comes from the common library, not from this module.
     */
    @NonNull
    public final ChapterDrawnView firstChapterView;
    @NonNull
    public final TextView firstChapterNameText;
    @NonNull
    public final RecyclerView recommendList;
    @NonNull
    public final TextView seeCommentTitle;
    @NonNull
    public final ConstraintLayout starArea;
    @NonNull
    public final LinearLayout subscribeLayout;
    /**
     * seeCommentDivider and textAreaEndOld are typed only as View, so their casts need no narrower
     * type.
     */
    @NonNull
    public final View seeCommentDivider;
    @NonNull
    public final View textAreaEndOld;
    @NonNull
    public final ExcludeFontPaddingTextView subscribeText;
    @NonNull
    public final TextView textAreaRankContent;
    @NonNull
    public final TextView textAreaScoreContent;
    @NonNull
    public final TextView starStrText;
    @NonNull
    public final ExcludeFontPaddingTextView remindText;
    @NonNull
    public final ExcludeFontPaddingTextView subscribeTopTipText;
    @NonNull
    public final TextView urgeTotalText;
    @NonNull
    public final TextView urgeText;
    /**
     * StarScoreView is this module's own view; its nested Listener type is also the type of the
     * starListener variable.
     */
    @NonNull
    public final StarScoreView starScoreView;
    @NonNull
    public final BookEndUpdatesCalendar updatesCalendar;

    @Bindable
    protected String chapterTitle;
    @Bindable
    protected LastPageScrollView.Listener lastScrollListener;
    /**
     * This field is stored through setClick; no setter here is named after clickProxy.
     */
    @Bindable
    protected ClickProxy clickProxy;
    /**
     * Raw RecyclerView.Adapter type: any adapter can be assigned, and its item type is not
     * checked.
     */
    @Bindable
    protected RecyclerView.Adapter adapter;
    @Bindable
    protected GridPagerSnapHelper snapHelper;
    @Bindable
    protected RecyclerViewItemShowListener itemShowListener;
    /**
     * Typed as the states class nested in ReadLastPageActivity.
     */
    @Bindable
    protected ReadLastPageActivity.ReadLastPageActivityStates viewModel;
    @Bindable
    protected StarScoreView.Listener starListener;
    /**
     * Boxed Boolean, so null is a possible value besides true and false.
     */
    @Bindable
    protected Boolean isContinue;

    /**
     * Parameters run in the same order as the fields above. Adjacent parameters of the same type,
     * such as addShelfText and addShelfOld, give no compile error if a subclass passes them
     * swapped.
     */
    protected ReaderLastPageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView addShelfText, TextView addShelfOld, RelativeLayout changeLayout, RelativeLayout bottomAreaOld,
            RelativeLayout changeArea, LinearLayout bottomAreaLayout, LinearLayout changeGrayLayout,
            LinearLayout changeGrayOld, ConstraintLayout addShelfLayout, CommonStatusBar commonStartusBar,
            LinearLayout finishAreaLayer, RelativeLayout starAreaLayout, LinearLayout textAreaEndLayout,
            ExcludeFontPaddingTextView chapterTitleText, LinearLayout finishAreaLayout, ImageView closeImage,
            ChapterDrawnView firstChapterView, TextView firstChapterNameText, RecyclerView recommendList,
            TextView seeCommentTitle, ConstraintLayout starArea, LinearLayout subscribeLayout, View seeCommentDivider,
            View textAreaEndOld, ExcludeFontPaddingTextView subscribeText, TextView textAreaRankContent,
            TextView textAreaScoreContent, TextView starStrText, ExcludeFontPaddingTextView remindText,
            ExcludeFontPaddingTextView subscribeTopTipText, TextView urgeTotalText, TextView urgeText,
            StarScoreView starScoreView, BookEndUpdatesCalendar updatesCalendar) {
        // _localFieldCount sizes ViewDataBinding's bookkeeping for observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.addShelfText = addShelfText;
        this.addShelfOld = addShelfOld;
        this.changeLayout = changeLayout;
        this.bottomAreaOld = bottomAreaOld;
        this.changeArea = changeArea;
        this.bottomAreaLayout = bottomAreaLayout;
        this.changeGrayLayout = changeGrayLayout;
        this.changeGrayOld = changeGrayOld;
        this.addShelfLayout = addShelfLayout;
        this.commonStartusBar = commonStartusBar;
        this.finishAreaLayer = finishAreaLayer;
        this.starAreaLayout = starAreaLayout;
        this.textAreaEndLayout = textAreaEndLayout;
        this.chapterTitleText = chapterTitleText;
        this.finishAreaLayout = finishAreaLayout;
        this.closeImage = closeImage;
        this.firstChapterView = firstChapterView;
        this.firstChapterNameText = firstChapterNameText;
        this.recommendList = recommendList;
        this.seeCommentTitle = seeCommentTitle;
        this.starArea = starArea;
        this.subscribeLayout = subscribeLayout;
        this.seeCommentDivider = seeCommentDivider;
        this.textAreaEndOld = textAreaEndOld;
        this.subscribeText = subscribeText;
        this.textAreaRankContent = textAreaRankContent;
        this.textAreaScoreContent = textAreaScoreContent;
        this.starStrText = starStrText;
        this.remindText = remindText;
        this.subscribeTopTipText = subscribeTopTipText;
        this.urgeTotalText = urgeTotalText;
        this.urgeText = urgeText;
        this.starScoreView = starScoreView;
        this.updatesCalendar = updatesCalendar;
    }

    /**
     * Every setter is abstract and its parameter is marked nullable; storing and applying the
     * value is left to the subclass.
     */
    public abstract void setChapterTitle(@Nullable String chapterTitle);

    public abstract void setLastScrollListener(@Nullable LastPageScrollView.Listener lastScrollListener);

    public abstract void setClick(@Nullable ClickProxy click);

    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    public abstract void setSnapHelper(@Nullable GridPagerSnapHelper snapHelper);

    public abstract void setItemShowListener(@Nullable RecyclerViewItemShowListener itemShowListener);

    public abstract void setViewModel(@Nullable ReadLastPageActivity.ReadLastPageActivityStates viewModel);

    public abstract void setStarListener(@Nullable StarScoreView.Listener starListener);

    public abstract void setIsContinue(@Nullable Boolean isContinue);

    @NonNull
    public static ReaderLastPageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ReaderLastPageActivityBinding>inflateInternal(inflater, R.layout.reader_last_page_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ReaderLastPageActivityBinding bind(@NonNull View view) {
        // The cast only holds if view was inflated from reader_last_page_activity.
        return (ReaderLastPageActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_last_page_activity);
    }
}
