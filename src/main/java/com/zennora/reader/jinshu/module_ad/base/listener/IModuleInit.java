package com.zennora.reader.jinshu.module_ad.base.listener;

/**
 * A platform SDK module; its type is the platform's bit in the module mask.
 */
public interface IModuleInit {

    int getModuleType();
}
