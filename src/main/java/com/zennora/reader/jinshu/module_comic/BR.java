package com.zennora.reader.jinshu.module_comic;

/**
 * Data-binding variable ids of module_comic, with the values the app's BR (jinshu.BR) gives them:
 * the variables of comic_fragment_detail.
 */
public class BR {
  public static final int _all = 0;

  public static final int click = 22;

  public static final int itemDecoration = 47;

  public static final int recommendAdapter = 83;

  public static final int recommendLayoutManager = 85;

  public static final int similarAdapter = 95;

  public static final int similarLayoutManager = 96;

  public static final int tagClickListener = 107;

  public static final int vm = 119;
}
