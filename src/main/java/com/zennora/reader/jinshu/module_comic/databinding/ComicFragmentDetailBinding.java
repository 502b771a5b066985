/*
 * Holds typed references to the comic detail page's views and the variables its layout binds: the
 * page states, the click proxy, the two grids' adapters and layout managers, their shared item
 * decoration and the tag click listener. A subclass supplies the setters, which store each value
 * and request a rebind of the page. The constructor takes the found views in a fixed order, so
 * each view's index in that array must match the layout.
 */
package com.zennora.reader.jinshu.module_comic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_ui.ui.view.TagsLayout;
import com.zennora.reader.jinshu.module_comic.ui.fragment.detail.ComicDetailFragmentStates;

/**
 * Binding of layout comic_fragment_detail (generated form): the comic's cover, name, author,
 * status, rank and description, its tags, the first chapters, the similar and recommend grids and
 * the shelf / read buttons.
 */
public abstract class ComicFragmentDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final TextView tvChapterStatus;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final LinearLayout llRank;
    @NonNull
    public final ImageView ivMedal;
    @NonNull
    public final TextView tvRank;
    @NonNull
    public final TagsLayout tagsLayout;
    @NonNull
    public final TextView tvMoreCatalog;
    @NonNull
    public final TextView tvCatalogItem1;
    @NonNull
    public final TextView tvCatalogItem2;
    @NonNull
    public final TextView tvCatalogItem3;
    @NonNull
    public final LinearLayout llSimilar;
    @NonNull
    public final RecyclerView rvSimilar;
    @NonNull
    public final LinearLayout llRecommend;
    @NonNull
    public final TextView viewRefreshRecommend;
    @NonNull
    public final RecyclerView rvRecommend;
    @NonNull
    public final TextView addToShelf;
    @NonNull
    public final TextView tvReadNow;

    /**
     * The observable fields of these states feed the cover, texts, rank, tags, chapter names,
     * shelf text and section visibility. While this is null, those views keep what they last
     * showed.
     */
    @Bindable
    protected ComicDetailFragmentStates mVm;
    /**
     * One listener shared by the back, rank, catalog, refresh, shelf and read views.
     */
    @Bindable
    protected ClickProxy mClick;
    /**
     * Added to a grid only while that grid has no decoration yet, so rebinding does not stack it.
     */
    @Bindable
    protected RecyclerView.ItemDecoration mItemDecoration;
    /**
     * Applied to the similar grid only when non-null and not already the grid's layout manager.
     */
    @Bindable
    protected RecyclerView.LayoutManager mSimilarLayoutManager;
    @Bindable
    protected RecyclerView.LayoutManager mRecommendLayoutManager;
    /**
     * Set on the similar grid whenever it differs from the grid's current adapter, so null here
     * detaches it.
     */
    @Bindable
    protected RecyclerView.Adapter<?> mSimilarAdapter;
    @Bindable
    protected RecyclerView.Adapter<?> mRecommendAdapter;
    @Bindable
    protected TagsLayout.OnTagClickListener mTagClickListener;

    /**
     * Slot 0 of views is not read here. Slots 1 to 21 are cast in field order, so a view out of
     * place is either cast to the wrong type or bound to the wrong field.
     */
    protected ComicFragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Object[] views) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = (ImageView) views[1];
        this.ivCover = (ImageView) views[2];
        this.tvName = (TextView) views[3];
        this.tvAuthor = (TextView) views[4];
        this.tvChapterStatus = (TextView) views[5];
        this.tvDescription = (TextView) views[6];
        this.llRank = (LinearLayout) views[7];
        this.ivMedal = (ImageView) views[8];
        this.tvRank = (TextView) views[9];
        this.tagsLayout = (TagsLayout) views[10];
        this.tvMoreCatalog = (TextView) views[11];
        this.tvCatalogItem1 = (TextView) views[12];
        this.tvCatalogItem2 = (TextView) views[13];
        this.tvCatalogItem3 = (TextView) views[14];
        this.llSimilar = (LinearLayout) views[15];
        this.rvSimilar = (RecyclerView) views[16];
        this.llRecommend = (LinearLayout) views[17];
        this.viewRefreshRecommend = (TextView) views[18];
        this.rvRecommend = (RecyclerView) views[19];
        this.addToShelf = (TextView) views[20];
        this.tvReadNow = (TextView) views[21];
    }

    /**
     * Each of these setters, as implemented by the subclass, stores its value and requests a full
     * rebind of the page.
     */
    public abstract void setVm(@Nullable ComicDetailFragmentStates vm);

    public abstract void setClick(@Nullable ClickProxy click);

    public abstract void setItemDecoration(@Nullable RecyclerView.ItemDecoration itemDecoration);

    public abstract void setSimilarLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

    public abstract void setRecommendLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

    public abstract void setSimilarAdapter(@Nullable RecyclerView.Adapter<?> adapter);

    public abstract void setRecommendAdapter(@Nullable RecyclerView.Adapter<?> adapter);

    public abstract void setTagClickListener(@Nullable TagsLayout.OnTagClickListener listener);
}
