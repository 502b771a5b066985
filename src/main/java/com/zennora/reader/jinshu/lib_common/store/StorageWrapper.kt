/*
 * Builds named subfolders inside the app's cache and files directories. Each getter joins a base
 * directory from StorageUtil with one of the StorageType names. Internal getters always create the
 * folder. External getters return null when storage is not mounted. The "preferred" getters fall
 * back to internal storage and only build the path. ensureDirExists is the shared step that makes
 * the folder exist on disk.
 */
package com.zennora.reader.jinshu.lib_common.store

import android.content.Context
import androidx.annotation.StringDef
import java.io.File

object StorageWrapper {

    /**
     * 保证文件夹存在，保证下面这种形式的文件夹存在
     * /sdcard/Android/data/你的包名/cache/姓名 <= 这就是一个文件夹
     * /sdcard/Android/data/你的包名/cache/姓名/日期等.txt，姓名/日期等.txt 文件，这种文件形式无法判断
     *
     * @param file 文件或文件夹
     */
    fun ensureDirExists(file: File) {
        // mkdirs also creates missing parent folders, and its result is ignored. A path meant for
        // a file would therefore be created as a folder.
        if (!file.exists()) {
            file.mkdirs()
        }
    }

    /**
     * Lint limits the annotated type parameters to these constants. With SOURCE retention there is
     * no check at runtime.
     */
    @StringDef(
        StorageType.videoDirName,
        StorageType.imageDirName,
        StorageType.audioDirName,
        StorageType.fileDirName,
        StorageType.documentDirName,
        StorageType.tempDirName,
        StorageType.downloadDirName,
        StorageType.logDirName
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class TYPE

    /**
     * Every name ends in "/", so a joined path such as cacheDir + "/" + "ws_log/" gives
     * ".../cache/ws_log/", which File treats as the folder ws_log.
     */
    object StorageType {

        /**
         * 视频文件存储目录名称
         */
        const val videoDirName = "ws_video/"

        /**
         * 图片文件存储目录名称
         */
        const val imageDirName = "ws_image/"

        /**
         * 音频文件存储目录名称
         */
        const val audioDirName = "ws_audio/"

        /**
         * 文件存储目录名称
         */
        const val fileDirName = "ws_file/"

        /**
         * document文件存储目录名称
         */
        const val documentDirName = "ws_document/"

        /**
         * 临时文件目录
         */
        const val tempDirName = "ws_temp/"

        /**
         * 下载文件目录
         */
        const val downloadDirName = "ws_download/"

        /**
         * 日志目录
         */
        const val logDirName = "ws_log/"
    }

    fun getCacheSubDir(context: Context, @TYPE type: String): File {
        // For example, with logDirName this gives the ws_log folder under context.cacheDir,
        // created if it is absent.
        val file = File(StorageUtil.getInternalCacheDir(context).absolutePath + File.separator + type)
        ensureDirExists(file)
        return file
    }

    /** The named subfolder of the cache directory, made when absent. */
    fun getStoragePath(context: Context, type: String): File = getCacheSubDir(context, type)

    fun getFilesSubDir(context: Context, @TYPE type: String): File {
        val file = File(StorageUtil.getInternalFilesDir(context).absolutePath + File.separator + type)
        ensureDirExists(file)
        return file
    }

    fun getPreferredCacheSubDir(context: Context, @TYPE type: String): File {
        val file: File
        // Uses the external cache when it is mounted and the internal cache otherwise. Only the
        // path is returned, and the folder is not created here.
        file = if (StorageUtil.isExternalStorageMounted()) {
            val externalDir = StorageUtil.getExternalCacheDir(context)!!
            File(externalDir.absolutePath + File.separator + type)
        } else {
            File(StorageUtil.getInternalCacheDir(context).absolutePath + File.separator + type)
        }
        return file
    }

    fun getExternalCacheSubDir(context: Context, @TYPE type: String): File? {
        // There is no internal fallback here. Callers must handle null when storage is unmounted.
        if (!StorageUtil.isExternalStorageMounted()) {
            return null
        }
        val externalDir = StorageUtil.getExternalCacheDir(context)!!
        val file = File(externalDir.absolutePath + File.separator + type)
        ensureDirExists(file)
        return file
    }

    fun getExternalFilesSubDir(context: Context, @TYPE type: String): File? {
        if (!StorageUtil.isExternalStorageMounted()) {
            return null
        }
        val externalDir = StorageUtil.getExternalFilesDir(context)!!
        val file = File(externalDir.absolutePath + File.separator + type)
        ensureDirExists(file)
        return file
    }

    fun getPreferredFilesSubDir(context: Context, @TYPE type: String): File {
        val file: File
        // Same choice as getPreferredCacheSubDir, but for the files directories. The folder is not
        // created.
        if (StorageUtil.isExternalStorageMounted()) {
            val externalDir = StorageUtil.getExternalFilesDir(context)!!
            file = File(externalDir.absolutePath + File.separator + type)
        } else {
            file = File(StorageUtil.getInternalFilesDir(context).absolutePath + File.separator + type)
        }
        return file
    }


}
