package com.zennora.reader.jinshu.lib_common.ui;

public class NoDoubleItemClickListener {
}
