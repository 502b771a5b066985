package com.zennora.reader.jinshu.lib_common.report;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one stat reporter per owner (a page) and reporter class, made on first ask with its
 * no-argument constructor, until the owner removes them.
 */
public class LiveStatReporterManager {

    private static final Map<Object, Map<Class<?>, Object>> REPORTERS = new HashMap<>();

    public static synchronized <T> T get(Object owner, Class<T> type) {
        Map<Class<?>, Object> ofOwner = REPORTERS.get(owner);
        if (ofOwner == null) {
            ofOwner = new HashMap<>();
            REPORTERS.put(owner, ofOwner);
        }
        Object reporter = ofOwner.get(type);
        if (reporter == null) {
            try {
                reporter = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("reporter needs a no-argument constructor: " + type, e);
            }
            ofOwner.put(type, reporter);
        }
        return type.cast(reporter);
    }

    public static synchronized void remove(Object owner) {
        REPORTERS.remove(owner);
    }
}
