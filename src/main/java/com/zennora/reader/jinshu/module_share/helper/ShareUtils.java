package com.zennora.reader.jinshu.module_share.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.zennora.reader.jinshu.module_share.ui.ShareMainActivity;

/**
 * Sends a share to WeChat (scene 0 a chat, 1 the moments) or QQ: a web link with its title,
 * description and cover, or an image.
 */
public class ShareUtils {

    private static final ShareUtils INSTANCE = new ShareUtils();

    private ShareUtils() {
    }

    public static ShareUtils getInstance() {
        return INSTANCE;
    }

    public void shareWebToWeChat(IWXAPI api, String url, String title, String description, Bitmap thumb, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        message.setThumbImage(thumb);
        send(api, "webpage", message, scene);
    }

    public void shareImageToWeChat(IWXAPI api, Bitmap image, Bitmap thumb, int scene) {
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(image));
        message.setThumbImage(thumb);
        send(api, "img", message, scene);
    }

    private static void send(IWXAPI api, String type, WXMediaMessage message, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /** A link to QQ; source 6 (a benefits task) opens the QZone share at once. */
    public void shareWebToQq(Activity activity, String url, String title, String description, String coverUrl,
                             IUiListener listener, int fromSource) {
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, description);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, coverUrl);
        if (fromSource == 6) {
            params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN);
        }
        tencent(activity).shareToQQ(activity, params, listener);
    }

    /** A local image file to QQ; toQzone opens the QZone share at once. */
    public void shareImageToQq(Activity activity, String path, boolean toQzone, IUiListener listener) {
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, path);
        if (toQzone) {
            params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN);
        }
        tencent(activity).shareToQQ(activity, params, listener);
    }

    private static Tencent tencent(Activity activity) {
        return ShareMainActivity.tencentApi != null ? ShareMainActivity.tencentApi
                : Tencent.createInstance("YOUR_QQ_APP_ID", activity, activity.getPackageName() + ".fileprovider");
    }
}
