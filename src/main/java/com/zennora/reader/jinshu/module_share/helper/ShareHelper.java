package com.zennora.reader.jinshu.module_share.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;

/**
 * Shares a picture to WeChat (a chat, scene 0, or the moments, scene 1) or QQ through ShareUtils,
 * for pages that share without the share page; a QQ share that completes is told on the bus as
 * "key_share_result", as the share page tells it.
 */
public class ShareHelper {

    private static ShareHelper instance;

    private final IWXAPI wxApi;

    private final IUiListener qqListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            LiveDataBus.get().with("key_share_result", Boolean.class).postValue(true);
        }

        @Override
        public void onError(UiError error) {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onWarning(int code) {
        }
    };

    private ShareHelper(Context context) {
        wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WECHAT_APP_ID", false);
    }

    public static synchronized ShareHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ShareHelper(context);
        }
        return instance;
    }

    public void shareImageToWx(Bitmap image, Bitmap thumb, int scene) {
        ShareUtils.getInstance().shareImageToWeChat(wxApi, image, thumb, scene);
    }

    public void shareImageToQQ(Activity activity, String path, boolean toQzone) {
        ShareUtils.getInstance().shareImageToQq(activity, path, toQzone, qqListener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
    }
}
