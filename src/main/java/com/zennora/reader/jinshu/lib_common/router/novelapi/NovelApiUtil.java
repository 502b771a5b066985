package com.zennora.reader.jinshu.lib_common.router.novelapi;

public class NovelApiUtil {
}
