/*
 * Shows one user's personal center: profile header, counters, reading time, and one tab of
 * comments per tag. initParams first resolves currentUserId from the two router arguments. Each
 * onResume then requests profile data for that id, and onPersonalInfoLoaded copies the result into
 * the state holder that the layout binds to. Once the tag count is known, the same method builds
 * the child comment fragments. LiveDataBus events adjust the logged-in id, comment counts and like
 * count locally, without a new request. refreshUIWithNightChange recolours the state, the tab
 * views and the child fragments to match the page mode.
 */
package com.zennora.reader.jinshu.module_main.ui.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.LoginHandler;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonTagBean;
import com.zennora.reader.jinshu.module_main.BR;
import com.zennora.reader.jinshu.module_main.R;
import com.zennora.reader.jinshu.module_main.ui.activity.UserDetailCoverActivity;
import com.zennora.reader.jinshu.module_mine.data.bean.PersonalInfoBean;
import com.zennora.reader.jinshu.module_mine.domain.request.PersonalCenterRequester;
import com.zennora.reader.jinshu.module_mine.report.PersonCenterReport;
import com.zennora.reader.jinshu.module_mine.ui.adapter.PersonalCenterAdapter;
import com.zennora.reader.jinshu.module_mine.view.FriendConfirmView;
import com.zennora.reader.jinshu.module_reader.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/main/fragment/person")
public class MinePersonalCenterFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {
    public TabLayout tabLayout;
    /**
     * Holds every value the layout binds to. The fields start at placeholders (zero counts, empty
     * strings, isMe true) until onPersonalInfoLoaded overwrites them.
     */
    public static class PersonalCenterFragmentState extends StateHolder {
        public final State<Boolean> toolbarVisible = new State<>(false);
        public final State<String> avatar = new State<>("");
        public final State<String> nickName = new State<>("");
        public final State<Boolean> isFollowing = new State<>(false);
        public final State<Boolean> isMe = new State<>(true);
        public final State<Boolean> isVip = new State<>(false);
        public final State<Boolean> isPrivate = new State<>(false);
        public final State<String> city = new State<>("");
        public final State<String> fansCount = new State<>("0");
        public final State<String> followCount = new State<>("0");
        public final State<String> likeCount = new State<>("0");
        public final State<Integer> gender = new State<>(1);
        /**
         * Kept in the form "(n)". n is the count of the first comment tag, which this class treats
         * as the total across all tags.
         */
        public final State<String> commentCountText = new State<>("(0)");
        public final State<CommonTagBean> selectedTag = new State<>(new CommonTagBean());
        public final State<Spannable> readTimeText = new State<>(new SpannableString("0"));
        public final State<Boolean> genderKnown = new State<>(false);
        public final State<Boolean> showFollowButton = new State<>(false);
        public final State<Boolean> showEditButton = new State<>(false);
        public final State<List<CommonTagBean>> commentTagList = new State<>(new ArrayList<>());
        public final State<String> coverUrl = new State<>("");

        //夜间模式
        public final State<Integer> textColor = new State<>(PageModeUtils.getInstance().getTextResColor333333());
        /**
         * These colour and alpha values are read from PageModeUtils once here, and read again by
         * refreshUIWithNightChange whenever the mode or cover changes.
         */
        public final State<Integer> iconColor = new State<>(PageModeUtils.getInstance().getIconResCCCCCC());
        public final State<Integer> bgColor = new State<>(PageModeUtils.getInstance().getBgResFFFFFF());
        public final State<Integer> cardBgColor = new State<>(PageModeUtils.getInstance().getCardBgResFFFFFF());
        /**
         * Decided only once, at construction, while coverUrl is still "". It therefore starts as
         * the mode's 333333 text colour, and refreshUIWithNightChange does not change it.
         */
        public final State<Integer> selectedTextColor = new State<>(TextUtils.isEmpty(coverUrl.get())?PageModeUtils.getInstance().getTextResColor333333():R.color.white);
        public final State<Float> bgAlpha = new State<>(PageModeUtils.getInstance().getBgAlphaNight());
        public final State<Float> iconAlpha = new State<>(PageModeUtils.getInstance().getIconAlphaValueNight());
    }

    /**
     * These key strings must match the ones the Autowired injector reads from the arguments.
     */
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_LONG_USER_ID = "long_userId";
    @Autowired(name = KEY_USER_ID)
    public String userId;
    @Autowired(name = KEY_LONG_USER_ID)
    public long longUserId;

    /**
     * The profile owner's id, used for the info request, follow actions, friend-list navigation
     * and each child fragment. It is set in initParams, and replaced by the logged-in id on
     * "login_ready" when the page shows the user's own profile.
     */
    public long currentUserId;
    public PersonalCenterFragmentState state;
    public PersonalCenterRequester requester;
    public ClickProxy clickProxy;
    public PersonalCenterAdapter adapter;
    /**
     * childFragments and commentTags run parallel, one entry per tag in the same order.
     * commentTags is the list instance handed to the binding as tagList, so it is refilled in
     * place and never reassigned.
     */
    public final List<Fragment> childFragments = new ArrayList<>();
    public final List<CommonTagBean> commentTags = new ArrayList<>();
    /**
     * Registered in a field initializer so the registration exists before the fragment is created,
     * as the Activity Result API requires.
     */
    public final ActivityResultLauncher<Intent> coverResultLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(), result -> {
                        // Only result code 90 with a data intent is handled. Any other result
                        // leaves the cover unchanged.
                        if (result.getResultCode() == 90 && result.getData() != null) {
                            String coverUrl = result.getData().getStringExtra("key_cover_url");
                            if (coverUrl != null) {
                                state.coverUrl.set(coverUrl);
                                // Text colour depends on whether a cover is set, so the colours
                                // are refreshed right after coverUrl changes.
                                refreshUIWithNightChange();
                            }
                        }
                    });
    /**
     * Only acts while the page shows the user's own profile. A non-numeric id string makes
     * Long.parseLong throw.
     */
    private void updateCurrentUserId(UserInfo userInfo) {
        if (Boolean.TRUE.equals(state.isMe.get())) {
            currentUserId = Long.parseLong(userInfo.getId());
        }
    }

    /**
     * Decrements both the total (tag 0) and the deleted comment's tag by one. Example: total 5,
     * tag 2 at count 3, delete at index 2 → text "(4)", tag 0 count 4, tag 2 count 2. An index at
     * or past the list size is ignored.
     */
    private void onCommentTagDeleted(Integer index) {
        List<CommonTagBean> commentTags = state.commentTagList.get();
        if (commentTags != null && index < commentTags.size()) {
            // 更新全部数量
            CommonTagBean commentTagBean = commentTags.get(0);
            int newCount = commentTagBean.count - 1;
            state.commentCountText.set("(" + newCount + ")");
            commentTagBean.count = newCount;
            // 修改当前删除的tag然后重新选中当前tag
            CommonTagBean newTag = new CommonTagBean();
            CommonTagBean selectedTag = commentTags.get(index);
            newTag.tagName = selectedTag.tagName;
            // At index 0 the selected tag is the total itself, so it takes newCount instead of
            // being decremented a second time.
            newTag.count = index == 0 ? newCount : selectedTag.count - 1;
            newTag.tagId = selectedTag.tagId;
            newTag.index = index;
            state.selectedTag.set(newTag);
            selectedTag.count = newTag.count;
        }
    }
    /**
     * changeType 1 adds one like; any other value removes one. Example: "12" with 1 → "13", with 0
     * → "11". likeCount is only ever written through Integer.toString, so parseInt receives
     * digits.
     */
    private void onCommentLikeChanged(Integer changeType) {
        String likeCount = state.likeCount.get();
        if (likeCount == null) return;
        int originalCount = Integer.parseInt(likeCount);
        if (changeType == 1) {
            state.likeCount.set(Integer.toString(originalCount + 1));
        } else {
            state.likeCount.set(Integer.toString(originalCount - 1));
        }
    }

    private void onPersonalInfoLoaded(DataResult<PersonalInfoBean> result) {
        if (result != null && result.getResponseStatus()!=null && result.getResponseStatus().isSuccess()) {
            PersonalInfoBean info = result.getResult();
            if (info == null) return;
            // Privacy only hides other users' profiles; the owner always sees their own.
            state.isPrivate.set(info.isPrivate && !info.isMe);
            // The edit button shows only on the user's own profile while no one is logged in.
            state.showEditButton.set(info.isMe&&!UserAccountUtils.isLoggedIn());
            // Reads the two values set just above, so it must come after them. The follow button
            // shows only when neither the edit button nor privacy applies.
            state.showFollowButton.set(Boolean.FALSE.equals(state.showEditButton.get()) && Boolean.FALSE.equals(state.isPrivate.get()));
            state.avatar.set(info.avatar);
            state.nickName.set(info.nickName);
            state.gender.set(info.gender);
            // Any gender value other than 1 or 2 counts as unknown.
            state.genderKnown.set(info.gender == 1 || info.gender == 2);
            state.isMe.set(info.isMe);
            state.isVip.set(info.isVip == 1);
            state.city.set(info.city);
            state.fansCount.set(Integer.toString(info.fansCount));
            state.followCount.set(Integer.toString(info.followCount));
            state.likeCount.set(Integer.toString(info.likeCount));
            state.isFollowing.set(info.isFollow);
            state.coverUrl.set(info.coverUrl);
            // Called after coverUrl is set because the text colour depends on it.
            refreshUIWithNightChange();
            updateReadTime(info.readSeconds);
            if (!info.isMe) {
                PersonCenterReport.INSTANCE.reportOtherUserShow( info.isFollow ? 1 : 0);
            }
            // The condition reduces to: another user's profile, or the user's own profile while
            // logged in. A logged-out view of one's own profile never builds comment tabs.
            if (!isSelf() || (isSelf() && UserAccountUtils.isLoggedIn())){
                List<CommonTagBean> commentTags = info.comment_stats;
                // A null or empty tag list returns early, keeping the previous tabs and count.
                if (CollectionUtils.isEmpty(commentTags)) return;
                // 更新全部数量
                CommonTagBean commentTagBean = commentTags.get(0);
                state.commentCountText.set("(" + commentTagBean.count + ")");
                // Tabs are rebuilt only when the tag count changes. With the same count, the
                // existing children stay, even if tag ids differ, and only commentTagList is
                // updated.
                if (childFragments.size() != commentTags.size()) {
                    this.commentTags.clear();
                    childFragments.clear();
                    for (CommonTagBean tag : commentTags){
                        this.commentTags.add(tag);
                        // Each child captures currentUserId and its tag id at creation. A later
                        // change to currentUserId does not reach children that already exist.
                        PersonalCenterCommentFragment fragment = PersonalCenterCommentFragment.newInstance(this.currentUserId, tag.tagId);
                        childFragments.add(fragment);
                    }
                    adapter.setData(childFragments);
                }
                state.commentTagList.set(commentTags);
            }

        }
    }



    /**
     * long_userId wins when positive; otherwise the userId string is parsed. Example: long 0 and
     * "123" → 123. A null or non-numeric userId throws NumberFormatException.
     */
    @Override
    public void initParams() {
        super.initParams();
        // 优先使用 long_userId
        currentUserId = longUserId;
        if (currentUserId <= 0) {
            currentUserId = Long.parseLong(userId);
        }
    }

    @Override
    public void initViewModel() {
        state = getFragmentViewModel(PersonalCenterFragmentState.class);
        requester = getFragmentViewModel(PersonalCenterRequester.class);
    }

    @Override
    public void bindClickListeners() {
        super.bindClickListeners();
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Ignores clicks that arrive while the host activity is finishing or destroyed.
                if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) return;
                if (v.getId() == R.id.iv_back) {
                    PersonCenterReport.INSTANCE.reportBackClick();
                    mActivity.finish();
                } else if (v.getId() == R.id.tv_login_btn) {
                    PersonCenterReport.INSTANCE.reportLoginClick(1);
                    LoginHandler.getInstance().startLogin(1, getPageCode());
                } else if (v.getId() == R.id.tv_toolbar_follow || v.getId() == R.id.ws_mine_tv_follow) {
                    int beforeFollowStatus = Boolean.TRUE.equals(state.isFollowing.get()) ? 1 : 0;
                    PersonCenterReport.INSTANCE.reportFollowClick(beforeFollowStatus);
                    if (beforeFollowStatus != 0) {
                        showUnfollowConfirm(currentUserId);
                    } else {
                        //关注用户
                        requester.followUser(currentUserId);
                        state.isFollowing.set(true);
                    }
                } else if (v.getId() == R.id.tv_toolbar_edit || v.getId() == R.id.ws_mine_tv_edit) {
                    PersonCenterReport.INSTANCE.reportEditClick();
                    // Editing needs a login; logged-out users are sent to login instead.
                    if (!UserAccountUtils.isLoggedIn()){
                        LoginHandler.getInstance().startLogin(1, getPageCode());
                        return;
                    }
                    ARouter.getInstance().build("/mine/container/edit").navigation();
                } else if (v.getId() == R.id.ll_fans) {
                    // A private profile blocks opening the fans list.
                    if (Boolean.TRUE.equals(state.isPrivate.get())) {
                        return;
                    }

                    // Opens the friend screen on index 1 (fans). A null count is sent as 0.
                    PersonCenterReport.INSTANCE.reportFansClick();
                    //跳转粉丝
                    ARouter.getInstance().build("/mine/activity/my/friend")
                            .withInt("key_fans_count", state.fansCount.get() == null ? 0 : Integer.parseInt(state.fansCount.get()))
                            .withInt("key_follow_count", state.followCount.get() == null ? 0 : Integer.parseInt(state.followCount.get()))
                            .withInt("key_selected_index", 1)
                            .withLong("key_user_id", currentUserId)
                            .navigation();
                } else if (v.getId() == R.id.ll_follow) {
                    // Same as the fans branch, but blocked the same way on private profiles and
                    // opening index 0 (following).
                    if (Boolean.TRUE.equals(state.isPrivate.get())) return;
                    PersonCenterReport.INSTANCE.reportFollowListClick();
                    //跳转关注
                    ARouter.getInstance().build("/mine/activity/my/friend")
                            .withInt("key_fans_count", state.fansCount.get() == null ? 0 : Integer.parseInt(state.fansCount.get()))
                            .withInt("key_follow_count", state.followCount.get() == null ? 0 : Integer.parseInt(state.followCount.get()))
                            .withInt("key_selected_index", 0)
                            .withLong("key_user_id", currentUserId)
                            .navigation();
                } else if (v.getId() == R.id.iv_go_cover_setting){
                    // Opens the cover picker; its result returns through coverResultLauncher.
                    coverResultLauncher.launch(new Intent(requireActivity(), UserDetailCoverActivity.class));
                    NewStat.getInstance().reportClick(extSourceId, getPageCode(), "wkr38702", "wkr3870204", "",
                            System.currentTimeMillis(), null);

                }

            }
        });
    }
    /**
     * Both buttons call dismiss() on the dialog first. On confirm, the unfollow is sent and the state
     * flips without waiting for the response.
     */
    public final void showUnfollowConfirm(long userId){
        FriendConfirmView confirmView = new FriendConfirmView(requireContext());
        confirmView.setOnConfirmListener(new FriendConfirmView.OnConfirmListener() {
            @Override
            public void onCancel(FriendConfirmView dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(FriendConfirmView dialog) {
                dialog.dismiss();
                requester.unfollowUser(userId);
                state.isFollowing.set(false);
            }
        });

        // isDestroyOnDismiss lets each call build and show a fresh confirm view.
        new XPopup.Builder(requireContext()).isDestroyOnDismiss(true) .asCustom(confirmView)
                .show();
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The adapter is created here, and onPersonalInfoLoaded calls adapter.setData, so this
        // must run before the first info result arrives.
        adapter = new PersonalCenterAdapter(this);
        TabLayout.OnTabSelectedListener tabLayoutListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                PersonCenterReport.INSTANCE.reportTabClick(tab.getId());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        // clickProxy is assigned inside this builder call, and bindClickListeners uses it.
        // BR.listener passes this fragment as the AppBarLayout offset listener.
        return new DataBindingConfig(R.layout.mine_fragment_personal_ws, BR.vm, state)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.listener, this)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.tagList, commentTags)
                .addBindingParam(BR.tabSelectedListener, tabLayoutListener)
                .addBindingParam(BR.fragment, this);
    }

    @Override
    public String getPageCode() {
        // The same page code goes to every report and login call made from this page.
        return "wkr387";
    }

    @Override
    public void refreshUIWithNightChange() {
        // Does nothing until the view exists and the fragment is attached. Both
        // coverResultLauncher and onPersonalInfoLoaded call this method.
        if (isViewReady() && isAdded()) {
            // With a cover image the text turns white; without one it follows the page mode.
            if (StringUtils.isEmpty(state.coverUrl.get())) {
                state.textColor.set(PageModeUtils.getInstance().getTextResColor333333());
            } else {
                state.textColor.set(R.color.white);
            }
            state.iconColor.set(PageModeUtils.getInstance().getIconResCCCCCC());
            state.bgColor.set(PageModeUtils.getInstance().getBgResFFFFFF());
            state.cardBgColor.set(PageModeUtils.getInstance().getCardBgResFFFFFF());
            state.bgAlpha.set(PageModeUtils.getInstance().getBgAlphaNight());
            state.iconAlpha.set(PageModeUtils.getInstance().getIconAlphaValueNight());
            if (tabLayout != null) {
                // 遍历所有标签，更新样式
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    // 获取当前标签的文本视图
                    TextView tabText = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_name);
                    // 根据当前是否选中来更新样式
                    if (tabLayout.getTabAt(i).isSelected()) {
                        // The selected tab gets white text, no background tint and the mode's icon
                        // alpha. Unselected tabs get mode colours and full opacity.
                        tabText.setTextColor(ContextCompat.getColor(mActivity,
                                R.color.white));
                        tabText.setBackgroundTintList(null);
                        tabText.setAlpha(PageModeUtils.getInstance().getIconAlphaValueNight());
                    } else {
                        tabText.setTextColor(ContextCompat.getColor(mActivity, PageModeUtils.getInstance().getTextResColor666666()));
                        tabText.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mActivity, PageModeUtils.getInstance().getCardBgResF6F6F6())));
                        tabText.setAlpha(1);
                    }

                }
            }

            // Loops as many times as there are child fragments, and finds each page by the tag "f"
            // + itemId, the tag ViewPager2's FragmentStateAdapter gives its pages. Only
            // BaseFragment pages are refreshed.
            for (int i = 0; i < getChildFragmentManager().getFragments().size();i++){
                Fragment fragment = getChildFragmentManager().findFragmentByTag("f" + adapter.getItemId(i));

                if (fragment instanceof BaseFragment){
                    ((BaseFragment) fragment).refreshUIWithNightChange();
                }


            }
        }
    }

    /**
     * Compares against the stored account id parsed as a long. A non-numeric stored id makes the
     * parse throw.
     */
    public boolean isSelf() {
        return currentUserId == Long.parseLong(UserAccountUtils.getUserId());
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Bus observers follow the fragment's lifecycle, while the profile result follows the view
        // lifecycle, so the result stops arriving once the view is destroyed.
        LiveDataBus.get().with("login_ready", UserInfo.class).observe(this, this::updateCurrentUserId);
        LiveDataBus.get().with("notify_tab_delete_comment", Integer.class).observe(this, this::onCommentTagDeleted);
        LiveDataBus.get().with("person_comment_like", Integer.class).observe(this, this::onCommentLikeChanged);
        requester.getPersonalInfoLiveData().observe(getViewLifecycleOwner(), this::onPersonalInfoLoaded);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // With no scroll range there is nothing to collapse, so toolbar visibility stays as it is.
        if (appBarLayout.getTotalScrollRange() == 0) {
            return;
        }
        // The toolbar shows once 90% of the range has scrolled. Example: range 400 → threshold
        // 360, so an offset of -360 shows it and -359 hides it.
        float destinationOffset = appBarLayout.getTotalScrollRange() * 0.9f;
        if (Math.abs(i) >= destinationOffset) {
            LogUtils.d("lhq_te", "onOffsetChanged true");
            state.toolbarVisible.set(Boolean.TRUE);
        } else {
            LogUtils.d("lhq_te", "onOffsetChanged false");
            state.toolbarVisible.set(Boolean.FALSE);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // Requests again on every resume, so the page refreshes after returning from edit or
            // friend screens. Any exception here finishes the activity.
            requester.requestPersonalInfo(currentUserId);
        } catch (Exception e) {
            mActivity.finish();
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PersonCenterReport.INSTANCE.setExtSourceId(extSourceId);
        PersonCenterReport.INSTANCE.reportPageShow();
        // Looked up from the root view, so it can find a tab_layout outside this fragment's own
        // view. A null result is tolerated by refreshUIWithNightChange.
        tabLayout = view.getRootView().findViewById(R.id.tab_layout);;
    }

    /**
     * Builds text like "2时15分", with each unit character shrunk to 0.6 size. For hour "2" and min
     * "15", the spans cover [1,2) and [4,5). Any exception is swallowed and leaves the previous
     * text.
     */
    public final void updateReadTime(int readSeconds) {
        try {
            String hour = TimeUtil.formatHours(readSeconds, false);
            String min = TimeUtil.formatMinutes(readSeconds, false);
            // When both parts are "0", a plain "0" is shown with no unit characters.
            if (TextUtils.equals("0", hour) && TextUtils.equals("0", min)) {
                state.readTimeText.set(new SpannableString("0"));
            } else {
                String allStr = hour + "时" + min + "分";
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(allStr);
                RelativeSizeSpan hourSpan = new RelativeSizeSpan(0.6f);
                RelativeSizeSpan minSpan = new RelativeSizeSpan(0.6f);
                spannableStringBuilder.setSpan(hourSpan, hour.length(), hour.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(minSpan, spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                state.readTimeText.set(spannableStringBuilder);
            }
        } catch (Exception e) {

        }
    }
}
