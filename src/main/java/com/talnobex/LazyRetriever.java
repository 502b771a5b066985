/*
 * Picks a transition animation. Synchronous or non-downloaded loads get none; otherwise a
 * ViewAnimation is created on first use and then reused.
 */
package com.talnobex;

public final class LazyRetriever<R> implements AnimationFactory<R> {
  public final ViewAnimation.AnimationProvider options;
  public ResourceAnimation<R> cached;

  public LazyRetriever(ViewAnimation.AnimationProvider resourceRecycler) {
    options = resourceRecycler;
  }

  @Override
  public ResourceAnimation<R> build(boolean sync, boolean download) {
    // Only sync false with download true animates.
    if (sync || !download) {
      return NoAnimation.get();
    } else {
      if (cached == null) {
        cached = new ViewAnimation<>(options);
      }
      return cached;
    }
  }
}
