package com.zennora.reader.jinshu.lib_common.utils.imgupload;

import android.content.Context;

import com.luck.picture.lib.engine.SandboxFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackIndexListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

/**
 * Copies a picked picture into the app's sandbox (scoped storage) so it can be read by path.
 */
public class MeSandboxFileEngine implements SandboxFileEngine {

    @Override
    public void onStartSandboxFileTransform(Context context, boolean isOriginalImage, int index, LocalMedia media,
                                            OnCallbackIndexListener<LocalMedia> listener) {
        if (media != null) {
            String sandboxPath = SandboxTransformUtils.copyPathToSandbox(context, media.getPath(), media.getMimeType());
            media.setSandboxPath(sandboxPath);
        }
        if (listener != null) {
            listener.onCall(media, index);
        }
    }
}
