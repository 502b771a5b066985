package com.zennora.reader.jinshu.module_novel.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_ui.data.bean.CategoryBean;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_ui.ui.view.TopLinearSmoothScroller;
import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.adapter.CategoryListAdapter;
import com.zennora.reader.jinshu.module_novel.adapter.CategoryListFilterAdapter;
import com.zennora.reader.jinshu.module_novel.data.bean.CategoryLabelBean;
import com.zennora.reader.jinshu.module_novel.data.bean.ChannelBean;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Shows one channel's categories as a two-column grid, with a horizontal bar of filter labels
 * above it, and keeps the two in step both ways. getDataBindingConfig flattens the ChannelBean
 * argument into title rows and items, and records each group's title row in labelPositions.
 * Tapping a label sets states.selectedIndex to that group's title row and marks
 * labelSelectionPending. While the grid scrolls, itemShowListener moves the filter selection to
 * the label of the first fully visible row, unless a tap is still pending. Visibility comes from
 * resumed, hidden, the parent NovelClassifyFragment and a LiveDataBus event. Show and click
 * statistics go to NewStat, using codes chosen by channel id.
 */
public class CategoryListFragment extends BaseFragment
        implements CategoryListAdapter.OnCategoryItemClickListener,
        CategoryListFilterAdapter.OnFilterItemClickListener {
    public String logTag = CategoryListFragment.class.getSimpleName();

    public static class CategoryListFragmentStates extends StateHolder {

        /**
         * Grid row of the title row for the last tapped label. It starts at -1 before any tap.
         */
        public final State<Integer> selectedIndex = new State<>(-1);
    }

    public CategoryListFragmentStates states;
    public CategoryListAdapter categoryAdapter;
    public CategoryListFilterAdapter filterAdapter;
    public GridLayoutManager gridLayoutManager;
    public LinearLayoutManager filterLayoutManager;
    public ChannelBean channel;

    /**
     * Grid row of each group's title row, in group order. For example, a group of 3 items followed
     * by one of 2 gives [0, 4].
     */
    public List<Integer> labelPositions = new ArrayList<>();
    /**
     * Index into the filter bar. It starts at 0 to match updateSelectedPosition(0) in
     * getDataBindingConfig.
     */
    public int selectedLabelIndex = 0;
    public int lastFirstVisiblePosition = 0;
    /**
     * Starts empty, so the first visible row with a non-empty label_id always updates the filter
     * selection.
     */
    public String currentLabelId = "";
    /**
     * Set in onFilterItemClick and cleared only by the second callback passed to
     * RecyclerViewItemShowListener in the constructor.
     */
    public boolean labelSelectionPending = false; // 标记是否正在等待用户点击后的滚动
    public boolean hidden = false;
    public boolean resumed;

    public static CategoryListFragment newInstance(ChannelBean channelBean) {
        Bundle args = new Bundle();
        // The key must match the one getDataBindingConfig reads back.
        args.putSerializable("params_data", channelBean);
        CategoryListFragment fragment = new CategoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public RecyclerViewItemShowListener itemShowListener;

    public CategoryListFragment() {
        // The first callback receives an item position. It reports shows, then syncs the filter
        // bar to the grid.
        itemShowListener = new RecyclerViewItemShowListener(pos -> {
            if (pos >= 0 && categoryAdapter != null && categoryAdapter.getItemCount() > 0) {
                // Only items with view type 1 report a show, carrying that item's id and name as
                // tag_id and tag_name.
                if (categoryAdapter.getItemViewType(pos) == 1) {
                    JSONObject extendObj = new JSONObject();
                    try {
                        extendObj.put("tag_id", categoryAdapter.getItem(pos).getId());
                        extendObj.put("tag_name", categoryAdapter.getItem(pos).getName());
                    } catch (Exception e) {
                    }

                    NewStat.getInstance().onShow(null, getPageCode(), getPageId(), getClickEventId(), null, System.currentTimeMillis(), extendObj);
                }
                int currentPos = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                // Skips syncing when the top row has not changed, or while a tapped label is still
                // pending, so the bar is not moved away from the label the user just chose.
                if (currentPos == lastFirstVisiblePosition || labelSelectionPending) {
                    return;
                }
                lastFirstVisiblePosition = currentPos;
                String currentLabel = categoryAdapter.getItem(lastFirstVisiblePosition).getLabel_id();
                // Title rows carry the label_id of their group's first item, so every row maps to
                // a label. For example, a top row with label_id "12" selects the filter index
                // whose label id is "12", or index 0 if there is none.
                if (!currentLabelId.equals(currentLabel) && filterAdapter != null) {
                    currentLabelId = currentLabel;
                    int index = findFilterIndex(currentLabelId);
                    selectedLabelIndex = index;
                    filterAdapter.updateSelectedPosition(index);
                    filterAdapter.notifyDataSetChanged();
                    RecyclerView recyclerView = filterAdapter.getRecyclerView();
                    if (recyclerView != null) {
                        try {
                            // Keep the selected filter label in view
                            recyclerView.scrollToPosition(index);
                        } catch (Throwable e) {
                        }
                    }
                }
            }
        }, () -> {
            labelSelectionPending = false;
        });
    }


    @Override
    public boolean isPageHidden() {
        // Hidden when the parent NovelClassifyFragment reports hidden, or when this fragment is
        // paused or hidden.
        if (getParentFragment() instanceof NovelClassifyFragment) {
            return ((NovelClassifyFragment) getParentFragment()).isPageHidden() || !resumed || hidden;
        }
        return !resumed || hidden;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Cached for handleCategoryHidden and isPageHidden.
        this.hidden=hidden;
    }

    @Override
    public void onPause() {
        // Read by isPageHidden and handleCategoryHidden.
        resumed = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        resumed = true;
        super.onResume();
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Observed with the view lifecycle owner, so events stop arriving once the view is
        // destroyed.
        LiveDataBus.get().with("key_category_hidden_event", Boolean.class).observe(getViewLifecycleOwner(), this::handleCategoryHidden);
    }

    private void handleCategoryHidden(Boolean isHidden) {
        // Ignores the bus event unless this fragment is both resumed and not hidden. Instances in
        // the background therefore do not change their page visibility.
        if(resumed&&!hidden) {
            if (isHidden) {
                onPageInvisible();
            } else {
                onPageVisible();
            }
        }
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The argument is put there by newInstance. It can be null, which is why later code checks
        // channel before using it.
        channel = (ChannelBean) getArguments().getSerializable("params_data");

        filterLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        filterAdapter = new CategoryListFilterAdapter(getContext());
        filterAdapter.setFilterItemClickListener(this);

        // The first label is preselected only when the channel has labels.
        if (channel != null && channel.getLabels() != null && channel.getLabels().size() > 0) {
            filterAdapter.updateSelectedPosition(0);
            filterAdapter.setChannel(channel);
        }

        // Two columns. The smoothScrollToPosition override starts a TopLinearSmoothScroller after
        // super, which replaces the scroller super started.
        gridLayoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                super.smoothScrollToPosition(recyclerView, state, position);
                RecyclerView.SmoothScroller smoothScroller = new TopLinearSmoothScroller(CategoryListFragment.this.getContext());
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        gridLayoutManager.setAutoMeasureEnabled(true);

        categoryAdapter = new CategoryListAdapter(getContext());
        categoryAdapter.setOnCategoryItemClickListener(this);

        if (channel != null && CollectionUtils.isNotEmpty(channel.getCategory_list())) {
            List<CategoryBean> categoryList = new ArrayList<>();
            // Each group adds its title row's index, then the title row, then its items. For
            // example, a titled group of 3 followed by an untitled group of 2 gives 7 rows, with
            // labelPositions [0, 4].
            for (CategoryLabelBean category : channel.getCategory_list()) {
                labelPositions.add(categoryList.size());
                CategoryBean titleRow = new CategoryBean();
                // A title row takes the group title and its first item's label_id. Without a
                // title, or with an empty list, it uses a fixed name with label_id "0", so every
                // group still gets a title row.
                if (!TextUtils.isEmpty(category.getTitle()) && category.getList() != null && category.getList().size() > 0) {
                    titleRow.setName(category.getTitle());
                    titleRow.setLabel_id(category.getList().get(0).getLabel_id());
                    titleRow.setIsTitle(true);
                    categoryList.add(titleRow);
                } else {
                    titleRow.setName("全部分类");
                    titleRow.setLabel_id("0");
                    titleRow.setIsTitle(true);
                    categoryList.add(titleRow);
                }
                // A null list leaves the group as a lone title row.
                if (category.getList() != null) {
                    categoryList.addAll(category.getList());
                }
            }

            categoryAdapter.setItems(categoryList, channel.getId());
        }

        // Hands the states, both adapters, both layout managers and the show listener to the
        // layout's bindings.
        return new DataBindingConfig(R.layout.novel_fragment_category_list_layout, BR.states, states)
                .addBindingParam(BR.secondAdapter, filterAdapter)
                .addBindingParam(BR.firstAdapter, categoryAdapter)
                .addBindingParam(BR.secondLayoutManager, filterLayoutManager)
                .addBindingParam(BR.firstLayoutManager, gridLayoutManager)
                .addBindingParam(BR.itemShowListener, itemShowListener);
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(CategoryListFragmentStates.class);
    }

    @Override
    public String getPageCode() {
        // Chooses a fixed code for channel ids 1 to 6. Any other id, or a null channel, gives
        // null.
        if (channel != null && channel.getId() == 1) {
            return "wkr339";
        }

        if (channel != null && channel.getId() == 2) {
            return "wkr343";
        }

        if (channel != null && channel.getId() == 3) {
            return "wkr353";
        }

        if (channel != null && channel.getId() == 4) {
            return "wkr354";
        }
        if (channel != null && channel.getId() == 5) {
            return "wkr355";
        }

        if (channel != null && channel.getId() == 6) {
            return "wkr403";
        }

        return null;
    }

    @Override
    public void onFilterItemClick(ChannelBean.LabelBean label, int position) {
        // A null label and a tap on the already selected label both do nothing.
        if (label == null) {
            return;
        }
        if (selectedLabelIndex == position) {
            return;
        }

        selectedLabelIndex = position;
        // Marked pending before selectedIndex changes, so the row-sync logic in itemShowListener
        // does not move the selection back during the resulting scroll.
        labelSelectionPending = true;
        // Uses the filter position as an index into labelPositions, so it relies on label i
        // matching category group i.
        states.selectedIndex.set(labelPositions.get(position));
        try {
            JSONObject extendObj = new JSONObject();
            extendObj.put("tag_id", label.getId());
            extendObj.put("tag_name", label.getName());
            // Sends a click with the label's id and name. Any exception is caught, so a failed
            // report does not undo the selection.
            NewStat.getInstance().onClick(this.extSourceId, getPageCode(), getPageId(), "wkr4030101", "", System.currentTimeMillis(), extendObj);
        } catch (Exception ex2) {

        }
    }

    /**
     * Linear search over the filter labels. It returns 0 when there is no data or no match, so an
     * unknown label selects the first entry.
     */
    public final int findFilterIndex(String labelId) {
        if (filterAdapter == null || filterAdapter.getData() == null) {
            return 0;
        }

        for (int i = 0; i < filterAdapter.getData().size(); i++) {
            if (labelId.equals(filterAdapter.getLabel(i).getId())) {
                return i;
            }
        }

        return 0;
    }


    /**
     * Same channel mapping as getPageCode, with its own codes. It returns null outside ids 1 to 6.
     */
    public final String getPageId() {
        if (channel != null && channel.getId() == 1) {
            return "wkr33901";
        }

        if (channel != null && channel.getId() == 2) {
            return "wkr34301";
        }

        if (channel != null && channel.getId() == 3) {
            return "wkr35301";
        }

        if (channel != null && channel.getId() == 4) {
            return "wkr35401";
        }

        if (channel != null && channel.getId() == 5) {
            return "wkr35501";
        }
        if (channel != null && channel.getId() == 6) {
            return "wkr40301";
        }
        return null;
    }

    /**
     * Same channel mapping again, giving the event id used for item shows and item clicks.
     */
    public final String getClickEventId() {
        if (channel != null && channel.getId() == 1) {
            return "wkr3390102";
        }

        if (channel != null && channel.getId() == 2) {
            return "wkr3430102";
        }

        if (channel != null && channel.getId() == 3) {
            return "wkr3530102";
        }

        if (channel != null && channel.getId() == 4) {
            return "wkr3540102";
        }

        if (channel != null && channel.getId() == 5) {
            return "wkr3550102";
        }


        if (channel != null && channel.getId() == 6) {
            return "wkr4030102";
        }

        return null;
    }

    @Override
    public void onItemClick(CategoryBean category, int position) {
        String labelName = "";

        for (ChannelBean.LabelBean label : filterAdapter.getData()) {
            if (StringUtils.equals(label.getId(), category.getLabel_id())) {
                labelName = label.getName();

                break;
            }
        }

        // Channel 5 opens the video classify-detail route, and every other channel opens the novel
        // route. All send the same extras: the category's own channel id, this fragment's channel
        // id as the real id, and the category's type, id, name and description.
        if (channel.getId() == 5) {
            ARouter.getInstance()
                    .build("/video/classifyDetail")
                    .withInt("novel_classify_channel_id", category.getChannel_id())
                    .withInt("novel_classify_channel_id_real", channel.getId())
                    .withInt("novel_classify_type_id", category.getType())
                    .withInt("novel_classify_cate_id", category.getId())
                    .withString("novel_classify_cate_name", category.getName())
                    .withString("novel_classify_cate_des", category.getDescription())
                    .navigation(mActivity);
        } else if (channel.getId() == 6) {
            ARouter.getInstance()
                    .build("/novel/classifyDetail")
                    .withInt("novel_classify_channel_id", category.getChannel_id())
                    .withInt("novel_classify_channel_id_real", channel.getId())
                    .withInt("novel_classify_type_id", category.getType())
                    .withInt("novel_classify_cate_id", category.getId())
                    .withString("novel_classify_cate_name", category.getName())
                    .withString("novel_classify_cate_des", category.getDescription())
                    .navigation(mActivity);
        } else {
            ARouter.getInstance()
                    .build("/novel/classifyDetail")
                    .withInt("novel_classify_channel_id", category.getChannel_id())
                    .withInt("novel_classify_channel_id_real", channel.getId())
                    .withInt("novel_classify_type_id", category.getType())
                    .withInt("novel_classify_cate_id", category.getId())
                    .withString("novel_classify_cate_name", category.getName())
                    .withString("novel_classify_cate_des", category.getDescription())
                    .navigation(mActivity);
        }

        // Reports the click after navigation starts. Exceptions are caught so reporting cannot
        // interrupt the click.
        try {
            JSONObject extendObj = new JSONObject();
            try {
                extendObj.put("tag_id", category.getId());
                extendObj.put("tag_name", category.getName());
            } catch (Exception ex) {
            }

            NewStat.getInstance().onClick(null, getPageCode(), getPageId(), getClickEventId(), null, System.currentTimeMillis(), extendObj);
        } catch (Exception ex2) {

        }
    }


}
