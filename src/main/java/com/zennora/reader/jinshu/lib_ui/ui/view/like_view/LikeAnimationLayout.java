package com.zennora.reader.jinshu.lib_ui.ui.view.like_view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.test.magictextview.like.provider.BitmapProvider;
import com.zennora.reader.jinshu.lib_ui.R;

import java.util.Random;

/**
 * A transparent layer over a screen on which likes are played. Each startLikeAnimation throws a
 * burst of the provider's images out of the given screen point and, for likes in quick
 * succession, shows the running combo count above it. Without a provider a plain heart grows and
 * fades there. The screen hands itself in as Listener and is told once the layer is attached.
 */
public class LikeAnimationLayout extends FrameLayout {

    public interface Listener {
        void onLikeLayoutReady(@NonNull LikeAnimationLayout layout);
    }

    public static final long DURATION = 600L;
    /**
     * A like within this time of the previous one continues the combo.
     */
    public static final long COMBO_WINDOW = 1000L;
    public static final int BURST_SIZE = 6;

    public Listener listener;
    public BitmapProvider.Provider provider;
    public final Random random = new Random();
    public int combo;
    public long lastLikeAt;

    public LikeAnimationLayout(Context context) {
        this(context, null);
    }

    public LikeAnimationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(false);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
        if (listener != null && isAttachedToWindow()) {
            listener.onLikeLayoutReady(this);
        }
    }

    public void setProvider(BitmapProvider.Provider provider) {
        this.provider = provider;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onLikeLayoutReady(this);
        }
    }

    /**
     * The combo count after a like at time now: one more within COMBO_WINDOW of the last like,
     * otherwise a new combo of 1.
     */
    public int nextCombo(long now) {
        combo = lastLikeAt > 0 && now - lastLikeAt <= COMBO_WINDOW ? combo + 1 : 1;
        lastLikeAt = now;
        return combo;
    }

    /**
     * Plays one like centred on the screen point (x, y).
     */
    public void startLikeAnimation(int x, int y) {
        int[] origin = new int[2];
        getLocationOnScreen(origin);
        int localX = x - origin[0];
        int localY = y - origin[1];
        int count = nextCombo(SystemClock.uptimeMillis());
        int size = getResources().getDimensionPixelSize(R.dimen.lib_ui_like_size);
        if (provider == null) {
            ImageView heart = image(null, localX, localY, size);
            play(heart, 0f, -size, 1.6f);
            return;
        }
        for (int i = 0; i < BURST_SIZE; i++) {
            double angle = -Math.PI * (0.15 + 0.7 * random.nextDouble());
            float distance = size * (1.5f + random.nextFloat());
            ImageView piece = image(provider.getRandomBitmap(), localX, localY, size / 2);
            play(piece, (float) (Math.cos(angle) * distance), (float) (Math.sin(angle) * distance), 1f);
        }
        if (count > 1) {
            LinearLayout digits = new LinearLayout(getContext());
            for (char digit : String.valueOf(count).toCharArray()) {
                ImageView view = new ImageView(getContext());
                view.setImageBitmap(provider.getNumberBitmap(digit - '0'));
                digits.addView(view, new LinearLayout.LayoutParams(size / 2, size / 2));
            }
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = localX - size / 2;
            params.topMargin = localY - size * 2;
            addView(digits, params);
            play(digits, 0f, -size / 2f, 1f);
        }
    }

    public ImageView image(Bitmap bitmap, int centerX, int centerY, int size) {
        ImageView view = new ImageView(getContext());
        if (bitmap == null) {
            view.setImageResource(R.drawable.lib_ui_shape_like);
        } else {
            view.setImageBitmap(bitmap);
        }
        LayoutParams params = new LayoutParams(size, size);
        params.leftMargin = centerX - size / 2;
        params.topMargin = centerY - size / 2;
        addView(view, params);
        return view;
    }

    /**
     * Moves the view by (dx, dy) while it grows to scale and fades out, then takes it away.
     */
    public void play(View view, float dx, float dy, float scale) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, 0.5f, scale),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.5f, scale),
                ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, dx),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, dy));
        set.setDuration(DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(view);
            }
        });
        set.start();
    }
}
