/*
 * Caches splash background images on internal storage, one per caller-chosen key such as switchTag
 * or authTag. cacheSplashToFile downloads a URL through Glide and copies the file into splashDir.
 * The file name is recorded in MMKV under a key-specific entry. getSplashDrawable reads that name
 * back to decode the image. It clears the name when the file is gone or cannot be decoded, so a
 * later cacheSplashToFile call downloads again. deleteSplash removes both the file and the name.
 */
package com.zennora.reader.jinshu.lib_common.utils

import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream

object SplashSuBgManager {

    /**
     * This folder sits under the app's internal files directory and ends with a separator, so
     * stored names are appended directly.
     */
    private val splashDir: String = Utils.getAppContext().filesDir.absolutePath + File.separator + "splashSu" + File.separator
    /**
     * The prefix plus the caller's key forms the MMKV entry, so each key tracks its own file name.
     */
    private const val bgNameMkvKeyPrefix = "s_b_n_m_k_su"

    const val switchTag = "switch"
    const val authTag = "auth"

    fun cacheSplashToFile(key: String, url: String) {
        // When TextUtils.isEmpty(url) is true, nothing is downloaded.
        if (TextUtils.isEmpty(url)) {
            return
        }
        val dir = File(splashDir)
        // If the folder cannot be created, the method stops before any download.
        var isSave = if (!dir.exists()) {
            dir.mkdirs()
        } else {
            true
        }
        if (!isSave) return
        // The name keeps the leading "/", so "x/y/a.png" gives "/a.png".
        val fileName = url.substring(url.lastIndexOf("/"))


        if (TextUtils.isEmpty(fileName)) {
            return
        }
        // A matching stored name means this image was already cached. A URL with a different last
        // segment replaces it.
        if (fileName == getBgName(key)) {
            //已经有数据了
            return
        }
        // Glide downloads into its own cache and hands over the resulting File. The copy below
        // then runs through ThreadUtil.runInBackground.
        Glide.with(Utils.getContext())
            .asFile()
            .load(url)
            .into(object : CustomTarget<File>() {
                override fun onResourceReady(
                    resource: File,
                    transition: Transition<in File>?
                ) {
                    ThreadUtil.runInBackground(object : ObservableOnSubscribe<Boolean> {
                        override fun subscribe(emitter: ObservableEmitter<Boolean>) {

                            var out: OutputStream? = null
                            var input: BufferedInputStream? = null
                            try {

                                // The name is stored only after the copy completes, so a failed
                                // copy leaves no recorded name and a later call downloads again.

                                val target = File(splashDir + fileName)
                                var isSave =
                                    if (!target.exists()) {
                                        // An existing file is kept and then overwritten by the
                                        // FileOutputStream below.
                                        target.createNewFile()
                                    } else {
                                        true
                                    }
                                // This return leaves subscribe only. No stream has been opened
                                // yet.
                                if (!isSave) return
                                input = BufferedInputStream(FileInputStream(resource))
                                out = BufferedOutputStream(FileOutputStream(target))
                                // Copies in 10 KB chunks until read returns -1, writing only the
                                // nRead bytes actually filled.
                                val cache = ByteArray(10 * 1024)

                                var nRead = 0
                                while (input.read(cache, 0, cache.size).also { nRead = it } != -1) {
                                    out.write(cache, 0, nRead)
                                }
                                out.flush()
                                try {
                                    out.close()
                                } catch (e: Throwable) {
                                }
                                saveBgName(key, fileName)


                            } catch (t: Throwable) {
                                // Any error during the copy is swallowed after the output is
                                // closed, so the caller never sees a failure.
                                try {
                                    out?.close()
                                } catch (e: Throwable) {
                                }
                            }
                            try {
                                input?.close()
                            } catch (e: Throwable) {
                            }
                        }
                    }, null)
                }

                // Nothing is kept from the load, so there is nothing to release.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * The name is cleared after deleting, so the next cacheSplashToFile call for this key
     * downloads again.
     */
    fun deleteSplash(key: String) {
        if (TextUtils.isEmpty(getBgName(key))) {
            return
        }
        val path = splashDir + getBgName(key)
        FileUtils.deleteFile(path)
        saveBgName(key, "")
    }



    fun getBgName(key: String) : String{
        return MMKVUtils.getInstance().getString(bgNameMkvKeyPrefix + key)
    }

    /**
     * The file is decoded from disk on every call. A missing file or a failed decode resets the
     * stored name and returns null.
     */
    fun getSplashDrawable(key: String): Drawable? {
        if (TextUtils.isEmpty(getBgName(key))) {
            return null
        }
        val file = File(splashDir + getBgName(key))
        if (file.exists()) {
            val drawable = Drawable.createFromPath(file.absolutePath)
            if (drawable == null) {
                saveBgName(key, "")
            }
            return drawable
        } else {
            saveBgName(key, "")
        }
        return null
    }

    fun saveBgName(key: String,value:String){
         MMKVUtils.getInstance().putString(bgNameMkvKeyPrefix + key, value)
    }

}
