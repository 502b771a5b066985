/*
 * Holds feedId, a page count and a pageIndex object that has no fields.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

public class ReaderPurenessInfoBean {
    public int feedId;
    public int pagesNum;
    public PageIndexBean pageIndex;

    public static class PageIndexBean {
    }
}
