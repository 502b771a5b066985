/*
 * Builds the instance on the first get() with double-checked locking; volatile makes the built
 * instance visible to other threads. If create() returns null, the next get() tries again.
 */
package com.zennora.reader.jinshu.module_ad.utils;

/**
 * A lazily created single instance.
 */
public abstract class Singleton<T> {
    private volatile T instance;

    protected abstract T create();

    public final T get() {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = create();
                }
            }
        }
        return instance;
    }
}
