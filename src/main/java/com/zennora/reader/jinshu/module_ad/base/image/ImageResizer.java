package com.zennora.reader.jinshu.module_ad.base.image;

public class ImageResizer {
}
