/*
 * Pushes the comic detail states into the page's views. Each setter, or each handled change, marks
 * the page dirty and requests a rebind, and executeBindings then rewrites the views from the
 * current values in one pass. A single dirty bit stands for the whole page, so there is no
 * per-field update. The twelve observable state fields are registered under ids 0 to 11 on every
 * pass, matching the twelve local fields given to the base class.
 */
package com.zennora.reader.jinshu.module_comic.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ImageBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.ui.view.TagsLayout;
import com.zennora.reader.jinshu.module_comic.BR;
import com.zennora.reader.jinshu.module_comic.R;
import com.zennora.reader.jinshu.module_comic.data.bean.ComicDetailResponseData;
import com.zennora.reader.jinshu.module_comic.ui.fragment.detail.ComicDetailFragmentStates;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds comic_fragment_detail (generated form) to the page's states (observed fields 0-11): a
 * change to any of them rebinds the page. The clickable views go to the click proxy; the two grids
 * take their adapter, layout manager and the shared decoration once.
 */
public class ComicFragmentDetailBindingImpl extends ComicFragmentDetailBinding {

    /**
     * Starts with every bit set, so the page counts as pending from construction on. After that,
     * only bit 0 is used.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /** The tag list the tag row shows, so that it is rebuilt only when the list changes. */
    private List<ComicDetailResponseData.TagBean> boundTags;

    public ComicFragmentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds 22 slots of views, of which the base class reads slots 1 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, null));
    }

    private ComicFragmentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twelve local fields, one per observable registered in executeBindings.
        super(bindingComponent, root, 12, bindings);
        // Clears the tags the layout used to locate its views, then tags the root with this
        // binding.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first pass runs, and again after any setter or handled change.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable id to its typed setter. An unknown id returns false and changes
        // nothing, while a value of the wrong type throws ClassCastException.
        if (BR.vm == variableId) {
            setVm((ComicDetailFragmentStates) variable);
        } else if (BR.click == variableId) {
            setClick((ClickProxy) variable);
        } else if (BR.itemDecoration == variableId) {
            setItemDecoration((RecyclerView.ItemDecoration) variable);
        } else if (BR.similarLayoutManager == variableId) {
            setSimilarLayoutManager((RecyclerView.LayoutManager) variable);
        } else if (BR.recommendLayoutManager == variableId) {
            setRecommendLayoutManager((RecyclerView.LayoutManager) variable);
        } else if (BR.similarAdapter == variableId) {
            setSimilarAdapter((RecyclerView.Adapter<?>) variable);
        } else if (BR.recommendAdapter == variableId) {
            setRecommendAdapter((RecyclerView.Adapter<?>) variable);
        } else if (BR.tagClickListener == variableId) {
            setTagClickListener((TagsLayout.OnTagClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setVm(@Nullable ComicDetailFragmentStates vm) {
        // Every setter marks the whole page dirty, so changing one variable rewrites all views on
        // the next pass.
        mVm = vm;
        invalidateAll();
    }

    @Override
    public void setClick(@Nullable ClickProxy click) {
        mClick = click;
        invalidateAll();
    }

    @Override
    public void setItemDecoration(@Nullable RecyclerView.ItemDecoration itemDecoration) {
        mItemDecoration = itemDecoration;
        invalidateAll();
    }

    @Override
    public void setSimilarLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager) {
        mSimilarLayoutManager = layoutManager;
        invalidateAll();
    }

    @Override
    public void setRecommendLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager) {
        mRecommendLayoutManager = layoutManager;
        invalidateAll();
    }

    @Override
    public void setSimilarAdapter(@Nullable RecyclerView.Adapter<?> adapter) {
        mSimilarAdapter = adapter;
        invalidateAll();
    }

    @Override
    public void setRecommendAdapter(@Nullable RecyclerView.Adapter<?> adapter) {
        mRecommendAdapter = adapter;
        invalidateAll();
    }

    @Override
    public void setTagClickListener(@Nullable TagsLayout.OnTagClickListener listener) {
        mTagClickListener = listener;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a notification carrying BR._all marks the page dirty and counts as handled. Any
        // other field id returns false and schedules nothing from here.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the same lock the setters use. A change arriving
            // mid-pass sets the bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        ComicDetailFragmentStates vm = mVm;
        // Without states, only the listeners and grids below are bound, and the state-fed views
        // keep their last content.
        if (vm != null) {
            // Registering again on every pass moves the listeners to the current states'
            // observables after vm is replaced.
            updateRegistration(0, vm.getDetailBean());
            updateRegistration(1, vm.getShowRank());
            updateRegistration(2, vm.getRankInfo());
            updateRegistration(3, vm.getMedalRes());
            updateRegistration(4, vm.getTags());
            updateRegistration(5, vm.getChapterStatus());
            updateRegistration(6, vm.getFirstChapterName());
            updateRegistration(7, vm.getSecondChapterName());
            updateRegistration(8, vm.getThirdChapterName());
            updateRegistration(9, vm.getCollectState());
            updateRegistration(10, vm.getShowSimilar());
            updateRegistration(11, vm.getShowRecommend());
            ComicDetailResponseData.DetailBean detail = vm.getDetailBean().get();
            // A null detail leaves the cover, name, author and description as they were.
            if (detail != null) {
                ImageBindingAdapter.loadImage(ivCover, detail.cover, R.mipmap.default_book_cover, false, 4);
                tvName.setText(detail.name);
                tvAuthor.setText(detail.author_name);
                tvDescription.setText(detail.description);
            }
            CommonBindingAdapter.setVisible(llRank, Boolean.TRUE.equals(vm.getShowRank().get()));
            ComicDetailResponseData.RankInfo rank = vm.getRankInfo().get();
            if (rank != null) {
                // Fills the rank string with rank_name and the place number (1 for the first). A
                // null rank leaves the old text.
                tvRank.setText(tvRank.getResources().getString(R.string.comic_detail_rank, rank.rank_name, rank.rank));
            }
            Integer medal = vm.getMedalRes().get();
            // Null or 0 counts as no medal and keeps the current image instead of clearing it.
            if (medal != null && medal != 0) {
                ivMedal.setImageResource(medal);
            }
            List<ComicDetailResponseData.TagBean> tags = vm.getTags().get();
            // Compared by reference: a new list rebuilds the row, but edits inside the list
            // already bound show only once another list is set. A null list gives an empty row.
            if (tags != boundTags) {
                boundTags = tags;
                List<String> names = new ArrayList<>();
                if (tags != null) {
                    for (ComicDetailResponseData.TagBean tag : tags) {
                        names.add(tag.tag_name);
                    }
                }
                tagsLayout.setTags(names);
            }
            tvChapterStatus.setText(vm.getChapterStatus().get());
            tvCatalogItem1.setText(vm.getFirstChapterName().get());
            tvCatalogItem2.setText(vm.getSecondChapterName().get());
            tvCatalogItem3.setText(vm.getThirdChapterName().get());
            // Anything but TRUE, including null, shows the add-to-shelf text.
            addToShelf.setText(Boolean.TRUE.equals(vm.getCollectState().get())
                    ? R.string.comic_detail_in_shelf : R.string.comic_detail_add_shelf);
            CommonBindingAdapter.setVisible(llSimilar, Boolean.TRUE.equals(vm.getShowSimilar().get()));
            CommonBindingAdapter.setVisible(llRecommend, Boolean.TRUE.equals(vm.getShowRecommend().get()));
        }
        tagsLayout.setOnTagClickListener(mTagClickListener);
        bindGrid(rvSimilar, mSimilarLayoutManager, mSimilarAdapter);
        bindGrid(rvRecommend, mRecommendLayoutManager, mRecommendAdapter);
        View.OnClickListener click = mClick;
        // All nine views get the same listener, and a null proxy passes null to each.
        for (View view : new View[]{backIv, tvRank, tvMoreCatalog, tvCatalogItem1, tvCatalogItem2, tvCatalogItem3,
                viewRefreshRecommend, addToShelf, tvReadNow}) {
            CommonBindingAdapter.setOnClickListener(view, click);
        }
    }

    private void bindGrid(RecyclerView list, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter<?> adapter) {
        // A null layout manager keeps the grid's current one rather than clearing it.
        if (layoutManager != null && list.getLayoutManager() != layoutManager) {
            list.setLayoutManager(layoutManager);
        }
        // Unlike the layout manager, a null adapter is set and detaches the current one, while an
        // unchanged adapter is not set again.
        if (list.getAdapter() != adapter) {
            list.setAdapter(adapter);
        }
        // On the first pass the count is 0 and the decoration is added. Later passes see 1 and
        // skip it, so spacing does not stack.
        if (mItemDecoration != null && list.getItemDecorationCount() == 0) {
            list.addItemDecoration(mItemDecoration);
        }
    }
}
