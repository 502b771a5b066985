package com.zennora.reader.wangshu.router;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.data.bean.VoiceShareBean;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.MainAppApi;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_share.helper.ShareUtils;
import com.zennora.reader.jinshu.module_share.ui.ShareMainActivity;
import com.zennora.reader.wangshu.data.repository.DurationStatisticsRepository;

@Route(path = "/mainApp/moduleApiImpl")
public class MainAppApiImpl implements MainAppApi {
    @Override
    public void init(Context context) {

    }

    public void uploadDuration() {
        DurationStatisticsRepository.getInstance().uploadDuration(MainAppApiImpl::logUploadResult);
    }

    /** Frees the images held in memory (the reader calls it as it pauses or opens the main page). */
    @Override
    public void clearCache() {
        Glide.get(ReaderApplication.getInstance()).clearMemory();
    }

    /** An image to WeChat: share type 0 a chat, any other the moments. */
    @Override
    public void shareImage(Bitmap btm, Bitmap thumbBmp, int shareType) {
        ShareUtils.getInstance().shareImageToWeChat(wxApi(), btm, thumbBmp, shareType);
    }

    /** A link (the shelf's or a voice's share page) to WeChat, with its title and subtitle; type 0 a chat, 1 the moments. */
    @Override
    public void shareVoice(VoiceShareBean bean) {
        ShareUtils.getInstance().shareWebToWeChat(wxApi(), bean.getUrl(), bean.getTitle(), bean.getSub_title(), null, bean.getType());
    }

    /** The shell shows no listening control, so a change of the listening state changes nothing here. */
    @Override
    public void notifyAudioStatus() {
    }

    /** The shell draws no floating listening control, so there is none to hide. */
    @Override
    public void hideFloatView() {
    }

    /** Opens the app's share page. */
    @Override
    public Intent getShareIntent(Context context) {
        return new Intent(context, ShareMainActivity.class);
    }

    public static IWXAPI wxApi() {
        return WXAPIFactory.createWXAPI(ReaderApplication.getInstance(), "YOUR_WECHAT_APP_ID", false);
    }

    /**
     * Only logs the outcome and changes no state. It is public static so the method reference
     * above can use it.
     */
    public static void logUploadResult(DataResult result) {
        if (result.getResponseStatus().isSuccess()) {
            LogUtils.debug("tagGoldTaskViewOak", "uploadDuration success");
        } else {
            LogUtils.error("tagGoldTaskViewOak", "uploadDuration fail");
        }
    }
}
