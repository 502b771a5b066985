package com.zennora.reader.jinshu.module_main;

/**
 * Binding ids of this module's data-binding variables, with the values the app's BR gives them
 * (the wangshu DataBinderMapperImpl turns each back into its name).
 */
public class BR {
  public static final int _all = 0;

  public static final int adapter = 5;

  /** The default page's callback: the app's id of its click listener. */
  public static final int defaultPageCallback = 38;

  public static final int pageChangeCallback = 89;

  public static final int refreshListener = 105;

  public static final int vm = 146;
}
