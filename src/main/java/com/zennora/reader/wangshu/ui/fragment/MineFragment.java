package com.zennora.reader.wangshu.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.zennora.reader.jinshu.lib_common.Constant;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.api.LoginService;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.DiversionTabLandBean;
import com.zennora.reader.jinshu.lib_common.data.bean.UnReadBean;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.AuditResultBean;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeCheckRespBean;
import com.zennora.reader.jinshu.lib_common.data.repository.LoginRepository;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.domain.event.PushMessages;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.proxy.PushMessageManage;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.AppUtils;
import com.zennora.reader.jinshu.lib_common.utils.DurationStatisticsUtil;
import com.zennora.reader.jinshu.lib_common.utils.GtcHolderManager;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.MessageUtil;
import com.zennora.reader.jinshu.lib_common.utils.PayUtils;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarStyleUtil;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_common.utils.UnitUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_common.utils.LoginHandler;
import com.zennora.reader.jinshu.module_mine.data.repository.FeedDataRepository;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.domain.request.WsMainRequester;
import com.zennora.reader.wangshu.ui.activity.AccountSettingActivity;
import com.zennora.reader.wangshu.ui.activity.MinePreferenceActivity;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment {

    public MineFragmentStates states;
    public WsMainRequester requester;
    public boolean resumed;
    public boolean hidden;
    public Disposable auditTimer;
    public Disposable userInfoRequest;
    public ClickProxy clickProxy;
    /**
     * -1 until the message icon starts a login. After that it holds the request number that login
     * was given.
     */
    public int loginMark;

    public MineFragment() {
        this.hidden = false;
        this.loginMark = -1;
    }

    /**
     * Non-VIP users get a fixed text. VIP users see the end date formatted by UnitUtils.
     */
    public static String vipExpireText() {
        if (UserAccountUtils.isVip()) {
            return "锦书会员 · " + UnitUtils.formatDate("yyyy\u5e74MM\u6708dd\u65e5", UserAccountUtils.getVipEndTime()) + "\u5230\u671f";
        }
        return "暂未开通会员";
    }

    public static String vipPriceText() {
        return "\uffe5" + UnitUtils.formatPrice(UserAccountUtils.getVipShowChargePrice()) + " 开通";
    }

    public static String vipExpireTextForState() {
        return vipExpireText();
    }

    public static String vipPriceTextForState() {
        return vipPriceText();
    }

    public static String vipRemainTextForState() {
        return vipRemainDaysText();
    }

    // Days past the VIP end time, measured against the synced server clock
    public static String vipRemainDaysText() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long vipStartTime = UserAccountUtils.getSyncElapsedRealtime();
        long currentTime = UserAccountUtils.getSyncServerTime();
        // The stored end time is multiplied by 1000 so it is in milliseconds, like the two clock
        // values it is compared with.
        long endTime = UserAccountUtils.getVipEndTime() * 1000L;
        // Worked example: the server clock was synced at elapsed 1,000,000 ms. Now elapsed is
        // 1,000,000 + 3 days, and the end time is server time + 1 day. That gives (3 days) - (1
        // day) = 2 days past the end, so the text ends in "2天".
        long remain = (elapsedRealtime - vipStartTime) - (endTime - currentTime);
        // Integer division truncates toward zero. Anything from one day before the end up to one
        // day after it gives 0, not a negative number, so it takes the second branch.
        long remainDays = remain / 86400000L;
        if (remainDays < 0) {
            return "会员已过期";
        }
        return "会员已过期：" + remainDays + "天";
    }

    private void applyUserInfo(BaseResponse response) throws Exception {
        // A null response or result leaves every state as it was. Each section below is applied
        // only if the server sent it.
        if (response != null && response.getResult() != null) {
            UserInfo userInfo = (UserInfo) response.getResult();
            if (userInfo.getKoi_fish() != null) {
                states.koiBalance.set(String.valueOf(userInfo.getKoi_fish().getBalance()));
                states.koiTodayAttain.set(String.valueOf(userInfo.getKoi_fish().getToday_attain()));
                UserAccountUtils.setKoiBalance(userInfo.getKoi_fish().getBalance());
            }
            // Only this fragment switches the recommend card on. Nothing here switches it off once
            // shown.
            if (userInfo.getRecommend_vip() != null) {
                states.recommendPriceText.set("\u4ec5\u9700\uffe5" + UnitUtils.formatPrice(userInfo.getRecommend_vip().getVip_show_charge_price()));
                states.recommendVipText.set(String.valueOf(userInfo.getRecommend_vip().getVip_show_text()));
                states.recommendItemId = userInfo.getRecommend_vip().getVip_show_item_id();
                states.recommendVipVisible.set(true);
            }
            // Account storage is written first, because the text helpers below read from
            // UserAccountUtils, not from userInfo.
            if (userInfo.getVip_info() != null) {
                UserAccountUtils.setVipStatus(userInfo.getVip_info().getIs_vip());
                UserAccountUtils.setVipEndTime(userInfo.getVip_info().getVip_endtime());
                UserAccountUtils.setVipShowText(userInfo.getVip_info().getVip_show_text());
                UserAccountUtils.setVipShowChargePrice(userInfo.getVip_info().getVip_show_charge_price());
                UserAccountUtils.setVipShowItemId(userInfo.getVip_info().getVip_show_item_id());
                UserAccountUtils.setVipLevel(userInfo.getVip_info().getVipLevel());
                UserAccountUtils.setAvatar(userInfo.getAvatar());
                states.vipStatus.set(UserAccountUtils.getVipStatus());
                states.vipExpireText.set(vipExpireText());
                states.vipRemainText.set(vipRemainDaysText());
                states.vipBadge.set(UserAccountUtils.getVipShowText());
                states.vipPriceText.set(vipPriceText());
                states.vipItemId = UserAccountUtils.getVipShowItemId();
                states.vipLevel.set(userInfo.getVip_info().getVipLevel());
                states.vipStatus.set(userInfo.getVip_info().getIs_vip());
            }
            if (userInfo.point != null) {
                UserAccountUtils.setPoint(userInfo.point);
                states.pointBalance.set(Integer.toString(userInfo.point.balance));
                states.couponBalance.set(Integer.toString(userInfo.point.coupon_balance));
            }
            // Zero or negative counts are shown as "0".
            if (userInfo.getFollow_num() <= 0) {
                states.followCount.set("0");
            } else {
                states.followCount.set("" + userInfo.getFollow_num());
            }
            if (userInfo.getFollower_num() <= 0) {
                states.followerCount.set("0");
            } else {
                states.followerCount.set("" + userInfo.getFollower_num());
            }
            if (userInfo.getComment_liked_num() <= 0) {
                states.commentLikedCount.set("0");
            } else {
                states.commentLikedCount.set("" + userInfo.getComment_liked_num());
            }
        }
    }

    public final void loadUserInfo() {
        // The VIP area visibility comes from local storage, default false, before the request is
        // even sent.
        states.vipHidden.set(MMKVUtils.getInstance().getBoolean("mmkv_show_or_hide_vip", false));
        // The subscription is kept so onDestroyView can dispose it. Errors are only logged.
        this.userInfoRequest = RetrofitClient.getInstance().create(LoginService.class).getUserInfo().compose(RxAdapter.schedulersTransformer()).subscribe(response -> applyUserInfo(response), e -> logError(e));
    }

    public static void logError(Throwable e) throws Exception {
        LogUtils.log(e.toString());
    }

    public final void openPersonalPage(long userId) {
        ARouter.getInstance().build("/mine/container/personal").withLong("long_userId", userId).navigation(Utils.getApp());
    }

    public final void reportDurationStats() {
        // Durations are in milliseconds and are truncated to whole minutes, e.g. 150,000 ms shows
        // "2".
        states.readMinutes.set("" + (DurationStatisticsUtil.getReadDuration() / 60000L));
        states.listenMinutes.set("" + (DurationStatisticsUtil.getListenDuration() / 60000L));
        states.watchMinutes.set("" + (DurationStatisticsUtil.getWatchDuration() / 60000L));
        LogUtils.log("initDurationStatistics: watch-" + DurationStatisticsUtil.getWatchDuration() + " read-" + DurationStatisticsUtil.getReadDuration() + " listen-" + DurationStatisticsUtil.getListenDuration());
        // Payload shape: {"watch":{"duration":ms},"read":{...},"listen":{...}}.
        JSONObject dur = new JSONObject();
        try {
            JSONObject watch = new JSONObject();
            JSONObject read = new JSONObject();
            JSONObject listen = new JSONObject();
            watch.put("duration", DurationStatisticsUtil.getWatchDuration());
            read.put("duration", DurationStatisticsUtil.getReadDuration());
            listen.put("duration", DurationStatisticsUtil.getListenDuration());
            dur.put("watch", watch);
            dur.put("read", read);
            dur.put("listen", listen);
        } catch (JSONException ignored) {
        }
        // If building the JSON failed, the report still goes out with whatever was put into dur
        // before the exception.
        NewStat.getInstance().reportShow(null, getPageCode(), "wkr34903", "wkr3490301", null, System.currentTimeMillis(), dur);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // clickProxy is assigned only here, and initData dereferences it. The binding must be
        // created before initData runs.
        return new DataBindingConfig(R.layout.ws_fragment_mine, 146, states).addBindingParam(139, Typeface.createFromAsset(mActivity.getAssets(), "vip.ttf")).addBindingParam(25, clickProxy = new ClickProxy());
    }

    @Override
    public void initViewModel() {
        // states is fragment-scoped. requester is activity-scoped, so it is shared with other
        // fragments of the same activity.
        states = getFragmentScopeViewModel(MineFragmentStates.class);
        requester = getActivityScopeViewModel(WsMainRequester.class);
        // Registering requester as a lifecycle observer ties its callbacks to this fragment's
        // lifecycle.
        getLifecycle().addObserver(requester);
    }

    public final void onEnterPage() {
        StatusBarStyleUtil.setStatusBarStyle(getActivity(), 2);
        LiveDataBus.get().with("common_main_activity_vp_input_enabled").postValue(false);
        states.loggedInVisible.set(UserAccountUtils.isLogin());
        // Shows the cached unread count right away. requestUnReadCount below refreshes it
        // asynchronously.
        if (MessageUtil.getUnreadCount() > 0) {
            states.messageDotVisible.set(true);
            states.messageCount.set(MessageUtil.getUnreadCountText());
        } else {
            states.messageDotVisible.set(false);
        }
        NewStat.getInstance().reportShow(extSourceId, "wkr349", "wkr34907", "wkr3490701", null, System.currentTimeMillis(), null);
        FeedDataRepository.getInstance().requestUnReadCount(result -> onUnReadLoaded(result));
    }

    private void onUnReadLoaded(DataResult result) {
        // A failed or empty result keeps the previous counts and dot state.
        if (result.getResponseStatus().isSuccess() && result.getResult() != null) {
            MessageUtil.likeCount = ((UnReadBean) result.getResult()).like;
            MessageUtil.replyCount = ((UnReadBean) result.getResult()).reply;
            if (MessageUtil.getUnreadCount() > 0) {
                states.messageDotVisible.set(true);
                states.messageCount.set(MessageUtil.getUnreadCountText());
            } else {
                states.messageDotVisible.set(false);
            }
        }
    }

    public final void refreshRequester() {
        requester.loadUnReadCount();
    }

    public final void loadAuditStatus() {
        LoginRepository.getInstance().requestAuditResult(result -> onAuditResult(result));
    }

    /**
     * True when the fragment is not resumed, or when it is hidden. A resumed, visible fragment
     * returns false.
     */
    @Override
    public boolean isPageHidden() {
        return !this.resumed || hidden;
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        if (UserAccountUtils.isLogin()) {
            loadAuditStatus();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Reset before any user info arrives. -1 means the VIP status is not known yet.
        states.vipLevel.set(0);
        states.vipStatus.set(-1);
        // Logged-out users get a fixed welcome title. Logged-in users see their nickname.
        if (!UserAccountUtils.isLogin()) {
            states.welcomeTitle.set("\u6b22\u8fce\u6765\u5230\u9526\u4e66");
        } else {
            states.welcomeTitle.set(UserAccountUtils.getNickName());
        }
        if (UserAccountUtils.isLogin()) {
            // An empty description falls back to the ws_mine_tip string.
            states.nickname.set(StringUtils.isEmpty(UserAccountUtils.getDescription()) ? getString(R.string.ws_mine_tip) : UserAccountUtils.getDescription());
        } else {
            states.nickname.set(getString(R.string.ws_mine_tip));
        }
        states.userDesc.set(UserAccountUtils.getAvatar());
        states.jinshuApp.set(AppUtils.getCurrentApp() == AppUtils.APP.JINSHU);
        // The push and "charge_vip_ok" observers use the fragment lifecycle. "login_ready" and
        // "duration_statistics_update" use the view lifecycle.
        PushMessageManage.getInstance().getPushEvent().observe(this, messages -> onPushMessage(messages));
        if (MessageUtil.getUnreadCount() > 0) {
            states.messageDotVisible.set(true);
            states.messageCount.set(MessageUtil.getUnreadCountText());
        }
        clickProxy.setOnClickListener(view -> onViewClick(view));
        LiveDataBus.get().with("charge_vip_ok", ChargeCheckRespBean.DataBean.class).observe(this, data -> refreshVipInfo(data));
        LiveDataBus.get().with("login_ready", UserInfo.class).observe(getViewLifecycleOwner(), userInfo -> refreshUserInfo(userInfo));
        LiveDataBus.get().with("mine_edit_success").observe(this, obj -> onMineEdited(obj));
        LiveDataBus.get().with("duration_statistics_update").observe(getViewLifecycleOwner(), obj -> onDurationUpdated(obj));
        // A successful unread count updates the shared counters, then sends a type-100 push event.
        // onPushMessage picks that event up to show the dot.
        requester.getUnReadResult().observe(this, new Observer<DataResult<UnReadBean>>() {
            @Override // androidx.lifecycle.Observer
            public void onChanged(DataResult<UnReadBean> stringDataResult) {
                if (stringDataResult.getResponseStatus().isSuccess() && stringDataResult.getResult() != null) {
                    MessageUtil.likeCount = stringDataResult.getResult().like;
                    MessageUtil.replyCount = stringDataResult.getResult().reply;
                    PushMessageManage.getInstance().getPushEvent().send(new PushMessages(100));
                }
            }
        });
    }

    private void onPushMessage(PushMessages messages) {
        // Only type 100 is handled, and it only turns the dot on. Hiding the dot happens in
        // onEnterPage and onUnReadLoaded.
        if (messages.type == 100 && MessageUtil.getUnreadCount() > 0) {
            states.messageDotVisible.set(true);
            states.messageCount.set(MessageUtil.getUnreadCountText());
        }
    }

    private void onViewClick(View view) {
        if (view.getId() == R.id.ws_mine_frame_setting) {
            if (isFragmentAlive()) {
                NewStat.getInstance().reportClick(null, getPageCode(), "wkr34901", "wkr3490101", null, System.currentTimeMillis(), null);
                Intent intent = new Intent(mActivity, AccountSettingActivity.class);
                mActivity.startActivity(intent);
            }
        } else if (view.getId() == R.id.whole_vip_area || view.getId() == R.id.iv_ws_mine_vip_level) {
            NewStat.getInstance().reportClick(null, "wkr349", "wkr34902", "wkr3490201", null, System.currentTimeMillis(), null);
            if (isFragmentAlive()) {
                ARouter.getInstance().build("/ws/vip/container").withInt("ws_new_item_id", states.vipItemId).navigation();
            }
        } else if (view.getId() == R.id.iv_ws_mine_vip_level) {
            if (isFragmentAlive()) {
                ARouter.getInstance().build("/ws/vip/container").withInt("ws_new_item_id", states.vipItemId).navigation();
            }
        } else if (UserAccountUtils.isLogin() && (view.getId() == R.id.cl_mine_user_container || view.getId() == R.id.ws_mine_tv_nickname || view.getId() == R.id.ws_mine_tv_tips)) {
            try {
                // A non-numeric user id makes parseLong throw. The click is then silently dropped,
                // and the click report after it is skipped too.
                openPersonalPage(Long.parseLong(UserAccountUtils.getUserId()));
                NewStat.getInstance().reportClick(extSourceId, getPageCode(), "wkr34909", "wkr3490901", "", System.currentTimeMillis(), null);
            } catch (Exception ignore) {
            }
        } else if (view.getId() == R.id.ws_mine_tv_login || view.getId() == R.id.cl_mine_user_container || (view.getId() == R.id.ws_mine_tv_nickname && !UserAccountUtils.isLogin())) {
            // Each logged-out click counts as a new login request, which stops an earlier
            // message-icon login from redirecting.
            if (!UserAccountUtils.isLogin()) {
                NewStat.getInstance().reportClick(null, getPageCode(), "wkr34905", "wkr27010388", null, System.currentTimeMillis(), null);
                PayUtils.loginRequestCount++;
                if (GtcHolderManager.gtcAvailable) {
                    ARouter.getInstance().build("/mine/container/gtcpopup").navigation();
                } else {
                    ARouter.getInstance().build("/login/activity/other").navigation();
                }
            } else {
                try {
                    openPersonalPage(Long.parseLong(UserAccountUtils.getUserId()));
                } catch (Exception ignore) {
                }
            }
        } else {
            if (view.getId() == R.id.ws_mine_follow_num) {
                try {
                    String followerCount = states.followerCount.get();
                    String followCount = states.followCount.get();
                    // Empty counts are passed as 0. A non-numeric count or user id throws, and the
                    // click is dropped.
                    ARouter.getInstance().build("/mine/activity/my/friend").withInt("key_fans_count", (TextUtils.isEmpty(followerCount) ? 0 : Integer.parseInt(followerCount))).withInt("key_follow_count", (TextUtils.isEmpty(followCount) ? 0 : Integer.parseInt(followCount))).withInt("key_selected_index", 0).withLong("key_user_id", Long.parseLong(UserAccountUtils.getUserId())).navigation();
                } catch (Throwable e) {
                }
            } else if (view.getId() == R.id.ws_mine_follower_num) {
                try {
                    String followerCount = states.followerCount.get();
                    String followCount = states.followCount.get();
                    ARouter.getInstance().build("/mine/activity/my/friend").withInt("key_fans_count", (TextUtils.isEmpty(followerCount) ? 0 : Integer.parseInt(followerCount))).withInt("key_follow_count", (TextUtils.isEmpty(followCount) ? 0 : Integer.parseInt(followCount))).withInt("key_selected_index", 1).withLong("key_user_id", Long.parseLong(UserAccountUtils.getUserId())).navigation();
                } catch (Throwable e) {
                }
            } else if (view.getId() == R.id.ws_mine_frame_preference) {
                startActivity(new Intent(getActivity(), MinePreferenceActivity.class));
                NewStat.getInstance().reportClick(null, getPageCode(), "wkr34904", "wkr3490402", null, System.currentTimeMillis(), null);
            } else if (view.getId() == R.id.ws_mine_frame_young) {
                if (!UserAccountUtils.isLogin()) {
                    if (GtcHolderManager.gtcAvailable) {
                        ARouter.getInstance().build("/mine/container/gtcpopup").navigation();
                    } else {
                        ARouter.getInstance().build("/login/activity/other").navigation();
                    }
                } else {
                    ARouter.getInstance().build("/mine/activity/fortune").navigation();
                    NewStat.getInstance().reportClick(null, "wkr349", "wkr34909", "wkr3490902", null, System.currentTimeMillis(), null);
                }
            } else if (view.getId() == R.id.ws_mine_frame_history) {
                ARouter.getInstance().build("/main/activity/history").navigation(mActivity);
                NewStat.getInstance().reportClick(null, getPageCode(), "wkr34904", "wkr3490401", null, System.currentTimeMillis(), null);
            } else if (view.getId() == R.id.ws_mine_frame_go_video) {
                if (UserAccountUtils.isLogin()) {
                    // Switches the main tab only for logged-in users. Logged-out clicks do
                    // nothing.
                    LiveDataBus.get().with("common_disversion_tab_land", DiversionTabLandBean.class).postValue(new DiversionTabLandBean(2, 1, 3));
                    NewStat.getInstance().reportClick(null, getPageCode(), "wkr34903", "wkr3490302", null, System.currentTimeMillis(), null);
                }
            } else if (view.getId() == R.id.ws_mine_frame_go_read) {
                if (UserAccountUtils.isLogin()) {
                    LiveDataBus.get().with("common_disversion_tab_land", DiversionTabLandBean.class).postValue(new DiversionTabLandBean(2, 1, 2));
                    NewStat.getInstance().reportClick(null, getPageCode(), "wkr34903", "wkr3490301", null, System.currentTimeMillis(), null);
                }
            } else if (view.getId() == R.id.ws_mine_frame_go_audio) {
                if (UserAccountUtils.isLogin()) {
                    LiveDataBus.get().with("common_disversion_tab_land", DiversionTabLandBean.class).postValue(new DiversionTabLandBean(2, 1, 5));
                    NewStat.getInstance().reportClick(null, getPageCode(), "wkr34903", "wkr3490303", null, System.currentTimeMillis(), null);
                }
            } else if (view.getId() == R.id.jump_to_sign) {
                NewStat.getInstance().reportClick(extSourceId, getPageCode(), "wkr34908", "wkr3490802", null, System.currentTimeMillis(), null);
                ARouter.getInstance().build("/benefits/main/containerActivity").withString("url", Constant.Url.getBenefitsUrl()).navigation();
            } else if (view.getId() == R.id.jump_new_item_2) {
                NewStat.getInstance().reportClick(extSourceId, getPageCode(), "wkr34908", "wkr3490801", null, System.currentTimeMillis(), null);
                ARouter.getInstance().build("/ws/vip/container").withInt("ws_new_item_id", states.recommendItemId).navigation();
            } else if (view.getId() == R.id.ws_iv_message || view.getId() == R.id.ws_iv_message_corner) {
                NewStat.getInstance().reportClick(extSourceId, "wkr349", "wkr34907", "wkr3490701", null, System.currentTimeMillis(), null);
                if (!UserAccountUtils.isLogin()) {
                    // Reserve a new request number and remember it. refreshUserInfo compares
                    // against it when "login_ready" arrives.
                    this.loginMark = PayUtils.loginRequestCount + 1;
                    PayUtils.loginRequestCount = this.loginMark;
                    if (GtcHolderManager.gtcAvailable) {
                        ARouter.getInstance().build("/mine/container/gtcpopup").navigation();
                    } else {
                        ARouter.getInstance().build("/login/activity/other").navigation();
                    }
                } else {
                    ARouter.getInstance().build("/mine/container/message").navigation();
                }
            } else if (view.getId() == R.id.ws_mine_frame_my_home) {
                try {
                    openPersonalPage(Long.parseLong(UserAccountUtils.getUserId()));
                    NewStat.getInstance().reportClick(extSourceId, getPageCode(), "wkr34904", "wkr3490404", "", System.currentTimeMillis(), null);
                } catch (Exception ignore) {
                }
            } else if (view.getId() == R.id.coin_area) {
                // Logged-out users are sent to login, and the coin page is not opened.
                if (!UserAccountUtils.isLogin()) {
                    LoginHandler.getInstance().login();
                    return;
                }
                JumpPageUtil.openCoinPage();
                NewStat.getInstance().reportClick(extSourceId, getPageCode(), "wkr34908", "wkr3490803", null, System.currentTimeMillis(), null);
            }
        }
    }

    private void refreshVipInfo(ChargeCheckRespBean.DataBean data) {
        // Refreshed from account storage only. The charge payload itself is not read.
        states.vipStatus.set(UserAccountUtils.getVipStatus());
        states.vipExpireText.set(vipExpireText());
        states.vipRemainText.set(vipRemainDaysText());
        states.vipBadge.set(UserAccountUtils.getVipShowText());
        states.vipPriceText.set(vipPriceText());
        states.vipItemId = UserAccountUtils.getVipShowItemId();
    }

    private void refreshUserInfo(UserInfo userInfo) {
        // The message page opens after login only if no other login request has bumped
        // PayUtils.loginRequestCount since the message icon set loginMark. A later login started
        // from the login button therefore does not redirect to messages.
        if (UserAccountUtils.isLogin() && PayUtils.loginRequestCount == this.loginMark) {
            ARouter.getInstance().build("/mine/container/message").navigation();
        }
        if (!UserAccountUtils.isLogin()) {
            states.welcomeTitle.set("\u6b22\u8fce\u6765\u5230\u9526\u4e66");
        } else {
            states.welcomeTitle.set(UserAccountUtils.getNickName());
        }
        if (UserAccountUtils.isLogin()) {
            states.nickname.set(StringUtils.isEmpty(UserAccountUtils.getDescription()) ? getString(R.string.ws_mine_tip) : UserAccountUtils.getDescription());
        } else {
            states.nickname.set(getString(R.string.ws_mine_tip));
        }
        states.userDesc.set(UserAccountUtils.getAvatar());
        states.vipStatus.set(UserAccountUtils.getVipStatus());
        states.vipExpireText.set(vipExpireText());
        states.vipRemainText.set(vipRemainDaysText());
        states.vipBadge.set(UserAccountUtils.getVipShowText());
        states.vipPriceText.set(vipPriceText());
        states.vipItemId = UserAccountUtils.getVipShowItemId();
        states.loggedIn.set(UserAccountUtils.isLogin());
        // Server values from the login payload override the stored VIP status and set the level.
        if (userInfo != null && userInfo.getVip_info() != null) {
            states.vipStatus.set(userInfo.getVip_info().getIs_vip());
            states.vipLevel.set(userInfo.getVip_info().getVipLevel());
        }
    }

    private void onMineEdited(Object obj) {
        states.welcomeTitle.set(UserAccountUtils.getNickName());
        states.nickname.set(StringUtils.isEmpty(UserAccountUtils.getDescription()) ? getString(R.string.ws_mine_tip) : UserAccountUtils.getDescription());
        states.userDesc.set(UserAccountUtils.getAvatar());
        // An edit may start a new audit, so polling is restarted.
        loadAuditStatus();
    }

    private void onDurationUpdated(Object obj) {
        reportDurationStats();
    }

    private void onAuditResult(DataResult result) {
        // Cancel any pending re-check, so at most one audit poll is scheduled at a time.
        if (this.auditTimer != null) {
            this.auditTimer.dispose();
        }
        if (result.getResponseStatus() != null && result.getResponseStatus().isSuccess()) {
            boolean waiting = false;
            // Scans the stored audit results. A single entry still in "WAIT" is enough to keep
            // polling.
            for (AuditResultBean bean : UserAccountUtils.getAuditResults()) {
                if ("WAIT".equals(bean.getAudit_state())) {
                    waiting = true;
                    break;
                }
            }
            // While an audit is pending, check again in 10 minutes and leave the displayed profile
            // text unchanged.
            if (waiting) {
                this.auditTimer = Observable.timer(10L, TimeUnit.MINUTES).subscribe(tick -> onAuditTimerTick(tick));
                return;
            }
            // Nothing is pending, so show the stored nickname, description and avatar.
            states.welcomeTitle.set(UserAccountUtils.getNickName());
            states.nickname.set(StringUtils.isEmpty(UserAccountUtils.getDescription()) ? getString(R.string.ws_mine_tip) : UserAccountUtils.getDescription());
            states.userDesc.set(UserAccountUtils.getAvatar());
            return;
        }
        // A failed or status-less response is retried after 3 minutes.
        this.auditTimer = Observable.timer(3L, TimeUnit.MINUTES).subscribe(tick -> onAuditRetry(tick));
    }

    private void onAuditTimerTick(Long tick) throws Exception {
        loadAuditStatus();
    }

    private void onAuditRetry(Long tick) throws Exception {
        loadAuditStatus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dispose both subscriptions, so no timer tick or user-info response writes to states
        // after the view is gone.
        if (this.auditTimer != null) {
            this.auditTimer.dispose();
            this.auditTimer = null;
        }
        if (this.userInfoRequest != null) {
            this.userInfoRequest.dispose();
            this.userInfoRequest = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Refresh only when the fragment is both resumed and visible. Showing it while paused does
        // nothing until onResume.
        if (resumed && !hidden) {
            onEnterPage();
            loadUserInfo();
            refreshRequester();
            reportDurationStats();
        }
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause, so isPageHidden and onHiddenChanged see the fragment as not
        // resumed from this point on.
        resumed = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        resumed = true;
        super.onResume();
        // A hidden fragment skips the refresh on resume. onHiddenChanged(false) does it later.
        if (isFragmentAlive() && !hidden) {
            onEnterPage();
            loadUserInfo();
            reportDurationStats();
            if (Boolean.FALSE.equals(states.loggedInVisible.get())) {
                NewStat.getInstance().reportShow(null, getPageCode(), "wkr34905", "wkr27010388", null, System.currentTimeMillis(), null);
            }
            NewStat.getInstance().reportShow(null, "wkr349", "wkr34902", "wkr3490201", null, System.currentTimeMillis(), null);
        }
    }

    @Override // com.zennora.reader.jinshu.lib_common.ui.BaseFragment
    public String getPageCode() {
        return "wkr349";
    }

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        // An empty Bundle is attached so getArguments() is never null for this fragment.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Initial values are read from UserAccountUtils when the holder is constructed. They reflect
     * the stored account until the server response overwrites them.
     */
    public static class MineFragmentStates extends StateHolder {
        public final State<String> welcomeTitle = new State<>("");
        public final State<String> userDesc = new State<>("");
        public final State<String> nickname = new State<>("");
        /**
         * -1 means the VIP status is not known yet.
         */
        public final State<Integer> vipStatus = new State<>(-1);
        public final State<String> vipExpireText = new State<>(MineFragment.vipExpireTextForState());
        public final State<String> vipRemainText = new State<>(MineFragment.vipRemainTextForState());
        public final State<String> vipBadge = new State<>(UserAccountUtils.getVipShowText());
        public final State<String> vipPriceText = new State<>(MineFragment.vipPriceTextForState());
        public int vipItemId = UserAccountUtils.getVipShowItemId();
        public final State<Boolean> vipHidden = new State<>(false);
        public final State<Boolean> loggedIn = new State<>(UserAccountUtils.isLogin());
        public final State<Boolean> jinshuApp = new State<>(true);
        public final State<Boolean> loggedInVisible = new State<>(false);
        public final State<Boolean> pendingFlag = new State<>(false);
        public final State<String> readMinutes = new State<>("0");
        public final State<String> listenMinutes = new State<>("0");
        public final State<String> watchMinutes = new State<>("0");
        public final State<String> koiBalance = new State<>("0");
        public final State<String> koiTodayAttain = new State<>("0");
        public final State<String> pointBalance = new State<>("0");
        public final State<String> couponBalance = new State<>("0");
        public final State<String> followerCount = new State<>("0");
        public final State<String> followCount = new State<>("0");
        public final State<String> commentLikedCount = new State<>("0");
        public final State<Boolean> recommendVipVisible = new State<>(false);
        public final State<String> recommendPriceText = new State<>("");
        public final State<String> recommendVipText = new State<>("");
        /**
         * -1 until a recommend_vip section has been received.
         */
        public int recommendItemId = -1;
        public final State<String> messageCount = new State<>("");
        public final State<Boolean> messageDotVisible = new State<>(false);
        public final State<Integer> vipLevel = new State<>(0);
    }

    public static class VipBgBean {
    }
}
