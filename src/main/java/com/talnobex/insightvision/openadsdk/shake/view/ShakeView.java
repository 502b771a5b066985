/*
 * Draws a shake-to-interact prompt: a circle image with a phone icon that wobbles on an endless
 * ValueAnimator, and a title and a message line below it. It also ties the device motion sensors
 * to the view's window lifetime. Attaching to a window starts the wobble, hands the view's
 * ShakeInfo and listener to the ShakeManager singleton, and builds, configures and registers a
 * fresh AdSensorHelper; detaching stops the animation and releases that helper. Window visibility
 * switches the helper's active flag in between. onMeasure computes the layout rectangles and
 * onDraw only reads them, so drawing relies on a measure pass having run.
 */
package com.talnobex.insightvision.openadsdk.shake.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.talnobex.SdkLog;
import com.talnobex.ShakeCallback;
import com.talnobex.ShakeInfo;
import com.talnobex.ShakeManager;
import com.talnobex.appsdkdex.R;
import com.talnobex.insightvision.openadsdk.shake.AdSensorHelper;
import com.talnobex.insightvision.openadsdk.utils.DimenUtil;

import java.lang.ref.WeakReference;

/**
 * The bitmaps, animator and sensor helper are acquired on construction and attach, and released in
 * onDetachedFromWindow.
 */
public final class ShakeView extends View {
    public final int invalidValue = -1;
    public final int zeroValue = 0;
    public final int oneValue = 1;
    /**
     * twoValue is the divisor for every halving in onMeasure and onDraw; with int operands the
     * division truncates, so an odd size loses half a pixel on each side.
     */
    public final int twoValue = 2;
    public final int repeatModeRestart = 1;
    public final int maxValue = 50;

    /**
     * Set by bindShakeListener and read only in onAttachedToWindow, where the manager receives it
     * inside a WeakReference, so the caller must keep its own strong reference.
     */
    public ShakeCallback shakeListener;
    /**
     * Copied into the manager only when the view attaches, so setShakeInfo must be called before
     * attach to affect the sensor thresholds.
     */
    public ShakeInfo shakeInfo;

    public int circleSize;
    /**
     * Index 0 is the phone icon width and index 1 its height, both in pixels.
     */
    public int[] iconSizes;
    /**
     * Fixed measured height in pixels: 220dp by default, 190dp once bindShakeListener runs.
     */
    public int height;
    public int imagePadding;
    public int textPadding;

    public float titleTextSize;
    public float messageTextSize;
    public float buttonHeight;
    public float extraTextSize;
    public Bitmap phoneBitmap;
    public Bitmap circleBitmap;
    /**
     * Current tilt of the phone icon in degrees, written by the animator and applied in onDraw.
     */
    public float rotation;
    /**
     * Only the centre of this rectangle is used, as the pivot the phone is rotated about.
     */
    public Rect phoneDstRect;
    public Rect phoneLocalRect;
    public Rect circleRect;
    public Rect textRect;
    public Rect spareRect;
    public Paint bitmapPaint;
    public Paint textPaint;
    public int titleColor;
    public int messageColor;

    public volatile boolean running = false;
    public int visibility;
    public String titleText;
    public String messageText;
    public Context context;
    public ValueAnimator.AnimatorUpdateListener updateListener;
    public ValueAnimator animator;

    public ShakeView(Context context) {
        super(context);
        this.context = context;
        phoneBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.fanti_shape_shake_phone);
        circleBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.fanti_splash_shake_circle);

        circleSize = DimenUtil.dp2px(context, 112.0f);
        height = DimenUtil.dp2px(context, 220.0f);

        iconSizes = new int[2];
        iconSizes[0] = DimenUtil.dp2px(context, 30.0f);
        iconSizes[1] = DimenUtil.dp2px(context, 44.0f);
        titleTextSize = DimenUtil.dp2px(context, 16.0f);
        messageTextSize = DimenUtil.dp2px(context, 16.0f);
        buttonHeight = DimenUtil.dp2px(context, 22.0f);
        extraTextSize = DimenUtil.dp2px(context, 17.0f);
        textPadding = DimenUtil.dp2px(context, 8.0f);
        imagePadding = DimenUtil.dp2px(context, 8.0f);

        bitmapPaint = new Paint();
        phoneDstRect = new Rect();
        phoneLocalRect = new Rect();
        circleRect = new Rect();
        textRect = new Rect();
        spareRect = new Rect();

        bitmapPaint.setStyle(Paint.Style.FILL);
        bitmapPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);

        if (TextUtils.isEmpty(titleText)) {
            titleText = "摇一摇";
        }
        messageText = "互动跳转详情页面或第三方应用";

        titleColor = Color.parseColor("#ffffff");
        messageColor = Color.parseColor("#ffffff");

        // Endless wobble of the phone icon
        int duration = 1000;
        // Keyframes in degrees, spread evenly over 1000ms, so each of the five swings takes about
        // 200ms; ValueAnimator applies the 333ms start delay once, before the first cycle, not
        // between repeats.
        animator = ValueAnimator.ofFloat(0.0f, 20.0f, -30.0f, 20.0f, -10.0f, 0.0f);
        animator.setDuration(duration);
        animator.setStartDelay(333);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);

        // postInvalidate rather than invalidate, so the redraw is queued whichever thread delivers
        // the update.
        updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                rotation = (float) animation.getAnimatedValue();
                postInvalidate();
            }
        };

        animator.addUpdateListener(updateListener);
        setBackgroundResource(R.drawable.fanti_ad_splash_shake_background);
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        this.visibility = visibility;
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            AdSensorHelper helper = ShakeManager.getInstance().sensorHelper;
            if (helper != null) {
                helper.active = true;
            }
        } else {
            AdSensorHelper helper = ShakeManager.getInstance().sensorHelper;
            if (helper != null) {
                helper.active = false;
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animator != null) {
            animator.start();
        }
        SdkLog.d("ShakeView", "onAttachedToWindow");
        // The view's info and listener become the manager's shared state, so the most recently
        // attached ShakeView wins.
        ShakeManager.getInstance().shakeInfo = shakeInfo;
        ShakeManager manager = ShakeManager.getInstance();
        manager.callbackRef = new WeakReference<>(shakeListener);
        manager.context = context;
        AdSensorHelper.InteractType type = AdSensorHelper.InteractType.SHAKE;
        // Every attach builds a new helper and replaces the one the manager held, releasing it first.
        if (manager.sensorHelper != null) {
            manager.sensorHelper.release();
        }
        AdSensorHelper helper = new AdSensorHelper(type, context);
        manager.sensorHelper = helper;
        ShakeInfo info = manager.shakeInfo;
        helper.shakeInfo = info;
        if (info != null) {
            // A zero or negative interval leaves the helper's own default in place.
            int sampleInterval = info.sampleInterval;
            if (sampleInterval > 0) {
                helper.sampleInterval = sampleInterval;
            }
            if (info.useGyroscope) {
                helper.gyroscopeMode = 1;
            }
            int durationThreshold;
            // The helper was just built with SHAKE, so this comparison selects the shake
            // thresholds.
            if (helper.interactType == type) {
                helper.accelerationThreshold = info.shakeAcceleration;
                helper.angleThreshold = info.shakeAngle;
                durationThreshold = info.shakeDuration;
            } else {
                helper.accelerationThreshold = info.flipAcceleration;
                helper.angleThreshold = info.flipAngle;
                durationThreshold = info.flipDuration;
            }
            helper.durationThreshold = durationThreshold;
            // Gives the helper a 5000ms timeout, and only when ShakeInfo is present.
            helper.timeoutMillis = 5000;
        }
        helper.callback = new ShakeManager.SensorCallback(manager);
        AdSensorHelper sensorHelper = manager.sensorHelper;
        sensorHelper.active = true;
        if (!sensorHelper.registered) {
            SensorManager sensorManager = (SensorManager) sensorHelper.context.getSystemService(Context.SENSOR_SERVICE);
            sensorHelper.sensorManager = sensorManager;
            // Without a sensor service nothing is registered and registered stays false.
            if (sensorManager != null) {
                AdSensorHelper.InteractType interactType = sensorHelper.interactType;
                if (interactType == type) {
                    sensorManager.registerListener(sensorHelper, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
                    // Gyroscope only when the shake info asks for it
                    if (sensorHelper.gyroscopeMode == 1) {
                        sensorManager = sensorHelper.sensorManager;
                        sensorManager.registerListener(sensorHelper, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_NORMAL);
                    }
                } else if (interactType == AdSensorHelper.InteractType.FLIP) {
                    sensorManager.registerListener(sensorHelper, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_NORMAL);
                }
                sensorHelper.registered = true;
            }
        }
        // Clears the motion history and restarts the clock so readings from a previous attach
        // cannot count toward a trigger.
        sensorHelper.lastValues = new float[3];
        sensorHelper.startTime = SystemClock.elapsedRealtime();
        sensorHelper.lastTriggerTime = 0L;
        sensorHelper.reset();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SdkLog.d("ShakeView", "onDetachedFromWindow");
        // The animator is cancelled and then set to null, so a later attach finds it null and
        // skips start().
        if (animator != null) {
            animator.pause();
        }
        if (animator != null) {
            animator.cancel();
            if (updateListener != null) {
                animator.removeUpdateListener(updateListener);
            }
            animator = null;
        }
        // Once the phone bitmap is recycled and cleared, onDraw skips the phone; the circle bitmap
        // is kept.
        if (phoneBitmap != null) {
            phoneBitmap.recycle();
            phoneBitmap = null;
        }
        ShakeManager manager = ShakeManager.getInstance();
        AdSensorHelper helper = manager.sensorHelper;
        if (helper != null) {
            helper.release();
        }
        // With no helper left, onWindowVisibilityChanged has nothing to toggle until the next
        // attach.
        manager.sensorHelper = null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (circleBitmap != null) {
            canvas.drawBitmap(circleBitmap, null, circleRect, bitmapPaint);
        }
        if (phoneBitmap != null) {
            canvas.save();
            canvas.translate(phoneDstRect.centerX(), phoneDstRect.centerY());
            canvas.rotate(rotation);
            canvas.drawBitmap(phoneBitmap, null, phoneLocalRect, bitmapPaint);
            canvas.restore();
        }
        // The title is centred in the text band, the message follows textPadding below it.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(titleTextSize);
        textPaint.setColor(titleColor);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Subtracting half of ascent+descent centres the glyphs vertically; with ascent -15 and
        // descent 4 the baseline lands 5.5px below the band's centre.
        canvas.drawText(titleText, textRect.centerX(), textRect.centerY() - (metrics.ascent + metrics.descent) / twoValue, textPaint);
        textPaint.setTextSize(messageTextSize);
        textPaint.setColor(messageColor);
        // ascent is negative, so subtracting it puts the top of the message glyphs textPadding
        // below the band's bottom edge.
        canvas.drawText(messageText, textRect.centerX(), textRect.bottom + textPadding - textPaint.getFontMetrics().ascent, textPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int phoneMarginTop = DimenUtil.dp2px(getContext(), 10.0f);
        if (circleRect != null) {
            // Centres the circle horizontally 10dp from the top; at width 1080 and circleSize 336
            // it spans x 372 to 708.
            circleRect.set(width / twoValue - circleSize / twoValue, phoneMarginTop, width / twoValue + circleSize / twoValue, phoneMarginTop + circleSize);
        }
        // Centres the phone vertically inside the circle: with a 30px margin, circleSize 336 and
        // icon height 132, the top is 30 + (168 - 66) = 132, so both centres sit at y 198.
        int startMarginTop = phoneMarginTop + (circleSize / twoValue - iconSizes[1] / twoValue);
        if (phoneDstRect != null) {
            phoneDstRect.set(width / twoValue - iconSizes[0] / twoValue, startMarginTop, width / twoValue + iconSizes[0] / twoValue, startMarginTop + iconSizes[1]);
        }
        // Phone bitmap is drawn centred on the origin so it can rotate in place
        if (phoneLocalRect != null) {
            phoneLocalRect.set(-iconSizes[0] / twoValue, -iconSizes[1] / twoValue, iconSizes[0] / twoValue, iconSizes[1] / twoValue);
        }

        // The text band starts imagePadding below the circle and is buttonHeight tall, so changing
        // imagePadding needs a new layout pass to take effect.
        int top = DimenUtil.dp2px(getContext(), 10.0f) + circleSize + imagePadding;
        textRect.set(getPaddingLeft(), top, width - getPaddingRight(), top + (int) buttonHeight);
        // The height is always the height field, whatever heightMeasureSpec allows.
        setMeasuredDimension(widthMeasureSpec, height);
    }

    /**
     * Takes dp and converts it to pixels; a zero or negative size is ignored.
     */
    public final void setMessageTextSize(float sizeDp) {
        if (getContext() == null || sizeDp <= 0.0f) {
            return;
        }
        messageTextSize = DimenUtil.dp2px(getContext(), sizeDp);
    }

    /**
     * Besides storing the listener, this shrinks the view to 190dp and requests a new layout.
     */
    public final void bindShakeListener(ShakeCallback listener) {
        shakeListener = listener;
        height = DimenUtil.dp2px(getContext(), 190.0f);
        setMeasuredDimension(getMeasuredWidth(), height);
        requestLayout();
    }

    public final void setShakeInfo(ShakeInfo shakeInfo) {
        this.shakeInfo = shakeInfo;
    }

    /**
     * The value is converted from dp and read in onDraw, so it shows on the next redraw.
     */
    public final void setTextPadding(int paddingDp) {
        if (getContext() == null) {
            return;
        }
        textPadding = DimenUtil.dp2px(getContext(), paddingDp);
    }

    public final void setImagePadding(int paddingDp) {
        if (getContext() == null) {
            return;
        }
        imagePadding = DimenUtil.dp2px(getContext(), paddingDp);
    }

    /**
     * Unlike the other setters, this stores the value as pixels with no dp conversion.
     */
    public final void setTitleTextSize(float size) {
        titleTextSize = size;
    }
}
