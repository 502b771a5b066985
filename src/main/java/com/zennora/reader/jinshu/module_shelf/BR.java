package com.zennora.reader.jinshu.module_shelf;

/**
 * Binding ids of this module's data-binding variables, with the values the app's BR gives them
 * (the wangshu DataBinderMapperImpl turns each back into its name).
 */
public class BR {
  public static final int _all = 0;

  public static final int adapter = 5;

  public static final int click = 25;

  public static final int itemDecoration = 58;

  public static final int layoutManager = 66;

  public static final int listener = 73;

  public static final int mRecyclerViewItemShowListener = 79;

  public static final int state = 150;

  public static final int vm = 146;
}
