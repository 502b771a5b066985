package com.zennora.reader.jinshu.lib_common.router;

public class JumpLoginInterceptor {
}
