package com.zennora.reader.jinshu.lib_common.router.wsapi;

public class TheaterApiUtil {
}
