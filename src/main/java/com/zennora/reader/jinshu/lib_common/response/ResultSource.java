package com.zennora.reader.jinshu.lib_common.response;

/**
 * Where a result came from.
 */
public enum ResultSource {
    NETWORK, DATABASE, LOCAL_FILE
}
