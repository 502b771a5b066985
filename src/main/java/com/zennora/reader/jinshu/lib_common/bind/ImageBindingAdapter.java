/*
 * Loads remote images into ImageViews through Glide for layout bindings. Every overload except the
 * fragment one passes its arguments to load, which builds RequestOptions from them: placeholder,
 * error image, fixed size, and a circle or rounded-corner transform. The five-argument overload
 * converts its radius from dp using the system display density, while the nine-argument overloads
 * take a radius already in pixels.
 */
package com.zennora.reader.jinshu.lib_common.bind;

import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading for the layouts, through Glide.
 */
public class ImageBindingAdapter {

    /** url into view; placeholderRes meanwhile and on failure; circle-cropped when circle. */
    public static void loadImage(ImageView view, String url, int placeholderRes, boolean circle) {
        // A radius of 0 gives square corners unless circle is true.
        loadImage(view, url, placeholderRes, circle, 0);
    }

    /** As above, with corners of radiusDp dp when not a circle. */
    public static void loadImage(ImageView view, String url, int placeholderRes, boolean circle, int radiusDp) {
        // A circle takes priority over corners: the radius is zeroed, so load applies only
        // CircleCrop. Example: radiusDp 8 at density 2.0 gives 16 px corners.
        load(view, url, 0, 0, placeholderRes, placeholderRes, circle ? 0 : dp(radiusDp), circle);
    }

    /** url into view in its fragment's lifecycle. */
    public static void loadImage(ImageView view, String url, Fragment fragment) {
        // getContext is null when the fragment is not attached, so nothing is loaded and the view
        // keeps its current image.
        if (fragment == null || fragment.getContext() == null) {
            return;
        }
        Glide.with(fragment).load(url).into(view);
    }

    /**
     * url into view sized width x height (0 keeps the view's size), placeholderRes meanwhile,
     * errorRes on failure (0 falls back to the placeholder), a circle when circle or shape 1,
     * else corners of radius px.
     */
    public static void loadImage(ImageView view, String url, int width, int height, int placeholderRes,
                                 int errorRes, int shape, int radius, boolean circle) {
        // Example: shape 2 with radius 12 and circle false gives 12 px rounded corners; shape 1
        // gives a circle and drops the radius.
        boolean round = circle || shape == 1;
        load(view, url, width, height, placeholderRes, errorRes != 0 ? errorRes : placeholderRes, round ? 0 : radius, round);
    }

    public static void loadImageUrl(ImageView view, String url, int width, int height, int placeholderRes,
                                    int errorRes, int shape, int radius, boolean circle) {
        loadImage(view, url, width, height, placeholderRes, errorRes, shape, radius, circle);
    }

    public static void loadImageWithOptions(ImageView view, String url, int width, int height, int placeholderRes,
                                            int errorRes, int shape, int radius, boolean circle) {
        loadImage(view, url, width, height, placeholderRes, errorRes, shape, radius, circle);
    }

    public static void loadResizedImage(ImageView view, String url, int width, int height, int placeholderRes,
                                        int errorRes, int shape, int radius, boolean circle) {
        loadImage(view, url, width, height, placeholderRes, errorRes, shape, radius, circle);
    }

    private static void load(ImageView view, String url, int width, int height, int placeholderRes,
                             int errorRes, int radiusPx, boolean circle) {
        // A null or empty url first cancels any pending Glide request for this view, so a late
        // result cannot overwrite the placeholder.
        if (TextUtils.isEmpty(url)) {
            Glide.with(view).clear(view);
            if (placeholderRes != 0) {
                view.setImageResource(placeholderRes);
            }
            return;
        }
        RequestOptions options = new RequestOptions();
        if (placeholderRes != 0) {
            options = options.placeholder(placeholderRes);
        }
        if (errorRes != 0) {
            options = options.error(errorRes);
        }
        // Both sides must be positive; if either is 0, sizing is left to the view.
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        // CircleCrop and RoundedCorners are never both applied; circle false with radiusPx 0
        // leaves the image untransformed.
        if (circle) {
            options = options.transform(new CircleCrop());
        } else if (radiusPx > 0) {
            options = options.transform(new RoundedCorners(radiusPx));
        }
        Glide.with(view).load(url).apply(options).into(view);
    }

    private static int dp(int value) {
        // Uses the system density rather than the view's context, and rounds to the nearest pixel:
        // 3 dp at density 2.75 is 8.25, giving 8 px.
        return Math.round(value * Resources.getSystem().getDisplayMetrics().density);
    }
}
