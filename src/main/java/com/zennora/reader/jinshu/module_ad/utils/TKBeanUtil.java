package com.zennora.reader.jinshu.module_ad.utils;

public class TKBeanUtil {
}
