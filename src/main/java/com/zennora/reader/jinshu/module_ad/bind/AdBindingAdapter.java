package com.zennora.reader.jinshu.module_ad.bind;

public class AdBindingAdapter {
}
