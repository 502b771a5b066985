/*
 * Shows a popup that lets the reader choose how to download one book, and every tap sends an
 * analytics event tagged with extSourceId and the book id. Close, and the two routes that post
 * DownloadConstant.TYPE_AD or TYPE_VIP on the LiveDataBus channel "common_down_load_start", finish
 * the popup at once. The login-gated route instead calls DownLoadRequest.requestGoldDownload. The
 * observer set in onOutput then posts TYPE_GOLD and finishes once a result arrives. ClickProxy is
 * only created inside getDataBindingConfig, so onInput must run after it.
 */
package com.zennora.reader.jinshu.module_reader.ui;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.constant.DownloadConstant;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.AuthAutoBeanUtil;
import com.zennora.reader.jinshu.lib_common.utils.ImageUtils;
import com.zennora.reader.jinshu.lib_common.utils.LoginHandler;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.lib_common.utils.PayUtils;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.data.bean.DownloadConfigBean;
import com.zennora.reader.jinshu.module_reader.domain.request.DownLoadRequest;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import org.json.JSONObject;

@Route(path = "/download/pop")
public class DownloadPopActivity extends BaseActivity {
    /**
     * Must be set at launch, because getDataBindingConfig calls its getters without a null check.
     */
    @Autowired(name = "novelDownloadBean")
    public DownloadConfigBean downloadConfig;
    @Autowired(name = "book_id")
    public long bookId;
    @Autowired(name = "book_cover")
    public String bookCover;

    @Autowired(name = "ext_sourceId")
    public String extSourceId;

    public DownloadStates downloadStates;
    public ClickProxy clickProxy;
    public DownLoadRequest downLoadRequest;

    private void handleClick(View view) {
        // Built fresh for each click so the event carries just book_id; if put throws, the event
        // is still sent with an empty object.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("book_id", bookId);
        } catch (Throwable ignore) {

        }
        if (view.getId() == R.id.close_download) {
            NewStat.getInstance().onClick(extSourceId, "wkr25", "wkr250212", "wkr25021204", null, System.currentTimeMillis(), jsonObject);
            finish();
        } else if (view.getId() == R.id.download_to_gold) {
            if (UserAccountUtils.isLoggedIn()) {
                NewStat.getInstance().onClick(extSourceId, "wkr25", "wkr250212", "wkr25021201", null, System.currentTimeMillis(), jsonObject);
                downLoadRequest.requestGoldDownload(bookId);
            } else {
                // Not logged in: the shared login-request counter is bumped and login starts, but
                // no download is requested and the popup stays open.
                PayUtils.loginRequestCount += 1;
                LoginHandler.getInstance().login(1, pageCode());
            }
        } else if (view.getId() == R.id.download_to_ad) {
            NewStat.getInstance().onClick(extSourceId, "wkr25", "wkr250212", "wkr25021202", null, System.currentTimeMillis(), jsonObject);
            // Announces the chosen type on the shared channel and closes without waiting for any
            // reply.
            LiveDataBus.get().with("common_down_load_start").postValue(DownloadConstant.TYPE_AD);
            finish();
        } else if (view.getId() == R.id.download_to_vip) {
            NewStat.getInstance().onClick(extSourceId, "wkr25", "wkr250212", "wkr25021203", null, System.currentTimeMillis(), jsonObject);
            LiveDataBus.get().with("common_down_load_start").postValue(DownloadConstant.TYPE_VIP);
            finish();
        }
    }

    /**
     * The result's content is never inspected, so any emitted value, success or not, posts
     * TYPE_GOLD and closes the popup.
     */
    private void onDownloadResult(DataResult result) {
        LiveDataBus.get().with("common_down_load_start").postValue(DownloadConstant.TYPE_GOLD);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Set in finish so every close path (button, route choice, gold result) slides out
        // downward.
        overridePendingTransition(0, R.anim.common_exit_top_to_bottom);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Needs downloadStates from initViewModel and the injected downloadConfig. It also creates
        // the ClickProxy that onInput relies on. The cover thumbnail is requested at 180×240, with
        // 75 passed as the final argument.
        return new DataBindingConfig(R.layout.download_activity_pop, BR.vm, downloadStates)
                .addBindingParam(BR.goldString, downloadConfig.getGoldString() + "锦鲤币下载")
                .addBindingParam(BR.vipString, downloadConfig.getBuy_vip_title())
                .addBindingParam(BR.bookCover, ImageUtils.getThumbnailUrl(bookCover, 180, 240, 75))
                .addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    @Override
    public void initViewModel() {
        downloadStates = getActivityScopeViewModel(DownloadStates.class);
        downLoadRequest = getActivityScopeViewModel(DownLoadRequest.class);
        // Enter animation only; the matching exit animation is applied in finish.
        overridePendingTransition(R.anim.common_enter_bottom_to_top, 0);
    }

    @Override
    public void onInput() {
        super.onInput();
        clickProxy.setOnClickListener(this::handleClick);
    }

    @Override
    public void onOutput() {
        downLoadRequest.getGoldDownloadResult().observe(this, this::onDownloadResult);
    }

    @Override
    public void onResume() {
        super.onResume();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("book_id", bookId);
        } catch (Throwable ignore) {

        }
        // Sent on every resume, so coming back to the popup after the login flow logs another
        // show.
        NewStat.getInstance().onShow(extSourceId, "wkr25", "wkr250212", "wkr25021201", null, System.currentTimeMillis(), jsonObject);

    }

    @Override
    public void refreshUIWithNightChange() {
        // Re-reads the four page-mode values so the bound colors and alpha follow a mode switch.
        // DownloadStates only reads them once, in its field initializers.
        downloadStates.backgroundRes.set(PageModeUtils.getInstance().getBgResFFFFFF());
        downloadStates.iconRes.set(PageModeUtils.getInstance().getIconResCCCCCC());
        downloadStates.textColor.set(PageModeUtils.getInstance().getTextResColor333333());
        downloadStates.iconAlpha.set(PageModeUtils.getInstance().getIconAlphaValueNight());
    }

    /**
     * Holds the values bound by the layout. The two final flags are captured once at creation and
     * are never refreshed by refreshUIWithNightChange.
     */
    public static class DownloadStates extends StateHolder {
        public State<Integer> iconRes = new State<>(PageModeUtils.getInstance().getIconResCCCCCC());
        public State<Integer> backgroundRes = new State<>(PageModeUtils.getInstance().getBgResFFFFFF());
        public State<Integer> textColor = new State<>(PageModeUtils.getInstance().getTextResColor333333());
        public State<Float> iconAlpha = new State<>(PageModeUtils.getInstance().getIconAlphaValueNight());
        public final State<Boolean> autoAuthEnabled = new State<>(AuthAutoBeanUtil.isAutoAuth());
        public final State<Boolean> notLoggedIn = new State<>(!UserAccountUtils.hasLoggedIn());
    }
}
