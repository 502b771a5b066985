/*
 * Caches a splash background in <filesDir>/splash/ and stores its file name in MMKV, which links
 * the stored entry to the file. cacheSplashToFile fetches the URL as a file through Glide and the
 * target copies it there, recording the name only if the copy exists; getSplashDrawable decodes
 * that file and clears the stored name when the file is missing or cannot be decoded; clearSplash
 * deletes the file and the name.
 */
package com.zennora.reader.jinshu.lib_common.utils

import android.text.TextUtils
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils
import java.io.File

object SplashBgManager {

    private const val bgNameMkvKey = "s_b_n_m_k"

    private val splashDir = run {
        val fileDir = Utils.getApp().filesDir
        "${fileDir.absolutePath}${File.separator}splash${File.separator}"
    }

    private var savedBgName: String
        get() = MMKVUtils.getInstance().getString(bgNameMkvKey)
        set(name) {
            MMKVUtils.getInstance().setString(bgNameMkvKey, name)
        }

    fun getSplashDrawable(): Drawable? {
        if (TextUtils.isEmpty(savedBgName)) {
            return null
        }
        val bootImgFile = File(splashDir + savedBgName)
        return if (bootImgFile.exists()) {
            val drawable = Drawable.createFromPath(bootImgFile.absolutePath)
            if (drawable == null) {
                // An undecodable file is forgotten but left on disk.
                savedBgName = ""
            }
            drawable
        } else {
            savedBgName = ""
            null
        }
    }

    fun cacheSplashToFile(bootImgUrl: String) {
        if (TextUtils.isEmpty(bootImgUrl)) {
            return
        }
        val splashDirFile = File(splashDir)
        if (!splashDirFile.exists()) {
            if (!splashDirFile.mkdirs()) {
                return
            }
        }
        // The name keeps its leading slash, e.g. a URL ending in /bg.png gives "/bg.png", and is
        // appended to splashDir, which already ends with a separator.
        val name = bootImgUrl.substring(bootImgUrl.lastIndexOf("/"))
        if (TextUtils.isEmpty(name)) {
            return
        }
        // Skips the fetch when this name is already recorded, so a new image under an unchanged
        // name is not downloaded again.
        if (name == savedBgName) {
            return
        }
        //缓存
        Glide.with(Utils.getTopActivity()).asFile().load(bootImgUrl).into(SplashFileTarget(name))
    }

    fun clearSplash() {
        if (TextUtils.isEmpty(savedBgName)) {
            return
        }
        FileUtils.deleteFile(splashDir + savedBgName)
        savedBgName = ""
    }

    private class SplashFileTarget(val name: String) : CustomTarget<File>() {

        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
            val targetPath = splashDir + name
            val targetFile = File(targetPath)
            // Copying moves the image out of Glide's cache into splashDir; the name is saved only
            // when the copy is present.
            FileUtils.copyFile(resource, targetFile)
            if (targetFile.exists()) {
                savedBgName = name
            } else {
                savedBgName = ""
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {

        }
    }
}
