/*
 * Checks before uploading, in order: a stored token with a positive save time, then an existing
 * regular file at realPath. Each failed check reports through the callback with its own negative
 * code before any request is made. The file is sent as a multipart "file" part beside the token as
 * plain text. The result transformer unwraps the answer, whose image_url is written into the same
 * bean the callback gets.
 */
package com.zennora.reader.jinshu.lib_common.domain.request;

import android.text.TextUtils;

import com.zennora.reader.jinshu.lib_common.data.api.AppWholeService;
import com.zennora.reader.jinshu.lib_common.data.bean.UploadImageDataBean;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads a local image (its realPath) with the upload token AppWholeRequester keeps. On success
 * the bean carries the stored image's image_url and isCompleted 1; the callback runs on the main
 * thread. Without a token or a readable file it fails at once.
 */
public class UploadImageManager {

    /**
     * AppWholeRequester writes both keys. The time is only checked for being positive, never for
     * age.
     */
    static final String KEY_TOKEN = "mmkv_common_key_qiniu_token";
    static final String KEY_TOKEN_TIME = "mmkv_common_key_qiniu_token_time";
    public static final int ERROR_NO_TOKEN = -10;
    public static final int ERROR_NO_FILE = -11;

    /**
     * Created eagerly; it holds no state, and every call reads MMKV afresh.
     */
    private static final UploadImageManager instance = new UploadImageManager();

    public static UploadImageManager getInstance() {
        return instance;
    }

    public interface UploadImageCallBack {
        void onSuccess(UploadImageDataBean imageDataBean);

        void onFailure(int errorCode, UploadImageDataBean imageDataBean);
    }

    public void upload(UploadImageDataBean imageDataBean, UploadImageCallBack callBack) {
        String token = MMKVUtils.getInstance().getString(KEY_TOKEN);
        // A token that is present with a time of 0 still fails with ERROR_NO_TOKEN (-10).
        if (TextUtils.isEmpty(token) || MMKVUtils.getInstance().getLong(KEY_TOKEN_TIME) <= 0) {
            callBack.onFailure(ERROR_NO_TOKEN, imageDataBean);
            return;
        }
        File file = imageDataBean.realPath == null ? null : new File(imageDataBean.realPath);
        // A null realPath, a missing path or a directory each end in ERROR_NO_FILE (-11).
        if (file == null || !file.isFile()) {
            callBack.onFailure(ERROR_NO_FILE, imageDataBean);
            return;
        }
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(file, MediaType.parse("image/*")));
        // On failure a ResponseThrowable keeps its code, such as NETWORK_ERROR (-1), and any other
        // throwable reports UNKNOWN (-4).
        RetrofitClient.getInstance().create(AppWholeService.class)
                .uploadImage(RequestBody.create(token, MediaType.parse("text/plain")), part)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(result -> {
                    // The caller's bean is changed in place, so the callback receives the same
                    // object with its url and completion set.
                    imageDataBean.image_url = result.image_url;
                    imageDataBean.setIsCompleted(1);
                    callBack.onSuccess(imageDataBean);
                }, throwable -> callBack.onFailure(throwable instanceof ResponseThrowable
                        ? ((ResponseThrowable) throwable).code : ResponseThrowable.UNKNOWN, imageDataBean));
    }
}
