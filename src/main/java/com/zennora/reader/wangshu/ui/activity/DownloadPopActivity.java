/*
 * Slide-up popup at route "/download/pop" that offers three ways to download a book: gold coins,
 * watching an ad, or opening VIP. Its fields come from ARouter injection, and the view models are
 * created in initViewModel. The binding built in getDataBindingConfig creates clickProxy, and
 * onInput then attaches the click handler. The ad and VIP choices post a code to the
 * "common_down_load_start" bus channel and close. A logged-in coin choice calls the download
 * request instead, and its result posts another code and closes.
 */
package com.zennora.reader.wangshu.ui.activity;

import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.GtcHolderManager;
import com.zennora.reader.jinshu.lib_common.utils.ImageUtils;
import com.zennora.reader.jinshu.lib_common.utils.PayUtils;
import com.zennora.reader.jinshu.module_reader.data.bean.DownloadConfigBean;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.domain.request.DownLoadRequest;

import com.alibaba.android.arouter.launcher.ARouter;

import org.json.JSONObject;
import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/download/pop")
public class DownloadPopActivity extends BaseActivity {

    public DownloadStates downloadStates;
    public ClickProxy clickProxy;
    @Autowired(name = "ext_sourceId")
    public String sourceId;
    @Autowired(name = "novelDownloadBean")
    public DownloadConfigBean downloadConfig;
    @Autowired(name = "book_id")
    public long bookId;
    @Autowired(name = "book_cover")
    public String bookCover;

    public DownLoadRequest downloadRequest;

    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish() so the slide-down exit replaces the default transition.
        overridePendingTransition(0, R.anim.common_exit_top_to_bottom);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // downloadConfig must be non-null here, because its getters are called directly.
        // clickProxy is created inside this chain, so onInput, which sets its listener, depends on
        // this running first.
        return new DataBindingConfig(R.layout.download_activity_pop, 146, downloadStates)
                .addBindingParam(47, downloadConfig.getGoldString() + "锦鲤币下载")
                .addBindingParam(145, downloadConfig.getBuy_vip_title())
                .addBindingParam(16, ImageUtils.getResizedUrl(bookCover, 180, 240, 75))
                .addBindingParam(25, clickProxy = new ClickProxy());
    }

    @Override
    public void initViewModel() {
        downloadStates = getActivityScopeViewModel(DownloadStates.class);
        downloadRequest = getActivityScopeViewModel(DownLoadRequest.class);
        // The enter animation is set here so the popup slides up from the bottom when it opens.
        overridePendingTransition(R.anim.common_enter_bottom_to_top, 0);
    }

    @Override
    public void onInput() {
        super.onInput();
        clickProxy.setOnClickListener(view -> {
            handleClick(view);
        });

    }

    private void handleClick(View view) {
        // The same book_id payload goes with every click report below.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("book_id",bookId);
        } catch (Throwable throwable) {

        }
        if (view.getId() == R.id.close_download) {//点击X关闭页面
            NewStat.getInstance().reportClick(sourceId, "wkr25", "wkr250212", "wkr25021204", null, System.currentTimeMillis(), jsonObject);
            finish();
        } else if (view.getId() == R.id.download_to_gold) {//点击使用金币下载
            // A logged-out user stays on this page. The login counter is incremented, then one of
            // two login routes opens depending on GtcHolderManager.available.
            if (UserAccountUtils.isLogin()) {
                NewStat.getInstance().reportClick(sourceId, "wkr25", "wkr250212", "wkr25021201", null, System.currentTimeMillis(), jsonObject);
                downloadRequest.download(bookId);
            }else {
                PayUtils.loginRequestCount++;
                if (GtcHolderManager.available) {
                    ARouter.getInstance().build("/mine/container/gtcpopup").navigation();
                }else {
                    ARouter.getInstance().build("/login/activity/other").navigation();
                }
            }

        } else if (view.getId() == R.id.download_to_ad) {//点击看广告下载
            NewStat.getInstance().reportClick(sourceId, "wkr25", "wkr250212", "wkr25021202", null, System.currentTimeMillis(), jsonObject);
            // Codes on this channel are 7 for ad, 8 for VIP, and 3 after a coin download result;
            // the subscriber decides what each means.
            LiveDataBus.get().with("common_down_load_start").postValue(7);
            finish();
        } else if (view.getId() == R.id.download_to_vip) {//点击开通VIP下载
            NewStat.getInstance().reportClick(sourceId, "wkr25", "wkr250212", "wkr25021203", null, System.currentTimeMillis(), jsonObject);
            LiveDataBus.get().with("common_down_load_start").postValue(8);
            finish();
        }
    }

    @Override
    public void onOutput() {
        // Every emitted result, success or failure, posts 3 and closes the page; the Boolean
        // inside is not read.
        downloadRequest.getDownloadResult().observe(this, new Observer<DataResult<Boolean>>() {
            @Override
            public void onChanged(DataResult<Boolean> booleanDataResult) {
                LiveDataBus.get().with("common_down_load_start").postValue(3);
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so returning from a login screen reports the show event again.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("book_id",bookId);
        } catch (Throwable throwable) {

        }
        NewStat.getInstance().reportShow(sourceId, "wkr25", "wkr250212", "wkr25021201", null, System.currentTimeMillis(), jsonObject);
    }



    /**
     * Empty holder, passed as the main state object of the binding.
     */
    public static class DownloadStates extends StateHolder {

    }
}
