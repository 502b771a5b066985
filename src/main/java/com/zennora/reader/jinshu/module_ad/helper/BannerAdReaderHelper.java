package com.zennora.reader.jinshu.module_ad.helper;

public class BannerAdReaderHelper {
}
