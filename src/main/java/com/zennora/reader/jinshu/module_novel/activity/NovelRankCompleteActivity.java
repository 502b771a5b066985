/*
 * Shows a ranking screen whose tabs come from a request and whose pages live in a ViewPager2
 * adapter. onInitData and retry both call loadData, which flags loading and asks for the tab list.
 * The observed result either fills states and the adapter using the intent's channel, rank and tag
 * ids, or sets an empty type. Tab selection restyles the tab's custom view and swaps the header,
 * sign and feeder icons in states, while page selection records the position in the adapter.
 * states and request come from initViewModel and clickProxy from getDataBindingConfig, so both
 * must run before onInput.
 */
package com.zennora.reader.jinshu.module_novel.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.adapter.NovelRankPageAdapter;
import com.zennora.reader.jinshu.module_novel.data.bean.RankCompleteTabBean;
import com.zennora.reader.jinshu.module_novel.domain.request.NovelRankCompleteRequest;
import com.zennora.reader.jinshu.module_novel.fragment.NovelRankCompleteFragment;

import java.util.ArrayList;
import java.util.List;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/novel/rank/complete")
public class NovelRankCompleteActivity extends BaseActivity implements TabLayout.OnTabSelectedListener , WsDefaultView.OnDefaultPageClickCallback {
    /**
     * Created inside getDataBindingConfig; onInput sets its listener, so it is null until the
     * binding is configured.
     */
    public ClickProxy clickProxy;
    public NovelRankCompleteActivityStates states;
    public NovelRankCompleteRequest request;
    public NovelRankPageAdapter adapter;

    /**
     * Each of these three ids is filled from the launching intent's int extra of the same name and
     * stays 0 when the extra is missing.
     */
    @Autowired(name = "rank_id")
    public int rankId;

    @Autowired(name = "channel_id")
    public int channelId;

    @Autowired(name = "tags_id")
    public int tagsId;

    /**
     * Only onPageSelected adds behavior; the other overrides just call super.
     */
    public class OnPageChangeCallbackListener extends ViewPager2.OnPageChangeCallback {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Updated on every page change, so the adapter holds the index of the page now shown.
            adapter.selectedPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The adapter is tied to the activity's fragment manager and lifecycle, and handleResult
        // later feeds it the tab list and ids.
        adapter = new NovelRankPageAdapter(getSupportFragmentManager(), getLifecycle());
        return new DataBindingConfig(R.layout.novel_activity_rank_complete, BR.vm, states)
                .addBindingParam(BR.tllistener, this)
                .addBindingParam(BR.pageListener, new OnPageChangeCallbackListener())
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.defaultPageClickListener, this);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        loadData();
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(NovelRankCompleteActivityStates.class);
        request = getActivityScopeViewModel(NovelRankCompleteRequest.class);
    }


    @Override
    public void onOutput() {
        super.onOutput();
        // Every tab result produced after loadData is routed to handleResult.
        request.getTabResult().observe(this,result ->{
            handleResult(result);
        });
    }

    @Override
    public void onInput() {
        super.onInput();

        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                int vId = v.getId();
                // The back, search and spread buttons are matched by view id; any other id is
                // ignored.
                if (v.getId()==R.id.iv_rank_complete_back){
                    finish();
                }else if (vId==R.id.iv_search){
                    NewStat.getInstance().reportClick(null, "wkr356", "wkr35601", "wkr3560101", null, System.currentTimeMillis(), null);
                    ARouter.getInstance().build("/search/main/container").navigation();
                }else if (vId == R.id.tab_spread_button){
                    // The spread button does nothing when the adapter returns no current fragment.
                    NovelRankCompleteFragment currentFragment = adapter.getCurrentFragment();
                    if (currentFragment!=null){
                        currentFragment.showTagPopup();
                    }
                }
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Selecting and unselecting share updateTabStyle, while reselecting a tab changes nothing.
        updateTabStyle(tab,true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        updateTabStyle(tab,false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    //重试
    @Override
    public void onRetryClick() {
        loadData();
    }

    @Override
    public void onSettingClick() {
        // Opens the system wireless settings screen so the user can restore a connection before
        // retrying.
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }


    /**
     * 更新Tab样式
     *
     * @param tab      Tab对象
     * @param selected 是否选中
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        // Tabs without a custom view are left unstyled, since the title and indicator are looked
        // up inside it.
        if (tab.getCustomView() == null) {
            return;
        }
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TextView tvTabTitle = customView.findViewById(R.id.tv_rank_complete_tab_name);
        View indicator = customView.findViewById(R.id.rank_complete_tab_indicator);
        if (selected) {
            if (tvTabTitle != null) {

                // The title's tag chooses the icon set written to states; a tag matching none of
                // the six values keeps the current icons and the current showIndicator.
                if (tvTabTitle.getTag().equals(21)) {
                    states.headerIcon.set(R.mipmap.novel_icon_rank_complete_header_male);
                    states.tabSignIcon.set(R.mipmap.novel_icon_rank_complete_tab_sign_male);
                    states.feederIcon.set(R.mipmap.feeder_male);
                    states.showIndicator.set(true);
                } else if (tvTabTitle.getTag().equals(22)) {
                    states.headerIcon.set(R.mipmap.novel_icon_rank_complete_header_female);
                    states.tabSignIcon.set(R.mipmap.novel_icon_rank_complete_tab_sign_female);
                    states.feederIcon.set(R.mipmap.feeder_female);
                    states.showIndicator.set(true);
                } else if (tvTabTitle.getTag().equals(33)) {
                    states.headerIcon.set(R.mipmap.novel_icon_rank_complete_header_store);
                    states.tabSignIcon.set(R.mipmap.novel_icon_rank_complete_tab_sign_store);
                    states.feederIcon.set(R.mipmap.feeder_story);
                    states.showIndicator.set(true);
                } else if (tvTabTitle.getTag().equals(26)) {
                    states.headerIcon.set(R.mipmap.novel_icon_rank_complete_header_tts);
                    states.tabSignIcon.set(R.mipmap.novel_icon_rank_complete_tab_sign_tts);
                    states.feederIcon.set(R.mipmap.feeder_listen);
                    states.showIndicator.set(true);
                } else if (tvTabTitle.getTag().equals(25)) {
                    states.headerIcon.set(R.mipmap.novel_icon_rank_complete_header_video);
                    states.tabSignIcon.set(R.mipmap.novel_icon_rank_complete_tab_sign_video);
                    states.feederIcon.set(R.mipmap.feeder_video);
                    states.showIndicator.set(true);
                }else if (tvTabTitle.getTag().equals(36)) {
                    states.headerIcon.set(R.mipmap.novel_icon_rank_complete_header_comic);
                    states.tabSignIcon.set(R.mipmap.novel_icon_rank_complete_tab_sign_comic);
                    states.feederIcon.set(R.mipmap.feeder_comic);
                    states.showIndicator.set(true);
                }
                // Both branches keep the bold typeface, so selection differs only in color, scale
                // and indicator.
                tvTabTitle.setTypeface(Typeface.DEFAULT_BOLD);
                tvTabTitle.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                // Scales the title from 1.0 to 1.375 over 200 ms, so a title 40 px wide grows to
                // 55 px; the unselected branch runs the same animation in reverse.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 1.375f);
                valueAnimator.setDuration(200);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        tvTabTitle.setScaleX(value);
                        tvTabTitle.setScaleY(value);
                    }
                });
                valueAnimator.start();
            }
            // The indicator gets its gradient background each time it is shown. When unselected it
            // is made invisible, not gone, so the tab keeps its layout size.
            if (indicator != null) {
                indicator.setBackgroundResource(R.drawable.novel_shape_gradient_ffffa820_ffff6742_w4_r2);
                indicator.setVisibility(View.VISIBLE);

            }

        } else {
            if (tvTabTitle != null) {
                tvTabTitle.setTypeface(Typeface.DEFAULT_BOLD);
                tvTabTitle.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.375f, 1.0f);
                valueAnimator.setDuration(200);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        tvTabTitle.setScaleX(value);
                        tvTabTitle.setScaleY(value);
                    }
                });
                valueAnimator.start();
            }
            if (indicator != null) {
                indicator.setVisibility(View.INVISIBLE);

            }
        }
    }

    /**
     * Sets loading and resets emptyType to 3 before the request, so the flags are in place before
     * handleResult writes the outcome.
     */
    public final void loadData() {
        states.loading.set(true);
        states.emptyType.set(3);
        request.loadRankTabs();

    }

    /**
     * A successful non-empty list clears loading and applies channelId as the selected tab, rankId
     * as the book type and tagsId as the sex type before the adapter gets the data. An empty
     * success sets emptyType 1. A failure sets 2 when a network is available or 4 when not, and
     * both cases keep loading true.
     */
    private void handleResult(DataResult<List<RankCompleteTabBean>> dataResult){
        if (dataResult.getResponseStatus().isSuccess()){
            if (CollectionUtils.isEmpty(dataResult.getResult())){
                states.loading.set(true);
                states.emptyType.set(1);
            }else{
                states.loading.set(false);
                states.selectedTab.set(channelId);
                states.tabs.set(dataResult.getResult());
                adapter.setBookType(rankId);
                adapter.setSexType(tagsId);
                adapter.setData(dataResult.getResult());
            }
        }else{
            states.loading.set(true);
            if (NetworkUtils.isNetworkAvailable()){
                states.emptyType.set(2);
            }else{
                states.emptyType.set(4);
            }
        }
    }

    /**
     * Holds the values bound in the layout; selectedTab starts at -1, and headerIcon and
     * tabSignIcon start on their default icons until a tab is selected.
     */
    public static class NovelRankCompleteActivityStates extends StateHolder {
        public final State<Integer> status = new State<>(3);
        //展示状态
        public final State<Boolean> showContent = new State<>(true);

        public final State<Boolean> loading = new State<>(false);
        public final State<Integer> emptyType = new State<>(3);
        public final State<List<RankCompleteTabBean>> tabs = new State<>(new ArrayList<>());
        public final State<Integer> selectedTab = new State<>(-1);
        public final State<Integer> headerIcon = new State<>(R.mipmap.novel_icon_rank_complete_header_male);
        public final State<Integer> feederIcon = new State<>(0);
        public final State<Integer> tabSignIcon = new State<>(R.mipmap.novel_icon_rank_complete_tab_sign_male);
        public final State<Boolean> showIndicator = new State<>(false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports a click event when the activity is destroyed, using the same page codes as the
        // search report but a different final code.
        NewStat.getInstance().reportClick(null,"wkr356","wkr35601","wkr3560102",null,System.currentTimeMillis(),null);
    }
}
