/*
 * Renders the user's profile page: the nickname and login button, avatar, reward and gift counts,
 * reading-time figures, sex channel with preference tags, the VIP block, and a horizontal strip of
 * recent reading summaries. requestUserInfo starts two independent network requests, one for user
 * info and one for the first page of summaries. Each result is checked against a detached view
 * before it touches the binding, and user info is also written into UserAccountUtils. Data is
 * fetched again on resume, when the fragment is shown again, and on bus events. initView needs
 * states from initViewModel and clickProxy from getDataBindingConfig to be set already.
 */
package com.zennora.reader.jinshu.module_mine.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.api.LoginService;
import com.zennora.reader.jinshu.lib_common.data.bean.MineReaderSummaryBean;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserPreferenceBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeCheckRespBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.fit.FitTextApi;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.router.RouterManager;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.ClickUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.DurationStatisticsUtil;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.LoginHandler;
import com.zennora.reader.jinshu.lib_common.utils.PayUtils;
import com.zennora.reader.jinshu.lib_common.utils.ReaderSummaryUtil;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.SimpleCache;
import com.zennora.reader.jinshu.lib_common.utils.TimeUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.adapter.MineSummaryAdapter;
import com.zennora.reader.jinshu.module_mine.data.bean.MineSummaryBean;
import com.zennora.reader.jinshu.module_mine.databinding.MineFragmentMineNewBinding;
import com.zennora.reader.jinshu.module_mine.ui.activity.AccountSettingActivity;
import com.zennora.reader.jinshu.module_mine.ui.activity.MineShareActivity;
import com.zennora.reader.jinshu.module_mine.util.MineStat;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.alibaba.android.arouter.launcher.ARouter;

public class MineFragment extends BaseFragment {

    /**
     * Mirrors the last onHiddenChanged value. Together with resumed it decides whether a refresh
     * runs.
     */
    public boolean hidden = false;
    /**
     * Set to true in onResume before super runs and to false in onPause, so it is current whenever
     * onHiddenChanged reads it.
     */
    public boolean resumed;
    public MineFragmentMineNewBinding binding;
    public MineFragmentStates states;
    public ClickProxy clickProxy;
    /**
     * Kept so onDestroyView can cancel requests still in flight before their callbacks reach the
     * binding.
     */
    public Disposable userInfoDisposable, summaryDisposable;
    /**
     * Item id passed to the VIP route. It stays 0 until user info arrives and is clamped at 0 or
     * above from the server value.
     */
    public int vipItemId = 0;

    public PreferenceAdapter preferenceAdapter;
    /**
     * Backs preferenceAdapter. It is cleared and refilled in place on each user-info response, so
     * the adapter always holds the same list instance.
     */
    public final List<UserPreferenceBean.Topic> topics = new ArrayList<>();
    /**
     * Backs summaryAdapter. showSummaryList replaces its contents and never the list itself.
     */
    public final List<MineSummaryBean> summaryList = new ArrayList<>();
    /**
     * Used both as the page size requested from the server and as the cap when records are
     * flattened. Reaching the cap is the only signal that more summaries exist.
     */
    public final int maxSummaryCount = 5;
    /**
     * Keeps the scroll listener from scheduling a second bounce while one is pending. It is
     * cleared on each early exit of scheduleScroll and at the end of scrollByItemWidth.
     */
    public boolean loadingMore = false;
    /**
     * True only when the first page filled every slot. While it is false, scrolling the strip to
     * its end does nothing.
     */
    public boolean hasMoreSummary = false;
    public MineSummaryAdapter summaryAdapter;

    /**
     * Formats total hours to one decimal place. For example, 5400 seconds gives 1.5 hours, shown
     * as "1.5".
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("0.0");

    /**
     * Both URLs come from user info. While either is empty or null, its click target does nothing.
     */
    public String coinMallUrl = "";
    public String rechargeRecordUrl = "";

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * True while the fragment is paused or hidden.
     */
    public boolean shouldDelayLoad() {
        return !resumed || hidden;
    }

    /**
     * The payload is ignored. A successful charge only triggers a fresh user-info fetch.
     */
    private void onChargeSuccess(ChargeCheckRespBean.DataBean dataBean) {
        requestUserInfo();
    }

    private void onSwitchSex(Object o) {
        if (!isAdded() || !isFragmentAlive()) {
            return;
        }
        requestUserInfo();
    }

    /**
     * Starts a network refresh, then updates the header at once from local account state, so the
     * nickname and login button change before the response arrives. The UserInfo carried by the
     * event is never read.
     */
    private void onLoginReady(UserInfo userInfo) {
        if (binding == null || !isAdded() || !isFragmentAlive()) {
            return;
        }
        requestUserInfo();
        if (!UserAccountUtils.isLogin()) {
            binding.wsMineTvNickname.setText(FitTextApi.INSTANCE.getGuestNickname());
            binding.tvLoginBtn.setVisibility(View.VISIBLE);
        } else {
            binding.wsMineTvNickname.setText(UserAccountUtils.getNickname());
            binding.tvLoginBtn.setVisibility(View.GONE);
        }
        states.avatar.set(UserAccountUtils.getAvatar());
    }

    /**
     * Updates only the nickname and avatar, and takes both from local account storage rather than
     * from the network.
     */
    private void onMineEditSuccess(Object o) {
        if (binding == null || !isAdded() || !isFragmentAlive()) {
            return;
        }
        binding.wsMineTvNickname.setText(UserAccountUtils.getNickname());
        states.avatar.set(UserAccountUtils.getAvatar());
    }

    @Override
    public void initView() {
        super.initView();
        // Every later step in this method writes through this cast binding, so it must come first.
        binding = (MineFragmentMineNewBinding) getBinding();

        // The adapter keeps a reference to topics. Later clear and addAll calls followed by
        // notifyDataSetChanged refresh it.
        preferenceAdapter = new PreferenceAdapter(topics);
        binding.rvLikeTag.setLayoutManager(new LinearLayoutManager(Utils.getApp(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvLikeTag.setAdapter(preferenceAdapter);

        if (!UserAccountUtils.isLogin()) {
            binding.wsMineTvNickname.setText(FitTextApi.INSTANCE.getGuestNickname());
            binding.tvLoginBtn.setVisibility(View.VISIBLE);
        } else {
            binding.wsMineTvNickname.setText(UserAccountUtils.getNickname());
            binding.tvLoginBtn.setVisibility(View.GONE);
        }
        states.avatar.set(UserAccountUtils.getAvatar());


        // Every clickable view in the layout dispatches through the proxy to onMineClick.
        clickProxy.setOnClickListener(v -> onMineClick(v));

        // Charge and edit events are observed with the fragment as lifecycle owner and outlive the
        // view, while sex and login events use the view's owner. This is why those handlers check
        // binding and attachment.
        LiveDataBus.get().with("charge_vip_ok", ChargeCheckRespBean.DataBean.class).observe(this, this::onChargeSuccess);

        LiveDataBus.get().with("switch_sex").observe(getViewLifecycleOwner(), value -> {
            onSwitchSex(value);
        });
        LiveDataBus.get().with("login_ready", UserInfo.class).observe(getViewLifecycleOwner(), this::onLoginReady);
        LiveDataBus.get().with("mine_edit_success").observe(this, value -> onMineEditSuccess(value));

        summaryAdapter = new MineSummaryAdapter(summaryList);
        binding.rvSummary.setLayoutManager(new LinearLayoutManager(Utils.getApp(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvSummary.setAdapter(summaryAdapter);

        binding.rvSummary.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Without further summaries, an overscroll at the end does not open the list.
                if (!hasMoreSummary) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (null != layoutManager && !loadingMore) {
                    //条目总数
                    int itemCount = layoutManager.getItemCount();
                    //当前加载完可见item最后item的position
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    //加载时避免重复
                    if (!loadingMore && lastVisiblePosition >= itemCount - 1) {
                        //滑到末尾时回弹并打开摘要列表
                        loadMoreData();
                        // loadMoreData only posts delayed work, so this flag is already true
                        // before that work runs on the main thread.
                        loadingMore = true;
                    }
                }
            }
        });

        // Shows today's month and day until a summary response supplies the date of the newest
        // entry.
        binding.tvSummaryMonth.setText(TimeUtils.formatNow(new SimpleDateFormat("MM")));
        binding.tvSummaryDay.setText(TimeUtils.formatNow(new SimpleDateFormat("dd")));
    }

    /**
     * 加载更多
     */
    public void loadMoreData() {
        // Waits 500 ms after the overscroll before running scheduleScroll.
        binding.rvSummary.postDelayed(this::scheduleScroll, 500);
    }

    /**
     * Finds the view of the last item, which is the footer when more exist. If the layout manager
     * or that view is missing, it clears loadingMore and returns without opening the list.
     * Otherwise it posts the scroll-back 50 ms later and opens the summary list straight away,
     * without waiting for the scroll.
     */
    private void scheduleScroll() {
        try {
            LinearLayoutManager lm = (LinearLayoutManager) binding.rvSummary.getLayoutManager();
            if (lm == null) {
                loadingMore = false;
                return;
            }
            int lastPosition = lm.getItemCount() - 1;
            View lastItemView = lm.findViewByPosition(lastPosition);
            if (lastItemView == null) {
                loadingMore = false;
                return;
            }
            binding.rvSummary.postDelayed(() -> scrollByItemWidth(lastItemView), 50);
        } catch (Throwable ignore) {
        }
        openSummaryList();
    }

    private void scrollByItemWidth(@NonNull View itemView) {
        try {
            // 计算需要滚动的距离
            int scrollDistance = -itemView.getWidth() - ScreenUtils.dp2px(12.0f);
            binding.rvSummary.smoothScrollBy(scrollDistance, 0);
        } catch (Throwable ignored) {
        }
        // Runs even when the scroll throws, so the listener is never left blocked.
        loadingMore = false;
    }

    @Override
    public void initViewModel() {
        // Fragment-scoped, so it survives view recreation. getDataBindingConfig reads it, so it
        // must be set first.
        states = getFragmentScopeViewModel(MineFragmentStates.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        DataBindingConfig dataBinding = new DataBindingConfig(R.layout.mine_fragment_mine_new, BR.viewModelVariable, states);
        // clickProxy is created here, inside the binding config. initView relies on this having
        // run before it registers the listener.
        dataBinding.addBindingParam(BR.clickProxyVariable, clickProxy = new ClickProxy());
        return dataBinding;
    }

    @Override
    public String getPageCode() {
        // This page code is reused in stat events and passed as the source of login requests.
        return "wkr349";
    }

    public final void refreshData() {
        requestUserInfo();
    }

    public final void requestUserInfo() {
        // First request: user info. The subscriber updates storage and the UI only while the view
        // is alive and the response has a result.
        userInfoDisposable = RetrofitClient.getInstance().create(LoginService.class)
                .getUserInfo()
                .compose(RxAdapter.schedulersTransformer())
                .subscribe(baseResponse -> {
                    if (binding == null || !isFragmentAlive() || !isAdded() || null == baseResponse || null == baseResponse.getResult()) {
                        return;
                    }

                    // Stores the result together with the server time first. The fields below are
                    // then read from the same object.
                    UserAccountUtils.updateUserInfo(baseResponse.getResult(), baseResponse.getServer_time());
                    UserInfo userInfo = baseResponse.getResult();
                    UserAccountUtils.setUserInfo(userInfo);

                    if (null != userInfo.getKoi_fish()) {
                        int koi = userInfo.getKoi_fish().getBalance();
                        // The displayed reward balance is clamped at 0, while the raw balance is
                        // stored.
                        binding.tvReward.setText(String.valueOf(Math.max(koi, 0)));
                        UserAccountUtils.setKoiFishBalance(userInfo.getKoi_fish().getBalance());
                    }

                    states.avatar.set(baseResponse.getResult().getAvatar());

                    this.coinMallUrl = userInfo.getCoin_mall();
                    this.rechargeRecordUrl = userInfo.getCoin_mall_order();

                    // Login state comes from local account storage, not from this response.
                    if (!UserAccountUtils.isLogin()) {
                        binding.wsMineTvNickname.setText(FitTextApi.INSTANCE.getGuestNickname());
                        binding.tvLoginBtn.setVisibility(View.VISIBLE);
                    } else {
                        binding.wsMineTvNickname.setText(userInfo.getNickname());
                        binding.tvLoginBtn.setVisibility(View.GONE);
                    }

                    binding.tvRecharge.setText(String.valueOf(userInfo.getGiftExchangeNumber()));

                    // Today's read time is the stored total plus the running session, converted
                    // from milliseconds to seconds. The all-time total adds the server's
                    // totalReadDuration as seconds.
                    long todayDuration = (DurationStatisticsUtil.getTodayReadDuration() + DurationStatisticsUtil.getCurrentReadDuration()) / 1000;
                    long allDuration = todayDuration + userInfo.totalReadDuration;

                    // One cup per 30 minutes read today, capped at 6. For example, 4000 s gives
                    // 4000 / 1800 = 2 cups.
                    int cupCount = (int) Math.min(6, todayDuration / 1800);
                    binding.tvGetCupNum.setText(cupCount + "");
                    if (cupCount > 0) binding.viewShareCupPoint.setVisibility(View.VISIBLE);
                    else binding.viewShareCupPoint.setVisibility(View.GONE);

                    long todayDurationMin = todayDuration / 60;
                    // Any reading under one minute still shows "1". For example, 45 s gives 0
                    // minutes, but "1" is displayed.
                    if (todayDurationMin == 0 && todayDuration > 0) {
                        binding.tvTodayDurationNum.setText("1");
                    } else {
                        binding.tvTodayDurationNum.setText(todayDurationMin + "");
                    }

                    double allHour = (allDuration * 1.0) / 60 / 60;
                    // Totals under 0.1 hour (360 s) show "0". For example, 9000 s gives 2.5 hours,
                    // shown as "2.5".
                    if (allHour < 0.1) {
                        binding.tvAllDurationNum.setText("0");
                    } else {
                        binding.tvAllDurationNum.setText(decimalFormat.format(allHour));
                    }

                    //用户偏好
                    topics.clear();
                    if (null != userInfo.preferenceBean) {
                        // Only channel 1 or 2 shows the sex row and fills the tags. Any other
                        // value, or a missing preference, hides the row and leaves the tags empty.
                        if (userInfo.preferenceBean.channel == 1 || userInfo.preferenceBean.channel == 2) {
                            binding.llSex.setVisibility(View.VISIBLE);
                            if (userInfo.preferenceBean.channel == 1) {
                                binding.tvSex.setText("我是男生");
                                binding.ivMineCommonTag.setImageResource(R.mipmap.common_channel_boy_mine);
                            } else {
                                binding.tvSex.setText("我是女生");
                                binding.ivMineCommonTag.setImageResource(R.mipmap.common_channel_girl_mine);
                            }

                            if (CollectionUtils.isNotEmpty(userInfo.preferenceBean.topics)) {
                                topics.addAll(userInfo.preferenceBean.topics);
                            }
                        } else {
                            binding.llSex.setVisibility(View.GONE);
                        }
                    } else {
                        binding.llSex.setVisibility(View.GONE);
                    }
                    // Called on every path, so tags cleared above disappear even when no
                    // preference came back.
                    preferenceAdapter.notifyDataSetChanged();

                    boolean isNewSevenDay = userInfo.isNu_seven_day();
                    SimpleCache.INSTANCE.setNewSevenDay(isNewSevenDay);
                    if (userInfo.getWelfare_url() != null) {
                        MMKVUtils.getInstance().putString("mmkv_key_welfare_url ", userInfo.getWelfare_url());
                    }
                    //用户VIP
                    if (userInfo.getVip_info() != null) {
                        UserAccountUtils.setIsVip(userInfo.getVip_info().getIs_vip());
                        UserAccountUtils.setVipEndTime(userInfo.getVip_info().getVip_endtime());
                        UserAccountUtils.setVipShowText(userInfo.getVip_info().getVip_show_text());
                        UserAccountUtils.setVipShowChargePrice(userInfo.getVip_info().getVip_show_charge_price());
                        UserAccountUtils.setVipShowItemId(userInfo.getVip_info().getVip_show_item_id());
                        UserAccountUtils.setVipInfo(userInfo.getVip_info());

                        UserAccountUtils.setAvatar(userInfo.getAvatar());

                        String vipTitle = userInfo.getVip_info().getTitle();
                        binding.tvVipTitle.setText(TextUtils.isEmpty(vipTitle) ? "" : vipTitle);
                        String vipInfo = userInfo.getVip_info().getTips();
                        binding.tvVipInfo.setText(TextUtils.isEmpty(vipInfo) ? "" : vipInfo);
                        vipItemId = Math.max(userInfo.getVip_info().getVip_show_item_id(), 0);
                        String vipButton = userInfo.getVip_info().getBtn_txt();
                        // The VIP button appears only when the server sets btn_show to 1 and
                        // supplies non-empty text.
                        if (userInfo.getVip_info().getBtn_show() == 1 && !TextUtils.isEmpty(vipButton)) {
                            binding.tvOpenVip.setVisibility(View.VISIBLE);
                            binding.tvOpenVip.setText(vipButton);
                        } else {
                            binding.tvOpenVip.setVisibility(View.GONE);
                        }
                    }

                    //用户积分
                    if (null != userInfo.point) {
                        UserAccountUtils.setPoint(userInfo.point);
                    }
                }, throwable -> {
                    LogUtils.log(throwable.toString());
                });

        // Second request: the first page of reading summaries, offset 0, up to maxSummaryCount
        // entries. It runs in parallel with the user-info request.
        summaryDisposable = RetrofitClient.getInstance().create(LoginService.class)
                .getReaderSummary(0, maxSummaryCount)
                .compose(RxAdapter.schedulersTransformer())
                .subscribe(baseResponse -> {
                    if (binding == null || !isFragmentAlive() || !isAdded()) {
                        return;
                    }
                    ArrayList<MineSummaryBean> summarys = new ArrayList<>();
                    if (null != baseResponse && null != baseResponse.getResult() && CollectionUtils.isNotEmpty(baseResponse.getResult().list)) {
                        // Each record of each book becomes one entry, stopping at maxSummaryCount
                        // across all books. For example, with book A holding 3 records and book B
                        // holding 4, the result is all 3 from A plus the first 2 from B.
                        for (MineReaderSummaryBean.MineReaderSummaryItemBean item : baseResponse.getResult().list) {
                            if (null != item && null != item.book && CollectionUtils.isNotEmpty(item.records)) {
                                for (MineReaderSummaryBean.RecordBean record : item.records) {
                                    if (null != record) {
                                        int chapterStartIndex = 0;
                                        int chapterEndIndex = 0;
                                        try {
                                            // seq is read as "start:end". A missing part, a null
                                            // value or a non-number leaves that index at 0. For
                                            // example, "12:15" gives 12 and 15, while "7" gives 7
                                            // and 0.
                                            chapterStartIndex = Integer.parseInt(record.seq.split(":")[0]);
                                        } catch (Throwable ignore) {
                                        }
                                        try {
                                            chapterEndIndex = Integer.parseInt(record.seq.split(":")[1]);
                                        } catch (Throwable ignore) {
                                        }
                                        String tagName = "";
                                        // The first tag's name labels the entry. With no tags, the
                                        // label is empty.
                                        if (CollectionUtils.isNotEmpty(item.book.tags) && item.book.tags.get(0) != null) {
                                            tagName = item.book.tags.get(0).tag_name;
                                        }
                                        ReaderSummaryUtil.ReaderSummaryData summaryData = new ReaderSummaryUtil.ReaderSummaryData(
                                                item.book.id, record.chapterid, chapterStartIndex, chapterEndIndex,
                                                item.book.cover, item.book.name, tagName,
                                                item.book.finish, record.content, item.book.author_name, record.created);
                                        // Type 0 marks a summary entry. The "more" footer added in
                                        // showSummaryList uses type 2.
                                        summarys.add(new MineSummaryBean(0, summaryData));
                                        if (CollectionUtils.size(summarys) >= maxSummaryCount) {
                                            break;
                                        }
                                    }
                                }
                                if (CollectionUtils.size(summarys) >= maxSummaryCount) {
                                    break;
                                }
                            }
                        }
                    }
                    showSummaryList(summarys);
                }, throwable -> {
                    if (binding == null || !isFragmentAlive() || !isAdded()) {
                        return;
                    }
                    // A failed request shows the empty state, the same as a response with no
                    // records.
                    showSummaryList(new ArrayList<>());
                });
    }

    /**
     * Replaces the strip's contents. A full page turns on hasMoreSummary and appends a type 2
     * footer after the summaries. The date labels follow the first entry's time, converted from
     * seconds to milliseconds, and fall back to today.
     */
    public final void showSummaryList(ArrayList<MineSummaryBean> summarys) {
        summaryList.clear();
        if (CollectionUtils.isNotEmpty(summarys)) {
            binding.tvSummaryEmpty.setVisibility(View.GONE);
            binding.clSummaryList.setVisibility(View.VISIBLE);
            summaryList.addAll(summarys);
            if (CollectionUtils.size(summarys) >= maxSummaryCount) {
                hasMoreSummary = true;
                summaryAdapter.addItem(new MineSummaryBean(2, null));
            } else {
                hasMoreSummary = false;
            }
            if (CollectionUtils.isNotEmpty(summaryList) && summaryList.get(0) != null) {
                ReaderSummaryUtil.ReaderSummaryData summaryData = summaryList.get(0).getData();
                if (null != summaryData) {
                    binding.tvSummaryMonth.setText(TimeUtils.formatTime(summaryData.time * 1000L, new SimpleDateFormat("MM")));
                    binding.tvSummaryDay.setText(TimeUtils.formatTime(summaryData.time * 1000L, new SimpleDateFormat("dd")));
                } else {
                    binding.tvSummaryMonth.setText(TimeUtils.formatNow(new SimpleDateFormat("MM")));
                    binding.tvSummaryDay.setText(TimeUtils.formatNow(new SimpleDateFormat("dd")));
                }
            } else {
                binding.tvSummaryMonth.setText(TimeUtils.formatNow(new SimpleDateFormat("MM")));
                binding.tvSummaryDay.setText(TimeUtils.formatNow(new SimpleDateFormat("dd")));
            }
        } else {
            // With no entries, the list container is hidden and the empty text is shown instead.
            binding.tvSummaryEmpty.setVisibility(View.VISIBLE);
            binding.clSummaryList.setVisibility(View.GONE);
        }
        summaryAdapter.notifyDataSetChanged();
    }

    /**
     * Called at the end of refreshState. Its body is empty.
     */
    public void onStatRefresh() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops the pending callbacks. Nulling the fields means a second destroy does
        // nothing.
        if (null != userInfoDisposable) {
            userInfoDisposable.dispose();
            userInfoDisposable = null;
        }
        if (null != summaryDisposable) {
            summaryDisposable.dispose();
            summaryDisposable = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Refreshes only when the fragment becomes visible while resumed. Hiding it, or unhiding
        // it while paused, fetches nothing.
        if (resumed && !hidden) {
            refreshState();
            refreshData();
        }
    }

    @Override
    public void onPause() {
        // Cleared before super so any code triggered during the pause sees the fragment as not
        // resumed.
        this.resumed = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        // Set before super so that onHiddenChanged calls made during resume already see it as
        // true.
        resumed = true;
        super.onResume();
        if (isFragmentAlive() && !hidden) {
            refreshState();
            refreshData();
            // refreshState has just updated loggedIn, so this logged-out exposure event reflects
            // the current account state.
            if (Boolean.FALSE.equals(states.loggedIn.get())) {
                NewStat.getInstance().recordShow(null, getPageCode(), "wkr34905", "wkr27010388", null, System.currentTimeMillis(), null);
            }
            NewStat.getInstance().recordShow(null, "wkr349", "wkr34902", "wkr3490201", null, System.currentTimeMillis(), null);

            // The reward and recharge entries are six views that are hidden or shown together.
            // When shown, each reports an exposure with flag 0, while clicks report 1.
            if (UserAccountUtils.isRewardEntryHidden()) {
                binding.viewB.setVisibility(View.GONE);
                binding.tvRewardTitle.setVisibility(View.GONE);
                binding.tvReward.setVisibility(View.GONE);
                binding.viewA.setVisibility(View.GONE);
                binding.tvRechargeTitle.setVisibility(View.GONE);
                binding.tvRecharge.setVisibility(View.GONE);
            } else {
                MineStat.INSTANCE.statRechargeRecord(getPageCode(), 0);
                MineStat.INSTANCE.statRewardNum(getPageCode(), 0);

                binding.viewB.setVisibility(View.VISIBLE);
                binding.tvRewardTitle.setVisibility(View.VISIBLE);
                binding.tvReward.setVisibility(View.VISIBLE);
                binding.viewA.setVisibility(View.VISIBLE);
                binding.tvRechargeTitle.setVisibility(View.VISIBLE);
                binding.tvRecharge.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void refreshState() {
        // Posts false on this channel each time the page is refreshed on resume or unhide.
        LiveDataBus.get().with("common_main_activity_vp_input_enabled").postValue(false);

        // Keeps the bound login state current, since the states holder captures it only when it is
        // created.
        states.loggedIn.set(UserAccountUtils.isLogin());
        NewStat.getInstance().recordShow(getPageCode(), "wkr349", "wkr34907", "wkr3490701", null, System.currentTimeMillis(), null);
        onStatRefresh();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Ignores clicks while the fragment is detached, and any click within 500 ms of the previous
     * one.
     */
    private void onMineClick(View v) {
        if (!isFragmentAlive() || !isAdded()) {
            return;
        }
        if (ClickUtils.isFastClick(500)) {
            return;
        }

        if (v.getId() == R.id.iv_setting) {
            Intent intent = new Intent(mActivity, AccountSettingActivity.class);
            mActivity.startActivity(intent);
        } else if (v.getId() == R.id.iv_summary_more || v.getId() == R.id.tv_summary_more) {
            openSummaryList();
        } else if (v.getId() == R.id.view_reward_num) {
            // The mall URL arrives only with user info. Before that, or if the server sends none,
            // the tap does nothing.
            if (TextUtils.isEmpty(this.coinMallUrl)) {
                return;
            }
            RouterManager.getInstance().openUrl(Utils.getApp(), coinMallUrl);
            MineStat.INSTANCE.statRewardNum(getPageCode(), 1);
        } else if (v.getId() == R.id.view_recharge_record) {
            if (TextUtils.isEmpty(rechargeRecordUrl)) {
                return;
            }
            RouterManager.getInstance().openUrl(Utils.getApp(), rechargeRecordUrl);
            MineStat.INSTANCE.statRechargeRecord(getPageCode(), 1);
        } else if (v.getId() == R.id.cl_mine_user_container) {
            if (!UserAccountUtils.isLogin()) {
                // The counter is incremented before login starts. The first argument to toLogin is
                // 0 for the header and 1 for share.
                PayUtils.loginClickCount++;
                LoginHandler.getInstance().toLogin(0, getPageCode());
            }
        } else if (v.getId() == R.id.ll_download_manager) {
            ARouter.getInstance().build("/reader/activity/download").navigation();
        } else if (v.getId() == R.id.ll_change_sex) {
            if (isAdded() && isFragmentAlive()) {
                // The sex picker opens only when the host activity is a BaseActivity.
                if (mActivity instanceof BaseActivity) {
                    ((BaseActivity) mActivity).onSelectSexPopReq();
                }
            }
        } else if (v.getId() == R.id.view_vip_area) {
            if (!isFragmentAlive() || !isAdded()) {
                return;
            }
            ARouter.getInstance().build("/ws/vip/container")
                    .withInt("ws_new_item_id", vipItemId)
                    .navigation();
        } else if (v.getId() == R.id.iv_share || v.getId() == R.id.cl_share_cup) {
            // Sharing needs a logged-in user. Otherwise the tap starts the login flow instead of
            // opening the share screen.
            if (!UserAccountUtils.isLogin()) {
                PayUtils.loginClickCount++;
                LoginHandler.getInstance().toLogin(1, getPageCode());
            } else {
                Intent intent = new Intent(mActivity, MineShareActivity.class);
                mActivity.startActivity(intent);
            }
        }
    }

    public final void openSummaryList() {
        // Opens the full summary list. It is reached from the "more" controls and from
        // overscrolling the strip.
        ARouter.getInstance().build("/mine/summaryList").navigation();
    }


    /**
     * Bound to the layout. avatar starts empty and is filled from local storage or the network.
     * loggedIn takes the login state at creation and is updated on each refreshState.
     */
    public static class MineFragmentStates extends StateHolder {
        //用户头像
        public final State<String> avatar = new State<>("");
        //是否已登录
        public final State<Boolean> loggedIn = new State<>(UserAccountUtils.isLogin());
    }

}
