package com.zennora.reader.jinshu.lib_common.constant;

/**
 * What a book-mall module's top-right button does: nothing, refresh the module, open a new page.
 */
public enum BookMallModuleTRType {
    NONE,
    REFRESH,
    NEW_PAGE
}
