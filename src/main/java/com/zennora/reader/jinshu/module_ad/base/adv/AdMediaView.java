/*
 * Hosts a single media view for a native ad, optionally clipped to rounded corners.
 */
package com.zennora.reader.jinshu.module_ad.base.adv;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_ad.R;

/**
 * The frame a native ad's media (image or video view) is put in.
 */
public class AdMediaView extends FrameLayout {

    public AdMediaView(@NonNull Context context) {
        this(context, null);
    }

    public AdMediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Clips the media to rounded corners. */
    public void initRoundRectBottom() {
        final float radius = getResources().getDimension(R.dimen.ad_media_corner);
        // The outline reads the view's current size each time it is asked, so the rounding follows
        // later size changes. setClipToOutline then clips the children drawn inside to it.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    /** Shows the given media view in place of the current one. */
    public void setMedia(View media) {
        removeAllViews();
        if (media != null) {
            // A view can have only one parent. Detaching the media first avoids the exception
            // addView throws when it still sits in another container, e.g. when the same media
            // moves from one frame to another.
            if (media.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) media.getParent()).removeView(media);
            }
            addView(media, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void recycle() {
        removeAllViews();
    }
}
