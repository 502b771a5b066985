package com.zennora.reader.jinshu.lib_common.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;

/**
 * A route opened with KEY_NEED_LOGIN true goes to the login page first while nobody is logged
 * in; the login page gets the route's path under KEY_TARGET_PATH and its extras, to go on there
 * once logged in.
 */
@Interceptor(priority = 1)
public class JumpLoginInterceptor implements IInterceptor {

    public static final String KEY_NEED_LOGIN = "need_login";
    public static final String NEED_LOGIN = KEY_NEED_LOGIN;
    public static final String KEY_TARGET_PATH = "target_path";
    public static final String TARGET_PATH_KEY = KEY_TARGET_PATH;
    static final String LOGIN_PATH = "/login/activity/other";

    @Override
    public void init(Context context) {
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if (!postcard.getExtras().getBoolean(KEY_NEED_LOGIN, false) || UserAccountUtils.isLogin()) {
            callback.onContinue(postcard);
            return;
        }
        callback.onInterrupt(null);
        postcard.getExtras().remove(KEY_NEED_LOGIN);
        ARouter.getInstance().build(LOGIN_PATH)
                .with(postcard.getExtras())
                .withString(KEY_TARGET_PATH, postcard.getPath())
                .navigation(postcard.getContext());
    }
}
