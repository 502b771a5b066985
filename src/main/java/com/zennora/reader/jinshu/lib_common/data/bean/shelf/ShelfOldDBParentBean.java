package com.zennora.reader.jinshu.lib_common.data.bean.shelf;

/**
 * The part the favorite rows of the old shelf database share: when the row was last updated.
 */
public class ShelfOldDBParentBean {
    public long last_update_timestamp;
}
