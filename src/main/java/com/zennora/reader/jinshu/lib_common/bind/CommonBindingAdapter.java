/*
 * Static adapters, each applying one bound value to a view: visibility, click listeners, enabled
 * and selected state, alpha, images, tints, colours, text, Lottie playback, and RecyclerView and
 * AppBarLayout listeners. Many entry points only forward to a base method (setVisible, setOnClick,
 * setImageRes, setTextColor or setAppbarOffsetListener), so changing a base method changes every
 * alias that calls it. Colour and image ids are resource ids, resolved against the view's own
 * context. No state is shared between adapters; the only stored value is the last-click time held
 * inside each debounced listener.
 */
package com.zennora.reader.jinshu.lib_common.bind;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;

/**
 * The common binding adapters of the layouts: visibility, clicks, images, colours. Each method is
 * the one a layout attribute binds to; several attributes do the same thing under their own name.
 */
public class CommonBindingAdapter {

    /**
     * Half a second in milliseconds, compared against differences of SystemClock.elapsedRealtime
     * in onFastDoubleClick.
     */
    private static final long FAST_CLICK_INTERVAL = 500L;

    // ---- visibility ----

    public static void setVisible(View view, boolean visible) {
        // GONE gives up the view's layout space; setVisibleOrInvisible below keeps it.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void visible(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void setShown(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void setGroupVisible(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void bindFlag(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void setVisibility(View view, boolean visible) {
        setVisible(view, visible);
    }

    /** Obfuscated name of the visibility adapter, as the generated bindings call it. */
    public static void x(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void setVisibleOrInvisible(View view, boolean visible) {
        // INVISIBLE hides the view but keeps its space, so neighbouring views do not shift when it
        // toggles.
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    // ---- clicks ----

    public static void setOnClick(View view, View.OnClickListener listener) {
        // Replaces any earlier listener on the view; every click alias below ends here.
        view.setOnClickListener(listener);
    }

    public static void bindClick(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void bindClickProxy(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void bindClickListener(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void setOnClickProxy(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void onClick(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void clickListener(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void viewClick(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    /** Obfuscated name of the click adapter, as the generated bindings call it. */
    public static void e(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    /** Clicks that come within half a second of the last one are dropped. */
    public static void onFastDoubleClick(View view, View.OnClickListener listener) {
        // A null listener is set directly instead of being wrapped, so no debounce wrapper is left
        // with nothing to call.
        if (listener == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            // Starts at 0, so the first click passes once elapsedRealtime, counted from boot,
            // exceeds 500 ms.
            private long lastClickTime;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // Example: clicks at 10,000 and 10,300 ms differ by 300, below 500, so the second
                // is dropped. A click at 10,600 still passes, because a dropped click does not
                // move the mark.
                if (now - lastClickTime < FAST_CLICK_INTERVAL) {
                    return;
                }
                // Updated only on an accepted click, so the window is measured from the last
                // accepted click.
                lastClickTime = now;
                listener.onClick(v);
            }
        });
    }

    // ---- state ----

    public static void enabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void setEnable(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void bindSelectAll(View view, boolean selected) {
        view.setSelected(selected);
    }

    public static void setUrlClicked(TextView view, boolean clicked) {
        view.setSelected(clicked);
    }

    public static void setAlpha(View view, Float alpha) {
        // A null boxed alpha leaves the view unchanged instead of throwing on unboxing.
        if (alpha != null) {
            view.setAlpha(alpha);
        }
    }

    // ---- images and colours ----

    public static void setImageRes(ImageView view, int resId) {
        // 0 is never a valid resource id, so it leaves the current image in place.
        if (resId != 0) {
            view.setImageResource(resId);
        }
    }

    public static void setImageResource(ImageView view, int resId) {
        setImageRes(view, resId);
    }

    public static void setImageTintColor(ImageView view, int colorRes) {
        // colorRes is resolved in the view's context and applied as a single-colour tint for every
        // state.
        ImageViewCompat.setImageTintList(view,
                ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), colorRes)));
    }

    /** Obfuscated name of the image-url adapter: loads url into view, placeholder shown meanwhile. */
    public static void l(ImageView view, String url, int placeholderRes) {
        // Glide ties the request to the view's lifecycle; placeholderRes also stands in when the
        // load fails.
        Glide.with(view).load(url).placeholder(placeholderRes).error(placeholderRes).into(view);
    }

    public static void setTextColor(TextView view, int colorRes) {
        // A 0 id keeps the current colour instead of letting ContextCompat.getColor throw
        // Resources.NotFoundException.
        if (colorRes != 0) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
        }
    }

    public static void setTextColorRes(TextView view, int colorRes) {
        setTextColor(view, colorRes);
    }

    public static void setBackgroundColor(View view, int colorRes) {
        if (colorRes != 0) {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes));
        }
    }

    public static void setTextFont(TextView view, Typeface typeface) {
        view.setTypeface(typeface);
    }

    public static void bindText(TextView view, String text) {
        view.setText(text);
    }

    public static void bindLottieAnimation(LottieAnimationView view, boolean playing) {
        // true starts playback each time the value is bound; false cancels it.
        if (playing) {
            view.playAnimation();
        } else {
            view.cancelAnimation();
        }
    }

    // ---- lists and containers ----

    public static void setHasFixedSize(RecyclerView recyclerView, boolean hasFixedSize) {
        recyclerView.setHasFixedSize(hasFixedSize);
    }

    public static void setSelectedPosition(RecyclerView recyclerView, int position) {
        // Negative positions are ignored; scrollToPosition jumps to the item without animating.
        if (position >= 0) {
            recyclerView.scrollToPosition(position);
        }
    }

    public static void addItemShowListener(RecyclerView recyclerView, RecyclerViewItemShowListener listener) {
        // Adds to any scroll listeners already on the list rather than replacing them; a null
        // listener is skipped.
        if (listener != null) {
            recyclerView.addOnScrollListener(listener);
        }
    }

    public static void setAppbarOffsetListener(AppBarLayout appBarLayout, AppBarLayout.OnOffsetChangedListener listener) {
        // A null listener is skipped; a non-null one is added alongside any already registered.
        if (listener != null) {
            appBarLayout.addOnOffsetChangedListener(listener);
        }
    }

    public static void addOffsetChangedListener(AppBarLayout appBarLayout, AppBarLayout.OnOffsetChangedListener listener) {
        setAppbarOffsetListener(appBarLayout, listener);
    }
}
