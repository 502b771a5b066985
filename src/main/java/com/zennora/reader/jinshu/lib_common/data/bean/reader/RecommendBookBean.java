/*
 * Wraps a single list of untyped entries; a missing list reads as null.
 */
package com.zennora.reader.jinshu.lib_common.data.bean.reader;

import java.util.List;

public class RecommendBookBean {
    public List<Object> list;
}
