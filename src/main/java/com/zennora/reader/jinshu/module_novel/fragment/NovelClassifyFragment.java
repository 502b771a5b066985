/*
 * Shows the novel category page: it loads the category channels through NovelClassifyRequester,
 * hands them to both the state holder and the ViewPager2 adapter, and restyles the tab strip as
 * tabs change. getDataBindingConfig picks the first selected channel from the route arguments, a
 * stored setting or the reader's preference, and creates the ClickProxy that initListener later
 * wires to search and rank navigation. The resumed and hidden flags together decide whether the
 * page is visible, which drives the status bar style and the shown and hidden hooks. Load failures
 * and network recovery move the page between error states, and search, rank and banner clicks are
 * reported before navigating.
 */
package com.zennora.reader.jinshu.module_novel.fragment;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.kunminx.architecture.ui.state.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarStyleUtil;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.adapter.CategoryFragmentAdapter;
import com.zennora.reader.jinshu.module_novel.data.bean.CategoryRespBean;
import com.zennora.reader.jinshu.module_novel.data.bean.ChannelBean;
import com.zennora.reader.jinshu.module_novel.domain.request.NovelClassifyRequester;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/novel/classifyFirst")
public class NovelClassifyFragment extends BaseFragment implements WsDefaultView.OnDefaultPageClickCallback, OnBannerListener<String> {

    /**
     * Filled from the channel_id route argument. A value of zero or below on a main-source page
     * means no channel was requested, so a default is derived instead.
     */
    @Autowired(name = "channel_id")
    public int channelId;


    public ViewPager2 viewPager;
    public NovelClassifyStates states;
    public NovelClassifyRequester requester;
    public CategoryFragmentAdapter adapter;
    /**
     * True between onResume and onPause; isPageHidden combines it with hidden.
     */
    public boolean resumed;
    /**
     * Position of the selected tab, written by TabLayoutListenerHandler and used as an index into
     * states.channels when the rank button is clicked.
     */
    public int selectedTab = 0;
    public boolean hidden = false;
    /**
     * Only the exact string main marks the page as a main source; null or any other value does
     * not.
     */
    @Autowired(name = "param_from_type")
    public String paramFromType;
    /**
     * Created inside getDataBindingConfig, so initListener must run after it or setOnClickListener
     * is called on null.
     */
    public ClickProxy clickProxy;

    /**
     * Reads states, channelId and paramFromType, so initViewModel and argument injection must
     * already have run. Example for a main source with channelId 0: a stored tf channel type of 2
     * gives index 25; otherwise read preference 2 gives 22, preference 1 gives 21 and any other
     * preference gives 0.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        states.isMainSource.set("main".equals(paramFromType));
        // Uses the child fragment manager and this fragment's lifecycle, so the channel pages
        // belong to this fragment.
        adapter = new CategoryFragmentAdapter(getChildFragmentManager(), getLifecycle());
        if (Boolean.TRUE.equals(states.isMainSource.get()) && channelId <= 0){
            if (MMKVUtils.getInstance().getInt("mmkv_key_tf_channel_type") == 2){
                states.selectedChannelIndex.set(25);
            }else{
                states.selectedChannelIndex.set(UserAccountUtils.getReadPreference() == 2 ? 22 : (UserAccountUtils.getReadPreference() == 1) ? 21 : 0);
            }
        }else{
            // A page that is not a main source, or a positive channelId, selects that channel
            // directly.
            states.selectedChannelIndex.set(channelId);
        }

        // The fragment itself serves as both the default-page callback and the banner listener.
        return new DataBindingConfig(R.layout.novel_classify_fragment, BR.vm, states)
                .addBindingParam(BR.tabListener, new TabLayoutListenerHandler())
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.listener, this)
                .addBindingParam(BR.bannerListener, this);
    }

    @Override
    public void initViewModel() {
        // Both holders are fragment scoped, so they outlive a recreated view but not the fragment.
        states = getFragmentScopeViewModel(NovelClassifyStates.class);
        requester = getFragmentScopeViewModel(NovelClassifyRequester.class);
    }

    @Override
    public String getPageCode() {
        return "wkr342";
    }

    @Override
    public void initListener() {
        super.initListener();
        // One listener serves every bound click target and branches on view id; ids not matched do
        // nothing.
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                int id = view.getId();
                if (id == R.id.rank_search) {
                    ARouter.getInstance().build("/search/main/container").navigation();
                } else if (id == R.id.tv_mian_top_search) {
                    // The search box reports an empty keyword, while a banner click reports its
                    // text under the same click codes.
                    JSONObject extension = new JSONObject();
                    try {
                        extension.put("key_words", "");
                    } catch (Exception e) {
                    }

                    NewStat.getInstance().reportClick(null, "wkr342",
                            "wkr34201",
                            "wkr3420103", null, System.currentTimeMillis(),
                            extension);
                    ARouter.getInstance().build("/search/main/container").navigation();
                } else if (id == R.id.tv_mian_top_jinshu_rank) {
                    NewStat.getInstance().reportClick(null, "wkr342",
                            "wkr34201",
                            "wkr3420104", null, System.currentTimeMillis(),
                            null);
                    // selectedTab indexes this list, so tabs must be in the same order as
                    // states.channels. With no channels loaded, the rank page opens without a
                    // channel_id.
                    List<ChannelBean> mChannelBeanList = states.channels.get();
                    if (CollectionUtils.isNotEmpty(mChannelBeanList)) {
                        ChannelBean mChannelBean = mChannelBeanList.get(selectedTab);
                        ARouter.getInstance().build("/novel/rank/complete")
                                .withInt("channel_id", tabIndexToChannelType(mChannelBean.getId()))
                                .navigation(Utils.getApp());
                    } else {
                        ARouter.getInstance().build("/novel/rank/complete").navigation(Utils.getApp());
                    }
                }
            }
        });
    }

    /**
     * 将选中分类的频道id转换为排行页的频道类型
     */
    public final int tabIndexToChannelType(int indexItem) {
        // Example: id 2 gives 22, 3 gives 33, 4 gives 26, 5 gives 25, and any other id, such as 0
        // or 1, keeps the default 21.
        int channelType = 21;
        if (indexItem == 2) {
            channelType = 22;
        } else if (indexItem == 3) {
            channelType = 33;
        } else if (indexItem == 4) {
            channelType = 26;
        } else if (indexItem == 5) {
            channelType = 25;
        }
        return channelType;
    }

    /**
     * On reshowing a main-source page with no requested channel, the selection is refreshed from
     * the current read preference unless the stored tf type is 2, in which case the earlier
     * selection stays. The hidden event is posted on every change, but styling and the shown and
     * hidden hooks run only while resumed, since onResume and onPause cover the other case.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!this.hidden && Boolean.TRUE.equals(states.isMainSource.get()) && channelId <= 0){
            if (MMKVUtils.getInstance().getInt("mmkv_key_tf_channel_type") != 2){
                states.selectedChannelIndex.set(UserAccountUtils.getReadPreference() == 2 ? 22 : (UserAccountUtils.getReadPreference() == 1) ? 21 : 0);
            }
        }
        LiveDataBus.get().with("key_category_hidden_event", Boolean.class).postValue(hidden);
        if (resumed) {
            if (!hidden) {
                applyCategoryPageStyle();
                onPageShown();
            } else {
                onPageHidden();
            }
        }
    }

    /**
     * Sets dark status bar icons and posts false to disable input on the main activity pager while
     * this page is shown.
     */
    public final void applyCategoryPageStyle(){
        StatusBarStyleUtil.setStatusBarStyle(getActivity(), StatusBarStyleUtil.STYLE_DARK_ICONS);
        LiveDataBus.get().with("common_main_activity_vp_input_enabled").postValue(false);
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause so isPageHidden already reports hidden while the superclass
        // runs.
        resumed = false;
        super.onPause();
        onPageHidden();
    }

    @Override
    public void onResume() {
        // Set before super.onResume so isPageHidden already reports resumed while the superclass
        // runs.
        resumed = true;
        super.onResume();
        // A fragment that resumes while hidden skips the styling; onHiddenChanged applies it once
        // the fragment is shown.
        if (!isPageHidden() && !hidden) {
            applyCategoryPageStyle();
            onPageShown();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are registered before the first request. They are tied to the view lifecycle
        // owner, so they detach with the view and attach again when it is recreated.
        observeData();
        requestData();
        viewPager = getBinding().getRoot().findViewById(R.id.viewPager2);
        // Keeps up to six pages on each side of the current one alive, so moving between nearby
        // channels does not recreate their fragments.
        viewPager.setOffscreenPageLimit(6);
    }

    public final void observeData() {
        requester.getCategoryResult().observe(getViewLifecycleOwner(), this::handleCategoryResult);
        LiveDataBus.get().with("common_is_net_work_available", Boolean.class)
                .observe(getViewLifecycleOwner(), this::onNetworkAvailable);
    }

    @Override
    public void onRetryClick() {
        // Reloads without resetting loadStatus or isError; handleCategoryResult updates both when
        // the result arrives.
        requester.loadCategories();
    }

    @Override
    public boolean isPageHidden() {
        // True before the first resume, after a pause, or while hidden.
        return !resumed || hidden;
    }

    @Override
    public void onSettingClick() {
        // 跳转到设置页面
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    public final void requestData() {
        requester.loadCategories();
    }

    /**
     * Success needs both a success status and a non-null payload, which is cast to
     * CategoryRespBean.DataBean. Otherwise the error state gets status 4 when the device is
     * offline and 2 when it is online, and only the offline case is retried by onNetworkAvailable.
     */
    private void handleCategoryResult(DataResult result) {
        if (result.getResponseStatus().isSuccess() && result.getResult() != null) {
            states.isError.set(false);
            applyCategoryData((CategoryRespBean.DataBean) result.getResult());
        } else {
            states.isError.set(true);
            if (!NetworkUtils.isNetworkConnected()) {
                states.loadStatus.set(4);
            } else {
                states.loadStatus.set(2);
            }
        }
    }

    public final void applyCategoryData(CategoryRespBean.DataBean data) {
        // The same list goes to the state holder, which the rank button reads, and to the pager
        // adapter, so both keep the same order.
        states.channels.set(data.getCate());
        adapter.setData(data.getCate());
    }

    /**
     * 网络状态变化
     */
    private void onNetworkAvailable(Boolean connected) {
        // Reloads only when connectivity returns after an offline failure, meaning an error with
        // status 4. Setting status 3 first makes later connectivity events skip the reload until a
        // new failure changes the status again.
        if (states.loadStatus.get() != 3 && connected) {
            if (states.isError.get() && states.loadStatus.get() == 4) {
                setPageStatus(3);
                requester.loadCategories();
            }
        }
    }

    /**
     * Sets isError along with the status. isError goes back to false only in handleCategoryResult.
     */
    public final void setPageStatus(int status) {
        states.loadStatus.set(status);
        states.isError.set(true);
    }

    public final void onPageHidden() {
    }

    public final void onPageShown() {
    }

    @Override
    public void OnBannerClick(String data, int pos) {
        // If the put fails, the extension goes out without key_words and the report is still sent.
        JSONObject extension = new JSONObject();
        try {
            extension.put("key_words", data);
        } catch (Exception e) {
        }

        NewStat.getInstance().reportClick(null, "wkr342",
                "wkr34201",
                "wkr3420103", null, System.currentTimeMillis(),
                extension);

        // The banner text is also passed to the search page as its hint.
        ARouter.getInstance().build("/search/main/container")
                .withString("hint_key", data)
                .navigation();
    }

    /**
     * Bound through BR.tabListener. It keeps selectedTab current and restyles both the newly
     * selected tab and the one it replaced; reselecting a tab changes nothing.
     */
    public class TabLayoutListenerHandler implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            selectedTab = tab.getPosition();
            updateTabView(tab, true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            updateTabView(tab, false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    /**
     * Only tabs with a custom view are styled. Selecting makes the name bold and dark, scales it
     * from 1 to 1.375 over 200 ms and shows the indicator. Unselecting runs the reverse scale and
     * greys the name.
     */
    public final void updateTabView(TabLayout.Tab tab, boolean selected) {
        if (tab.getCustomView() == null) {
            return;
        }

        View tabView = tab.getCustomView();
        if(tabView == null){
            return;
        }

        final TextView tabName = tabView.findViewById(R.id.tv_rank_complete_tab_name);
        View indicator = tabView.findViewById(R.id.rank_complete_tab_indicator);

        if (selected) {
            if (tabName != null) {
                tabName.setTypeface(Typeface.DEFAULT_BOLD);
                tabName.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333));
                final ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 1.375f);
                valueAnimator.setDuration(200);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float floatValue = (float) animation.getAnimatedValue();
                        tabName.setScaleX(floatValue);
                        tabName.setScaleY(floatValue);
                    }
                });
                valueAnimator.start();
            }

            if (indicator != null) {
                indicator.setBackgroundResource(R.drawable.novel_shape_gradient_ffffa820_ffff6742_w4_r2);
                indicator.setVisibility(View.VISIBLE);
            }
        } else {
            if (tabName != null) {
                tabName.setTypeface(Typeface.DEFAULT);
                tabName.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_999999));
                final ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.375f, 1f);
                valueAnimator.setDuration(200);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float floatValue = (float) animation.getAnimatedValue();
                        tabName.setScaleX(floatValue);
                        tabName.setScaleY(floatValue);
                    }
                });
                valueAnimator.start();
            }

            if (indicator != null) {
                // The indicator is made invisible rather than gone, so it keeps its space and the
                // tab's layout does not shift.
                indicator.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Starts in the error state with status 3 and no selected channel (-1); getDataBindingConfig
     * sets isMainSource and the selected channel.
     */
    public static class NovelClassifyStates extends StateHolder {
        public final State<Integer> defaultStatus = new State<>(3);
        public final State<Boolean> isError = new State<>(true);
        public final State<Integer> loadStatus = new State<>(3);
        public final State<List<ChannelBean>> channels = new State<>(new ArrayList<>());
        public final State<Integer> selectedChannelIndex = new State<>(-1);
        public final State<Boolean> isMainSource = new State<>(false);
        public final State<List<String>> tabTitles = new State(new ArrayList());
        public final State<Boolean> mainFlag = new State<>(false);
        public final State<String> searchHint = new State<>("");
    }
}
