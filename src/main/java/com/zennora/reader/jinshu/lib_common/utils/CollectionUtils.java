/*
 * Null-tolerant helpers. Each isEmpty treats null as empty, each size or length counts null as 0,
 * and the isNotEmpty forms negate isEmpty, so callers can skip their own null checks.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

/**
 * Null-safe emptiness and size of collections, maps and arrays.
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    public static boolean isNotEmpty(Object[] array) {
        return !isEmpty(array);
    }

    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static int size(Map<?, ?> map) {
        return map == null ? 0 : map.size();
    }

    public static int getSize(Collection<?> collection) {
        return size(collection);
    }

    public static int length(Object[] array) {
        return array == null ? 0 : array.length;
    }

    /**
     * A new ArrayList of the elements; empty for null.
     */
    public static <T> ArrayList<T> toArrayList(T[] array) {
        // Arrays.asList only wraps the array, so the copy into a new ArrayList lets the result
        // grow or shrink without touching the array.
        return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
    }

    public static <T> ArrayList<T> toArrayList(Collection<? extends T> collection) {
        // The result is always a new list, so adding or removing on it leaves the source
        // collection unchanged.
        return collection == null ? new ArrayList<>() : new ArrayList<>(collection);
    }

    /** The index of the last element: -1 when there is none. */
    public static int lastIndex(Collection<?> collection) {
        // This is size minus one, so an empty collection gives -1 just as null does, and a
        // collection of 3 gives 2.
        return collection == null ? -1 : collection.size() - 1;
    }
}
