package com.zennora.reader.jinshu.module_comic;

/**
 * Data-binding variable ids of module_comic: its layouts declare no variables, so only _all.
 */
public class BR {
  public static final int _all = 0;
}
