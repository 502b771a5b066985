/*
 * Groups database constants; its only member is the empty nested interface NovelBookStatus.
 */
package com.zennora.reader.jinshu.module_novel.database;

public class NovelDbConstant {
    public interface NovelBookStatus {}
}
