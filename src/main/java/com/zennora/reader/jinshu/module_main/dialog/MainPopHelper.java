/*
 * Decides whether each main-screen popup may appear, builds it, and hands it to MainDialogQueue
 * under a type key rather than showing it directly. Limits are kept in MMKV as a day of year, a
 * date string, a count or a time. The XPopup dismiss callbacks write these values, so a popup
 * counts as shown only once it is closed. All popups built here with XPopup turn off dismiss on
 * outside touch and on back press, and are destroyed on dismiss. The expiry popup instead uses a
 * dialog fragment.
 */
package com.zennora.reader.jinshu.module_main.dialog;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.zennora.reader.jinshu.lib_common.data.bean.ExperienceVipInfo;
import com.zennora.reader.jinshu.lib_common.data.bean.ExperienceVipResultBean;
import com.zennora.reader.jinshu.lib_common.data.bean.MainOperatePopData;
import com.zennora.reader.jinshu.lib_common.data.bean.TopicPopBean;
import com.zennora.reader.jinshu.lib_common.data.bean.VipStatusData;
import com.zennora.reader.jinshu.lib_common.data.repository.LoginRepository;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.GrayUtil;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.RecommendPopHelper;
import com.zennora.reader.jinshu.lib_common.utils.SimpleCache;
import com.zennora.reader.jinshu.lib_common.utils.TimeUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_ui.listener.IDialogSupport;
import com.zennora.reader.jinshu.lib_ui.listener.MainTopicPopView;
import com.zennora.reader.jinshu.module_main.R;
import com.zennora.reader.jinshu.module_main.ui.activity.MainActivity;
import com.zennora.reader.jinshu.module_main.view.HomeRecommendPopView;
import com.zennora.reader.jinshu.module_main.view.MainExperienceVipView;
import com.zennora.reader.jinshu.module_main.view.MineRenewVipPopView;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * 描述 弹窗帮助类
 */
public class MainPopHelper extends ViewModel {

    /**
     * Must be set before showMineRenewVipPop, which does nothing while it is null.
     */
    public VipStatusData vipStatusData;

    /**
     * 即将到期会员弹窗
     */
    public VipReadyExpireData vipReadyExpireData;

    /**
     * 经验vip 结果
     */
    public final MutableResult<DataResult<ExperienceVipResultBean>> experienceVipResult = new MutableResult<>();

    /**
     * Disposed in onCleared when the ViewModel is cleared.
     */
    public Disposable disposable;

    /**
     * Created lazily by getDialogQueue; use that getter rather than this field.
     */
    public MainDialogQueue dialogQueue;

    /**
     * 判断弹窗是否应该展示
     *
     * @param dialogId 弹窗id
     * @return boolean true:可以展示
     */
    public boolean shouldShowOperateDialog(int dialogId) {
        // Compares the stored day of year with today's. For example, a popup closed on Feb 1
        // stores 32, so it is refused for the rest of that day and allowed again on Feb 2.
        long stringSet = MMKVUtils.getInstance().getInt("operate_dialog_show_time" + dialogId);
        int currentDate = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        return currentDate != stringSet;
    }

    public MainDialogQueue getDialogQueue() {
        if (dialogQueue == null) {
            dialogQueue = new MainDialogQueue();
        }
        return dialogQueue;
    }

    /**
     * 显示话题弹窗
     */
    public void showTopicPop(Context context, TopicPopBean topicPopBean, MainPopCallback callback) {
        // A stored -1 is counted as zero for topic popups.
        int showNumber = MMKVUtils.getInstance().getInt("mmkv_common_key_topic_pop_show_number");
        if (topicPopBean != null) {
            if ("topic".equals(topicPopBean.getType())) {
                if (showNumber == -1) {
                    showNumber = 0;
                }
                int maxShowNumber = MMKVUtils.getInstance().getInt("mmkv_common_key_topic_pop_show_max_number");
                String lastPushData = TimeUtils.formatTime(MMKVUtils.getInstance().getLong("new_reader_push_time"), new SimpleDateFormat("yyyyMMdd", Locale.getDefault()));
                String nowDate = TimeUtils.getCurrentDateString();
                // A topic popup is refused once the count reaches the stored maximum, or if the
                // last reader push fell on today. For example, with count 2 and max 3 it shows,
                // closing stores 3, and the next call is refused.
                if (showNumber >= maxShowNumber || nowDate.equals(lastPushData)) {
                    callback.onNotShown();
                    return;
                }
            } else {
                // Popups of other types are limited to one per calendar date.
                String feedVipPopShowDay = MMKVUtils.getInstance().getString("mmkv_common_key_feed_vip_pop_show_day");
                String nowDate = TimeUtils.getCurrentDateString();
                if (feedVipPopShowDay.equals(nowDate)) {
                    callback.onNotShown();
                    return;
                }
            }
            // Copied into an effectively final local so the anonymous callback can read it.
            int finalShowNumber = showNumber;
            MainTopicPopView mainTopicPopView = new MainTopicPopView(Utils.getCurrentActivity(), topicPopBean);
            new XPopup.Builder(context).hasShadowBg(true)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .isDestroyOnDismiss(true)
                    .setPopupCallback(new SimpleCallback() {

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            if (callback != null) {
                                callback.onClosed();
                            }
                            // The count or date is written on close only, so a popup that was
                            // queued but never shown leaves no record.
                            if ("topic".equals(topicPopBean.getType())) {
                                MMKVUtils.getInstance().putInt("mmkv_common_key_topic_pop_show_number", finalShowNumber + 1);
                            } else {
                                MMKVUtils.getInstance().putString("mmkv_common_key_feed_vip_pop_show_day", TimeUtils.getCurrentDateString());
                            }
                        }
                    }).asCustom(mainTopicPopView);
            getDialogQueue().addDialog(MainDialogQueue.TOPIC_POP,mainTopicPopView);
        }
    }

    /**
     * 显示经验vip弹窗
     *
     */
    public boolean showExperienceVipPop(ExperienceVipInfo vipInfo) {
        // A missing offer or a user who is already VIP also removes any queued experience popup.
        if (vipInfo == null || UserAccountUtils.isVip()) {
            getDialogQueue().removeDialog(MainDialogQueue.EXPERIENCE_VIP_POP);
            return false;
        }
        long showDay = MMKVUtils.getInstance().getInt("mmkv_key_main_vip_dialog_time");
        int currentDate = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // Same once-per-day-of-year gate as operate popups, keyed separately.
        if (currentDate == showDay) {
            return false;
        }
        MainExperienceVipView experienceVipView = new MainExperienceVipView(Utils.getCurrentActivity(), vipInfo);
        experienceVipView.getListenerOwner().setClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (v.getId() == R.id.tv_get_vip_btn) {
                    // The request result is posted to experienceVipResult for observers. The view
                    // closes right away without waiting for the result.
                    LoginRepository.getInstance().requestExperienceVip(vipInfo.vip_days,experienceVipResult::postValue);
                    NewStat.getInstance().reportClick(null, "wkr329", "wkr32904","wkr3290401", "", System.currentTimeMillis(), null);
                    experienceVipView.dismiss();
                } else if (v.getId() == R.id.iv_close) {
                    experienceVipView.dismiss();
                }
            }
        });

        new XPopup.Builder(Utils.getCurrentActivity())
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        // currentDate is the day captured before the popup was built, so a popup
                        // closed after midnight stores the earlier day.
                        MMKVUtils.getInstance().putInt("mmkv_key_main_vip_dialog_time", currentDate);
                        NewStat.getInstance().recordShow(null, "wkr329", "wkr32904","wkr3290401", "", System.currentTimeMillis(), null);
                    }
                }).asCustom(experienceVipView);
        getDialogQueue().addDialog(MainDialogQueue.EXPERIENCE_VIP_POP,experienceVipView);
        return true;
    }

    /**
     * 显示首页推荐弹窗
     */
    public void showHomeRecommendPop() {
        // Recommendation and operate popups are queued only while MainActivity is the current
        // activity.
        if(!(Utils.getCurrentActivity() instanceof MainActivity)){
            return;
        }
        if (CollectionUtils.isEmpty(RecommendPopHelper.operateBookList)) {
            return;
        }
        // When the helper says not to show, any popup already queued is removed.
        if (RecommendPopHelper.shouldShowPop()) {
            HomeRecommendPopView popView = new HomeRecommendPopView(Utils.getCurrentActivity(), RecommendPopHelper.operateBookList);
            GrayUtil.INSTANCE.applyGray(popView, SimpleCache.instance.isGrayEnabled());
            XPopup.Builder xPopup = new XPopup.Builder(Utils.getCurrentActivity()).hasShadowBg(true).dismissOnTouchOutside(false).dismissOnBackPressed(false).isDestroyOnDismiss(true);
            xPopup.setPopupCallback(new SimpleCallback() {
                @Override
                public void onDismiss(BasePopupView popupView) {
                    // 清空弹窗推荐数据
                    MMKVUtils.getInstance().removeKey("mmkv_key_today_pop_recommend_data" + UserAccountUtils.getUserId());
                    // Clears the cached recommendations and their save time for this user, then
                    // records the show, so the next popup needs fresh data.
                    MMKVUtils.getInstance().removeKey("mmkv_key_save_pop_recommend_data_time" + UserAccountUtils.getUserId());
                    RecommendPopHelper.recordPopShown();
                }
            });

            xPopup.asCustom(popView);
            getDialogQueue().addDialog(MainDialogQueue.RECOMMEND_POP,popView);
        } else {
            dismissRecommendPop();
        }
    }

    /**
     * 显示运营弹窗
     */
    public boolean showOperatePop(MainOperatePopData data) {
        if(!(Utils.getCurrentActivity() instanceof MainActivity)){
            return false;
        }
        // A null item, or one already shown today, removes any operate popup that is still queued.
        if (data == null || !shouldShowOperateDialog(data.id)) {
            getDialogQueue().removeDialog(MainDialogQueue.OPERATE_POP);
            return false;
        }
        MainOperatePopView operatePopView = new MainOperatePopView(Utils.getCurrentActivity(), data);
        XPopup.Builder xPopup = new XPopup.Builder(Utils.getCurrentActivity()).hasShadowBg(true).dismissOnTouchOutside(false).dismissOnBackPressed(false).isDestroyOnDismiss(true);
        xPopup.setPopupCallback(new SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                // Stores the day of year keyed by popup id, which is what shouldShowOperateDialog
                // checks next time.
                int currentDate = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                MMKVUtils.getInstance().putInt("operate_dialog_show_time" + data.id, currentDate);
            }
        });
        xPopup.asCustom(operatePopView);

        getDialogQueue().addDialog(MainDialogQueue.OPERATE_POP,operatePopView);
        return true;
    }

    /**
     * Any caller-supplied dialog goes under the single GENERIC_DIALOG key, and a null dialog is
     * ignored.
     */
    public void enqueueDialog(IDialogSupport dialog){
        if(dialog!=null){
            getDialogQueue().addDialog(MainDialogQueue.GENERIC_DIALOG,dialog);
        }
    }

    /**
     * 显示mine续费vip弹窗
     */
    public void showMineRenewVipPop() {
        if(vipStatusData == null){
            return;
        }
        MineRenewVipPopView mineRenewVipPopView = new MineRenewVipPopView(Utils.getCurrentActivity(), vipStatusData);
        new XPopup.Builder(Utils.getCurrentActivity())
                .hasShadowBg(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        // Stores elapsedRealtime, which counts from boot, together with
                        // vipStatusData.during, both read when this popup closes.
                        MMKVUtils.getInstance().putLong("mmkv_key_vip_renewal_pop_show_time", SystemClock.elapsedRealtime());
                        MMKVUtils.getInstance().putLong("mmkv_key_vip_renewal_pop_next_show_cost", vipStatusData.during);
                    }
                }).asCustom(mineRenewVipPopView);
        getDialogQueue().addDialog(MainDialogQueue.RENEW_VIP_POP,mineRenewVipPopView);
    }

    /**
     * 显示即将到期VIP弹窗
     */
    public void showVipReadyExpirePop() {
        if (vipReadyExpireData == null) {
            return;
        }

        // Built from vipReadyExpireData, which must be set first or the call does nothing.
        VipReadyExpireDialogFragment dialogFragment = VipReadyExpireDialogFragment.newInstance(
                vipReadyExpireData.getPayWay(), VipReadyExpireData.payCodeOf(vipReadyExpireData),
                vipReadyExpireData.getPriceOfFen()
        );
        getDialogQueue().addDialog(MainDialogQueue.VIP_READY_EXPIRE_POP,dialogFragment);
    }

    public void dismissTopicPop(){
        getDialogQueue().removeDialog(MainDialogQueue.TOPIC_POP);
    }

    public void dismissRecommendPop(){
        getDialogQueue().removeDialog(MainDialogQueue.RECOMMEND_POP);
    }

    public void dismissDialog(){
        getDialogQueue().removeDialog(MainDialogQueue.GENERIC_DIALOG);
    }

    public void dismissRenewVipPop(){
        getDialogQueue().removeDialog(MainDialogQueue.RENEW_VIP_POP);
    }

    public void dismissVipReadyExpirePop(){
        getDialogQueue().removeDialog(MainDialogQueue.VIP_READY_EXPIRE_POP);
    }

    /**
     * Disposes the subscription when the ViewModel is cleared, and only if one was set.
     */
    @Override
    public void onCleared() {
        if (disposable != null) {
            disposable.dispose();
        }
    }



    /**
     * Payment details passed to the expiry popup. priceOfFen is a whole number of fen.
     */
    public static class VipReadyExpireData {
        public String payWay; // 支付方式
        public int payCode;
        public int priceOfFen;

        public VipReadyExpireData(String payWay, int payCode, int priceOfFen) {
            this.payWay = payWay;
            this.payCode = payCode;
            this.priceOfFen = priceOfFen;
        }

        /**
         * Static form of getPayCode; it throws if data is null.
         */
        public static int payCodeOf(VipReadyExpireData data) {
            return data.getPayCode();
        }

        public int getPayCode() {
            return payCode;
        }

        public String getPayWay() {
            return payWay;
        }

        public int getPriceOfFen() {
            return priceOfFen;
        }

        public void setPayCode(int payCode) {
            this.payCode = payCode;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public void setPriceOfFen(int priceOfFen) {
            this.priceOfFen = priceOfFen;
        }
    }


    /**
     * Lets the caller of showTopicPop tell a popup that was closed from one that was refused. A
     * null callback is only safe when the popup is shown.
     */
    public interface MainPopCallback {
        void onClosed();//关闭

        void onNotShown();//不展示
    }
}
