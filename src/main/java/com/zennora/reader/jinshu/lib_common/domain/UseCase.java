package com.zennora.reader.jinshu.lib_common.domain;

public class UseCase {
}
