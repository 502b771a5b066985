package com.test.magictextview.like.provider;

import android.graphics.Bitmap;

/**
 * Stand-in for the like-burst bitmap provider of the magictextview like library
 * (com.test.magictextview, not served by any registry): gives the burst layer the bitmaps it
 * throws, the combo number and the combo level.
 */
public final class BitmapProvider {
    private BitmapProvider() {
    }

    public interface Provider {
        /** One of the burst images, picked at random. */
        Bitmap getRandomBitmap();

        /** The image of one combo digit, 0 to 9. */
        Bitmap getNumberBitmap(int number);

        /** The image of a combo level, 0 (lowest) up. */
        Bitmap getLevelBitmap(int level);
    }
}
