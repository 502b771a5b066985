package com.zennora.reader.jinshu.module_ad.base.adv;

public class AdMediaView {
}
