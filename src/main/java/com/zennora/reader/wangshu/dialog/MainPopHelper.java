/*
 * ViewModel that decides which main-screen popups appear and feeds them to one MainDialogQueue in
 * its fixed slot order. Each show method checks its conditions, such as the current activity, VIP
 * state, a per-day mark stored in MMKV and cached data. It then builds the popup through
 * XPopup.Builder and enqueues it, and most failed checks report the slot as skipped. Dismiss
 * callbacks store when a popup was seen, which the next checks read. Network-backed steps keep
 * their Disposables so a new request or onCleared can cancel them.
 */
package com.zennora.reader.wangshu.dialog;

import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.lxj.xpopup.core.BasePopupView;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.data.bean.CommonPreferenceBean;
import com.zennora.reader.jinshu.lib_common.data.bean.ExperienceVipInfo;
import com.zennora.reader.jinshu.lib_common.data.bean.ExperienceVipResultBean;
import com.zennora.reader.jinshu.lib_common.data.bean.VipStatusData;
import com.zennora.reader.jinshu.lib_common.data.repository.LoginRepository;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.GrayUtil;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.RecommendPopHelper;
import com.zennora.reader.jinshu.lib_common.utils.SimpleCache;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.MainOperatePopData;
import com.zennora.reader.wangshu.data.repository.MinePreferenceRepository;
import com.zennora.reader.wangshu.ui.activity.MainActivity;
import com.zennora.reader.wangshu.view.HomeRecommendPopView;
import com.zennora.reader.wangshu.view.MainExperienceVipView;
import com.zennora.reader.wangshu.view.MinePreferencePopView;
import com.zennora.reader.wangshu.view.MineRenewVipPopView;

import com.lxj.xpopup.interfaces.SimpleCallback;

import toast.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.List;

import com.lxj.xpopup.XPopup;

public class MainPopHelper extends ViewModel {

    /**
     * Pending preference list load, disposed before a new load starts and in onCleared.
     */
    public Disposable preferenceDisposable;

    /**
     * Pending preference submit; a new commit cancels the previous one.
     */
    public Disposable commitDisposable;

    public MainDialogQueue dialogQueue;

    /**
     * Must be set before showRenewVip; while it is null that call does nothing.
     */
    public VipStatusData vipStatus;

    public VipReadyExpireData readyExpireData;

    /**
     * Written with postValue, so the request callback may deliver the result off the main thread.
     */
    public final MutableResult<DataResult<ExperienceVipResultBean>> experienceVipResult = new MutableResult<>();

    /**
     * 是否显示运营弹窗
     */
    public boolean canShowOperateDialog(){
        // 是否显示过运营弹窗
        long time = MMKVUtils.getInstance().getInt("operate_dialog_show_time");
        // Compares today's day of year with the stored one. For example, a stored 120 with today
        // at 121 returns true, while a stored 121 returns false.
        if (Calendar.getInstance().get(Calendar.DAY_OF_YEAR) != time) {
            // 没有显示过运营弹窗
            return true;
        }

        return false;
    }

    /**
     * 返回弹窗管理类
     */
    public MainDialogQueue getDialogQueue() {
        // Created on first use and kept for the ViewModel's life, so every show and skip call
        // shares one queue.
        if (dialogQueue == null) {
            dialogQueue = new MainDialogQueue();
        }
        return dialogQueue;
    }

    /**
     * 显示vip 体验弹窗
     * @return 是否显示成功了
     */
    public boolean showExperienceVip(ExperienceVipInfo experienceVipInfo) {

        // Missing info or an existing VIP skips the slot so the queue can move past it.
        if (experienceVipInfo == null||UserAccountUtils.isVip()) {
            getDialogQueue().skipDialog(MainDialogQueue.experienceVipDialogId);
            return false;
        }

        long time = MMKVUtils.getInstance().getInt("mmkv_key_main_vip_dialog_time");
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

        // Already shown today, so this returns false without building the popup.
        if (day == time) {
            return false;
        }

        MainExperienceVipView mainExperienceVipView = new MainExperienceVipView(Utils.getCurrentActivity(), experienceVipInfo);
        // Button taps arrive through the listener owner's click listener. The get button starts
        // the request and closes the popup; the close button only closes it.
        mainExperienceVipView.getListenerOwner().setClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                if (v.getId() == R.id.tv_get_vip_btn) {

                    // vip_days from the info is sent, and the result goes to experienceVipResult
                    // instead of being handled here.
                    LoginRepository.getInstance().requestExperienceVip(experienceVipInfo.vip_days, new DataResult.Result<ExperienceVipResultBean>() {
                        @Override
                        public void onResult(DataResult<ExperienceVipResultBean> result) {
                            experienceVipResult.postValue(result);
                        }
                    });

                    NewStat.getInstance().reportClick(null, "wkr329", "wkr32904", "wkr3290401", "", System.currentTimeMillis(), null);
                    mainExperienceVipView.dismiss();
                } else if (v.getId() == R.id.iv_close) {
                    mainExperienceVipView.dismiss();
                }
            }
        });

        // asCustom only sets up the popup; it appears when the queue calls show2 for its slot.
        // Back presses and outside taps cannot close it.
        new XPopup.Builder(Utils.getCurrentActivity())
                .dismissOnBackPressed(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        // Today's day is stored on dismissal, which makes later calls today return
                        // false; the show is reported here as well.
                        MMKVUtils.getInstance().putInt("mmkv_key_main_vip_dialog_time", day);
                        NewStat.getInstance().reportShow(null, "wkr329", "wkr32904", "wkr3290401", "", System.currentTimeMillis(), null);
                        LoginRepository.getInstance().reportExperienceVipShown();
                    }
                })
                .asCustom(mainExperienceVipView);


        getDialogQueue().enqueueDialog(MainDialogQueue.experienceVipDialogId, mainExperienceVipView);
        return true;
    }

    /**
     * 显示推荐弹窗
     */
    public void showRecommendPop() {

        // Only runs on MainActivity with cached operate books; otherwise it returns at once.
        if (!(Utils.getCurrentActivity() instanceof MainActivity)) {
            return;
        }

        if (CollectionUtils.isEmpty(RecommendPopHelper.operateBookList)) {
            return;
        }

        // When the helper says not to show, the slot is skipped through dismissRecommendPop.
        if (RecommendPopHelper.shouldShow()) {
            HomeRecommendPopView homeRecommendPopView = new HomeRecommendPopView(Utils.getCurrentActivity(), RecommendPopHelper.operateBookList);
            GrayUtil.INSTANCE.setViewGrayscale(homeRecommendPopView, SimpleCache.INSTANCE.isGrayEnabled());

            new XPopup.Builder(Utils.getCurrentActivity())
                    .hasShadowBg(Boolean.TRUE)
                    .dismissOnBackPressed(Boolean.FALSE)
                    .dismissOnTouchOutside(Boolean.FALSE)
                    .shadowBgColor(ReaderApplication.getInstance().getResources().getColor(R.color.black))
                    .isDestroyOnDismiss(true)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            //清除当前用户缓存的推荐数据
                            MMKVUtils.getInstance().remove("mmkv_key_today_pop_recommend_data" + (UserAccountUtils.getUserId()));
                            MMKVUtils.getInstance().remove("mmkv_key_save_pop_recommend_data_time" + (UserAccountUtils.getUserId()));
                            RecommendPopHelper.clear();
                        }
                    })
                    .asCustom(homeRecommendPopView);

            getDialogQueue().enqueueDialog(MainDialogQueue.recommendDialogId, homeRecommendPopView);
        } else {
            dismissRecommendPop();
        }
    }

    /**
     * 显示运营弹窗
     *
     * @return 是否真正显示运营弹窗
     */
    public boolean showOperatePop(MainOperatePopData data) {

        // Outside MainActivity this returns false and leaves the slot unreported.
        if (!(Utils.getCurrentActivity() instanceof MainActivity)) {
            return false;
        }

        // No data, or a popup already shown today according to canShowOperateDialog, skips the
        // slot.
        if (null==data||!canShowOperateDialog()) {
            getDialogQueue().skipDialog(MainDialogQueue.operateDialogId);
            return false;
        }

        // A pop whose id is already marked as shown is skipped too, even on a new day.
        if (SimpleCache.INSTANCE.hasShownPop(data.id)) {
            getDialogQueue().skipDialog(MainDialogQueue.operateDialogId);
            return false;
        }

        MainOperatePopView mainOperatePopView = new MainOperatePopView(Utils.getCurrentActivity(), data);

        new XPopup.Builder(Utils.getCurrentActivity())
                .hasShadowBg(Boolean.TRUE)
                .dismissOnBackPressed(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        // Dismissal stores today's day of year and marks this pop id, which feeds
                        // both checks above.
                        MMKVUtils.getInstance().putInt("operate_dialog_show_time", Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                        SimpleCache.INSTANCE.markPopShown(data.id);
                    }
                })
                .asCustom(mainOperatePopView);


        getDialogQueue().enqueueDialog(MainDialogQueue.operateDialogId, mainOperatePopView);
        return true;
    }

    /**
     * A null dialog leaves the slot untouched; dismissSupportDialog is what skips it.
     */
    public void showSupportDialog(IDialogSupport dialog) {
        if (null!=dialog){
            getDialogQueue().enqueueDialog(MainDialogQueue.supportDialogId, dialog);
        }
    }


    public void showMinePreference(boolean show) {
        if (!(Utils.getCurrentActivity() instanceof MainActivity)) {
            return;
        }
        if (!show) {
            getDialogQueue().skipDialog(MainDialogQueue.preferenceDialogId);
            return;
        }
        // Read as a long and compared with today's day of year; a match means it was shown today,
        // so the slot is skipped.
        long time = MMKVUtils.getInstance().getLong("mine_preference_dialog_show_time");
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (day == time) {
            getDialogQueue().skipDialog(MainDialogQueue.preferenceDialogId);
            return;
        }

        // Cancels an earlier load that is still running, so only the latest result builds a popup.
        if (preferenceDisposable != null) {
            preferenceDisposable.dispose();
        }
        preferenceDisposable = MinePreferenceRepository.getInstance().loadPreferenceList(new DataResult.Result<List<CommonPreferenceBean>>() {
            @Override
            public void onResult(DataResult<List<CommonPreferenceBean>> result) {
                // A missing result or result body skips the slot so the queue moves on.
                if (result == null || result.getResult() == null) {
                    getDialogQueue().skipDialog(MainDialogQueue.preferenceDialogId);
                    return;
                }

                MinePreferencePopView popView = new MinePreferencePopView(Utils.getCurrentActivity(), result.getResult());

                // Unlike the other popups, this one closes on an outside tap.
                new XPopup.Builder(Utils.getCurrentActivity())
                        .hasShadowBg(Boolean.TRUE)
                        .dismissOnBackPressed(Boolean.FALSE)
                        .dismissOnTouchOutside(Boolean.TRUE)
                        .isDestroyOnDismiss(true)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss(BasePopupView popupView) {
                                // Records the day on dismissal so later calls today skip the
                                // popup.
                                MMKVUtils.getInstance().putInt("mine_preference_dialog_show_time", day);
                            }
                        })
                        .asCustom(popView);

                getDialogQueue().enqueueDialog(MainDialogQueue.preferenceDialogId, popView);
                // Each commit cancels an unfinished earlier submit before sending the chosen sex
                // and tags.
                popView.setListener(new MinePreferencePopView.CommitListener() {
                    @Override
                    public void onCommit(int sex, @NonNull List<Integer> tags) {
                        if (commitDisposable != null) {
                            commitDisposable.dispose();
                        }
                        commitDisposable = MinePreferenceRepository.getInstance().submitPreferenceTopics(sex, tags, new DataResult.Result<Integer>() {
                            @Override
                            public void onResult(DataResult<Integer> result) {
                                // Only on success are the local sex, the sex-changed bus event and
                                // the toast updated.
                                if (!result.getResponseStatus().isSuccess()) {
                                    return;
                                }
                                UserAccountUtils.setSex(sex);
                                LiveDataBus.get().with("common_sex_preference_changed").postValue(true);
                                ToastUtils.show("已为你推荐专属书籍");
                            }
                        });

                    }
                });
            }
        });

    }

    public void showRenewVip() {


        // Requires vipStatus to be set first; otherwise nothing is enqueued or skipped.
        if (vipStatus == null) {
            return;
        }
        MineRenewVipPopView popView = new MineRenewVipPopView(Utils.getCurrentActivity(), vipStatus);

        new XPopup.Builder(Utils.getCurrentActivity())
                .hasShadowBg(Boolean.TRUE)
                .dismissOnBackPressed(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        //记录弹窗显示时间
                        MMKVUtils.getInstance().putLong("mmkv_key_vip_renewal_pop_show_time", SystemClock.elapsedRealtime());
                        // 记录下次显示的间隔
                        MMKVUtils.getInstance().putLong("mmkv_key_vip_renewal_pop_next_show_cost", vipStatus.during);

                    }
                })
                .asCustom(popView);

        getDialogQueue().enqueueDialog(MainDialogQueue.renewVipDialogId, popView);
    }

    public void showReadyExpire() {
        // Requires readyExpireData. The fragment is built from its title, days and remaining days,
        // then enqueued as an IDialogSupport.
        if (readyExpireData == null) {
            return;
        }
        VipReadyExpireDialogFragment vipReadyExpireDialogFragment = VipReadyExpireDialogFragment.newInstance(readyExpireData.getTitle(), VipReadyExpireData.getDays(readyExpireData), readyExpireData.getRemainingDays());

        getDialogQueue().enqueueDialog(MainDialogQueue.readyExpireDialogId, vipReadyExpireDialogFragment);
    }


    /**
     * The dismiss methods skip a slot so the queue can pass over it; they do not close a popup
     * that is already showing.
     */
    public void dismissRecommendPop() {
        getDialogQueue().skipDialog(MainDialogQueue.recommendDialogId);
    }

    public void dismissSupportDialog() {
        getDialogQueue().skipDialog(MainDialogQueue.supportDialogId);
    }




    public void dismissRenewVip() {
        getDialogQueue().skipDialog(MainDialogQueue.renewVipDialogId);
    }


    public void dismissReadyExpire() {
        getDialogQueue().skipDialog(MainDialogQueue.readyExpireDialogId);
    }

    @Override
    public void onCleared() {
        // Cancels the pending load and submit so their callbacks do not build popups or post
        // results after the ViewModel is cleared.
        if (preferenceDisposable != null) {
            preferenceDisposable.dispose();
        }
        if (commitDisposable != null) {
            commitDisposable.dispose();
        }
    }


    /**
     * Holds the title, day count and remaining days for the ready-expire fragment.
     */
    public static class VipReadyExpireData {
        public String title;
        public int days;

        public int remainingDays;

        public VipReadyExpireData(String title, int days, int remainingDays) {
            this.title = title;
            this.days = days;
            this.remainingDays = remainingDays;
        }

        public String getTitle() {
            return title;
        }

        public int getRemainingDays() {
            return remainingDays;
        }

        /**
         * data must not be null.
         */
        public static int getDays(VipReadyExpireData data) {
            return data.days;
        }
    }
}
