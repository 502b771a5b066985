package com.zennora.reader.jinshu.module_share;

/**
 * Data-binding variable ids of module_share: _all is 0 and the names follow in string order.
 */
public class BR {
  public static final int _all = 0;

  public static final int bindViewCallBack = 1;

  public static final int click = 2;

  public static final int vm = 3;
}
