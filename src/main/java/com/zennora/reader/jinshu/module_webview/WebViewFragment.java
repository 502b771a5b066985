/*
 * Hosts a web page inside the fragment with AgentWeb and links the page to native features.
 * onViewCreated reads the arguments, builds the WebView and its clients, then registers an
 * AndroidInterface under the name "WKR" so page script can call native code. Results come back
 * over LiveDataBus keys (WeChat auth code, calendar add/check/delete, share completion, seven-day
 * refresh), and the handlers report them to the page through JSProtocol. A page's image file input
 * goes from onShowFileChooser to a bottom dialog, then a permission request, then PictureSelector.
 * The chosen Uri, or null, is returned through the shared fileCallback, which every path answers
 * once and then clears. The fields waitingLogin, pendingTaskId and pendingReBind carry one WeChat
 * bind from onWechatBind until its bus result arrives.
 */
package com.zennora.reader.jinshu.module_webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebUtils;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;
import com.just.agentweb.PermissionInterceptor;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lxj.xpopup.XPopup;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.zennora.reader.jinshu.lib_common.Constant;
import com.zennora.reader.jinshu.lib_common.constant.CalenderEvent;
import com.zennora.reader.jinshu.lib_common.data.bean.UserInfoAndToken;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.data.repository.LoginRepository;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.permission.PermissionRequestHelper;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CommonDialogUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.lib_common.utils.PictureSelectorLibGlideEngine;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_common.utils.WXLoginHandler;
import com.zennora.reader.jinshu.lib_common.utils.imgupload.MeSandboxFileEngine;
import com.zennora.reader.jinshu.lib_common.view.CommonBottomSelectDialogConfirm;
import com.zennora.reader.jinshu.lib_common.view.LoadingPopView;
import com.zennora.reader.jinshu.module_webview.api.BenefitsRepository;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import com.tbruyelle.rxpermissions2.RxPermissions;

import statusbar.StatusBarUtils2;

import toast.ToastUtils;

/**
 * Reached through the ARouter path shown. It implements AndroidInterface.OnCallbackListener so the
 * JS bridge can ask it to toggle the title bar or start a WeChat bind.
 */
@Route(path = "/webview/fragment/common")
public class WebViewFragment extends BaseFragment implements AndroidInterface.OnCallbackListener {
    /**
     * These two labels fill the bottom dialog and are also the strings onConfirm matches on. A
     * label changed in one place but not the other falls through to the null-answer branch.
     */
    public static final String OPTION_CAMERA = "相机";
    public static final String OPTION_ALBUM = "从相册中选择";
    public static final String TAG = "CommonWebView";
    /**
     * Shared Gson instance, used here only to serialize the permission array for the interceptor's
     * log line.
     */
    public final Gson gson = new Gson();
    public AgentWeb agentWeb;
    /**
     * Both default to TRUE. When arguments exist, onViewCreated overwrites them from keys that
     * default to false, so an argument bundle without those keys turns both off.
     */
    public Boolean useTitle = Boolean.TRUE, useBackIcon = Boolean.TRUE;
    public AndroidInterface jsInterface;
    public RxPermissions pickerHelper;
    public WebViewStates viewStates;
    public View titleBar;
    public ImageView close;
    public TextView toolBarTitle;
    public String localTitle;
    /**
     * Set only by onWechatBind and cleared by the first key_bind_user event that follows. While it
     * is false, auth codes from the bus are ignored.
     */
    public boolean waitingLogin = false;
    /**
     * Task id and rebind flag saved for JSProtocol.notifyBindResult. They are reset to "" and
     * false after a successful result or a failed WeChat launch.
     */
    public String pendingTaskId = "";
    public boolean pendingReBind = false;
    /**
     * The popup currently on screen, or null. showLoading first calls hideLoading, so at most one
     * popup is held at a time.
     */
    private LoadingPopView loadingPopView;
    /**
     * Logs each permission request AgentWeb reports, with the URL, the permissions as JSON and the
     * action. It returns false for every request.
     */
    public PermissionInterceptor mPermissionInterceptor = new PermissionInterceptor() {
        @Override
        public boolean intercept(String url, String[] permissions, String action) {
            LogUtils.write(TAG, "mUrl:" + url + "  permission:" + gson.toJson(permissions) + " action:" + action);
            return false;
        }
    };

    private void showLoading() {
        // Dismiss any earlier popup before the reference is replaced, or it would stay on screen
        // with nothing left to dismiss it.
        hideLoading();
        loadingPopView = new LoadingPopView(mActivity);
        // No dimmed background, and it can't be closed by tapping outside. It is destroyed on
        // dismiss, so a new LoadingPopView is built on each call.
        new XPopup.Builder(mActivity).hasShadowBg(false).dismissOnTouchOutside(false).isDestroyOnDismiss(true)
                .asCustom(loadingPopView).show();
    }

    private void hideLoading() {
        if (loadingPopView != null) {
            loadingPopView.dismiss();
            // Clearing the reference makes a second hideLoading call a no-op.
            loadingPopView = null;
        }
    }

    public static WebViewFragment newInstance(Bundle bundle) {
        WebViewFragment fragment = new WebViewFragment();
        // A null bundle leaves the arguments unset. getTargetUrl then uses its fixed fallback
        // page, and onViewCreated keeps the TRUE defaults for useTitle and useBackIcon.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // The bind result is observed with the fragment itself as lifecycle owner. The other keys
        // below are observed with the view lifecycle owner, so they stop delivering once the view
        // is destroyed.
        LiveDataBus.get().with("key_bind_user", String.class).observe(this, this::handleBindUser);
        LiveDataBus.get().with("key_webview_calender_event", CalenderEvent.class).observe(this.getViewLifecycleOwner(), this::handleAddCalenderEvent);
        LiveDataBus.get().with("key_webview_check_calender_event", CalenderEvent.class).observe(this.getViewLifecycleOwner(), this::handleCheckCalenderEvent);
        LiveDataBus.get().with("key_webview_delete_calender_event", CalenderEvent.class).observe(this.getViewLifecycleOwner(), this::handleDeleteCalenderEvent);
        LiveDataBus.get().with("key_webview_benefits_share_event", Integer.class).observe(this.getViewLifecycleOwner(), this::handleBenefitsShare);
        // Each key maps to one handler. The calendar and share handlers send their outcome back to
        // the page, and the seven-day key reloads a fixed URL.
        LiveDataBus.get().with("key_refresh_seven_day", Boolean.class).observe(this.getViewLifecycleOwner(), this::reloadHomeUrl);
    }

    /**
     * Completes a rebind started with loginWithAuthCode. On success it stores the user, posts
     * login_ready, tells the page the bind finished, then clears the pending fields. On failure it
     * only hides the loading popup, and the pending fields stay as set.
     */
    private void handleLoginResult(DataResult<UserInfoAndToken> result) {
        hideLoading();
        if (result != null && result.getResponseStatus().isSuccess() && result.getResult() != null) {
            UserAccountUtils.setUserInfo(result.getResult().getUserInfo());
            LiveDataBus.get().with("login_ready", UserInfo.class)
                    .postValue(result.getResult().getUserInfo());
            // This must run before the reset below, because it reads pendingTaskId and
            // pendingReBind.
            JSProtocol.notifyBindResult(agentWeb, pendingTaskId, pendingReBind);
            pendingTaskId = "";
            pendingReBind = false;
        }
    }

    /**
     * Same steps as handleLoginResult, but reached from the loginWithCode path used for a
     * first-time bind.
     */
    private void handleBindResult(DataResult<UserInfoAndToken> result) {
        hideLoading();
        if (result != null && result.getResponseStatus().isSuccess() && result.getResult() != null) {
            UserAccountUtils.setUserInfo(result.getResult().getUserInfo());
            LiveDataBus.get().with("login_ready", UserInfo.class)
                    .postValue(result.getResult().getUserInfo());
            JSProtocol.notifyBindResult(agentWeb, pendingTaskId, pendingReBind);
            pendingTaskId = "";
            pendingReBind = false;
        }
    }

    private void handleBindUser(String authCode) {
        // Only the first event after onWechatBind is handled. The flag is cleared at once, so any
        // duplicate auth code that follows is dropped.
        if (!waitingLogin) return;
        waitingLogin = false;
        // An auth code of "-1" ends the flow with only the loading popup hidden. No request is
        // sent and nothing is reported to the page.
        if ("-1".equals(authCode)) {
            hideLoading();
            return;
        }

        // The rebind flag chooses both the repository call and its handler. A rebind calls
        // loginWithAuthCode with 7. Otherwise loginWithCode is called with 5 and false. Both pass
        // the inherited extSourceId.
        if (pendingReBind) {
            LoginRepository.getInstance().loginWithAuthCode(authCode, 7, extSourceId, result -> this.handleLoginResult(result));
        } else {
            LoginRepository.getInstance().loginWithCode(authCode, 5, extSourceId, false, result -> this.handleBindResult(result));
        }
    }

    /**
     * Sends the add-calendar outcome to the page: 0 on success, -1 when the message is
     * "failNoPermission", -2 for any other failure.
     */
    private void handleAddCalenderEvent(CalenderEvent calenderEvent) {
        LogUtils.record("日历", "handleCalenderEvent: " + new Gson().toJson(calenderEvent));
        if (calenderEvent.success) {
            LogUtils.record("日历", "handleCalenderEvent: 成功！");
            JSProtocol.callbackSetCalender(agentWeb, 0);
        } else {
            if ("failNoPermission".equals(calenderEvent.message)) {
                JSProtocol.callbackSetCalender(agentWeb, -1);
                LogUtils.record("日历", "handleCalenderEvent: 没有权限！");
            } else {
                JSProtocol.callbackSetCalender(agentWeb, -2);
                LogUtils.record("日历", "handleCalenderEvent: 失败！");
            }
        }
    }

    /**
     * Uses different codes from add and delete: success sends 1, "failNoPermission" sends -1, any
     * other failure sends 0. Here 0 is the failure case.
     */
    private void handleCheckCalenderEvent(CalenderEvent calenderEvent) {
        LogUtils.record("日历", "handleCheckCalenderEvent: " + new Gson().toJson(calenderEvent));
        if (calenderEvent.success) {
            LogUtils.record("日历", "handleCheckCalenderEvent: 成功！");
            JSProtocol.callbackCheckCalender(agentWeb, 1);
        } else {
            if ("failNoPermission".equals(calenderEvent.message)) {
                JSProtocol.callbackCheckCalender(agentWeb, -1);
                LogUtils.record("日历", "handleCheckCalenderEvent: 没有权限！");
            } else {
                JSProtocol.callbackCheckCalender(agentWeb, 0);
                LogUtils.record("日历", "handleCheckCalenderEvent: 失败！");
            }
        }
    }

    /**
     * Uses the same codes as add: 0 on success, -1 for "failNoPermission", -2 otherwise.
     */
    private void handleDeleteCalenderEvent(CalenderEvent calenderEvent) {
        LogUtils.record("日历", "handleDeleteCalenderEvent: " + new Gson().toJson(calenderEvent));
        if (calenderEvent.success) {
            LogUtils.record("日历", "handleDeleteCalenderEvent: 成功！");
            JSProtocol.callbackDelCalender(agentWeb, 0);
        } else {
            if ("failNoPermission".equals(calenderEvent.message)) {
                JSProtocol.callbackDelCalender(agentWeb, -1);
                LogUtils.record("日历", "handleDeleteCalenderEvent: 没有权限！");
            } else {
                JSProtocol.callbackDelCalender(agentWeb, -2);
                LogUtils.record("日历", "handleDeleteCalenderEvent: 失败！");
            }
        }
    }

    private void handleShareResult(DataResult<Object> result) {
        // A null result or null status counts as failure and shows a retry toast. Only a
        // successful status notifies the page.
        if (result != null && result.getResponseStatus() != null && result.getResponseStatus().isSuccess()) {
            onShareSucceeded();
        } else {
            ToastUtils.show("分享失败，请重试");
        }
    }

    private void handleBenefitsShare(Integer shareFinishTaskResult) {
        // Submits the share task recorded on the JS bridge, with its book id. It is skipped when
        // the bridge isn't registered yet or when shareTaskId is -1.
        if (jsInterface != null && jsInterface.shareTaskId != -1) {
            BenefitsRepository.getInstance().submitShareTask(jsInterface.shareTaskId, jsInterface.shareBookId, result -> handleShareResult(result));
        }
    }

    private void reloadHomeUrl(Boolean refreshSevenDay) {
        //重新加载一下网页
        String url = Constant.Url.getSevenDayUrl();
        // Loads the URL from Constant.Url.getSevenDayUrl into this WebView, replacing the current
        // page.
        agentWeb.getUrlLoader().loadUrl(url);
    }

    /**
     * Does nothing until onViewCreated has assigned titleBar. GONE removes the bar from layout so
     * the WebView can take its space.
     */
    public void setTitleBarVisible(boolean show) {
        if (titleBar == null) return;
        if (show) {
            titleBar.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the PictureSelector theme used by openGallery: window animations, title bar, bottom
     * bar and main list. It reads colors through mActivity, so it must run while the fragment is
     * attached.
     */
    public final PictureSelectorStyle createPictureStyle() {
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();

        PictureWindowAnimationStyle windowAnimationStyle = new PictureWindowAnimationStyle();
        windowAnimationStyle.setActivityEnterAnimation(R.anim.ps_anim_up_in);
        windowAnimationStyle.setActivityExitAnimation(R.anim.ps_anim_down_out);
        selectorStyle.setWindowAnimationStyle(windowAnimationStyle);

        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(mActivity, R.color.ps_color_white));
        titleBarStyle.setTitleDrawableRightResource(R.drawable.common_icon_orange_arrow_down);
        titleBarStyle.setTitleLeftBackResource(R.drawable.ps_ic_black_back);
        titleBarStyle.setTitleTextColor(ContextCompat.getColor(mActivity, R.color.ps_color_black));
        titleBarStyle.setTitleCancelTextColor(ContextCompat.getColor(mActivity, R.color.ps_color_53575e));
        titleBarStyle.setDisplayTitleBarLine(true);

        BottomNavBarStyle bottomNarBarStyle = new BottomNavBarStyle();
        // The bottom bar uses a fixed hex gray, not a color resource.
        bottomNarBarStyle.setBottomNarBarBackgroundColor(Color.parseColor("#EEEEEE"));
        bottomNarBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(mActivity, R.color.ps_color_53575e));
        bottomNarBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(mActivity, R.color.ps_color_9b));
        bottomNarBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(mActivity, R.color.ps_color_fa632d));
        bottomNarBarStyle.setCompleteCountTips(false);
        bottomNarBarStyle.setBottomEditorTextColor(ContextCompat.getColor(mActivity, R.color.ps_color_53575e));
        bottomNarBarStyle.setBottomOriginalTextColor(ContextCompat.getColor(mActivity, R.color.ps_color_53575e));

        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setStatusBarColor(ContextCompat.getColor(mActivity, R.color.ps_color_white));
        selectMainStyle.setDarkStatusBarBlack(true);
        selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(mActivity, R.color.ps_color_9b));
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(mActivity, R.color.ps_color_fa632d));
        selectMainStyle.setPreviewSelectBackground(R.drawable.ps_checkbox_selector);
        selectMainStyle.setSelectBackground(R.drawable.ps_checkbox_selector);
        // The select button text comes from a string resource, not a literal.
        selectMainStyle.setSelectText(getString(R.string.ps_done_front_num));
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(mActivity, R.color.ps_color_white));

        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setBottomBarStyle(bottomNarBarStyle);
        selectorStyle.setSelectMainStyle(selectMainStyle);
        return selectorStyle;
    }

    /**
     * An empty subclass, so this middleware passes every chrome callback through unchanged. It is
     * placed ahead of chromeClient in the AgentWeb chain.
     */
    public MiddlewareWebChromeBase createChromeMiddleware() {
        return new MiddlewareChromeClient() {
        };
    }

    /**
     * Logs both shouldOverrideUrlLoading overloads and then defers to the middleware chain, so
     * navigation decisions are left unchanged.
     */
    public MiddlewareWebClientBase createWebClientMiddleware() {
        return new MiddlewareWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.write(TAG, "MiddlewareWebClientBase#shouldOverrideUrlLoading url:" + url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                LogUtils.trace(TAG, "MiddlewareWebClientBase#shouldOverrideUrlLoading request url:" + request.getUrl().toString());
                return super.shouldOverrideUrlLoading(view, request);
            }
        };
    }

    public IAgentWebSettings createWebSettings() {
        return new AbsAgentWebSettings() {
            // Holds the AgentWeb instance given through bindAgentWebSupport. toSetting does not
            // read it.
            private AgentWeb mAgentWeb;

            @Override
            public void bindAgentWebSupport(AgentWeb agentWeb) {
                this.mAgentWeb = agentWeb;
            }

            @Override
            public IAgentWebSettings toSetting(WebView webView) {
                // Base settings are applied first so the cache mode set below overrides them. The
                // network check runs once, when the settings are applied.
                super.toSetting(webView);
                // Online: skip the cache; offline: fall back to cached content
                if (mActivity != null && !mActivity.isFinishing()) {
                    if (getWebSettings() != null)
                        if (AgentWebUtils.checkNetwork(mActivity)) {
                            getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                        } else {
                            getWebSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                        }
                }
                return this;
            }
        };
    }

    public String getTargetUrl() {
        String targetUrl = "";
        if (getArguments() != null) {
            // getString returns null when the key is absent. TextUtils.isEmpty treats null as
            // empty, so both checks below cover it.
            targetUrl = getArguments().getString("url");
        }
        LogUtils.log("open url:" + targetUrl);
        if (!TextUtils.isEmpty(targetUrl)) {
            try {
                targetUrl = URLDecoder.decode(targetUrl, "UTF-8");
                LogUtils.log("open decode url:" + targetUrl);
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(targetUrl)) {
            // Fixed page loaded when no usable URL was passed in.
            targetUrl = "https://static.example/prod/module/empty.html";
        }
        return targetUrl;
    }

    /**
     * Opens a single-image album picker with no camera tile that returns right after one pick. The
     * first item's getPath is parsed into a one-element Uri array for fileCallback. Success, empty
     * result, exception and cancel each answer the callback once and then clear it, so the page's
     * file input is never left waiting.
     */
    public final void openGallery() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(PictureSelectorLibGlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setSelectorUIStyle(createPictureStyle())
                .setSandboxFileEngine(new MeSandboxFileEngine())
                .isPageStrategy(true)
                .isDisplayCamera(false)
                .isMaxSelectEnabledMask(true)
                .isDirectReturnSingle(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> resultList) {
                        try {
                            if (resultList != null && !resultList.isEmpty()) {
                                LogUtils.trace("lalala", "goToAlbum 111: " + resultList.get(0).getSandboxPath());
                                LogUtils.trace("lalala", "goToAlbum 222: " + resultList.get(0).getPath());
                                LogUtils.trace("lalala", "goToAlbum 333: " + resultList.get(0).getRealPath());
                                // Only getPath is handed to the WebView. The sandbox and real
                                // paths above are only logged.
                                Uri[] uris = {(Uri.parse(resultList.get(0).getPath()))};
                                if (fileCallback != null) {
                                    fileCallback.onReceiveValue(uris);
                                }
                                // Cleared so a later picker result can't answer a request that has
                                // already been answered.
                                fileCallback = null;
                            } else {
                                if (fileCallback != null) {
                                    fileCallback.onReceiveValue(null);
                                }
                                fileCallback = null;
                            }
                        } catch (Throwable throwable) {
                            // Any failure while reading the result still answers null, which ends
                            // the page's pending file request instead of leaving it open.
                            if (fileCallback != null) {
                                fileCallback.onReceiveValue(null);
                            }
                            fileCallback = null;
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (fileCallback != null) {
                            fileCallback.onReceiveValue(null);
                        }
                        fileCallback = null;
                    }
                });

    }

    /**
     * Same answer-once-then-clear contract as openGallery, but it captures a new photo and sets no
     * custom UI style.
     */
    public final void openCamera() {
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setSandboxFileEngine(new MeSandboxFileEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> resultList) {
                        try {
                            if (resultList != null && !resultList.isEmpty()) {
                                LogUtils.trace("lalala", "goToTakeCapture 111: " + resultList.get(0).getSandboxPath());
                                LogUtils.trace("lalala", "goToTakeCapture 222: " + resultList.get(0).getPath());
                                LogUtils.trace("lalala", "goToTakeCapture 333: " + resultList.get(0).getRealPath());
                                Uri[] uris = {(Uri.parse(resultList.get(0).getPath()))};
                                if (fileCallback != null) {
                                    fileCallback.onReceiveValue(uris);
                                }
                                fileCallback = null;
                            } else {
                                if (fileCallback != null) {
                                    fileCallback.onReceiveValue(null);
                                }
                                fileCallback = null;
                            }
                        } catch (Throwable throwable) {
                            if (fileCallback != null) {
                                fileCallback.onReceiveValue(null);
                            }
                            fileCallback = null;
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (fileCallback != null) {
                            fileCallback.onReceiveValue(null);
                        }
                        fileCallback = null;
                    }
                });
    }

    public void initJsInterface() {
        if (agentWeb != null) {
            // Needs agentWeb to exist, which is why onViewCreated calls it last. The bridge gets
            // the decoded target URL and this fragment as its callback listener, and the same
            // instance is kept in jsInterface for the share and URL tracking code.
            agentWeb.getJsInterfaceHolder().addJavaObject("WKR", (jsInterface = new AndroidInterface(agentWeb, mActivity, getTargetUrl(), this)));
        }
    }

    /**
     * Back and close share clickListener. Close starts hidden, and onPageStarted shows it once
     * navigation leaves the target URL.
     */
    public void initViews(View view) {
        ImageView back = view.findViewById(R.id.iv_back);
        close = view.findViewById(R.id.iv_finish);
        toolBarTitle = view.findViewById(R.id.toolbar_title);
        back.setOnClickListener(clickListener);
        close.setOnClickListener(clickListener);
        close.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldShowBackArrow() {
        // Returns the Boolean field, unboxed. onViewCreated sets it from
        // "key_is_h5_use_back_icon".
        return useBackIcon;
    }

    public void onShareSucceeded() {
        if (agentWeb != null) {
            JSProtocol.notifyShareSuccess(agentWeb);
        }
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Binds the layout to viewStates as BR.state, so initViewModel must have assigned
        // viewStates before this runs.
        return new DataBindingConfig(R.layout.webview_fragment_common, BR.state, viewStates);
    }

    @Override
    public void initViewModel() {
        viewStates = getFragmentScopeViewModel(WebViewStates.class);
    }

    /**
     * Offers camera or album for a pending file request. Cancel and any unmatched choice answer
     * fileCallback with null. Each real choice first asks for its permission with a rationale
     * message; on grant it opens the picker, and on denial it answers null.
     */
    public final void showPickerDialog() {
        List<String> list = new ArrayList<>();
        list.add(OPTION_CAMERA);
        list.add(OPTION_ALBUM);
        CommonDialogUtils.showBottomSelectDialog(mActivity, list, "取消", new CommonBottomSelectDialogConfirm.OnConfirmListener() {

            @Override
            public void onCancel(CommonBottomSelectDialogConfirm dialog) {
                dialog.dismiss();
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(null);
                }
                fileCallback = null;
            }

            @Override
            public void onConfirm(int position, String extraData, CommonBottomSelectDialogConfirm dialog) {
                dialog.dismiss();
                if (OPTION_CAMERA.equals(extraData)) {
                    // A new RxPermissions bound to the host activity is created for each request
                    // and kept in pickerHelper.
                    pickerHelper = new RxPermissions(mActivity);
                    PermissionRequestHelper.INSTANCE.preRequestTakePhotoPermission(mActivity, mActivity.getSupportFragmentManager(), pickerHelper,
                            "相机权限:\n用以拍照上传", () -> this.cameraPermissionGranted(), () -> this.cameraPermissionDenied());
                } else if (OPTION_ALBUM.equals(extraData)) {
                    pickerHelper = new RxPermissions(mActivity);
                    PermissionRequestHelper.INSTANCE.preRequestAlbumPermission(mActivity, mActivity.getSupportFragmentManager(), pickerHelper,
                            "相册权限:\n用以浏览相册图片选取", () -> this.albumPermissionGranted(), () -> this.albumPermissionDenied());
                } else {
                    if (fileCallback != null) {
                        fileCallback.onReceiveValue(null);
                    }
                    fileCallback = null;
                }
            }

            // These return Unit so the method references fit the Kotlin function callbacks
            // PermissionRequestHelper expects. The static helper is given the outer fragment,
            // because this here is the anonymous listener.
            private Unit cameraPermissionGranted() {
                openCameraFromDialog(WebViewFragment.this);
                return null;
            }

            private Unit cameraPermissionDenied() {
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(null);
                }
                fileCallback = null;
                return null;
            }

            private Unit albumPermissionGranted() {
                openGalleryFromDialog(WebViewFragment.this);
                return null;
            }

            private Unit albumPermissionDenied() {
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(null);
                }
                fileCallback = null;
                return null;
            }
        });
    }

    /**
     * Registered as a chrome middleware in onViewCreated. It sets the toolbar title and takes over
     * image file choosers.
     */
    public WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            LogUtils.write(TAG, "onProgressChanged:" + newProgress + "  view:" + view);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (toolBarTitle == null) {
                return;
            }
            // A localTitle from the arguments always wins. Otherwise a non-empty page title longer
            // than 10 characters is cut to 10 and given "...", so a 12-character title
            // "ABCDEFGHIJKL" shows as "ABCDEFGHIJ...". An empty page title leaves the current
            // text.
            if (StringUtils.isEmpty(localTitle)) {
                if (!TextUtils.isEmpty(title)) {
                    if (title.length() > 10) {
                        title = title.substring(0, 10);
                        title = title.concat("...");
                    }
                    toolBarTitle.setText(title);
                }
            } else {
                toolBarTitle.setText(localTitle);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> fileCallback, FileChooserParams fileChooserParams) {
            try {
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                String type = acceptTypes[0];

                if ("image/*".equals(type)) {
                    // This stored field is the one every picker path answers and clears.
                    WebViewFragment.this.fileCallback = fileCallback;
                    LogUtils.log("lalala onShowFileChooser : " + new Gson().toJson(fileChooserParams.getAcceptTypes()));
                    showPicker(WebViewFragment.this);
                    return true;
                }

                return super.onShowFileChooser(webView, fileCallback, fileChooserParams);

            } catch (Throwable throwable) {
                return super.onShowFileChooser(webView, fileCallback, fileChooserParams);
            }
        }
    };
    public WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtils.write(TAG, "mUrl:" + url + " onPageStarted " + " target:" + getTargetUrl());
            // Exact string comparison with the decoded target URL. A redirect that only adds a
            // query string already counts as a different page and shows the close button.
            if (url.equals(getTargetUrl())) {
                close.setVisibility(View.GONE);
            } else {
                close.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // On any certificate error the load is cancelled before super runs, so the page does
            // not proceed over that connection.
            handler.cancel();
            super.onReceivedSslError(view, handler, error);
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Each non-empty navigation URL is recorded on the bridge through setWebLoadUrl. Null
            // requests, URLs and empty strings are skipped.
            if (request != null) {
                if (request.getUrl() != null) {
                    if (!TextUtils.isEmpty(request.getUrl().toString())) {
                        if (jsInterface != null) {
                            jsInterface.setWebLoadUrl(request.getUrl().toString());
                        }
                    }
                }
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            if (!TextUtils.isEmpty(url)) {
                if (jsInterface != null) {
                    jsInterface.setWebLoadUrl(url);
                }
            }
            // The hit-test result is serialized to JSON only for the log.
            LogUtils.write(TAG, "view:" + new Gson().toJson(view.getHitTestResult()));
            LogUtils.write(TAG, "mWebViewClient shouldOverrideUrlLoading:" + url);
            if (url.startsWith("intent://")) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    @Override
    public void updateTitleBar(AndroidInterface.CallbackForWhat callbackForWhat) {
        if (callbackForWhat instanceof AndroidInterface.CallbackForTitleBar) {
            if (titleBar != null) {
                setTitleBarVisible(((AndroidInterface.CallbackForTitleBar) callbackForWhat).getEnabled());
            }
        }
    }

    @Override
    public void onWechatBind(String taskId, boolean isReBind) {
        // The pending state is stored before tryLogin so it is in place when the auth code arrives
        // on key_bind_user. If WeChat can't be launched, all three fields are reset and no loading
        // popup is shown.
        waitingLogin = true;
        pendingTaskId = taskId;
        pendingReBind = isReBind;
        if (WXLoginHandler.tryLogin()) {
            showLoading();
        } else {
            waitingLogin = false;
            pendingTaskId = "";
            pendingReBind = false;
        }
    }


    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // getActivity is null once the fragment is detached, and then clicks do nothing.
            final Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            if (view.getId() == R.id.iv_back) {
                // back() returns false when the WebView has no history left, and only then does
                // the back button close the activity. Close always finishes it.
                if (!agentWeb.back()) {
                    activity.finish();
                }
            } else if (view.getId() == R.id.iv_finish) {
                activity.finish();
            }
        }
    };

    @Override
    public void onDestroyView() {
        // The web lifecycle is forwarded before super in each of these three callbacks. They rely
        // on agentWeb having been built in onViewCreated.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // "loacl_title" is the argument key as spelled. When it is present, its value replaces
            // page titles in onReceivedTitle.
            if (getArguments().containsKey("loacl_title")) {
                localTitle = getArguments().getString("loacl_title");
            }
        }
        if (getArguments() != null) {
            useTitle = getArguments().getBoolean("key_is_use_title", false);
            useBackIcon = getArguments().getBoolean("key_is_h5_use_back_icon", false);
        }

        // titleBar must be assigned before setTitleBarVisible at the end, which is a no-op while
        // it is null.
        titleBar = view.findViewById(R.id.toolbar);

        StatusBarUtils2.setStatusBar(mActivity, 0, useTitle);
        StatusBarUtils2.fitStatusBar(titleBar);
        // The root view is cast to LinearLayout and the WebView fills it. Two chrome middlewares
        // are chained, the empty one first and then chromeClient. go starts loading the decoded
        // target URL.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent((LinearLayout) view, -1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(-1, 3)
                .setAgentWebWebSettings(createWebSettings())

                .setWebViewClient(webViewClient)
                .setWebChromeClient(new CommonWebChromeClient())
                .setPermissionInterceptor(mPermissionInterceptor)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebUIController(new UIController())
                .setMainFrameErrorView(R.layout.webview_net_error, R.id.tv_ws_button)
                .useMiddlewareWebChrome(createChromeMiddleware())
                .useMiddlewareWebChrome(chromeClient)
                .useMiddlewareWebClient(createWebClientMiddleware())
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getTargetUrl());
        // Runs after AgentWeb is built, so close exists before the first onPageStarted callback on
        // the main thread.
        initViews(view);
        try {
            // Over-scroll glow is turned off. A failure here is ignored so the page still loads.
            agentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        } catch (Throwable t) {

        }
        // Drop the system-injected bridge objects from the page
        try {
            agentWeb.getWebCreator().getWebView().removeJavascriptInterface("accessibility");
            agentWeb.getWebCreator().getWebView().removeJavascriptInterface("accessibilityTraversal");
            agentWeb.getWebCreator().getWebView().removeJavascriptInterface("searchBoxJavaBridge_");
        } catch (Exception accessibilityException) {
        }
        // The bridge is added after the three names above are removed, so "WKR" is the interface
        // this code exposes to the page.
        initJsInterface();
        // Applies the visibility read from "key_is_use_title", or the TRUE default when there were
        // no arguments.
        setTitleBarVisible(useTitle);
    }

    /**
     * Static entry points used by the dialog's anonymous listener, which passes the fragment in
     * explicitly.
     */
    public static void openGalleryFromDialog(WebViewFragment instance) {
        instance.openGallery();
    }

    public static void openCameraFromDialog(WebViewFragment instance) {
        instance.openCamera();

    }

    /**
     * Page state bound as BR.state. pageBackground holds the background resource from the page
     * mode in effect when the holder is created.
     */
    public static class WebViewStates extends StateHolder {

        public State<Integer> pageBackground = new State<Integer>(PageModeUtils.getPageMode().getBgResFFFFFF());

    }

    /**
     * The WebView's pending file-chooser callback. It is set only in onShowFileChooser for image
     * types, and each picker outcome answers it once and sets it back to null.
     */
    public ValueCallback<Uri[]> fileCallback = null;

    /**
     * Called from chromeClient with WebViewFragment.this to open the camera/album dialog.
     */
    public static void showPicker(WebViewFragment instance) {
        instance.showPickerDialog();
    }
}
