/*
 * Shows one user's profile page: header fields, follow state, reading time, and one comment tab
 * per comment tag. initArguments picks the id to show, and onResume requests that profile again on
 * every resume. The result observer copies the response into the shared state holder, which the
 * data-bound layout reads, and builds the comment fragments for the pager adapter. Clicks and
 * LiveDataBus events then change that same state locally, such as follow flags and counts, without
 * asking the server again. initListener depends on clickProxy, which only getDataBindingConfig
 * creates.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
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
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonTagBean;
import com.zennora.reader.jinshu.lib_common.utils.LoginHandler;
import com.zennora.reader.jinshu.module_mine.data.bean.PersonalInfoBean;
import com.zennora.reader.jinshu.module_mine.domain.request.PersonalCenterRequester;
import com.zennora.reader.jinshu.module_mine.report.PersonCenterReport;
import com.zennora.reader.jinshu.module_mine.ui.adapter.PersonalCenterAdapter;
import com.zennora.reader.jinshu.module_mine.view.FriendConfirmView;
import com.zennora.reader.jinshu.module_reader.utils.TimeUtil;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.ui.activity.UserDetailCoverActivity;

import java.util.ArrayList;
import java.util.List;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.lxj.xpopup.XPopup;

/**
 * 描述：个人主页
 */
@Route(path = "/main/fragment/person")
public class MinePersonalCenterFragment extends BaseFragment
        implements AppBarLayout.OnOffsetChangedListener {
    //页面内各按钮的点击事件
    public ClickProxy clickProxy;
    /**
     * 通过下面的参数，获取个人主页所有的数据
     */
    @Autowired(name = "userId")
    public String userId;
    /**
     * Preferred source of the id; when it is zero or below, initArguments falls back to parsing
     * userId.
     */
    @Autowired(name = "long_userId")
    public long longUserId;

    /**
     * Id whose profile is requested and whose friends and comments are opened; onLoginReady can
     * replace it with the logged-in account's id.
     */
    public long currentUserId;

    public PersonalCenterFragmentState state;

    /**
     * Counts are held as strings because the layout binds them as text; the click handler and
     * onCommentLikeChanged parse them back to int.
     */
    public static class PersonalCenterFragmentState extends StateHolder {
        public final State<String> avatar = new State<>("");
        public final State<String> nickName = new State<>("");
        public final State<String> city = new State<>("");
        public final State<String> fansCount = new State<>("0");
        public final State<String> followCount = new State<>("0");
        public final State<String> likeCount = new State<>("0");//评论获得的赞数
        /**
         * Always written as "(n)", using the count of the first comment tag.
         */
        public final State<String> commentCountText = new State<>("(0)");//需要展示的评论数量
        /**
         * onCommentDeleted sets a new bean here each time, so observers see a change even when the
         * stored tags are edited in place.
         */
        public final State<CommonTagBean> selectedTag = new State<>(new CommonTagBean());//用户的评论tag
        public final State<Spannable> readDuration = new State<>(new SpannableString("0"));//读的时间
        public final State<Boolean> toolbarVisible = new State<>(false);
        public final State<Boolean> followed = new State<>(false);

        public final State<Boolean> isSelf = new State<>(true);
        public final State<Boolean> vip = new State<>(false);
        public final State<Integer> vipLevel = new State<>(0);
        public final State<Boolean> isPrivate = new State<>(false);//是不是隐私，不可见
        public final State<Integer> gender = new State<>(1);
        public final State<Boolean> hasGender = new State<>(false);

        /**
         * True only when there is neither a login prompt nor a private profile to show.
         */
        public final State<Boolean> publicProfile = new State<>(false);//是不是公开

        public final State<Boolean> showLoginPrompt = new State<>(false);//是不是需要提示登录

        public final State<List<CommonTagBean>> commentStats = new State<>(new ArrayList<>());

        public final State<String> coverUrl = new State<>("");
    }

    public PersonalCenterRequester requester;

    public PersonalCenterAdapter adapter;

    /**
     * Parallel lists in comment_stats order, with one fragment per tag; the observer rebuilds both
     * together.
     */
    public final List<Fragment> commentFragments = new ArrayList<>();
    public final List<CommonTagBean> commentTags = new ArrayList<>();

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The adapter and clickProxy are created only here, so this must run before initListener
        // and before the result observer uses the adapter.
        adapter = new PersonalCenterAdapter(this);
        // 数字为布局中绑定变量的 id
        return new DataBindingConfig(R.layout.mine_fragment_personal_ws, 146, state)
                .addBindingParam(25, (clickProxy = new ClickProxy()))
                .addBindingParam(73, this)
                .addBindingParam(5, adapter)
                .addBindingParam(122, commentTags)
                .addBindingParam(123, new TabLayout.OnTabSelectedListener() {
                    // Only selection is reported, using the tab's id; unselect and reselect do
                    // nothing.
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
                })
                .addBindingParam(8, this);
    }

    @Override
    public void initViewModel() {
        state = getFragmentScopeViewModel(PersonalCenterFragmentState.class);

        requester = getFragmentScopeViewModel(PersonalCenterRequester.class);

    }

    @Override
    public void initArguments() {
        super.initArguments();
        // Example: longUserId 0 and userId "123" give currentUserId 123; longUserId 45 gives 45
        // and ignores userId.
        currentUserId = longUserId;
        if (longUserId <= 0L) {
            currentUserId = Long.parseLong(userId);
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Clicks that arrive while the host activity is gone or closing are dropped, so
                // finish and navigation never run on a dead activity.
                if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
                    return;
                }

                if (v.getId() == R.id.iv_back) {
                    PersonCenterReport.INSTANCE.reportBackClick();
                    mActivity.finish();
                } else if (v.getId() == R.id.tv_login_btn) {
                    PersonCenterReport.INSTANCE.reportLoginClick(1);
                    LoginHandler.getInstance().login();
                } else if (v.getId() == R.id.tv_toolbar_follow || v.getId() == R.id.ws_mine_tv_follow) {
                    // The follow state is reported as 1 or 0. Unfollowing needs confirmation,
                    // while following happens at once and sets the flag before the server answers.
                    int followed = state.followed.get() ? 1 : 0;
                    PersonCenterReport.INSTANCE.reportFollowClick(followed);
                    if (followed != 0) {
                        showUnfollowConfirmDialog(currentUserId);
                    } else {
                        requester.follow(currentUserId);
                        state.followed.set(Boolean.TRUE);
                    }
                } else if (v.getId() == R.id.tv_toolbar_edit || v.getId() == R.id.ws_mine_tv_edit) {
                    PersonCenterReport.INSTANCE.reportEditClick();
                    // Editing requires a login; without one the click only starts the login flow.
                    if (!UserAccountUtils.isLoggedIn()) {
                        LoginHandler.getInstance().login();
                        return;
                    }
                    ARouter.getInstance().build("/mine/container/edit")
                            .navigation();
                } else if (v.getId() == R.id.ll_fans) {
                    if (state.isPrivate.get())
                        return;
                    PersonCenterReport.INSTANCE.reportFansClick();

                    // The fans and follow buttons open the same screen with the same parsed
                    // counts; they differ only in the selected index, 1 here and 0 below. Both are
                    // skipped for private profiles.
                    ARouter.getInstance().build("/mine/activity/my/friend")
                            .withInt("key_fans_count",
                                    state.fansCount.get() == null ? 0 : Integer.parseInt(state.fansCount.get()))
                            .withInt("key_follow_count",
                                    state.followCount.get() == null ? 0 : Integer.parseInt(state.followCount.get()))
                            .withInt("key_selected_index", 1)
                            .withLong("key_user_id", currentUserId)
                            .navigation();
                } else if (v.getId() == R.id.ll_follow) {
                    if (state.isPrivate.get())
                        return;
                    PersonCenterReport.INSTANCE.reportFollowListClick();
                    ARouter.getInstance().build("/mine/activity/my/friend")
                            .withInt("key_fans_count",
                                    state.fansCount.get() == null ? 0 : Integer.parseInt(state.fansCount.get()))
                            .withInt("key_follow_count",
                                    state.followCount.get() == null ? 0 : Integer.parseInt(state.followCount.get()))
                            .withInt("key_selected_index", 0)
                            .withLong("key_user_id", currentUserId)
                            .navigation();
                } else if (v.getId() == R.id.iv_go_cover_setting) {
                    // The cover screen's result comes back through coverLauncher, which updates
                    // coverUrl.
                    coverLauncher.launch(new Intent(requireActivity(), UserDetailCoverActivity.class));
                    NewStat.getInstance().reportClick(extSourceId, getPageCode(), "wkr38702", "wkr3870204", "", System.currentTimeMillis(), null);
                }
            }
        });
    }

    /**
     * The parameter shadows the field, and the dialog listener captures this value. Cancel only
     * dismisses the dialog; confirm unfollows and clears the flag before the server answers.
     */
    public final void showUnfollowConfirmDialog(long currentUserId) {
        FriendConfirmView confirmView = new FriendConfirmView(requireContext());
        confirmView.setOnConfirmListener(new FriendConfirmView.OnConfirmListener() {
            @Override
            public void onCancel(FriendConfirmView friendConfirmView) {
                //点击取消
                friendConfirmView.dismiss();
            }

            @Override
            public void onConfirm(FriendConfirmView friendConfirmView) {
                //点击确定
                friendConfirmView.dismiss();
                requester.unfollow(currentUserId);
                state.followed.set(Boolean.FALSE);
            }
        });
        // Pressing back dismisses the dialog without unfollowing.
        new XPopup.Builder(requireContext()).dismissOnBackPressed(true).asCustom(confirmView).show();
    }

    @Override
    public void initObserver() {
        super.initObserver();

        // The bus observers follow the fragment's lifecycle, while the profile result below
        // follows the view's lifecycle.
        LiveDataBus.get().with("login_ready", UserInfo.class)
                .observe(this, this::onLoginReady);

        LiveDataBus.get().with("notify_tab_delete_comment", Integer.class)
                .observe(this, this::onCommentDeleted);
        LiveDataBus.get().with("person_comment_like", Integer.class)
                .observe(this, this::onCommentLikeChanged);

        requester.getPersonalInfoResult().observe(getViewLifecycleOwner(), new Observer<DataResult<PersonalInfoBean>>() {
            @Override
            public void onChanged(DataResult<PersonalInfoBean> personalInfoBeanDataResult) {
                // Results that are null, have no status, or are not successful leave the state
                // unchanged.
                if (personalInfoBeanDataResult == null || personalInfoBeanDataResult.getResponseStatus() == null
                        || !personalInfoBeanDataResult.getResponseStatus().isSuccess())
                    return;

                PersonalInfoBean data = personalInfoBeanDataResult.getResult();

                if (data == null) {
                    return;
                }

                // Only another user's profile can be private, since data.isMe always makes this
                // false.
                state.isPrivate.set(data.isPrivate && !data.isMe);

                // The login prompt appears when the server returns the caller's own profile but no
                // account is logged in.
                state.showLoginPrompt.set(data.isMe && !UserAccountUtils.isLoggedIn());

                state.publicProfile.set(Boolean.FALSE.equals(state.showLoginPrompt.get()) &&
                        Boolean.FALSE.equals(state.isPrivate.get()));

                state.avatar.set(data.avatar);
                state.nickName.set(data.nickName);
                state.gender.set(data.gender);

                // True only for gender codes 1 and 2; any other value is still stored in gender.
                state.hasGender.set(data.gender == 1 || data.gender == 2);

                state.isSelf.set(data.isMe);
                state.vip.set(data.isVip == 1);
                state.city.set(data.city);
                state.fansCount.set(Integer.toString(data.fansCount));
                state.followCount.set(Integer.toString(data.followCount));
                state.likeCount.set(Integer.toString(data.likeCount));
                state.followed.set(data.isFollow);
                state.vipLevel.set(data.vipLevel);
                state.coverUrl.set(data.coverUrl);
                updateReadDuration(data.readSeconds);

                // The follow button is shown only on other users' profiles, so its impression is
                // reported only then.
                if (!data.isMe) {
                    PersonCenterReport.INSTANCE.reportFollowButtonShow(data.isFollow ? 1 : 0);
                }

                // Comment tabs load for another user's profile, or for the current user's own
                // profile while logged in; otherwise processing stops here, after the header
                // fields. This check compares ids, unlike data.isMe.
                if (!isCurrentUser()) {

                } else if (isCurrentUser() && UserAccountUtils.isLoggedIn()) {

                } else {
                    return;
                }
                List<CommonTagBean> commentStats = data.comment_stats;
                if (CollectionUtils.isEmpty(commentStats))
                    return;

                // The first tag's count is treated as the total. Example: counts [12, 5, 7] give
                // "(12)".
                state.commentCountText.set("(" + commentStats.get(0).count + ")");
                // Tabs are rebuilt only when the number of tags changes. With the same number, the
                // existing fragments and tags stay, even if tag ids or names changed.
                if (commentFragments.size() != commentStats.size()) {
                    commentTags.clear();
                    commentFragments.clear();
                    for (CommonTagBean commentTag : commentStats) {
                        commentTags.add(commentTag);
                        PersonalCenterCommentFragment fragment = PersonalCenterCommentFragment.newInstance(currentUserId, commentTag.tagId);
                        commentFragments.add(fragment);
                    }

                    adapter.setData(commentFragments);
                }

                // Set on every successful result, even when the fragments were not rebuilt.
                state.commentStats.set(commentStats);


            }
        });
    }


    /**
     * Acts only when the page shows the user's own profile; the next onResume then requests the
     * newly logged-in id.
     */
    private void onLoginReady(UserInfo userInfo) {
        if (Boolean.TRUE.equals(state.isSelf.get())) {
            currentUserId = Long.parseLong(userInfo.getId());
        }
    }

    /**
     * Compares against the stored account id parsed as a long.
     */
    public boolean isCurrentUser() {
        return currentUserId == Long.parseLong(UserAccountUtils.getUserId());
    }

    /**
     * Status 1 adds one like and any other value removes one, with no lower bound. Example: "5"
     * becomes "6" for status 1 and "4" for status 0.
     */
    private void onCommentLikeChanged(Integer likeStatus) {
        String commentCntStr = state.likeCount.get();
        if (commentCntStr == null) {
            return;
        }
        int commentCnt = Integer.parseInt(commentCntStr);
        if (likeStatus == 1) {
            commentCntStr = Integer.toString(commentCnt + 1);
        } else {
            commentCntStr = Integer.toString(commentCnt - 1);
        }
        state.likeCount.set(commentCntStr);
    }

    /**
     * An index past the list end is ignored. The total in entry 0 and the selected tag are
     * decremented in place. Example: total 10 with tab 2 at 4 becomes 9 and 3; for tab 0, both
     * become 9.
     */
    private void onCommentDeleted(Integer selectedTabIndex) {
        List<CommonTagBean> commentStats = state.commentStats.get();
        if (commentStats == null || selectedTabIndex >= commentStats.size()) {
            return;
        }
        CommonTagBean allTag = commentStats.get(0);
        int newAllCnt = allTag.count - 1;
        state.commentCountText.set("(" + newAllCnt + ")");
        allTag.count = newAllCnt;

        CommonTagBean bean = new CommonTagBean();
        CommonTagBean storedTag = commentStats.get(selectedTabIndex);
        bean.tagName = storedTag.tagName;
        bean.count = selectedTabIndex == 0 ? newAllCnt : storedTag.count - 1;
        bean.tagId = storedTag.tagId;
        bean.index = selectedTabIndex;
        state.selectedTag.set(bean);
        storedTag.count = bean.count;
    }

    @Override
    public String getPageCode() {
        return "wkr387";
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // With no scroll range the threshold would be 0 and the toolbar would always show, so the
        // current state is kept instead.
        if (appBarLayout.getTotalScrollRange() == 0) {
            return;
        }

        //90的时候切换
        float threshold = appBarLayout.getTotalScrollRange() * 0.90f;

        // 根据折叠程度切换标题栏
        if (Math.abs(verticalOffset) >= threshold) {
            LogUtils.d("lhq_te", "onOffsetChanged true");
            state.toolbarVisible.set(true);
        } else {
            LogUtils.d("lhq_te", "onOffsetChanged false");
            state.toolbarVisible.set(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Requesting on every resume refreshes counts and follow state after returning from
            // other screens. Any exception from the request closes the host activity.
            requester.requestPersonalInfo(currentUserId);
        } catch (Exception e) {
            mActivity.finish();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The source id is set before the page-show report so that report carries it.
        PersonCenterReport.INSTANCE.setSourceId(extSourceId);
        PersonCenterReport.INSTANCE.reportPageShow();
    }

    /**
     * The hours and minutes from TimeUtil are joined as hours, "时", minutes, "分". When both are
     * "0", a plain "0" is shown instead.
     */
    public final void updateReadDuration(int readTimeS) {
        try {
            String hour = TimeUtil.getHours(readTimeS, false);
            String min = TimeUtil.getMinutes(readTimeS, false);
            if (TextUtils.equals("0", hour) && TextUtils.equals("0", min)) {
                state.readDuration.set(new SpannableString("0"));
                return;
            }
            String duration = hour + "时" + min + "分";
            SpannableStringBuilder builder = new SpannableStringBuilder(duration);
            RelativeSizeSpan sizeSpanHour = new RelativeSizeSpan(0.6f);
            RelativeSizeSpan sizeSpanMin = new RelativeSizeSpan(0.6f);
            // Shrinks the single character after the hours and the last character to 60% size.
            // Example: "2时15分" gets spans on index 1 and index 4. Any exception is swallowed and
            // the previous value stays.
            builder.setSpan(sizeSpanHour, hour.length(), hour.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(sizeSpanMin, builder.length() - 1, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            state.readDuration.set(builder);
        } catch (Exception e) {
        }
    }

    /**
     * Registered as a field initializer, so registration happens while the fragment is created, as
     * registerForActivityResult requires.
     */
    public ActivityResultLauncher coverLauncher = registerForActivityResult(new
                    ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // The cover changes only for result code 90 with an intent carrying a non-null
                    // "key_cover_url"; other results leave coverUrl unchanged.
                    if (result.getResultCode() == 90 && result.getData() != null) {
                        String coverUrl = result.getData().getStringExtra("key_cover_url");
                        if (coverUrl != null) {
                            state.coverUrl.set(coverUrl);
                        }
                    }
                }
            });
}
