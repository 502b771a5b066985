/*
 * Unlike XPopup, which animates the shadow and content in and out and calls onShow and onDismiss
 * only once those animations end, this stub runs every step of show() and dismiss(), callbacks
 * included, before the call returns.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.util.KeyboardUtils;

/**
 * Stand-in for XPopup's BasePopupView (com.lxj.xpopup, not served by Central). The popup is a
 * full-window layer added over the activity's decor view: its content is built once (the subclass's
 * layout, then onCreate), show() adds the layer and calls onShow, dismiss() removes it and calls
 * onDismiss (and onDestroy when isDestroyOnDismiss). A tap outside the content or the back key
 * dismisses it when the PopupInfo allows; the XPopupCallback hears each step.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private boolean created;
    private Runnable dismissWithRunnable;
    private final Runnable dismissTask = this::dismiss;
    private Lifecycle observedLifecycle;
    private final LifecycleEventObserver hostObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.getLifecycle().removeObserver(this);
                observedLifecycle = null;
                dismiss();
                destroy();
            }
        }
    };

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
        setOnKeyListener((view, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                processBackPress();
                return true;
            }
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
    }

    /** The activity this popup's context stands in (unwrapping context wrappers), or null. */
    public android.app.Activity getActivity() {
        Context context = getContext();
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof android.app.Activity) {
                return (android.app.Activity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The layout of the popup's own content; 0 when the subclass builds it another way. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The layout that makes up the whole popup for direct subclasses; 0 for none. */
    protected int getInnerLayoutId() {
        return 0;
    }

    /** Builds the content views; subclasses put the impl layout into their container here. */
    protected void initPopupContent() {
        if (getInnerLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getInnerLayoutId(), this, true);
        }
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void beforeDismiss() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    /** True when the popup handled the back press itself. */
    protected boolean onBackPressed() {
        return false;
    }

    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return popupInfo == null ? 0 : popupInfo.popupWidth;
    }

    protected int getPopupHeight() {
        return popupInfo == null ? 0 : popupInfo.popupHeight;
    }

    /**
     * XPopup times its show and dismiss animations with this value; in this stub nothing animates,
     * so the value is only handed back to whoever asks.
     */
    public int getAnimationDuration() {
        return popupInfo == null || popupInfo.animationDuration < 0 ? 300 : popupInfo.animationDuration;
    }

    public View getPopupContentView() {
        return getChildAt(0);
    }

    public View getPopupImplView() {
        View content = getPopupContentView();
        return content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0
                ? ((ViewGroup) content).getChildAt(0) : content;
    }

    /**
     * There is no wait for layout or an animation here, so a subclass's onShow and the callback's
     * onShow run right after addView, before the content has been measured; XPopup calls them only
     * after its show animation.
     */
    public BasePopupView show() {
        if (popupStatus == PopupStatus.Show || popupStatus == PopupStatus.Showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        popupStatus = PopupStatus.Showing;
        // The popup ends with its host: the lifecycle given to the builder, else the activity's.
        Lifecycle host = popupInfo.hostLifecycle != null ? popupInfo.hostLifecycle
                : activity instanceof LifecycleOwner ? ((LifecycleOwner) activity).getLifecycle() : null;
        if (host != null && host != observedLifecycle) {
            if (observedLifecycle != null) {
                observedLifecycle.removeObserver(hostObserver);
            }
            observedLifecycle = host;
            host.addObserver(hostObserver);
        }
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onCreated(this);
            }
        }
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? popupInfo.shadowBgColor : Color.TRANSPARENT);
        beforeShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeShow(this);
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (popupInfo.isRequestFocus) {
            requestFocus();
        }
        popupStatus = PopupStatus.Show;
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        return this;
    }

    /**
     * Because nothing is delayed in this stub, the view is removed and onDismiss, the dismissWith
     * runnable and destroy all run inside this call; XPopup runs them after its dismiss animation.
     */
    public void dismiss() {
        handler.removeCallbacks(dismissTask);
        if (popupStatus == PopupStatus.Dismiss || popupStatus == PopupStatus.Dismissing) {
            return;
        }
        popupStatus = PopupStatus.Dismissing;
        beforeDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeDismiss(this);
        }
        KeyboardUtils.hideSoftInput(this);
        clearFocus();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        popupStatus = PopupStatus.Dismiss;
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
        Runnable then = dismissWithRunnable;
        dismissWithRunnable = null;
        if (then != null) {
            then.run();
        }
        if (popupInfo.isDestroyOnDismiss) {
            destroy();
        }
    }

    public void dismissWith(Runnable runnable) {
        dismissWithRunnable = runnable;
        dismiss();
    }

    public void delayDismiss(long delay) {
        handler.removeCallbacks(dismissTask);
        handler.postDelayed(dismissTask, Math.max(0L, delay));
    }

    public void delayDismissWith(long delay, Runnable runnable) {
        dismissWithRunnable = runnable;
        delayDismiss(delay);
    }

    /** Closes the soft keyboard first if it is open here, else dismisses. */
    public void smartDismiss() {
        // This stub always dismisses at once; XPopup's smartDismiss only hides the soft keyboard,
        // leaving the popup shown, when the popup has moved up for an open keyboard.
        dismiss();
    }

    public void toggle() {
        if (isShow()) {
            dismiss();
        } else {
            show();
        }
    }

    public boolean isShow() {
        return popupStatus != PopupStatus.Dismiss;
    }

    public boolean isDismiss() {
        return popupStatus == PopupStatus.Dismiss;
    }

    /** Drops the built content; the next show builds it again. */
    public void destroy() {
        if (!created) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        onDestroy();
        removeAllViews();
        created = false;
    }

    private void processBackPress() {
        if (popupInfo == null || onBackPressed()) {
            return;
        }
        if (Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)
                && (popupInfo.xPopupCallback == null || !popupInfo.xPopupCallback.onBackPressed(this))) {
            dismiss();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo != null && isOutsideContent(event)) {
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onClickOutside(this);
            }
            if (Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
                dismiss();
            }
        }
        // The layer covers the window: touches do not reach the page below.
        return true;
    }

    private boolean isOutsideContent(MotionEvent event) {
        View content = getPopupContentView();
        if (content == null) {
            return true;
        }
        Rect rect = new Rect();
        content.getHitRect(rect);
        return !rect.contains((int) event.getX(), (int) event.getY());
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** A container that keeps its child within the popup's maximum size. */
    protected static class MaxSizeFrameLayout extends FrameLayout {
        int maxWidth;
        int maxHeight;

        public MaxSizeFrameLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(clamp(widthMeasureSpec, maxWidth), clamp(heightMeasureSpec, maxHeight));
        }

        private static int clamp(int spec, int max) {
            if (max <= 0) {
                return spec;
            }
            int mode = MeasureSpec.getMode(spec);
            int size = MeasureSpec.getSize(spec);
            if (mode == MeasureSpec.UNSPECIFIED) {
                return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            }
            return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
        }
    }

    /** Puts a container at the given gravity and the impl layout into it. */
    protected ViewGroup addContainer(int gravity, int width, int height) {
        MaxSizeFrameLayout container = new MaxSizeFrameLayout(getContext());
        container.maxWidth = getMaxWidth();
        container.maxHeight = getMaxHeight();
        container.setClickable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                getPopupWidth() > 0 ? getPopupWidth() : width,
                getPopupHeight() > 0 ? getPopupHeight() : height, gravity);
        addView(container, params);
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, true);
        }
        return container;
    }
}
