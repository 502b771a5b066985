// Stand-in for the value bridge of the Pangle (穿山甲/CSJ) ad SDK (com.bykv), which cannot be had here.
// Values keyed by int slot.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public interface ValueSet {
    /** A copy of the values, keyed by slot. */
    SparseArray<Object> sparseArray();

    /** The number in the slot as an int, or 0 when the slot holds no number. */
    int intValue(int key);

    /** The value in the slot when it is of the given type, else null. */
    <T> T objectValue(int key, Class<T> type);
}
