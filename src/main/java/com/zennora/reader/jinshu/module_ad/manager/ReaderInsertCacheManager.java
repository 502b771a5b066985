package com.zennora.reader.jinshu.module_ad.manager;

public class ReaderInsertCacheManager {
}
