package com.zennora.reader.jinshu.lib_common.data.bean.shelf;

public class ShareShelfBean {
}
