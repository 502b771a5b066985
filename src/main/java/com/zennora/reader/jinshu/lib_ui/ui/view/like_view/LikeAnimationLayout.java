package com.zennora.reader.jinshu.lib_ui.ui.view.like_view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.zennora.reader.jinshu.lib_ui.R;

/**
 * A transparent layer over a screen on which likes are played: each startLikeAnimation puts a heart
 * at the given screen point, grows and fades it, then takes it away. The screen hands itself in
 * as Listener and is told once the layer is attached and can play.
 */
public class LikeAnimationLayout extends FrameLayout {

    public interface Listener {
        void onLikeLayoutReady(@NonNull LikeAnimationLayout layout);
    }

    public static final long DURATION = 600L;

    public Listener listener;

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

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onLikeLayoutReady(this);
        }
    }

    /**
     * Plays one heart centred on the screen point (x, y).
     */
    public void startLikeAnimation(int x, int y) {
        int[] origin = new int[2];
        getLocationOnScreen(origin);
        int size = getResources().getDimensionPixelSize(R.dimen.lib_ui_like_size);
        ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.drawable.lib_ui_shape_like);
        LayoutParams params = new LayoutParams(size, size);
        params.leftMargin = x - origin[0] - size / 2;
        params.topMargin = y - origin[1] - size / 2;
        addView(heart, params);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(heart, View.SCALE_X, 0.5f, 1.6f),
                ObjectAnimator.ofFloat(heart, View.SCALE_Y, 0.5f, 1.6f),
                ObjectAnimator.ofFloat(heart, View.ALPHA, 1f, 0f),
                ObjectAnimator.ofFloat(heart, View.TRANSLATION_Y, 0f, -size));
        set.setDuration(DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        set.start();
    }
}
