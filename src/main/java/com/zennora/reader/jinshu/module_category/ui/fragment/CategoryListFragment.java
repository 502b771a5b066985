/*
 * Shows one channel's categories in a two-column grid, grouped under title rows, with a horizontal
 * strip of labels above it that stays in step with the grid. getDataBindingConfig reads the
 * ChannelBean from the arguments and builds both adapters. It also flattens every label group into
 * one list with a title row first, recording each title's index in titlePositions. Tapping a label
 * writes that title index into the bound state and raises labelClickPending, which stops
 * scroll-driven strip updates until the show listener's second callback clears it. Otherwise the
 * strip's highlight follows the group of the first fully visible grid item, and item shows and
 * clicks are reported through NewStat with ids chosen by channel id.
 */
package com.zennora.reader.jinshu.module_category.ui.fragment;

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
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_ui.data.bean.CategoryBean;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_ui.ui.view.TopLinearSmoothScroller;
import com.zennora.reader.jinshu.module_category.BR;
import com.zennora.reader.jinshu.module_category.R;
import com.zennora.reader.jinshu.module_category.adapter.CategoryListAdapter;
import com.zennora.reader.jinshu.module_category.adapter.CategoryListFilterAdapter;
import com.zennora.reader.jinshu.module_category.data.bean.CategoryLabelBean;
import com.zennora.reader.jinshu.module_category.data.bean.ChannelBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.alibaba.android.arouter.launcher.ARouter;

public class CategoryListFragment extends BaseFragment implements CategoryListAdapter.OnCategoryItemClickListener, CategoryListFilterAdapter.OnFilterItemClickListener{


    /**
     * Bundle key under which newInstance stores the ChannelBean and getDataBindingConfig reads it
     * back.
     */
    public static final String PARAMS_DATA_KEY = "params_data";

    /**
     * Assigned in getDataBindingConfig from the arguments; while it is null, getPageCode,
     * getEventId and getClickEventId all return null.
     */
    public ChannelBean channel;
    public CategoryListAdapter categoryAdapter;
    public CategoryListFilterAdapter filterAdapter;
    public GridLayoutManager gridLayoutManager;
    /**
     * Fragment-scoped state created in initViewModel; onFilterItemClick and refreshItemBackground
     * write to it, so they need initViewModel to have run first.
     */
    public CategoryListFragmentStates states;
    /**
     * Grid index of each title row, in group order. Example: groups of 3 and 2 items give [0, 4],
     * because the first title sits at 0, its items at 1 to 3 and the next title at 4.
     */
    public final List<Integer> titlePositions = new ArrayList<>();

    /**
     * Index of the highlighted label in the strip; onFilterItemClick compares against it so
     * tapping the current label does nothing.
     */
    public int selectedPosition = 0;
    /**
     * Last first-fully-visible grid position seen; the strip is re-synced only when this changes.
     */
    public int firstVisiblePosition = 0;
    /**
     * Label id of the group currently highlighted, compared with the top item's label id so an
     * unchanged group causes no strip refresh.
     */
    public String selectedLabelId = "";
    /**
     * True from a label tap until clearLabelClickPending runs; while set, scroll-driven syncs are
     * skipped so the highlight does not jump through the labels passed on the way to the tapped
     * title.
     */
    public boolean labelClickPending = false;
    /**
     * Runs with the position of a shown item: reports shows of non-title items, then moves the
     * strip highlight to the group of the first fully visible grid item.
     */
    public final RecyclerViewItemShowListener itemShowListener = new RecyclerViewItemShowListener(position -> {
        if (position < 0 || categoryAdapter == null || categoryAdapter.getItemCount() <= 0) {
            return;
        }
        int type = categoryAdapter.getItemViewType(position);
        // 1 是分类条目（非标题）
        if (type == 1) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("tag_id", categoryAdapter.getItem(position).getId());
                jsonObject.put("tag_name", categoryAdapter.getItem(position).getName());
            } catch (Exception e) {

            }
            // Recorded even if filling jsonObject failed, with whichever fields were added before
            // the failure.
            NewStat.getInstance().recordShow(null, getPageCode(), getEventId(), getClickEventId(), null, System.currentTimeMillis(), jsonObject);
        }

        // Compared with the stored position so the strip is only touched when the top of the grid
        // changes.
        int firstVisibleItemPosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
        if (firstVisibleItemPosition != firstVisiblePosition) {
            // Returns before firstVisiblePosition is updated, so the first change seen after the
            // flag clears is still handled.
            if (labelClickPending) {
                return;
            }
            firstVisiblePosition = firstVisibleItemPosition;
            String currentLabelId = categoryAdapter.getItem(firstVisibleItemPosition).getLabel_id();
            // Title rows carry their group's first item label id, or "0" for untitled groups, so a
            // title at the top selects its group's label as well.
            if (!selectedLabelId.equals(currentLabelId) && filterAdapter != null) {
                selectedLabelId = currentLabelId;
                // findLabelIndex gives 0 when nothing matches, so an unknown id highlights the
                // first label.
                int newLabelPosition = findLabelIndex(currentLabelId);
                filterAdapter.setSelectedPosition(newLabelPosition);
                selectedPosition = newLabelPosition;
                filterAdapter.notifyDataSetChanged();
                // Brings the newly highlighted label into view in the strip; anything thrown by
                // the scroll is ignored.
                RecyclerView recyclerView = filterAdapter.getRecyclerView();
                if (recyclerView != null) {
                    try {
                        recyclerView.scrollToPosition(newLabelPosition);
                    } catch (Throwable throwable) {

                    }
                }
            }
        }
    }, this::clearLabelClickPending);
    
    /**
     * Linear search of the strip's labels; returns 0 when the adapter or its data is null or no id
     * matches. Example: labels with ids a, b, c and labelId "c" give 2. labelId must not be null
     * because equals is called on it.
     */
    public final int findLabelIndex(String labelId) {
        if (filterAdapter == null || filterAdapter.getData() == null) {
            return 0;
        }
        for (int i = 0; i < filterAdapter.getData().size(); i++) {
            if (labelId.equals(filterAdapter.getItem(i).getId())) {
                return i;
            }
        }
        return 0;
    }
    
    /**
     * Passed as the listener's second callback, ending the pause on scroll-driven syncs that a
     * label tap started.
     */
    private void clearLabelClickPending() {
        labelClickPending = false;
    }

    /**
     * Kept current by onResume, onPause and onHiddenChanged; both flags gate shouldSkipLoad and
     * onCategoryVisibilityChanged.
     */
    public boolean resumed;
    public boolean hidden;

    /**
     * Receives the bus flag; it is dropped unless this fragment is resumed and not itself hidden,
     * then dispatched to onCategoryHidden or onCategoryShown.
     */
    private void onCategoryVisibilityChanged(Boolean hidden) {
        if (!resumed || this.hidden) {
            return;
        }
        if (hidden) {
            onCategoryHidden();
        } else {
            onCategoryShown();
        }
    }

    // Fragment管理器会自动调用;
    public CategoryListFragment() {

    }

    /**
     * 返回一个实例；
     *
     * @return 本类的一个实例;
     */
    public static CategoryListFragment newInstance(ChannelBean data) {
        // The channel goes into the arguments Bundle as Serializable, which the Fragment framework
        // keeps across recreation.
        Bundle args = new Bundle();
        args.putSerializable(PARAMS_DATA_KEY, data);
        CategoryListFragment fragment = new CategoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }




    @Override
    public void onCategoryItemClick(CategoryBean categoryBean, int position) {
        List<ChannelBean.LabelBean> labelBeanList = filterAdapter.getData();
        for (ChannelBean.LabelBean labelBean: labelBeanList) {
            if(StringUtils.isEqual(labelBean.getId(), categoryBean.getLabel_id())) {
                break;
            }
        }
        // Channel 5 opens the video classify detail route; the other channels open classify
        // detail. Every branch passes the item's channel id, this tab's real channel id, and the
        // item's type, id, name and description.
        if (channel.getId() == 5){
            ARouter.getInstance().build("/category/videoClassifyDetail")
                    .withInt("novel_classify_channel_id",categoryBean.getChannel_id())
                    .withInt("novel_classify_channel_id_real",channel.getId())
                    .withInt("novel_classify_type_id",categoryBean.getType())
                    .withInt("novel_classify_cate_id",categoryBean.getId())
                    .withString("novel_classify_cate_name",categoryBean.getName())
                    .withString("novel_classify_cate_des",categoryBean.getDescription())
                    .navigation(mActivity);
        }else if (channel.getId() == 6){
            ARouter.getInstance().build("/category/classifyDetail")
                    .withInt("novel_classify_channel_id",categoryBean.getChannel_id())
                    .withInt("novel_classify_channel_id_real",channel.getId())
                    .withInt("novel_classify_type_id",categoryBean.getType())
                    .withInt("novel_classify_cate_id",categoryBean.getId())
                    .withString("novel_classify_cate_name",categoryBean.getName())
                    .withString("novel_classify_cate_des",categoryBean.getDescription())
                    .navigation(mActivity);
        }else {
            ARouter.getInstance().build("/category/classifyDetail")
                    .withInt("novel_classify_channel_id",categoryBean.getChannel_id())
                    .withInt("novel_classify_channel_id_real",channel.getId())
                    .withInt("novel_classify_type_id",categoryBean.getType())
                    .withInt("novel_classify_cate_id",categoryBean.getId())
                    .withString("novel_classify_cate_name",categoryBean.getName())
                    .withString("novel_classify_cate_des",categoryBean.getDescription())
                    .navigation(mActivity);
        }
        // Reporting errors are caught so they cannot surface after navigation has already started.
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("tag_id", categoryBean.getId());
                jsonObject.put("tag_name", categoryBean.getName());
            } catch (Exception e) {

            }
            NewStat.getInstance().reportClick(null, getPageCode(), getEventId(), getClickEventId(), null, System.currentTimeMillis(), jsonObject);
        } catch (Exception e) {
        }
    }

    @Override
    public void onFilterItemClick(ChannelBean.LabelBean label, int position) {
        // A null label or a tap on the label already selected returns without setting
        // labelClickPending.
        if (label == null || selectedPosition == position) {
            return;
        }
        selectedPosition = position;
        labelClickPending = true;
        // The label index is used as an index into titlePositions, so labels must be in the same
        // order as the category groups and no more numerous than them.
        states.selectedPosition.set(titlePositions.get(position));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("tag_id", label.getId());
            jsonObject.put("tag_name", label.getName());
            // Uses a fixed click event id here rather than the channel-based getClickEventId used
            // by the grid reports.
            NewStat.getInstance().reportClick(sourceId, getPageCode(), getEventId(), "wkr4030101", "", System.currentTimeMillis(), jsonObject);
        } catch (Exception e) {
        }
    }




    /**
     * 这里要先判断父Fragment是否可见
     *
     * @return true 当前Fragment或者父Fragment对用户不可见; false 当前Fragment对用户可见
     */
    @Override
    public boolean shouldSkipLoad() {
        // Inside a NovelClassifyFragment the parent's skip result is OR-ed in, so nothing loads
        // while the parent is hidden.
        if (getParentFragment() instanceof NovelClassifyFragment) {
            return ((NovelClassifyFragment) getParentFragment()).shouldSkipLoad() || !resumed || hidden;
        }
        return !resumed || hidden;
    }

    @Override
    public void observeEvents() {
        // Observing with the view lifecycle owner ties the subscription to the view, so LiveData
        // stops delivering once the view is destroyed.
        super.observeEvents();
        //监听Fragment切换
        LiveDataBus.get().with("key_category_hidden_event", Boolean.class).observe(getViewLifecycleOwner(), this::onCategoryVisibilityChanged);

    }

    @Override
    public void refreshItemBackground() {
        // Returns early before initialization or when not attached, when states and the adapters
        // may not be ready.
        if (!isInitialized() || !isAdded()) {
            return;
        }
        // Re-reads the transparent background for the current page mode, then rebinds every row of
        // both lists so they pick it up.
        states.bgRes.set(PageModeUtils.getInstance().getBgResTransparent());
        if (null != filterAdapter) {
            filterAdapter.notifyItemRangeChanged(0, filterAdapter.getItemCount());
        }
        if (null != categoryAdapter) {
            categoryAdapter.notifyItemRangeChanged(0, categoryAdapter.getItemCount());
        }
    }


    /**
     * Channel ids 1 to 6 each map to one click event id; any other id or a null channel gives
     * null. getPageCode and getEventId follow the same mapping.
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
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stored for shouldSkipLoad and onCategoryVisibilityChanged.
        this.hidden = hidden;
    }

    @Override
    public void onPause() {
        // Cleared while paused, so shouldSkipLoad returns true and bus visibility events are
        // ignored.
        resumed = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        resumed = true;
        super.onResume();
    }

    @Override
    public String getPageCode() {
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

    public final String getEventId() {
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
     * Builds all list wiring, and is also where channel is read from the arguments, so channel
     * stays null until this runs.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        if (getArguments() != null) {
            channel = (ChannelBean) getArguments().getSerializable(PARAMS_DATA_KEY);
        }
        LinearLayoutManager filterLayoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false);
        filterAdapter = new CategoryListFilterAdapter(getContext());
        filterAdapter.setFilterItemClickListener(this);
        // The strip gets its data and selection only when the channel has at least one label.
        if (channel != null && channel.getLabels() != null && channel.getLabels().size() > 0) {
            filterAdapter.setSelectedPosition(0);
            filterAdapter.setChannelData(channel);
        }
        // Two columns; smoothScrollToPosition is overridden to start a TopLinearSmoothScroller to
        // the same target after the default scroll has been started.
        gridLayoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                super.smoothScrollToPosition(recyclerView, state, position);
                RecyclerView.SmoothScroller linearSmoothScroller = new TopLinearSmoothScroller(getContext());
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };
        gridLayoutManager.setAutoMeasureEnabled(true);
        categoryAdapter = new CategoryListAdapter(getContext());
        categoryAdapter.setOnCategoryItemClickListener(this);
        // Flattens groups into one list: for each group the current size is recorded as its title
        // index, then the title row and the group's items are appended.
        if (channel != null && CollectionUtils.isNotEmpty(channel.getCategory_list())) {
            List<CategoryBean> categoryBeanList = new ArrayList<>();
            for (CategoryLabelBean categoryLabelBean : channel.getCategory_list()) {
                titlePositions.add(categoryBeanList.size());
                CategoryBean titleBean = new CategoryBean();
                // An empty title or an empty item list falls back to the name "全部分类" and label id
                // "0".
                if (!TextUtils.isEmpty(categoryLabelBean.getTitle()) && categoryLabelBean.getList() != null && categoryLabelBean.getList().size() > 0) {
                    titleBean.setName(categoryLabelBean.getTitle());
                    titleBean.setLabel_id(categoryLabelBean.getList().get(0).getLabel_id());
                } else {
                    titleBean.setName("全部分类");
                    titleBean.setLabel_id("0");
                }
                titleBean.setIsTitle(true);
                categoryBeanList.add(titleBean);
                if (categoryLabelBean.getList() != null) {
                    categoryBeanList.addAll(categoryLabelBean.getList());
                }
            }
            // The channel id is passed together with the flattened list.
            categoryAdapter.setCategoryList(categoryBeanList, channel.getId());
        }
        return new DataBindingConfig(R.layout.novel_fragment_category_list_layout, BR.state, states)
                .addBindingParam(BR.filterAdapter, filterAdapter)
                .addBindingParam(BR.categoryAdapter, categoryAdapter)
                .addBindingParam(BR.filterLayoutManager, filterLayoutManager)
                .addBindingParam(BR.categoryLayoutManager, gridLayoutManager)
                .addBindingParam(BR.itemShowListener, itemShowListener);
    }

    @Override
    public void initViewModel() {
        // Must run before the states field is read.
        states = getFragmentScopeViewModel(CategoryListFragmentStates.class);
    }


    /**
     * Holds the grid target index and background resource that the layout binds through BR.state.
     */
    public static class CategoryListFragmentStates extends StateHolder {
        /**
         * Starts at -1 until a label tap writes a title index.
         */
        public final State<Integer> selectedPosition = new State<>(-1);
        public final State<Integer> bgRes = new State<>(PageModeUtils.getInstance().getBgResTransparent());
    }
}
