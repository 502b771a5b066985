/*
 * Shows a bottom sheet for one collection: a title, an add-to-collection button and a ViewPager2
 * of episode pages whose tabs come from tabList. onCreate binds the layout, then buildTabs fills
 * tabList and bindContent hands contentBean and tabList to the pager adapter and links the
 * TabLayout to the pager. setData stores the content and listener and repeats the same two steps.
 * Both steps stop while binding is still null, so contentBean has to be set before the popup is
 * created, because onCreate reads it directly.
 */
package com.zennora.reader.wangshu.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.adapter.CollectionPageBottomAdapter;
import com.zennora.reader.wangshu.data.bean.CollectionTabBean;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.databinding.WsLayoutCollectionPageBottomBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 装载合集章节的底部弹窗
 */
public class CollectionPageBottomView extends BottomPopupView {
    /**
     * Read by buildTabs and bindContent for the episode total, title and collected flag; it must
     * be non-null by the time onCreate runs.
     */
    public RecommentContentBean contentBean;
    public WsLayoutCollectionPageBottomBinding binding;
    /**
     * Tab ranges shown by the pager; buildTabs clears and refills it, so each call leaves exactly
     * one entry.
     */
    public final List<CollectionTabBean> tabList = new ArrayList<>();
    /**
     * Optional; when null, tapping the add button does nothing.
     */
    public CollectionPageBottomListener listener;

    public interface CollectionPageBottomListener {
        void onConfirm();
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.ws_layout_collection_page_bottom;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        binding = WsLayoutCollectionPageBottomBinding.bind(getPopupImplView());
        buildTabs();
        bindContent();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    /**
     * 生成章节区间标签
     */
    public final void buildTabs() {
        // Before onCreate binds the layout there is nothing to fill, so the call is skipped.
        if (binding == null) {
            return;
        }
        int pageSize = 30;
        int totalCount = contentBean.episodeTotalNumber;
        int completePageCount = totalCount / pageSize;
        int remainder = totalCount % pageSize;
        // Clearing first keeps repeated calls, from onCreate and then setData, from stacking tabs.
        if (CollectionUtils.isNotEmpty(tabList)) {
            tabList.clear();
        }
        // A single tab spans every episode: with episodeTotalNumber 75 it is named "1-75", with
        // start 1 and end 75.
        CollectionTabBean collectionTabBean = new CollectionTabBean();
        collectionTabBean.setTabName("1-" + contentBean.episodeTotalNumber);
        collectionTabBean.setStartNumber(1);
        collectionTabBean.setEndNumber(contentBean.episodeTotalNumber);
        tabList.add(collectionTabBean);
    }

    /**
     * Called by the mediator for each pager position; position indexes tabList, the same list
     * given to the adapter.
     */
    private void applyTabText(TabLayout.Tab tab, int position) {
        tab.setText(tabList.get(position).getTabName());
    }

    /**
     * 绑定内容
     */
    public final void bindContent() {
        // The adapter needs a FragmentActivity, so any other context, or an unbound layout, closes
        // the popup instead of binding.
        if (!(getContext() instanceof FragmentActivity) || binding == null) {
            dismiss();
            return;
        }

        binding.collectionCatalogTitle.setText(contentBean.collectionTitle);
        // isCollect == 1 marks the collection as already added and hides the button; any other
        // value shows it.
        binding.ivAddCollected.setVisibility(contentBean.isCollect == 1 ? GONE : VISIBLE);
        binding.ivAddCollected.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The button hides itself only after a listener has handled the confirm; without a
                // listener it stays visible.
                if (CollectionPageBottomView.this.listener != null) {
                    CollectionPageBottomView.this.listener.onConfirm();
                    binding.ivAddCollected.setVisibility(GONE);
                }
            }
        });
        CollectionPageBottomAdapter adapter = new CollectionPageBottomAdapter((FragmentActivity) getContext());
        binding.viewPager2.setAdapter(adapter);
        adapter.setCollection(contentBean);
        adapter.setData(tabList);

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Cleared so the mediator, which creates one tab per adapter page, starts from an empty
        // TabLayout.
        binding.tabLayout.removeAllTabs();

        new TabLayoutMediator(binding.tabLayout, binding.viewPager2, (tab, position) -> {
            applyTabText(tab, position);
        }).attach();
        binding.viewPager2.registerOnPageChangeCallback(pageChangeCallback);
        // Jumps to the first page without a scroll animation; with the single tab this is the
        // whole range.
        binding.viewPager2.setCurrentItem(0, false);
    }

    /**
     * Only forwards to the base callbacks; registered in bindContent and unregistered in onDestroy
     * so the pager no longer holds it.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);

        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);

        }
    };


    /**
     * Before the popup is created, buildTabs returns early and bindContent takes its dismiss path;
     * onCreate later repeats both with the stored values.
     */
    public void setData(RecommentContentBean contentBean, CollectionPageBottomListener listener) {
        this.contentBean = contentBean;
        this.listener = listener;
        buildTabs();
        bindContent();
    }

    @Override
    public int getMaxHeight() {
        // Caps the sheet at 76% of screen height, truncated to int: a 2400 px screen gives 1824
        // px.
        return (int) (ScreenUtils.getScreenHeight() * 0.76f);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // binding is null if the popup was never created, leaving no pager to unregister from.
        if (binding != null) {
            binding.viewPager2.unregisterOnPageChangeCallback(pageChangeCallback);
        }
    }

    public CollectionPageBottomView(@NonNull Context context) {
        super(context);
    }
}
