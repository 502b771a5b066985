/*
 * Fixes an int id for each data-binding variable of the module, 50 ids from 0 to 49 with no gaps.
 * Because the ids follow the names' order, adding or removing a name shifts every id after it.
 * Code must therefore use these constants and never the raw numbers.
 */
package com.zennora.reader.jinshu.module_novel;

/**
 * Data-binding variable ids of module_novel: _all is 0 and the names follow in string order. The
 * module's bindings and the DataBindingConfig of its screens read them by name.
 */
public class BR {
  /**
   * In Android data binding, id 0 stands for every variable at once; notifyChange reports it to
   * refresh the whole binding.
   */
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int adapter = 2;

  public static final int bannerClickListener = 3;

  public static final int bannerListener = 4;

  public static final int categoryAdapter = 5;

  public static final int categoryLayoutManager = 6;

  public static final int click = 7;

  public static final int clickProxy = 8;

  public static final int completeFragment = 9;

  public static final int data = 10;

  public static final int defaultPageClickListener = 11;

  public static final int filterAdapter = 12;

  public static final int filterLayoutManager = 13;

  public static final int firstAdapter = 14;

  public static final int firstLayoutManager = 15;

  public static final int fragment = 16;

  public static final int itemDecoration = 17;

  public static final int itemShowListener = 18;

  public static final int layoutManager = 19;

  public static final int listAdapter = 20;

  public static final int listFragment = 21;

  public static final int listLayoutManager = 22;

  public static final int listener = 23;

  /**
   * Sorted by character code: uppercase R comes before lowercase a, so
   * mRecyclerViewItemShowListener (24) precedes maxLength (25).
   */
  public static final int mRecyclerViewItemShowListener = 24;

  public static final int maxLength = 25;

  public static final int onGridClick = 26;

  public static final int onItemShownListener = 27;

  public static final int pageCallback = 28;

  public static final int pageChangeCallback = 29;

  public static final int pageFragment = 30;

  public static final int pageListener = 31;

  public static final int proxyClick = 32;

  public static final int radioButtonListener = 33;

  public static final int refreshListener = 34;

  public static final int refreshLoadMoreListener = 35;

  public static final int resIdHotIcon = 36;

  public static final int scrollListener = 37;

  public static final int secondAdapter = 38;

  public static final int secondLayoutManager = 39;

  public static final int state = 40;

  /**
   * A name that is a prefix of another sorts first, so state is 40 and states is 41.
   */
  public static final int states = 41;

  public static final int tabHandler = 42;

  public static final int tabList = 43;

  public static final int tabListener = 44;

  public static final int tagAdapter = 45;

  public static final int tagList = 46;

  public static final int textChangeListener = 47;

  /**
   * tllistener follows textChangeListener because l comes after e in the second letter.
   */
  public static final int tllistener = 48;

  public static final int vm = 49;
}
