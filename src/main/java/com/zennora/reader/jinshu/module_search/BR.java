package com.zennora.reader.jinshu.module_search;

/**
 * Data-binding variable ids of module_search: _all is 0 and the names follow in string order. The
 * module's bindings and the DataBindingConfig of its screens read them by name.
 */
public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int clickProxy = 2;

  public static final int editorActionListener = 3;

  public static final int flexLayoutManager = 4;

  public static final int historyAdapter = 5;

  public static final int itemShowListener = 6;

  public static final int nestScrollListener = 7;

  public static final int nestedScrollListener = 8;

  public static final int pageChangeCallback = 9;

  public static final int pagerAdapter = 10;

  public static final int recommendAdapter = 11;

  public static final int resultAdapter = 12;

  public static final int resultLayoutManager = 13;

  public static final int resultTabListener = 14;

  public static final int scrollListener = 15;

  public static final int states = 16;

  public static final int tagLayoutManager = 17;

  public static final int textChangeProxy = 18;

  public static final int layoutManager = 19;

  public static final int vm = 20;
}
