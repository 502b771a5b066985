/*
 * Thin wrappers over the app Context's own cache and files directories, internal and external,
 * plus a check on whether external storage is mounted. StorageWrapper builds its named subfolders
 * on top of these results.
 */
package com.zennora.reader.jinshu.lib_common.store

import android.content.Context
import android.os.Environment
import java.io.File

object StorageUtil {

    /**
     * 内部存储的缓存目录
     */
    fun getInternalCacheDir(context: Context): File {
        return context.cacheDir
    }

    /**
     * 内部存储的文件目录
     */
    fun getInternalFilesDir(context: Context): File {
        return context.filesDir
    }

    /**
     * 外部存储的缓存目录
     */
    fun getExternalCacheDir(context: Context): File? {
        return context.externalCacheDir
    }

    /**
     * 外部存储的文件目录
     */
    fun getExternalFilesDir(context: Context): File? {
        // A null type returns the top-level external files directory rather than a typed
        // subfolder.
        return context.getExternalFilesDir(null)
    }

    /**
     * 外部存储的文件目录，分类存储
     *
     * @param type 分类标识。Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_PICTURES ..
     */
    fun getExternalFilesDirOfType(context: Context, type: String): File? {
        return context.getExternalFilesDir(type)
    }

    /**
     * @return 判断外部存储状态
     */
    fun isExternalStorageMounted(): Boolean {
        // Only MEDIA_MOUNTED counts, so a read-only mount is reported as not mounted.
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }

}
