/*
 * Displays one short story in a scroll view and handles unlocking it, either through a rewarded ad
 * or a VIP purchase. The fragment requests the story detail, the first page, any remaining pages
 * and a free-one offer through the requester, and each result feeds the fragment-scoped states
 * that the data-bound layout reads. Each content result stores raw text in content or extraContent
 * and then calls refreshView. refreshView uses the VIP, free-mode and lock flags to decide whether
 * the bound text is the first page alone or the first page plus the rest. The saved scroll offset
 * is read from and written to the local database on an io thread. Reading time and progress are
 * reported on scroll, pause and page leave. initData and initListener dereference states,
 * requester and clickProxy, so they depend on initViewModel and getDataBindingConfig having
 * created them.
 */
package com.zennora.reader.jinshu.module_reader.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.AutoOpenDataBean;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderReadingStory;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeCheckRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.lib_common.router.wsapi.TheaterApiUtil;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.utils.AuthAutoBeanUtil;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.LoginHandler;
import com.zennora.reader.jinshu.lib_common.utils.PayUtils;
import com.zennora.reader.jinshu.lib_common.view.ChapterDrawnView;
import com.zennora.reader.jinshu.lib_ui.ui.view.VipChargeBottomView;
import com.zennora.reader.jinshu.lib_ui.ui.view.VipChargeClickListener;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_ad.data.bean.AdEndReportRespBean;
import com.zennora.reader.jinshu.module_ad.data.bean.AdStartReportRespBean;
import com.zennora.reader.jinshu.module_ad.data.repository.AdReportRepository;
import com.zennora.reader.jinshu.module_ad.manager.RewardCacheManager;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.audioreader.AudioApi;
import com.zennora.reader.jinshu.module_reader.data.StoryStat;
import com.zennora.reader.jinshu.module_reader.data.bean.StoryReadBean;
import com.zennora.reader.jinshu.module_reader.data.bean.UserFreeOneBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.StoryReadStatusEntity;
import com.zennora.reader.jinshu.module_reader.database.repository.UserDbRepository;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderFragmentShortStoryBinding;
import com.zennora.reader.jinshu.module_reader.domain.request.ShortStoryRequester;
import com.zennora.reader.jinshu.module_reader.domain.states.ShortStoryFragmentStates;
import com.zennora.reader.jinshu.module_reader.utils.BasicTypeUtil;
import com.zennora.reader.jinshu.module_reader.view.ShortStoryScrollView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import toast.ToastUtils;

import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * Reachable through this router path. The fragment also acts as the default-page click callback
 * and as the scroll view's listener, and the binding config hands it to the layout for both roles.
 */
@Route(path = "/reader/shortStoryFragment")
public class ShortStoryFragment extends BaseFragment
        implements WsDefaultView.OnDefaultPageClickCallback,
        ShortStoryScrollView.Listener {

    /**
     * Parsed from the "story_id" argument and left at 0 when that key is absent. initData makes no
     * requests while it is 0 or below.
     */
    public int storyId;
    public ShortStoryFragmentStates states;
    public ShortStoryRequester requester;
    public ChapterDrawnView drawnView;
    /**
     * Holds only the first page's text. The remaining pages go into extraContent, and the two are
     * joined only when the story is unlocked.
     */
    public String content = "";
    public String extraContent = "";
    /**
     * Page count from the first-page result. A value above 1 triggers one request for the
     * remaining pages.
     */
    public int totalPage = 1;
    public ShortStoryScrollView scrollView;
    /**
     * Vertical offset restored from the database. It stays 0 when nothing was saved, and
     * refreshView skips the jump in that case.
     */
    public int scrollPosition = 0;

    public ClickProxy clickProxy;
    public VipChargeBottomView chargeView;
    /**
     * Start of the current reading-time window. onResume resets it, and so does every call to
     * recordReadingDuration.
     */
    public long readStartTime;
    public ChargeRepository chargeRepository;
    /**
     * Id of a VIP order created in the popup but not yet settled. While it is nonzero,
     * checkPendingCharge rechecks it on resume. Every charge outcome resets it to 0.
     */
    public long orderId;
    public String payWayCode;

    public int freeOneId;

    /**
     * Copy of the shared PayUtils request code taken when this page starts a login for VIP.
     * onLoginReady opens the purchase popup only while the two still match; -1 means no login was
     * started here.
     */
    public int vipRequestCode = -1;

    /**
     * Runs on the io scheduler, so scrollPosition is written off the main thread. Only a positive
     * stored offset replaces the default. The restored value takes effect on the next
     * refreshView(true) call, made by the detail, first-page and rest-page callbacks.
     */
    private void loadReadStatus(ObservableEmitter<String> emitter) throws Exception {
        UserDbRepository repository = UserDbRepository.getInstance();
        StoryReadStatusEntity readStatus = repository.getStoryReadStatus(storyId);
        repository.close();
        if (readStatus == null) {
            return;
        }
        if (readStatus.percent_y > 0) {
            scrollPosition = readStatus.percent_y;
            LogUtils.d("tagShortStoryOak", "subscribe: " + readStatus.percent_y + " - " + Thread.currentThread().getName());
        }
    }

    /**
     * A null result is ignored. Otherwise the detail is cached as JSON, the collect, info and
     * pricing flags are derived, and refreshView(true) applies them and the saved scroll offset.
     */
    private void onBookDetail(DataResult<BookDetailEntity> dataResult) {
        if (dataResult == null) {
            return;
        }
        BookDetailEntity bookDetailEntity = dataResult.getResult();
        if (bookDetailEntity != null) {
            TheaterApiUtil.cacheStoryDetail(new Gson().toJson(bookDetailEntity));
            states.bookDetail.set(bookDetailEntity);
            states.isCollected.set(bookDetailEntity.getIs_collect_book() == 1);
            states.bookInfo.set(bookDetailEntity.getWord_count_cn() + " · " + bookDetailEntity.getFinish_read_cn());
            // 在此设置付费信息
            if (bookDetailEntity.getStory() != null) {
                LogUtils.d("tagShortStoryOak", "book detail result is_unlock:" + bookDetailEntity.getStory().getIs_unlock() + " vip:" + bookDetailEntity.getStory().getVip() + " price_cn:" + bookDetailEntity.getStory().getPrice_cn());
                // An is_unlock of 0 marks the story locked. refreshView may clear this again for
                // VIP users or in free mode.
                states.isLocked.set(bookDetailEntity.getStory().getIs_unlock() == 0);
                states.priceText.set(bookDetailEntity.getStory().getPrice_cn());
                // In free mode the VIP tag is always hidden, whatever the story's vip field says.
                if (UserAccountUtils.isFreeMode()) {
                    states.showVipTag.set(false);
                } else {
                    states.showVipTag.set(bookDetailEntity.getStory().getVip() == 1);
                }
            } else {
                LogUtils.d("tagShortStoryOak", "book detail story is null!");
            }
            refreshView(true);
            return;
        }
    }

    /**
     * Closes the loading popup that initData showed before requesting page 1. An empty or missing
     * result binds an empty string directly and skips refreshView.
     */
    private void onStoryRead(DataResult<StoryReadBean> dataResult) {
        dismissLoading();
        if (dataResult == null || dataResult.getResult() == null || TextUtils.isEmpty(dataResult.getResult().getContentStr())) {
            content = "";
            states.content.set(content);
            return;
        }
        content = dataResult.getResult().getContentStr();
        states.content.set(content);
        totalPage = dataResult.getResult().getTotal_page();
        LogUtils.d("tagShortStoryOak", "story read result total page: " + totalPage);
        // Example: a total_page of 3 makes one requestRestPages call with 3. Its text then arrives
        // in onExtraContent.
        if (totalPage > 1) {
            requester.requestRestPages(storyId + "", totalPage);
        }
        refreshView(true);
    }

    /**
     * An empty result only clears extraContent, without a refresh, so the bound text stays as it
     * was until the next refreshView call.
     */
    private void onExtraContent(DataResult<String> dataResult) {
        if (dataResult == null || TextUtils.isEmpty(dataResult.getResult())) {
            extraContent = "";
            return;
        }
        extraContent = dataResult.getResult();
        refreshView(true);
    }

    /**
     * The offer is kept only when its tips text is non-empty. freeOneId is later passed to the VIP
     * purchase popup.
     */
    private void onUserFreeOne(DataResult<UserFreeOneBean> dataResult) {
        if (dataResult == null || dataResult.getResult() == null || TextUtils.isEmpty(dataResult.getResult().getTips())) {
            LogUtils.d("tagShortStoryOak", "user free one result is null! ");
            return;
        }
        freeOneId = dataResult.getResult().getId();
        states.freeOneTips.set(dataResult.getResult().getTips());
        LogUtils.d("tagShortStoryOak", "user free one result: " + dataResult.getResult().getTips() + " nextBookId:" + dataResult.getResult().getNext_story_id());
    }

    /**
     * Called after the unlock-start report that the vip_info_tv click sends. Without an order id
     * the flow stops here with a toast. Otherwise the order id is carried into the rewarded ad and
     * the end report.
     */
    private void onAdStartReport(DataResult<AdStartReportRespBean.DataBean> dataResult) {
        if (dataResult == null || dataResult.getResult() == null || TextUtils.isEmpty(dataResult.getResult().getOrder_id())) {
            dismissLoading();
            ToastUtils.show("网络异常，请稍后再试～");
            return;
        }
        String orderId = dataResult.getResult().getOrder_id();
        LogUtils.d("tagShortStoryOak", "unlock order id is: " + orderId);
        unlockByAd(orderId);
    }


    /**
     * Single dispatcher for every bound click, routed through clickProxy. Clicks are dropped once
     * the fragment is no longer alive.
     */
    private void onViewClick(View view) {
        if (!isFragmentAlive()) {
            return;
        }
        int vId = view.getId();
        if (vId == R.id.back_iv) {
            StoryStat.getInstance().onBackClick(storyId);
            mActivity.finish();
            return;
        }

        if (vId == R.id.search_iv) {
            ARouter.getInstance().build("/search/main/container").navigation();
            StoryStat.getInstance().onSearchClick(storyId);
            return;
        }

        // Shows loading before the start report. It is dismissed on failure, when the ad video
        // starts playing, or when the unlock ends.
        if (vId == R.id.vip_info_tv) {
            showLoading();
            StoryStat.getInstance().onAdUnlockClick(storyId);
            AdReportRepository.getInstance().reportUnlockStart(7, storyId + "", dataResult -> {
                onAdStartReport(dataResult);
            });
            return;
        }

        if (vId == R.id.bottom_get_vip_ll || vId == R.id.card_get_vip_tv) {
            if (vId == R.id.bottom_get_vip_ll) {
                StoryStat.getInstance().onGetVipClick(storyId, "bottom_r");
            } else {
                StoryStat.getInstance().onGetVipClick(storyId, "card");
            }

            // Opens the purchase popup at once when login is not required or the user is already
            // logged in. Otherwise it records a request code and logs in first.
            if (!UserAccountUtils.isLoginRequired() || UserAccountUtils.isLogin()) {
                showVipCharge();
                return;
            }
            // The pre-increment writes back to the shared static counter, so the stored value
            // equals the new global value. Any later increment elsewhere makes onLoginReady ignore
            // this login.
            vipRequestCode = ++PayUtils.sRequestCode;
            LoginHandler.getInstance().login(1, getPageCode());
            return;
        }

        // A story already marked collected is left alone. collectBook repeats this check itself.
        if (vId == R.id.ll_add_collected || vId == R.id.collection_cl) {
            BookDetailEntity book = states.bookDetail.get();
            if (book != null && book.getIs_collect_book() == 1) {
                return;
            }
            collectBook();
        }
    }

    /**
     * The purchase succeeded, so the pending order is cleared and the popup is closed and dropped.
     * refreshView(false) then recomputes VIP and lock state and may append the remaining pages
     * without moving the scroll position.
     */
    private void onChargeVipOk(ChargeCheckRespBean.DataBean info) {
        orderId = 0;
        if (chargeView != null) {
            if (chargeView.isShow()) {
                chargeView.dismiss();
            }
            chargeView = null;
        }
        refreshView(false);
        dismissLoading();
    }

    /**
     * The payment polling has ended, so only the pending order and the loading popup are cleared.
     * The content and lock state are left as they are.
     */
    private void onChargeLoopFinish(Boolean aBoolean) {
        orderId = 0;
        dismissLoading();
    }

    private void onWxPayEvent(Boolean integer) {
        if (chargeView != null) {
            chargeView.handleWxPayEvent();
        }
    }

    /**
     * Resumes a purchase only for a login started from this page, matched through vipRequestCode,
     * and only if the user actually ended up logged in.
     */
    private void onLoginReady(UserInfo userInfo) {
        if (!UserAccountUtils.isLogin() || PayUtils.sRequestCode != vipRequestCode) {
            return;
        }
        showVipCharge();
    }

    /**
     * Callback of checkVipStatus on resume. The result body is not inspected: the popup is closed
     * and the view refreshed in every case, so VIP state is re-read from UserAccountUtils.
     */
    private void onChargeRepoResult(DataResult baseBean) {
        orderId = 0;
        if (chargeView != null) {
            chargeView.dismiss();
            chargeView = null;
        }
        refreshView(false);
        dismissLoading();
    }

    @Override
    public void initData() {
        super.initData();
        states.vipCardTitle.set(getString(R.string.story_vip_card_title));
        loadStoryIdArg();
        if (storyId <= 0) {
            return;
        }
        // Each observer is registered before its request, so results land in the matching
        // callback.
        requester.getBookDetailResult().observe(getViewLifecycleOwner(), this::onBookDetail);
        requester.requestBookDetail(storyId);

        showLoading();
        requester.getStoryReadResult().observe(getViewLifecycleOwner(), this::onStoryRead);
        requester.requestStoryRead(storyId + "", 1);

        requester.getRestContentResult().observe(getViewLifecycleOwner(), this::onExtraContent);

        requester.getUserFreeOneResult().observe(getViewLifecycleOwner(), this::onUserFreeOne);
        requester.requestUserFreeOne(storyId + "");

        // Loads the saved scroll offset off the main thread. The subscription result is not used.
        Observable.create(this::loadReadStatus).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe();

        TheaterApiUtil.onStoryOpened(storyId);
    }

    @Override
    public void initListener() {
        super.initListener();

        clickProxy.setOnClickListener(this::onViewClick);

        // The VIP-ok, pay-event and login observers stop with the view lifecycle. The loop-finish
        // observer below is bound to the fragment itself.
        LiveDataBus.get().with("charge_vip_ok", ChargeCheckRespBean.DataBean.class).observe(getViewLifecycleOwner(), this::onChargeVipOk);
        // 支付循环查询结束
        LiveDataBus.get().with("charge_vip_command_loop_check_finish", Boolean.class).observe(this, this::onChargeLoopFinish);
        LiveDataBus.get().with("charge_wx_pay_event", Boolean.class).observe(getViewLifecycleOwner(), this::onWxPayEvent);
        LiveDataBus.get().with("login_ready", UserInfo.class).observe(getViewLifecycleOwner(), this::onLoginReady);
    }

    /**
     * The AtomicBoolean gives the anonymous listener a mutable flag it can capture. The end report
     * is sent only when the ad closes after onReward fired and the order id is non-empty. The same
     * placement string is released in onDestroyView.
     */
    public final void unlockByAd(String orderId) {
        AtomicBoolean rewarded = new AtomicBoolean(false);
        HashMap map = new HashMap<>();
        map.put("book_id", storyId + "");
        RewardCacheManager.getInstance().showRewardAd("70", mActivity, map, new RewardCacheManager.RewardListener() {
            @Override
            public void onReward(boolean isAgainReward) {
                AdLogUtils.log("on ad reward: " + orderId);
                rewarded.set(true);
            }

            @Override
            public void onAdClose(boolean isPlayCompletion) {
                AdLogUtils.log("on ad close:  " + orderId + " - " + rewarded.get());
                if (TextUtils.isEmpty(orderId) || !rewarded.get()) {
                    dismissLoading();
                    ToastUtils.show("奖励未领取，请重新观看");
                    return;
                }
                // Loading is shown again here because onAdVideoPlay dismissed it when playback
                // began.
                showLoading();
                AdReportRepository.getInstance().reportUnlockEnd(orderId, rewardResult -> {
                    onRewardResult(rewardResult);
                });
            }

            @Override
            public void onAdFailed(int errCode, String errMsg) {
                dismissLoading();
                ToastUtils.show("网络异常，请稍后再试～");
            }

            @Override
            public void onAdVideoPlay(String ecpm, String posId) {
                AdLogUtils.log("on ad video play: " + ecpm + " " + posId + " " + orderId);
                dismissLoading();
            }

            // Shows the server's tips, or a default message when they are empty. It then marks the
            // story unlocked locally and refreshes without jumping, so the remaining pages are
            // appended.
            private void onRewardResult(DataResult<AdEndReportRespBean.DataBean> dataResult) {
                if (dataResult == null || dataResult.getResult() == null) {
                    dismissLoading();
                    ToastUtils.show("网络异常，请稍后再试～");
                    return;
                }
                dismissLoading();
                if (!TextUtils.isEmpty(dataResult.getResult().getTips())) {
                    ToastUtils.show(dataResult.getResult().getTips());
                } else {
                    ToastUtils.show("已为您解锁当前故事");
                }

                states.isLocked.set(false);
                refreshView(false);
            }

        }, false);
    }

    /**
     * Any popup still showing is closed and dropped first, and a new one is always built with the
     * current freeOneId.
     */
    public final void showVipCharge() {
        if (chargeView != null && chargeView.isShow()) {
            if (chargeView.isShow()) {
                chargeView.dismiss();
            }
            chargeView = null;
        }
        chargeView = new VipChargeBottomView(mActivity, freeOneId);
        chargeView.setVipChargeClickListener(new VipChargeClickListener() {
            @Override
            public void onClose() {
            }

            @Override
            public void onPayResult(boolean success, int buyCount, String payCode, long orderId) {
                // The parameter shadows the field, so the outer order id is cleared through the
                // qualified name. A settled or cancelled order is no longer pending for
                // checkPendingCharge.
                ShortStoryFragment.this.orderId = 0;
                LogUtils.print("tagShortStoryOak", "vip submit status：" + success + " - " + buyCount +
                        " - " + payCode + " - " + orderId);
                // chargeRepository becomes null after onDestroyView, and then the result is
                // dropped.
                if (chargeRepository == null) return;
                if (success) {
                    chargeRepository.checkVipOrder(buyCount, orderId, payCode);
                } else {
                    chargeRepository.cancelOrder(orderId, baseBean -> {
                        LogUtils.print("tagShortStoryOak", "cancel结果：" + (baseBean != null && baseBean.getResult() != null && ((EmptyResponse) baseBean.getResult()).isOk()));
                    });
                }
            }

            @Override
            public void onPayStart() {
                LogUtils.print("tagShortStoryOak", "vip pay submit");
            }

            // Storing the order and its pay-way code lets checkPendingCharge verify it on the next
            // resume if the user left the app to pay.
            @Override
            public void onOrderCreated(String paywayCode, long orderId) {
                ShortStoryFragment.this.payWayCode = paywayCode;
                ShortStoryFragment.this.orderId = orderId;
            }
        });
        // isDestroyOnDismiss means a dismissed popup is not shown again, which is why each call
        // builds a new VipChargeBottomView.
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(chargeView).show();
    }

    /**
     * Runs on the io scheduler from onDestroyView. It returns when the scroll view never
     * registered through onStoryIdRequested. Otherwise it stores the current offset under the
     * story id for loadReadStatus to read on the next open.
     */
    private void saveReadStatus(ObservableEmitter<String> emitter) throws Exception {
        ShortStoryScrollView view = scrollView;
        if (view == null) {
            return;
        }
        int scrollY = view.getStoryScrollY();
        UserDbRepository repository = UserDbRepository.getInstance();
        StoryReadStatusEntity readStatus = new StoryReadStatusEntity();
        readStatus.setStory_id(storyId);
        readStatus.setPercent_y(scrollY);
        repository.saveStoryReadStatus(readStatus);
        LogUtils.d("tagShortStoryOak", "save status: " + storyId + " - " + scrollY + " - " + Thread.currentThread().getName());
        repository.close();
    }

    /**
     * VIP comes from either the local auth check or the account. Only free mode or account VIP
     * clears the lock; local auth VIP alone does not. Example: with content "A" and extraContent
     * "B", an unlocked story binds "AB" and a locked one binds "A".
     */
    public final void refreshView(boolean scrollSpecifyPosition) {
        boolean remoteVip = UserAccountUtils.isVip();
        states.isVip.set(AuthAutoBeanUtil.isAuthVip() || remoteVip);
        if (UserAccountUtils.isFreeMode()) {
            states.isLocked.set(false);
        } else {
            if (remoteVip) {
                states.isLocked.set(false);
            }
        }

        // A null lock flag counts as locked, so only the first page is bound.
        if (Boolean.FALSE.equals(states.isLocked.get())) {
            if (!TextUtils.isEmpty(content)) {
                String scrollContent = content;
                if (!TextUtils.isEmpty(extraContent)) {
                    scrollContent += extraContent;
                }
                // The bound text is reassigned only when it differs, which avoids resetting an
                // identical string on repeated refreshes.
                if (!scrollContent.equals(states.content.get())) {
                    states.content.set(scrollContent);
                }
            }
        } else {
            if (!TextUtils.isEmpty(content) && !content.equals(states.content.get())) {
                states.content.set(content);
            }
        }

        // Jumps to the restored offset only when the caller asks for it and an offset above 0 was
        // loaded. Purchase and ad-unlock refreshes pass false.
        if (!scrollSpecifyPosition || scrollView == null || scrollPosition <= 0) {
            return;
        }
        scrollView.scrollToSavedY(scrollPosition);
    }

    @Override
    public void onStoryScrolled(@NonNull NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // 滚动时每隔 30 秒记录一次阅读时长
        if (System.currentTimeMillis() - readStartTime > 30000L) {
            // recordReadingDuration resets readStartTime, so scrolling flushes at most one report
            // per 30 s window.
            recordReadingDuration();
        }
    }

    /**
     * Opens the next story and finishes this screen, but only when nextStoryId is non-empty.
     */
    @Override
    public void onBottomReached() {
        if (!isFragmentAlive()) {
            return;
        }
        String nextBook = states.nextStoryId.get();
        if (!TextUtils.isEmpty(nextBook)) {
            ARouter.getInstance().build("/reader/shortStoryActivity")
                    .withString("story_id", nextBook).navigation();
            mActivity.finish();
        }
    }

    /**
     * Only logs the click; no retry request is issued.
     */
    @Override
    public void onRetryClick() {
        LogUtils.d("tagShortStoryOak", "on retry click!!!");
    }

    @Override
    public void onSettingClick() {
        LogUtils.d("tagShortStoryOak", "goto setting!!!");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding is created by the base class. The drawn view is kept to map scroll offsets
        // to character indexes for progress.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ReaderFragmentShortStoryBinding binding = (ReaderFragmentShortStoryBinding) getBinding();
        drawnView = binding.chapterDrawnView;
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing and nulling the repository turns checkPendingCharge and any late onPayResult
        // into no-ops.
        if (chargeRepository != null) {
            chargeRepository.release();
        }
        chargeRepository = null;
        RewardCacheManager.getInstance().release("70");
        // Saves the scroll offset on an io thread using the scrollView reference still held at
        // this point.
        Observable.create(this::saveReadStatus).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Progress is reported as 0 when either view is missing.
        if (drawnView == null || scrollView == null) {
            StoryStat.getInstance().onReadProgress(storyId, 0f, Boolean.TRUE.equals(states.isLocked.get()));
        } else {
            String scrollContent = content;
            if (!TextUtils.isEmpty(scrollContent) && !TextUtils.isEmpty(extraContent)) {
                scrollContent += extraContent;
            }
            // The current scroll offset is mapped to a character index in the joined text and
            // turned into a fraction by calcProgress.
            int charPosition = drawnView.getCharIndex(scrollView.getStoryScrollY());
            float progress = calcProgress(scrollContent, charPosition);
            LogUtils.d("tagDrawnViewOak", "onReadProgress: " + progress + " - " + charPosition + " - " + scrollContent.length() + " - " + Boolean.TRUE.equals(states.isLocked.get()));
            StoryStat.getInstance().onReadProgress(storyId, progress, Boolean.TRUE.equals(states.isLocked.get()));
        }
        recordReadingDuration();
        // The story is stored as the one being read only when its detail loaded with an id above
        // 0.
        BookDetailEntity book = states.bookDetail.get();
        if (book != null && book.getId() > 0) {
            MMKVUtils.getInstance().putObject("mmkv_key_reading_story", new ReaderReadingStory(book.getId(), book.getName(), book.getCover()));
        }
        // A play state of 3 stores one last-focus value. Any other state stores an auto-open
        // record of type 5 for this book, plus a different focus value, but only when the detail
        // has loaded.
        if (AudioApi.getPlayState() == 3) {
            MMKVUtils.getInstance().putInt("mmkv_common_key_last_focus", 26);
        } else {
            if (book != null) {
                AutoOpenDataBean autoOpenDataBean = new AutoOpenDataBean();
                autoOpenDataBean.type = 5;
                autoOpenDataBean.bookId = book.getId();
                MMKVUtils.getInstance().putObject("mmkv_common_key_pre_kill_app_data", autoOpenDataBean);
                MMKVUtils.getInstance().putInt("mmkv_common_key_last_focus", 33);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume opens a new reading-time window, so time spent paused is not counted.
        readStartTime = System.currentTimeMillis();
        checkPendingCharge();
    }

    public final void checkPendingCharge() {
        if (chargeRepository == null) {
            return;
        }
        // A pending order is rechecked with a buy count of 1 and the saved pay-way code. Without
        // one, the general VIP status is checked and onChargeRepoResult refreshes the view.
        if (orderId > 0) {
            showLoading();
            chargeRepository.checkVipOrder(1, orderId, payWayCode);
            return;
        }
        chargeRepository.checkVipStatus(this::onChargeRepoResult);
    }

    /**
     * Callers ensure scrollView is non-null. Example: index 250 of 1000 characters gives 0.25. A
     * locked story caps the result at 0.3, so index 500 gives 0.3. Reaching the bottom reports the
     * cap, 0.3 or 1, even for a low index. Empty content gives 0.
     */
    public final float calcProgress(String content, int characterPosition) {
        float progress = TextUtils.isEmpty(content) ? 0 : characterPosition * 1.0f / content.length();
        if (Boolean.TRUE.equals(states.isLocked.get())) {
            return progress > 0.3f || scrollView.isAtBottom() ? 0.3f : progress;
        }
        return progress > 1 || scrollView.isAtBottom() ? 1 : progress;
    }

    @Override
    public String getPageCode() {
        return "wkr358";
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Creating clickProxy here is the only assignment of that field, and initListener relies
        // on it being set.
        return new DataBindingConfig(R.layout.reader_fragment_short_story,
                BR.vm, states)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.defaultPageClickListener, this)
                .addBindingParam(BR.storyScrollListener, this)
                .addBindingParam(BR.storyFragment, this);
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(ShortStoryFragmentStates.class);
        requester = getFragmentScopeViewModel(ShortStoryRequester.class);
        // The requester observes the fragment lifecycle. The charge repository is created only
        // when none exists.
        getLifecycle().addObserver(requester);
        if (chargeRepository == null) {
            chargeRepository = new ChargeRepository();
        }
    }

    public final void loadStoryIdArg() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // A missing key leaves storyId at its previous value, which is 0 on first use.
        if (bundle.containsKey("story_id")) {
            String id = bundle.getString("story_id");
            storyId = BasicTypeUtil.toInt(id);
        }
    }

    /**
     * Marks the detail collected locally and updates the bound flag before the shelf call, so the
     * UI changes immediately. Nothing is done for an unloaded or already collected story.
     */
    public final void collectBook() {
        BookDetailEntity entity = states.bookDetail.get();
        if (entity == null) {
            return;
        }
        if (entity.getIs_collect_book() == 1) {
            return;  // 已经收藏，无需再次处理
        }

        entity = states.bookDetail.get();
        if (entity == null) {
            return;
        }
        if (entity.getIs_collect_book() != 1) {  // 二次确认
            entity.setIs_collect_book(1);
            states.bookDetail.set(entity);
            states.isCollected.set(true);
        }
        BookShelfApiUtil.collectShelfItem(new ShelfInfoBean.Builder(4, entity.getId(),
                entity.getName(), entity.getCover()).build(), true);

        StoryStat.getInstance().onCollectClick(storyId);
    }

    /**
     * The scroll view pulls the story id, and in doing so it hands itself over. This is the only
     * place scrollView is assigned.
     */
    @Override
    public int onStoryIdRequested(ShortStoryScrollView view) {
        scrollView = view;
        return storyId;
    }

    /**
     * Windows of 200 ms or less are ignored, and windows over 120000 ms are reported as 60000 ms.
     * Example: 45000 ms reports 45000, while 150000 ms reports 60000. The report goes out only for
     * an id above 0, and JSON errors are swallowed. The window restarts in every case.
     */
    public void recordReadingDuration() {
        long now = System.currentTimeMillis();
        if (readStartTime > 0 && now > 0 && (now - readStartTime > 200)) {
            long duration;
            if (now - readStartTime > 120 * 1000) {
                duration = 60 * 1000L;
            } else {
                duration = now - readStartTime;
            }

            String scrollContent = content;
            if (!TextUtils.isEmpty(scrollContent) && !TextUtils.isEmpty(extraContent)) {
                scrollContent += extraContent;
            }
            float progress = 0f;
            // Without both views the reported progress stays 0.
            if (drawnView != null && scrollView != null) {
                int charPosition = drawnView.getCharIndex(scrollView.getStoryScrollY());
                progress = calcProgress(scrollContent, charPosition);
            }
            LogUtils.print("tagDrawnViewOak阅读时长", "此次阅读毫秒：" + duration + " - " + storyId + " - " + progress);
            if (storyId > 0) {
                try {
                    JSONObject extra = new JSONObject();
                    extra.put("duration", duration);
                    extra.put("progress", progress);
                    extra.put("book_id", storyId);
                    NewStat.getInstance().reportPosEvent(extSourceId, getPageCode(), null, "wkr27010824", System.currentTimeMillis(), extra);
                } catch (Exception ignored) {
                }
            }
        }
        if (now > 0) {
            readStartTime = now;
        }
    }

    /**
     * Built lazily on the first showLoading and reused for every later show and dismiss.
     */
    private com.lxj.xpopup.core.BasePopupView loadingPopup;

    /** Shows the loading popup over the page while a request runs. */
    public void showLoading() {
        if (loadingPopup == null) {
            // Built once against the host activity, so later calls only show the same popup again.
            loadingPopup = new XPopup.Builder(mActivity).asLoading();
        }
        loadingPopup.show();
    }

    /** Closes the loading popup, if it shows. */
    public void dismissLoading() {
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
    }
}
