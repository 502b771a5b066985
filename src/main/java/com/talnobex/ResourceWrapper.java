/*
 * Wraps a GIF drawable as a cached resource. Recycling stops playback, marks the drawable
 * recycled, returns the first frame to the bitmap pool and clears the frame loader.
 */
package com.talnobex;

public final class ResourceWrapper extends DrawableHolder<GifImageDrawable> {
  public ResourceWrapper(GifImageDrawable drawable) {
    super(drawable);
  }

  @Override
  public int getSize() {
    GifImageDrawable.State state = drawable.state;
    // The size counts the raw GIF bytes plus the first frame bitmap; for example, 10000 data bytes
    // plus the bitmap's byte size.
    return state.data.length + BitmapSizes.byteSizeOf(state.firstFrame);
  }

  @Override
  public void recycle() {
    drawable.stop();
    drawable.recycled = true;
    GifImageDrawable.State state = drawable.state;
    state.bitmapPool.put(state.firstFrame);
    drawable.frameLoader.clear();
    drawable.frameLoader.running = false;
  }
}
