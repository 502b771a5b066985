/*
 * Supplies the picture picker's ImageEngine as one shared, stateless instance. Each method
 * forwards to a Glide request tied to the given context.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * The picture picker's images, loaded through Glide.
 */
public class PictureSelectorLibGlideEngine implements ImageEngine {

    private static final PictureSelectorLibGlideEngine instance = new PictureSelectorLibGlideEngine();

    public static PictureSelectorLibGlideEngine getInstance() {
        return instance;
    }

    /**
     * Returns the same instance as getInstance; no new engine is created.
     */
    public static PictureSelectorLibGlideEngine createGlideEngine() {
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        // override decodes to the given bounds instead of the target view's size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        // Album covers decode as bitmaps at 180x180, centre-cropped; grid cells use 200x200.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        // Pause and resume act on every request of the Glide request manager for that context.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
