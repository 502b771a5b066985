package com.zennora.reader.jinshu.lib_common.nightmodel.attr.custom;

public class SkinHelper {
}
