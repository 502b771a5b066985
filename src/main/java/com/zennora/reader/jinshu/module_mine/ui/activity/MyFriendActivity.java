/*
 * Shows two pager tabs, follows and fans, for a user whose id, counts and starting tab arrive as
 * ARouter-injected extras. onInitData builds the tab beans, hands them to both the bound state and
 * the pager adapter, clamps the starting index and selects it. The activity is the tab listener
 * bound to the layout, so tab changes restyle each tab's custom view: bold text with a gradient
 * indicator when selected, grey text and a hidden indicator otherwise.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.data.bean.FriendTabBean;
import com.zennora.reader.jinshu.module_mine.domain.request.FriendShareViewModel;
import com.zennora.reader.jinshu.module_mine.ui.adapter.FriendParentAdapter;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

@Route(path = "/mine/activity/my/friend")
public class MyFriendActivity extends BaseActivity implements TabLayout.OnTabSelectedListener{

    public MyFriendState states;
    public ClickProxy clickProxy;
    public FriendParentAdapter adapter;
    public FriendShareViewModel shareViewModel;


    /**
     * The four fields below are filled from extras of the same names, so they must stay public and
     * non-final for injection to write them.
     */
    @Autowired(name = "key_follow_count")
    public int followCount;

    @Autowired(name = "key_fans_count")
    public int fansCount;

    @Autowired(name = "key_selected_index")
    public int selectedIndex;

    @Autowired(name = "key_user_id")
    public long userId;

    @Override
    public String pageCode() {
        // Page code reported for this screen, distinct from the personal-center page's code.
        return "wkr388";
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {

        // The adapter is given userId at construction, so injection must have run before the
        // binding config is requested.
        adapter = new FriendParentAdapter(getSupportFragmentManager(), getLifecycle(), userId);

        return new DataBindingConfig(R.layout.activity_my_friend, BR.viewModelVariable, states)
                .addBindingParam(BR.clickProxyVariable, clickProxy = new ClickProxy())
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.tabSelectedListener, this);
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(MyFriendState.class);
        shareViewModel = getActivityScopeViewModel(FriendShareViewModel.class);
    }

    @Override
    public void onInitData() {
        // A nonzero id that differs from the logged-in id, compared as strings, gives the
        // other-user title. An id of 0 or one's own id keeps the own-friends title.
        if(userId != 0 && !String.valueOf(userId).equals(UserAccountUtils.getUserId())){
            states.title.set("TA的好友");
        }else{
            states.title.set("我的好友");
        }
        List<FriendTabBean> list = new ArrayList<>();
        // Tab ids are 1 (follows) and 2 (fans), and each label carries its count. With followCount
        // 12 and selectedIndex 0, the first label ends with " (12)" and its third argument is 1,
        // while the fans tab gets 0.
        list.add(new FriendTabBean(1, "关注" + " ("+followCount+")", selectedIndex == 0 ? 1 : 0));
        list.add(new FriendTabBean(2, "粉丝" + " ("+fansCount+")", selectedIndex == 1 ? 1 : 0));

        states.tabs.set(list);

        adapter.setData(list);

        // Only the upper end is clamped. If selectedIndex is 5 and the adapter reports 2 items, it
        // becomes 1, the fans tab.
        if(selectedIndex >= adapter.getItemCount()){
            selectedIndex = adapter.getItemCount() - 1;
        }
        states.selectedTab.set(selectedIndex);
    }

    @Override
    public void onInput() {
        clickProxy.setOnClickListener(this::handleClick);
        // The observer is a static method reference, so the subscription holds no reference to
        // this activity; the handler ignores the event.
        shareViewModel.getShareEvent().observe(this, MyFriendActivity::handleShareEvent);
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        updateTabView(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        updateTabView(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void refreshUIWithNightChange() {
        states.textColor.set(PageModeUtils.getInstance().getTextResColor333333());
        states.iconRes.set(PageModeUtils.getInstance().getIconResCCCCCC());
        states.bgRes.set(PageModeUtils.getInstance().getBgResFFFFFF());
        states.cardBgRes.set(PageModeUtils.getInstance().getCardBgResF6F6F6());

        // Night mode can change before the adapter exists, hence the null check before the full
        // redraw.
        if(null != adapter){
            adapter.notifyDataSetChanged();
        }

    }

    public static void handleShareEvent(Pair event){

    }

    private void handleClick(View view){
        if(view.getId() == R.id.ws_mine_friend_back){
            finish();
        }
    }

    /**
     * Tabs without a custom view are left untouched. Either child view may be missing, and each is
     * styled only if found.
     */
    public final void updateTabView(TabLayout.Tab tab, boolean isSelected){
        View customView = tab.getCustomView();
        if(null != customView){
            TextView title = customView.findViewById(R.id.tv_friend_tab_text);
            View indicator = customView.findViewById(R.id.tv_friend_tab_indicator);

            if(isSelected){

                if(null != title){
                    title.setTypeface(Typeface.DEFAULT_BOLD);
                    // The selected colour follows the current day/night resource, while the
                    // unselected colour below is a fixed resource.
                    title.setTextColor(ContextCompat.getColor(this, PageModeUtils.getInstance().getTextResColor333333()));
                }

                if(null != indicator){
                    indicator.setBackgroundResource(R.drawable.shape_gradient_ffffa820_ffff6742_r2);
                    indicator.setVisibility(View.VISIBLE);
                }

            }else {

                if(null != title){
                    title.setTypeface(Typeface.DEFAULT);
                    title.setTextColor(ContextCompat.getColor(this, R.color.color_999999_temp));
                }

                if(null != indicator){
                    indicator.setVisibility(View.GONE);
                }
            }
        }
    }

    public static class MyFriendState extends StateHolder {
        public State<String> title = new State<>("我的好友");
        /**
         * -1 means no tab is selected until onInitData sets the clamped index.
         */
        public final State<Integer> selectedTab = new State<>(-1);
        public final State<List<FriendTabBean>> tabs = new State<>(new ArrayList<>());

        public final State<Integer> textColor = new State<>(PageModeUtils.getInstance().getTextResColor333333());
        public final State<Integer> iconRes = new State<>(PageModeUtils.getInstance().getIconResCCCCCC());
        public final State<Integer> bgRes = new State<>(PageModeUtils.getInstance().getBgResFFFFFF());
        public final State<Integer> cardBgRes = new State<>(PageModeUtils.getInstance().getCardBgResF6F6F6());

    }
}
