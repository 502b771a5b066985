/*
 * Contract the app module exposes through ARouter for sharing images and voice content, clearing
 * cache, audio status and floating-view control, and building a share Intent for a given Context.
 */
package com.zennora.reader.jinshu.lib_common.router.moduleApi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.zennora.reader.jinshu.lib_common.data.bean.VoiceShareBean;

public interface MainAppApi extends IProvider {


    public void clearCache();

    public void shareImage(Bitmap btm, Bitmap thumbBmp, int shareType);

    public void shareVoice(VoiceShareBean bean);

    public void notifyAudioStatus();

    public void hideFloatView();

    public Intent getShareIntent(Context context);
}
