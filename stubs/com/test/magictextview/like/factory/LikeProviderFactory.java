package com.test.magictextview.like.factory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.test.magictextview.like.provider.BitmapProvider;

import java.util.Random;

/**
 * Stand-in for the magictextview like library's provider factory (com.test.magictextview, not
 * served by any registry): makes the bitmap provider of the like burst. The library's artwork is
 * not available, so the bitmaps are drawn: hearts in a few colours for the burst, white digits for
 * the combo number, and coloured labels for the combo levels.
 */
public final class LikeProviderFactory {
    public static final Companion Companion = new Companion();
    public static final Companion INSTANCE = Companion;

    private LikeProviderFactory() {
    }

    public static final class Companion {
        private static final int[] COLORS = {0xFFFF4D6A, 0xFFFFA820, 0xFFFF6742, 0xFF8E6CFF, 0xFF34C0FF};
        private static final String[] LEVELS = {"Nice", "Great", "Perfect"};

        private Companion() {
        }

        public BitmapProvider.Provider create(Context context) {
            final float density = context.getResources().getDisplayMetrics().density;
            final Random random = new Random();
            final Bitmap[] hearts = new Bitmap[COLORS.length];
            final Bitmap[] digits = new Bitmap[10];
            final Bitmap[] levels = new Bitmap[LEVELS.length];
            return new BitmapProvider.Provider() {
                @Override
                public Bitmap getRandomBitmap() {
                    int index = random.nextInt(COLORS.length);
                    if (hearts[index] == null) {
                        hearts[index] = heart((int) (36 * density), COLORS[index]);
                    }
                    return hearts[index];
                }

                @Override
                public Bitmap getNumberBitmap(int number) {
                    int index = Math.abs(number) % 10;
                    if (digits[index] == null) {
                        digits[index] = text(String.valueOf(index), (int) (28 * density), Color.WHITE);
                    }
                    return digits[index];
                }

                @Override
                public Bitmap getLevelBitmap(int level) {
                    int index = Math.max(0, Math.min(level, LEVELS.length - 1));
                    if (levels[index] == null) {
                        levels[index] = text(LEVELS[index], (int) (20 * density), COLORS[index]);
                    }
                    return levels[index];
                }
            };
        }

        private static Bitmap heart(int size, int color) {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            Path path = new Path();
            path.moveTo(size / 2f, size * 0.9f);
            path.cubicTo(size * -0.1f, size * 0.45f, size * 0.25f, size * -0.05f, size / 2f, size * 0.3f);
            path.cubicTo(size * 0.75f, size * -0.05f, size * 1.1f, size * 0.45f, size / 2f, size * 0.9f);
            canvas.drawPath(path, paint);
            return bitmap;
        }

        private static Bitmap text(String text, int textSize, int color) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(textSize);
            paint.setColor(color);
            paint.setFakeBoldText(true);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            int width = Math.max(1, (int) Math.ceil(paint.measureText(text)));
            int height = Math.max(1, (int) Math.ceil(metrics.bottom - metrics.top));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawText(text, 0, -metrics.top, paint);
            return bitmap;
        }
    }
}
