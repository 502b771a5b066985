// Stand-in for the value bridge of the Pangle (穿山甲/CSJ) ad SDK (com.bykv), which cannot be had here.
// A bridge takes a call by numeric id with its values in a ValueSet.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int id, ValueSet values, Class<T> type);

    ValueSet values();
}
