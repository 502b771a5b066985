package com.zennora.reader.jinshu.module_ad.base.listener;

public interface IModuleInit {
}
