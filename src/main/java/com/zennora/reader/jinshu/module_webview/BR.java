package com.zennora.reader.jinshu.module_webview;

/**
 * Binding ids of this module's data-binding variables (generated form); state is the app's id of a
 * page's state holder.
 */
public class BR {
  public static final int _all = 0;

  public static final int state = 146;
}
