/*
 * Remembers granted permissions in MMKV under storage_permission plus the permission name, or
 * under the bare key for the storage flag; these functions only ever write true, and unwritten
 * keys read false.
 */
package com.zennora.reader.jinshu.lib_common.utils

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils

object PermissionStatusCache {
    private const val STORAGE_PERMISSION_KEY = "storage_permission"

    fun hasPermission(permission: String): Boolean =
        MMKVUtils.getInstance().getBoolean(STORAGE_PERMISSION_KEY + permission, false)

    fun savePermission(permission: String) {
        MMKVUtils.getInstance().setBoolean(STORAGE_PERMISSION_KEY + permission, true)
    }

    fun isStoragePermissionGranted(): Boolean {
        return MMKVUtils.getInstance().getBoolean(STORAGE_PERMISSION_KEY, false)
    }

    /**
     * 一次存储权限请求成功的通知
     */
    fun saveStoragePermission() {
        MMKVUtils.getInstance().setBoolean(STORAGE_PERMISSION_KEY, true)
    }
}
