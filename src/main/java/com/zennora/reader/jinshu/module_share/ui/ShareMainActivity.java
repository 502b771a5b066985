/*
 * Shows a share sheet for a BaseShareBean passed in through the router, with targets for WeChat,
 * QQ and an in-app square post, plus a follow toggle for the bean's user. initViewModel creates
 * the SDK handles and the view models. getDataBindingConfig hands the states to the layout, so it
 * relies on initViewModel having run first. onInput copies the bean into the states, or closes the
 * screen when there is no bean. onOutput sends each click to its target by view id and observes
 * the requester's follow and square-share results. Most share paths close the activity as soon as
 * the share is started or its callback returns.
 */
package com.zennora.reader.jinshu.module_share.ui;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseShareBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_share.BR;
import com.zennora.reader.jinshu.module_share.R;
import com.zennora.reader.jinshu.module_share.callback.BindViewCallBack;
import com.zennora.reader.jinshu.module_share.domain.request.ShareRequester;
import com.zennora.reader.jinshu.module_share.helper.ShareUtils;
import com.zennora.reader.jinshu.module_share.ui.view.ShareSquareEditBottomPop;

import org.json.JSONObject;

import com.lxj.xpopup.interfaces.SimpleCallback;

import toast.ToastUtils;

/**
 * Implements the square popup's listener, so the popup's publish and close actions come back
 * through onPublish and close.
 */
@Route(path = "/share/main/activity")
public class ShareMainActivity extends BaseActivity implements ShareSquareEditBottomPop.OnSuqareClickListener {
    /**
     * Keeps the int default 0 when the extra is missing. A value of 8 switches WeChat and QQ to
     * image sharing and turns on click stats. A value of 6 makes WeChat web shares post a benefits
     * event.
     */
    @Autowired(name = "from_source")
    public int fromSource;

    /**
     * Null when the intent has no share_bean extra; onInput then finishes before anything reads
     * it.
     */
    @Autowired(name = "share_bean")
    public BaseShareBean shareBean;
    /**
     * 0 shows the follow label; any other value shows the followed label.
     */
    public int followStatus;
    public IWXAPI wxApi;
    /**
     * Static and replaced on every initViewModel call, so the newest activity's instance is the
     * one shared by all instances.
     */
    public static Tencent tencentApi;
    /**
     * Side length in pixels of the square thumbnails made from the cover or the bundled icon.
     */
    public static final int THUMB_SIZE = 150;

    public ShareMainActivityStates states;
    public ShareRequester requester;

    public ClickProxy clickProxy;

    /**
     * Handed to the layout as a binding parameter, so views that the layout passes in get faded
     * in.
     */
    public final BindViewCallBack bindViewCallBack = view -> fadeInView(view);

    /**
     * Makes the view visible at alpha 0, then animates it to half opacity over 300 ms; none of the
     * listener callbacks do anything.
     */
    private void fadeInView(View view) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        view.animate()
                .alpha(0.5f)
                .setDuration(300)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(@NonNull Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(@NonNull Animator animator) {

                    }

                    @Override
                    public void onAnimationCancel(@NonNull Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(@NonNull Animator animator) {

                    }
                });
    }

    /**
     * Passed to every QQ share call and to the QQ result handler. Each outcome, whether complete,
     * error, cancel or warning, closes the activity.
     */
    public final IUiListener uiListener = new DefaultUiListener() {
        @Override
        public void onComplete(Object response) {
            finish();
        }

        @Override
        public void onError(UiError e) {
            finish();
        }

        @Override
        public void onCancel() {
            finish();
        }

        @Override
        public void onWarning(int code) {
            finish();
        }
    };

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // clickProxy is created here, and onOutput later sets its listener on this same instance.
        return new DataBindingConfig(R.layout.share_main_activity, BR.vm, states)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.bindViewCallBack, bindViewCallBack);
    }

    @Override
    public void initViewModel() {
        // Both SDK handles are built before the view models, so they are ready by the time
        // onOutput's click branches use them.
        wxApi = WXAPIFactory.createWXAPI(ShareMainActivity.this, "YOUR_WECHAT_APP_ID", false);
        tencentApi = Tencent.createInstance("YOUR_QQ_APP_ID", this, this.getPackageName() + ".fileprovider");
        states = getActivityScopeViewModel(ShareMainActivityStates.class);
        requester = getActivityScopeViewModel(ShareRequester.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of a QQ share
        if (requestCode == 10103) {
            // Routes the result to uiListener, which finishes the activity. It then posts true on
            // the share-result bus whatever resultCode was.
            Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
            LiveDataBus.get()
                    .with("key_share_result", Boolean.class)
                    .postValue(true);
        }
    }

    @Override
    public void onInput() {
        super.onInput();

        // Every later step dereferences shareBean, so a missing bean closes the screen before any
        // state is set.
        if (shareBean == null) {
            finish();
            return;
        }

        states.coverUrl.set(shareBean.coverUrl);
        // The title falls back in order: title, then description, then fixed default text. For
        // example, an empty title with description "abc" shows "abc".
        if (!StringUtils.isEmpty(shareBean.title)) {
            states.title.set(shareBean.title);
        } else if (!StringUtils.isEmpty(shareBean.description)) {
            states.title.set(shareBean.description);
        } else {
            states.title.set("这里需要提供默认文案");
        }
        states.avatar.set(shareBean.avater);
        states.nickName.set(shareBean.nickName);
        // For example, isFollow 1 shows the followed label and 0 shows the follow label.
        followStatus = shareBean.isFollow;
        states.followText.set(followStatus == 0 ? "关注" : "已关注");
    }

    @Override
    public void onOutput() {
        super.onOutput();
        // One listener serves all clickable views. The icon and the text of each target share a
        // branch.
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (view.getId() == R.id.view_top_bg) {
                    finish();
                } else if (view.getId() == R.id.tv_follow_status) {
                    // Only sends the request. The label changes later, when the follow result
                    // arrives through onFollowStatusChanged.
                    if (followStatus == 0) {
                        requester.follow(shareBean.userId);
                    } else {
                        requester.unfollow(shareBean.userId);
                    }
                } else if (view.getId() == R.id.iv_share_main_square || view.getId() == R.id.tv_share_main_square) {
                    showSquareEditPopup();
                } else if (view.getId() == R.id.iv_share_main_wx || view.getId() == R.id.tv_share_main_wx) {
                    // The stat is reported before the install checks, so a click is counted even
                    // when the share stops early. The types are 0 for this button, 1 for the
                    // friend button and 2 for QQ.
                    if (fromSource == 8) {
                        reportShareStat(0);
                    }
                    // The checks run in order: installed, registered, then API level. Each failure
                    // shows a toast and leaves the sheet open.
                    if (!wxApi.isWXAppInstalled()) {
                        ToastUtils.show("请先安装微信才能分享哦");
                        return;
                    }
                    if (!wxApi.registerApp("YOUR_WECHAT_APP_ID")) {
                        ToastUtils.show("注册微信失败");
                        return;
                    }
                    // Minimum supported WeChat API level
                    if (wxApi.getWXAppSupportAPI() < 570425345) {
                        ToastUtils.show("当前微信版本暂不支持，请升级版本");
                        return;
                    } else {
                        // finish runs right after the share is started. On the cover-image path
                        // the share itself happens later, in a Glide callback.
                        shareToWeChat(0);
                        finish();
                    }
                } else if (view.getId() == R.id.iv_share_main_wx_friend || view.getId() == R.id.tv_share_main_wx_friend) {
                    if (fromSource == 8) {
                        reportShareStat(1);
                    }
                    if (!wxApi.isWXAppInstalled()) {
                        ToastUtils.show("请先安装微信才能分享哦");
                        return;
                    }
                    if (!wxApi.registerApp("YOUR_WECHAT_APP_ID")) {
                        ToastUtils.show("注册微信失败");
                        return;
                    }
                    if (wxApi.getWXAppSupportAPI() < 570425345) {
                        ToastUtils.show("当前微信版本暂不支持，请升级版本");
                        return;
                    } else {
                        // Same checks as the button above; only the scene passed is 1.
                        shareToWeChat(1);
                        finish();
                    }
                } else if (view.getId() == R.id.iv_share_main_qq || view.getId() == R.id.tv_share_main_qq) {
                    if (fromSource == 8) {
                        reportShareStat(2);
                    }
                    if (tencentApi == null) {
                        ToastUtils.show("初始化失败，无法分享");
                        return;
                    } else {
                        // The permission flag is set on the SDK only after the handle is known to
                        // be non-null, and before the install check.
                        Tencent.setIsPermissionGranted(true);
                    }

                    if (!tencentApi.isQQInstalled(ShareMainActivity.this)) {
                        ToastUtils.show("请先安装QQ客户端才能分享哦");
                        return;
                    } else {
                        if (fromSource == 8) {
                            Uri coverUri = Uri.parse(shareBean.coverUrl);
                            String path = coverUri.getPath();
                            ShareUtils.getInstance().shareImageToQq(ShareMainActivity.this, path, false, uiListener);
                        } else {
                            ShareUtils.getInstance().shareWebToQq(ShareMainActivity.this, shareBean.linkUrl, shareBean.title, shareBean.description, shareBean.coverUrl, uiListener, fromSource);
                        }
                    }
                }
            }
        });

        // Both observers are tied to this activity's lifecycle. Any square-share result, success
        // or not, closes the screen.
        requester.getFollowResult().observe(this, this::onFollowStatusChanged);
        requester.getShareResult().observe(this, this::onFinishResult);
    }

    @Override
    public void finish() {
        super.finish();
        // Hides the keyboard that the square popup opens automatically, so it does not stay up
        // after the screen closes.
        KeyboardUtils.hideSoftInput(getWindow());
    }

    /**
     * Failed results leave the label unchanged. The result is unboxed to int, so it must not be
     * null.
     */
    private void onFollowStatusChanged(DataResult<Integer> result) {
        if (result.getResponseStatus().isSuccess()) {
            // A successful result of 1 stores 1 and shows the followed label; 0 switches back to
            // the follow label.
            followStatus = result.getResult();
            states.followText.set(followStatus == 0 ? "关注" : "已关注");
        }
    }

    private void onFinishResult(DataResult result) {
        // The result's content is ignored; getting any result is enough to close.
        finish();
    }

    public final void shareToWeChat(final int scene) {
        // In image mode, coverUrl is opened through the content resolver. The full bitmap and a
        // 150×150 thumbnail are both sent. Any exception from opening, decoding, scaling or
        // sharing becomes a failure toast.
        if (fromSource == 8) {
            try {
                Uri coverUri = Uri.parse(shareBean.coverUrl);
                Bitmap originalBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(coverUri));
                Bitmap thumbBitmap = Bitmap.createScaledBitmap(originalBitmap, THUMB_SIZE, THUMB_SIZE, true);
                ShareUtils.getInstance().shareImageToWeChat(wxApi, originalBitmap, thumbBitmap, scene);
            } catch (Exception e) {
                ToastUtils.show("分享失败");
            }
        } else {
            // With no cover, the bundled icon is scaled to 150×150 and the source is recycled,
            // since only the scaled copy is passed on.
            if (StringUtils.isEmpty(shareBean.coverUrl)) {
                Bitmap defaultBitmap = BitmapFactory.decodeResource(Utils.getApp().getResources(), R.mipmap.share_icon_wx);
                Bitmap bitmap = Bitmap.createScaledBitmap(defaultBitmap, THUMB_SIZE, THUMB_SIZE, true);
                defaultBitmap.recycle();
                ShareUtils.getInstance().shareWebToWeChat(wxApi, shareBean.linkUrl, shareBean.title, shareBean.description, bitmap, scene);
            } else {
                // Loads the cover asynchronously, so the share is sent from whichever Glide
                // callback fires.
                Glide.with(this)
                        .asBitmap()
                        .load(shareBean.coverUrl)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // The cover thumbnail is 120×150, not square like the icon
                                // fallback.
                                Bitmap bitmap = Bitmap.createScaledBitmap(resource, 120, 150, true);
                                ShareUtils.getInstance().shareWebToWeChat(wxApi, shareBean.linkUrl, shareBean.title, shareBean.description, bitmap, scene);
                                // Posts 0 for scene 0 and 1 for any other scene, so scene 1 posts
                                // 1.
                                if (fromSource == 6) {
                                    LiveDataBus.get()
                                            .with("key_webview_benefits_share_event", Integer.class)
                                            .postValue((scene == 0) ? 0 : 1);
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // A failed load falls back to the bundled icon, the same as an
                                // empty cover. It still posts the benefits event, so that listener
                                // hears about either outcome.
                                super.onLoadFailed(errorDrawable);
                                Bitmap defaultBitmap = BitmapFactory.decodeResource(Utils.getApp().getResources(), R.mipmap.share_icon_wx);
                                Bitmap bitmap = Bitmap.createScaledBitmap(defaultBitmap, THUMB_SIZE, THUMB_SIZE, true);
                                defaultBitmap.recycle();
                                ShareUtils.getInstance().shareWebToWeChat(wxApi, shareBean.linkUrl, shareBean.title, shareBean.description, bitmap, scene);
                                if (fromSource == 6) {
                                    LiveDataBus.get()
                                            .with("key_webview_benefits_share_event", Integer.class)
                                            .postValue((scene == 0) ? 0 : 1);
                                }
                            }
                        });
            }
        }
    }

    public final void showSquareEditPopup() {
        // The popup gets the bean for its content and this activity as its listener. It is
        // destroyed on dismiss, so each click builds a new one.
        ShareSquareEditBottomPop pop = new ShareSquareEditBottomPop(ShareMainActivity.this);
        pop.setBaseShareBean(shareBean);
        pop.setOnSuqareClickListener(ShareMainActivity.this);
        new XPopup.Builder(ShareMainActivity.this)
                .hasShadowBg(false)
                .autoOpenSoftInput(true)
                .autoFocusEditText(true)
                .isDestroyOnDismiss(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        // Sets the flag from the callback given to the builder.
                        states.isPopupShowing.set(true);
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        states.isPopupShowing.set(false);
                    }
                })
                .asCustom(pop)
                .show();
    }

    @Override
    public void onPublish(String content) {
        // Sends the typed text with the bean's feed and user ids and fixed arguments 1 and 3. The
        // result observed in onOutput closes the screen.
        requester.shareToSquare(1, shareBean.feedId, shareBean.userId, content, 3);
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * Builds an extra object such as {"type":2} for QQ. Any exception is swallowed, so a failed
     * report never stops the share.
     */
    public final void reportShareStat(int shareType) {
        try {
            JSONObject extDataObject = new JSONObject();
            extDataObject.put("type", shareType);
            NewStat.getInstance().reportClick(extSourceId, "wkr406", "wkr40603", "wkr4060301", null, System.currentTimeMillis(), extDataObject);
        } catch (Exception e) {

        }
    }

    /**
     * Every text starts empty and the popup flag starts false until onInput and the popup
     * callbacks set them.
     */
    public static class ShareMainActivityStates extends StateHolder {
        public final State<String> coverUrl = new State<>("");
        public final State<String> followText = new State<>("");
        public final State<String> avatar = new State<>("");
        public final State<String> title = new State<>("");
        public final State<String> nickName = new State<>("");
        public final State<Boolean> isPopupShowing = new State<>(false);
    }
}
