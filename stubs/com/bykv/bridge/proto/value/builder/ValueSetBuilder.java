// Stand-in for the value bridge of the Pangle (穿山甲/CSJ) ad SDK (com.bykv), which cannot be had here.
// Builds ValueSets, and holds the empty set and a bridge that takes every call and answers nothing.
package com.bykv.bridge.proto.value.builder;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

public final class ValueSetBuilder {
    public static final ValueSet EMPTY_VALUE_SET = new SparseValueSet(new SparseArray<>());

    public static final Bridge EMPTY_BRIDGE = new Bridge() {
        @Override
        public <T> T call(int id, ValueSet values, Class<T> type) {
            return null;
        }

        @Override
        public ValueSet values() {
            return EMPTY_VALUE_SET;
        }
    };

    private final SparseArray<Object> values;

    private ValueSetBuilder(SparseArray<Object> values) {
        this.values = values;
    }

    public static ValueSetBuilder create(int capacity) {
        return new ValueSetBuilder(new SparseArray<>(capacity));
    }

    public static ValueSetBuilder from(SparseArray<Object> values) {
        return new ValueSetBuilder(values != null ? values.clone() : new SparseArray<>());
    }

    public ValueSetBuilder put(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSet build() {
        return new SparseValueSet(values.clone());
    }

    private static final class SparseValueSet implements ValueSet {
        private final SparseArray<Object> values;

        SparseValueSet(SparseArray<Object> values) {
            this.values = values;
        }

        @Override
        public SparseArray<Object> sparseArray() {
            return values.clone();
        }

        @Override
        public int intValue(int key) {
            Object value = values.get(key);
            return value instanceof Number ? ((Number) value).intValue() : 0;
        }

        @Override
        public <T> T objectValue(int key, Class<T> type) {
            Object value = values.get(key);
            return type.isInstance(value) ? type.cast(value) : null;
        }
    }
}
