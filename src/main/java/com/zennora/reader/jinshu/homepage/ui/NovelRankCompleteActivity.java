/*
 * Shows a rank screen whose tabs come from a network request and whose pages sit in a ViewPager2
 * driven by a TabLayout. initViewModel creates the states and request view models,
 * getDataBindingConfig builds the page adapter and binds it with this activity as tab and
 * default-page listener, onInput wires clicks, and onOutput routes each tab result to
 * handleResult. handleResult either fills the tabs and adapter or sets a page state for the empty
 * or failed case. The retry callback reruns loadData. Tab selection restyles tab views with a
 * scale animation, and night-mode changes are passed on to every created page fragment.
 */
package com.zennora.reader.jinshu.homepage.ui;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.adapter.NovelRankPageAdapter;
import com.zennora.reader.jinshu.homepage.data.bean.RankCompleteTabBean;
import com.zennora.reader.jinshu.homepage.domain.request.NovelRankCompleteRequest;
import com.zennora.reader.jinshu.homepage.ui.fragment.NovelRankCompleteFragment;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/novel/rank/complete")
public class NovelRankCompleteActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, WsDefaultView.OnDefaultPageClickCallback {

    public NovelRankCompleteActivityStates states;
    public NovelRankCompleteRequest request;
    public ClickProxy clickProxy;
    /**
     * Created in getDataBindingConfig; handleResult hands it the rank id, tags id and tab list,
     * and the page callback keeps its currentPosition in step with the visible page.
     */
    public NovelRankPageAdapter pageAdapter;

    @Autowired(name = "rank_id")
    public int rankId;
    /**
     * Besides its injection, channelId is read only by handleResult, which uses it as the tab
     * index to show first.
     */
    @Autowired(name = "channel_id")
    public int channelId;
    @Autowired(name = "tags_id")
    public int tagsId;

    /**
     * Default-page callback that opens the system wireless settings screen.
     */
    @Override
    public void openNetworkSettings() {
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    /**
     * Retry goes through loadData, so the page returns to the same loading state as on first load.
     */
    @Override
    public void onRetryClick() {
        loadData();
    }

    /**
     * Only onPageSelected adds behaviour; the other two overrides just defer to the base class.
     */
    public class OnPageChangeCallbackListener extends ViewPager2.OnPageChangeCallback {

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Records the selected page on the adapter so the spread button click can ask it for
            // the fragment on screen.
            getPageAdapter().currentPosition = position;

        }
    }

    private NovelRankPageAdapter getPageAdapter() {
        return pageAdapter;
    }

    /**
     * clickProxy is assigned only here, so onInput depends on this method having run first or its
     * setOnClickListener call fails. states must also be set by initViewModel before this, because
     * it is bound as the view model.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        pageAdapter = new NovelRankPageAdapter(getSupportFragmentManager(), getLifecycle());
        return new DataBindingConfig(R.layout.homepage_novel_activity_rank_complete, BR.vm, states)
                .addBindingParam(BR.tllistener, this)
                .addBindingParam(BR.pageListener, new OnPageChangeCallbackListener())
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.adapter, pageAdapter)
                .addBindingParam(BR.defaultPageClickListener, this);
    }

    @Override
    public void initViewModel() {
        // Both view models are fetched through the base class's activity-scoped lookup.
        states = getActivityScopeViewModel(NovelRankCompleteActivityStates.class);
        request = getActivityScopeViewModel(NovelRankCompleteRequest.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports a click event with fixed codes each time the activity is destroyed.
        NewStat.getInstance().reportClick(null,"wkr356", "wkr35601", "wkr3560102", null, System.currentTimeMillis(), null);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        loadData();
    }

    @Override
    public void onInput() {
        super.onInput();
        // One listener serves every view bound to the click proxy and dispatches on the view id;
        // ids not listed below are ignored.
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                int vId = v.getId();
                if (v.getId() == R.id.iv_rank_complete_back) {
                    finish();
                } else if (vId == R.id.iv_search) {
                    NewStat.getInstance().reportClick(null,"wkr356", "wkr35601", "wkr3560101", null, System.currentTimeMillis(), null);
                    ARouter.getInstance().build("/search/main/container").navigation();
                } else if (vId == R.id.tab_spread_button) {
                    // The spread button asks the page in front to show its tag popup, and does
                    // nothing if the adapter has no current fragment.
                    NovelRankCompleteFragment currentFragment = getPageAdapter().getCurrentFragment();
                    if(currentFragment != null){
                        currentFragment.showTagPopup();
                    }
                }
            }
        });
    }

    @Override
    public void onOutput() {
        super.onOutput();
        request.getRankTabResult().observe(this, this::handleResult);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Selecting a tab styles it as selected and unselecting restores it; reselecting the same
        // tab changes nothing.
        updateTabStyle(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        updateTabStyle(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void refreshUIWithNightChange() {
        // The page background follows the current mode before the page fragments are refreshed.
        states.bgColor.set(PageModeUtils.getCurrentMode().getBgResFFFFFF());

        // ViewPager2 tags its fragments as "f" + item id
        for (int i = 0; i < pageAdapter.getItemCount(); i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("f" + pageAdapter.getItemId(i));
            // Pages not yet created are not found and give null, which fails the instanceof test
            // and is skipped.
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).refreshUIWithNightChange();
            }
        }
    }


    public static class NovelRankCompleteActivityStates extends StateHolder {

        /**
         * Starts empty and is filled by handleResult only when the request returns a non-empty
         * list.
         */
        public final State<List<RankCompleteTabBean>> tabs = new State<>(new ArrayList<>());

        /**
         * -1 until handleResult replaces it with channelId.
         */
        public final State<Integer> tabIndex = new State<>(-1);

        public final State<Integer> tabLimit = new State<>(3);

        public final State<Boolean> visible = new State<>(true);

        public final State<Boolean> loading = new State<>(false);

        /**
         * Starts at 3, the same value loadData sets before each request.
         */
        public final State<Integer> pageState = new State<>(3);

        /**
         * Set to true only by updateTabStyle, for a selected tab whose tag matches one of its
         * listed ids.
         */
        public final State<Boolean> spreadEnabled = new State<>(false);
        public final State<Integer> bgColor = new State<>(PageModeUtils.getCurrentMode().getBgResFFFFFF());
    }

    /**
     * Marks the page as loading with pageState 3 before asking for tabs; the answer arrives later
     * through the observer set in onOutput.
     */
    public final void loadData() {
        states.loading.set(true);
        states.pageState.set(3);
        request.requestRankTabs();
    }

    /**
     * Three outcomes: success with items fills the page; success with an empty list sets loading
     * true and pageState 1; failure sets loading true and pageState 2 when the network is
     * available, or 4 when it is not. For example, a failed request in airplane mode ends with
     * pageState 4.
     */
    private void handleResult(DataResult dataResult) {
        if (dataResult.getResponseStatus().isSuccess()) {
            @SuppressWarnings("unchecked")
            List<RankCompleteTabBean> items = (List<RankCompleteTabBean>) dataResult.getResult();
            if (CollectionUtils.isEmpty(items)) {
                states.loading.set(true);
                states.pageState.set(1);
            } else {
                states.loading.set(false);
                // The tab index is taken from channelId, so the launcher's channel_id decides
                // which tab is selected first.
                states.tabIndex.set(channelId);
                states.tabs.set(items);
                // The ids are handed to the adapter before the items, and setData is the last call
                // in this branch.
                getPageAdapter().setRankId(rankId);
                getPageAdapter().setTagsId(tagsId);
                getPageAdapter().setData(items);
            }
        } else {
            states.loading.set(true);
            if (NetworkUtils.isNetworkAvailable()) {
                states.pageState.set(2);
            } else {
                states.pageState.set(4);
            }
        }
    }

    /**
     * Works only on tabs with a custom view holding the name text and indicator; either view may
     * be missing and is then skipped.
     */
    public final void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        if (tab.getCustomView() == null) {
            return;
        }
        View view = tab.getCustomView();
        if (view == null) {
            return;
        }

        TextView textView = view.findViewById(R.id.tv_rank_complete_tab_name);
        View indicator = view.findViewById(R.id.rank_complete_tab_indicator);
        if (isSelected) {
            if (textView != null) {
                // The tag is compared with boxed Integers, so it must be an Integer equal to 21,
                // 22, 33, 26, 25 or 36 to enable spreading; any other tag leaves spreadEnabled as
                // it was, and nothing in this method sets it back to false.
                if(textView.getTag().equals(21)){
                    states.spreadEnabled.set(true);
                }else if(textView.getTag().equals(22)){
                    states.spreadEnabled.set(true);
                }else if (textView.getTag().equals(33)){
                    states.spreadEnabled.set(true);
                }else if (textView.getTag().equals(26) ){
                    states.spreadEnabled.set(true);
                }else if (textView.getTag().equals(25) ){
                    states.spreadEnabled.set(true);
                }else if (textView.getTag().equals(36) ){
                    states.spreadEnabled.set(true);
                }
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setTextColor(ContextCompat.getColor(this, R.color.white));
                // The text grows from 1 to 1.375 times its size over 200 ms, so 16sp text ends
                // drawn at 22sp; scaling does not change the view's measured size.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 1.375f);
                valueAnimator.setDuration(200);
                valueAnimator.addUpdateListener(animation -> updateScaleUp(textView, animation));
                valueAnimator.start();
            }
            if (indicator != null) {
                indicator.setBackgroundResource(R.drawable.shape_white_w4_r2);
                indicator.setVisibility(View.VISIBLE);
            }
        } else {
            if (textView != null) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_cccccc));
                //ofFloat(1.375f,1f)缩放回原来
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.375f, 1f);
                valueAnimator.setDuration(200);
                valueAnimator.addUpdateListener(animation -> updateScaleDown(textView, animation));
                valueAnimator.start();
            }
            if (indicator != null) {
                // INVISIBLE keeps the indicator's space in the layout, so the tab does not change
                // size when deselected.
                indicator.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Applies the animator's current value to both axes so the text scales uniformly;
     * updateScaleDown does the same for the shrinking animation.
     */
    public static void updateScaleUp(TextView target,ValueAnimator animation){
        float value = (float) animation.getAnimatedValue();
        target.setScaleX(value);
        target.setScaleY(value);
    }

    public static void updateScaleDown(TextView target,ValueAnimator animation){
        float value = (float) animation.getAnimatedValue();
        target.setScaleX(value);
        target.setScaleY(value);
    }
}
