package com.zennora.reader.jinshu.lib_ui.data.bean;

/**
 * One short video of a recommended content item (the "list" entries of its video part). The
 * fields the players read come with the player screens.
 */
public class ShortVideoBean {
}
