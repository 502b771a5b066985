/*
 * Plain int constants, one per binding variable name, passed as variableId to
 * ViewDataBinding.setVariable. The numbers are not consecutive. Each must equal the value the
 * app's BR gives the same name, or a setVariable call reaches a different variable.
 */
package com.zennora.reader.jinshu.module_reader;

/**
 * Binding ids of this module's data-binding variables (the names its DataBinderMapperImpl lists),
 * with the values the app's BR gives them (the wangshu DataBinderMapperImpl turns each back into its name).
 */
public class BR {
  /**
   * 0 is the id data binding uses to signal a change to every property at once.
   */
  public static final int _all = 0;

  public static final int View = 1;

  public static final int adBannerListener = 2;

  public static final int adCEBListener = 3;

  public static final int adInsertListener = 4;

  public static final int adapter = 5;

  public static final int adapterR = 6;

  public static final int adapterTag = 7;

  /**
   * The jump from 7 to 11 leaves 8 to 10 to names this module does not declare.
   */
  public static final int bgAdapter = 11;

  public static final int bgColor = 12;

  public static final int bgItemDecoration = 13;

  public static final int bgLM = 14;

  /**
   * bgRes (160), clickProxy (161) and viewStates (162) sit far from their alphabetical neighbours.
   * setVariable matches on the value, not on the place in this list.
   */
  public static final int bgRes = 160;

  public static final int bookCover = 16;

  public static final int chapterSBCListener = 22;

  public static final int chapterTitle = 23;

  public static final int click = 25;

  public static final int clickProxy = 161;

  public static final int cs = 34;

  public static final int defaultPageClickListener = 38;

  public static final int detailFragment = 39;

  public static final int edtChangeListener = 42;

  public static final int goldString = 47;

  public static final int isContinue = 56;

  public static final int itemData = 57;

  public static final int itemDecoration = 58;

  public static final int itemPresenter = 60;

  public static final int lastScrollListener = 65;

  public static final int layoutManagerR = 67;

  public static final int layoutManagerTag = 68;

  public static final int lightSBCListener = 69;

  public static final int likeAnimListener = 70;

  public static final int mRecyclerViewItemShowListener = 79;

  public static final int maxLength = 80;

  public static final int nestedScrollListener = 83;

  public static final int onScrollListener = 87;

  public static final int rMenuListener = 96;

  public static final int rankParentAdapter = 98;

  public static final int rankParentVm = 99;

  public static final int readerHelper = 100;

  public static final int recommendListener = 102;

  public static final int refreshListener = 105;

  public static final int resIdHotIcon = 107;

  public static final int resultAdapter = 108;

  public static final int resultLM = 109;

  public static final int snapHelper = 118;

  public static final int starListener = 119;

  public static final int storyFragment = 120;

  public static final int storyScrollListener = 121;

  public static final int textChangeListener = 129;

  public static final int viewStates = 162;

  public static final int vipString = 145;

  public static final int vm = 146;

  /**
   * activity, itemShowListener and layoutManager take 147 to 149 after vm, out of alphabetical
   * order.
   */
  public static final int activity = 147;

  public static final int itemShowListener = 148;

  public static final int layoutManager = 149;
}
