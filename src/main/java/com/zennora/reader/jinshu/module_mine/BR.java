/*
 * Maps each data-binding variable name this module uses to a fixed int id, from _all at 0 up to
 * 149, with no gaps and no id used twice. LoginHolderActivity hands two of them, viewModelVariable
 * and clickProxyVariable, to DataBindingConfig, which pairs each id with the object to set on the
 * layout. Every field is a static final int with a constant value, so Java copies the number into
 * each class that reads it. A changed id therefore only reaches callers that are recompiled.
 */
package com.zennora.reader.jinshu.module_mine;

/**
 * Ids come from position, not from names. Most of the first block follows string order, so
 * bindingVariable1 is 3, bindingVariable10 is 4 and bindingVariable2 is 33. A numeric suffix
 * therefore says nothing about the id.
 */
public class BR {
  /**
   * Id 0 stands apart from the named variables; every other constant in the table is 1 or more.
   */
  public static final int _all = 0;

  public static final int bindingVariable = 1;

  public static final int bindingVariable0 = 2;

  public static final int bindingVariable1 = 3;

  public static final int bindingVariable10 = 4;

  public static final int bindingVariable100 = 5;

  public static final int bindingVariable101 = 6;

  public static final int bindingVariable102 = 7;

  public static final int bindingVariable103 = 8;

  public static final int bindingVariable104 = 9;

  public static final int bindingVariable105 = 10;

  public static final int bindingVariable106 = 11;

  public static final int bindingVariable107 = 12;

  public static final int bindingVariable108 = 13;

  public static final int bindingVariable109 = 14;

  public static final int bindingVariable11 = 15;

  public static final int bindingVariable110 = 16;

  public static final int bindingVariable111 = 17;

  public static final int bindingVariable112 = 18;

  public static final int bindingVariable113 = 19;

  public static final int bindingVariable114 = 20;

  public static final int bindingVariable115 = 21;

  /**
   * LoginHolderActivity binds its ClickProxy under this id through addBindingParam. Clicks reach
   * onViewClick only if the layout reads its click variable under this same id, 22.
   */
  public static final int clickProxyVariable = 22;

  public static final int bindingVariable117 = 23;

  public static final int bindingVariable118 = 24;

  public static final int bindingVariable12 = 25;

  public static final int bindingVariable13 = 26;

  public static final int bindingVariable14 = 27;

  public static final int bindingVariable15 = 28;

  public static final int bindingVariable16 = 29;

  public static final int bindingVariable17 = 30;

  public static final int bindingVariable18 = 31;

  public static final int bindingVariable19 = 32;

  public static final int bindingVariable2 = 33;

  public static final int bindingVariable20 = 34;

  public static final int bindingVariable21 = 35;

  public static final int bindingVariable23 = 36;

  public static final int bindingVariable24 = 37;

  public static final int bindingVariable25 = 38;

  public static final int bindingVariable26 = 39;

  public static final int bindingVariable27 = 40;

  public static final int bindingVariable28 = 41;

  public static final int bindingVariable29 = 42;

  public static final int bindingVariable3 = 43;

  public static final int bindingVariable30 = 44;

  public static final int bindingVariable31 = 45;

  public static final int bindingVariable32 = 46;

  public static final int bindingVariable33 = 47;

  public static final int bindingVariable34 = 48;

  public static final int bindingVariable35 = 49;

  public static final int bindingVariable36 = 50;

  public static final int bindingVariable37 = 51;

  public static final int bindingVariable38 = 52;

  public static final int bindingVariable39 = 53;

  public static final int bindingVariable4 = 54;

  public static final int bindingVariable40 = 55;

  public static final int bindingVariable41 = 56;

  public static final int bindingVariable42 = 57;

  public static final int bindingVariable43 = 58;

  public static final int bindingVariable44 = 59;

  public static final int bindingVariable45 = 60;

  public static final int bindingVariable46 = 61;

  public static final int bindingVariable47 = 62;

  public static final int bindingVariable48 = 63;

  public static final int bindingVariable49 = 64;

  public static final int bindingVariable5 = 65;

  public static final int bindingVariable50 = 66;

  public static final int bindingVariable51 = 67;

  public static final int bindingVariable52 = 68;

  public static final int bindingVariable53 = 69;

  public static final int bindingVariable54 = 70;

  public static final int bindingVariable55 = 71;

  public static final int bindingVariable56 = 72;

  public static final int bindingVariable57 = 73;

  public static final int bindingVariable58 = 74;

  public static final int bindingVariable59 = 75;

  public static final int bindingVariable6 = 76;

  public static final int bindingVariable60 = 77;

  public static final int bindingVariable61 = 78;

  public static final int bindingVariable62 = 79;

  public static final int bindingVariable63 = 80;

  public static final int bindingVariable64 = 81;

  public static final int bindingVariable65 = 82;

  public static final int bindingVariable66 = 83;

  public static final int bindingVariable67 = 84;

  public static final int bindingVariable68 = 85;

  public static final int bindingVariable69 = 86;

  public static final int bindingVariable7 = 87;

  public static final int bindingVariable70 = 88;

  public static final int bindingVariable71 = 89;

  public static final int bindingVariable72 = 90;

  public static final int bindingVariable73 = 91;

  public static final int bindingVariable74 = 92;

  public static final int bindingVariable75 = 93;

  public static final int bindingVariable76 = 94;

  public static final int bindingVariable77 = 95;

  public static final int bindingVariable78 = 96;

  public static final int bindingVariable79 = 97;

  public static final int bindingVariable8 = 98;

  public static final int bindingVariable80 = 99;

  public static final int bindingVariable81 = 100;

  public static final int bindingVariable82 = 101;

  public static final int bindingVariable83 = 102;

  public static final int bindingVariable84 = 103;

  public static final int bindingVariable85 = 104;

  public static final int bindingVariable86 = 105;

  public static final int bindingVariable87 = 106;

  public static final int bindingVariable88 = 107;

  public static final int bindingVariable89 = 108;

  public static final int bindingVariable9 = 109;

  public static final int bindingVariable90 = 110;

  public static final int bindingVariable91 = 111;

  public static final int bindingVariable92 = 112;

  public static final int bindingVariable93 = 113;

  public static final int bindingVariable94 = 114;

  public static final int bindingVariable95 = 115;

  public static final int bindingVariable96 = 116;

  public static final int bindingVariable97 = 117;

  public static final int bindingVariable98 = 118;

  /**
   * LoginHolderActivity passes this id as the state variable of its DataBindingConfig, so its
   * LoginHolderState is bound under 119.
   */
  public static final int viewModelVariable = 119;

  /**
   * Ends the first block at 120. The second block continues from 121, so names from the two blocks
   * never share an id.
   */
  public static final int textChangeProxyVariable = 120;

  // The variables the module's pages bind under these names (ids after the table's own).
  public static final int adapter = 121;

  /**
   * adapter (121) and adapterVariable (122) are different variables with different ids, as are
   * layoutManager (134) and layoutManagerVariable (135). Binding code must use the exact name the
   * layout declares.
   */
  public static final int adapterVariable = 122;

  public static final int callback = 123;

  public static final int cellingListener = 124;

  public static final int checkChangeListenerVariable = 125;

  public static final int checkedChangeListenerVariable = 126;

  public static final int click = 127;

  public static final int defaultPageCallback = 128;

  public static final int editTextChangeProxyVariable = 129;

  public static final int firstInputWatcherVariable = 130;

  public static final int introTextProxyVariable = 131;

  public static final int itemDecoration = 132;

  public static final int itemShowListener = 133;

  public static final int layoutManager = 134;

  public static final int layoutManagerVariable = 135;

  public static final int likeListener = 136;

  public static final int listener = 137;

  public static final int nicknameTextProxyVariable = 138;

  public static final int reInputWatcherVariable = 139;

  public static final int refreshListener = 140;

  public static final int scrollListener = 141;

  public static final int secondInputWatcherVariable = 142;

  public static final int state = 143;

  public static final int tabSelectedListener = 144;

  public static final int textChangeProxy = 145;

  public static final int topicClickListener = 146;

  /**
   * vm (147) and viewModelVariable (119) are separate ids. A layout that reads one does not
   * receive a value set under the other.
   */
  public static final int vm = 147;

  public static final int fragment = 148;

  /**
   * Highest id in the table, and distinct from state at 143. A new variable would take 150 to keep
   * every id unique.
   */
  public static final int states = 149;
}
