/*
 * Assigns each data-binding variable name a fixed integer id, 0 through 119 with no gaps and no
 * repeats, so binding code can refer to a variable by number instead of by string.
 * DataBinderMapperImpl.InnerBrLookup holds the reverse table, which convertBrIdToString uses to
 * turn each number back into its name. After ids 0 and 1, values rise in plain character order of
 * the names, with capital letters sorting before lower-case ones. An id added here needs a number
 * no other field uses and a matching put in InnerBrLookup.
 */
package com.zennora.reader.jinshu;

public class BR {
  /**
   * Id 0 is stored in InnerBrLookup as "_all", so converting this id back gives a string that
   * differs from the field name.
   */
  public static final int all = 0;
  
  /**
   * Id 1 converts back to "View" with a capital V, not to the field name view.
   */
  public static final int view = 1;
  
  public static final int adBannerListener = 2;
  
  public static final int adCEBListener = 3;
  
  public static final int adInsertListener = 4;
  
  public static final int adapter = 5;
  
  public static final int adapterR = 6;
  
  public static final int adapterTag = 7;
  
  public static final int appbarOffsetListener = 8;
  
  public static final int bannerClickListener = 9;
  
  /**
   * Worked example: convertBrIdToString(10) reads InnerBrLookup.sKeys.get(10) and returns "bean".
   */
  public static final int bean = 10;
  
  public static final int bgAdapter = 11;
  
  public static final int bgColor = 12;
  
  public static final int bgItemDecoration = 13;
  
  public static final int bgLM = 14;
  
  public static final int bindViewCallBack = 15;
  
  public static final int bookCover = 16;
  
  public static final int bottomLoginListener = 17;
  
  public static final int cellingListener = 18;
  
  public static final int chapterSBCListener = 19;
  
  public static final int chapterTitle = 20;
  
  public static final int checkChange = 21;
  
  public static final int click = 22;
  
  public static final int clickListener = 23;
  
  public static final int commonCard = 24;
  
  public static final int context = 25;
  
  public static final int cs = 26;
  
  public static final int decoratorHelper = 27;
  
  public static final int defaultPageClickListener = 28;
  
  public static final int detailFragment = 29;
  
  public static final int editChanged = 30;
  
  public static final int editorActionListener = 31;
  
  public static final int edtChangeListener = 32;
  
  public static final int filterAdapter = 33;
  
  public static final int filterLayoutManager = 34;
  
  public static final int fragment = 35;
  
  public static final int friendItemDecoration = 36;
  
  public static final int goldString = 37;
  
  public static final int gridListener = 38;
  
  public static final int historyAdapter = 39;
  
  public static final int historyLM = 40;
  
  public static final int horizontalScrollListener = 41;
  
  public static final int hotWordAdapter = 42;
  
  public static final int hotWordLM = 43;
  
  public static final int introduceChangeListener = 44;
  
  public static final int isContinue = 45;
  
  public static final int itemData = 46;
  
  public static final int itemDecoration = 47;
  
  /**
   * itemDecoration (47) and itemDecorator (48) are distinct ids with distinct lookup strings, so
   * using one name in place of the other addresses a different variable.
   */
  public static final int itemDecorator = 48;
  
  public static final int itemPresenter = 49;
  
  public static final int itemShowListener = 50;
  
  public static final int keywordAdapter = 51;
  
  public static final int keywordLM = 52;
  
  public static final int lastScrollListener = 53;
  
  public static final int layoutManager = 54;
  
  public static final int layoutManagerR = 55;
  
  public static final int layoutManagerTag = 56;
  
  public static final int lightSBCListener = 57;
  
  public static final int likeAnimListener = 58;
  
  public static final int listAdapter = 59;
  
  public static final int listLayoutManager = 60;
  
  public static final int listener = 61;
  
  public static final int loadMoreListener = 62;
  
  /**
   * mAdapter, mClick and mRecyclerViewItemShowListener come before maxLength because capital
   * letters sort ahead of lower case, which is why those three take 63 to 65 and maxLength takes
   * 66.
   */
  public static final int mAdapter = 63;
  
  public static final int mClick = 64;
  
  public static final int mRecyclerViewItemShowListener = 65;
  
  public static final int maxLength = 66;
  
  public static final int nameChangeListener = 67;
  
  public static final int nestScrollListener = 68;
  
  /**
   * nestScrollListener (68) and nestedScrollListener (69) are separate entries, one id each.
   */
  public static final int nestedScrollListener = 69;
  
  public static final int onGridClick = 70;
  
  public static final int onLoadMoreListener = 71;
  
  public static final int onScrollListener = 72;
  
  public static final int pageChangeListener = 73;
  
  public static final int pageListener = 74;
  
  public static final int pageNavigationListener = 75;
  
  public static final int payAdapter = 76;
  
  public static final int payLayoutManager = 77;
  
  /**
   * rMenuListener takes 78, ahead of radioButtonListener, by the same capital-first ordering.
   */
  public static final int rMenuListener = 78;
  
  public static final int radioButtonListener = 79;
  
  public static final int rankParentAdapter = 80;
  
  public static final int rankParentVm = 81;
  
  public static final int readerHelper = 82;
  
  public static final int recommendAdapter = 83;
  
  public static final int recommendListener = 84;
  
  /**
   * recommendlayoutManager, with a lower-case l, sorts after recommendListener and so gets 85.
   */
  public static final int recommendlayoutManager = 85;
  
  public static final int recyclerViewItemShowListener = 86;
  
  public static final int refreshListener = 87;
  
  public static final int resIdHotIcon = 88;
  
  public static final int resultAdapter = 89;
  
  public static final int resultLM = 90;
  
  public static final int resultTabListener = 91;
  
  public static final int resultVPListener = 92;
  
  public static final int scrollListener = 93;
  
  public static final int searchEdtChangeListener = 94;
  
  public static final int similarAdapter = 95;
  
  public static final int similarlayoutManager = 96;
  
  public static final int smartlistener = 97;
  
  public static final int snapHelper = 98;
  
  public static final int starListener = 99;
  
  public static final int storyFragment = 100;
  
  public static final int storyScrollListener = 101;
  
  public static final int tabList = 102;
  
  public static final int tabListener = 103;
  
  public static final int tabSelectListener = 104;
  
  /**
   * tabSelectListener (104) and tabSelectedListener (105) are two ids, not one.
   */
  public static final int tabSelectedListener = 105;
  
  public static final int tagAdapter = 106;
  
  public static final int tagClickListener = 107;
  
  public static final int textChangeListener = 108;
  
  public static final int textChanged = 109;
  
  public static final int textSmsCodeChangeListener = 110;
  
  public static final int textSmsCodeChangeListener2 = 111;
  
  public static final int textSmsCodeChangeListener3 = 112;
  
  public static final int tlListener = 113;
  
  /**
   * tlListener (113) and tllistener (114) differ only by the case of one letter, yet they are
   * separate ids, each mapped to its own string.
   */
  public static final int tllistener = 114;
  
  public static final int userId = 115;
  
  public static final int viewBindingListener = 116;
  
  public static final int viewpageAdapter = 117;
  
  public static final int vipString = 118;
  
  /**
   * Highest id, 119. InnerBrLookup is sized for 120 entries, and convertBrIdToString returns null
   * for any id above this, since SparseArray.get gives null for a missing key.
   */
  public static final int vm = 119;
}
