/*
 * Downloads an APK through the Retrofit AppWholeService into the app's files apk folder, then
 * opens the system installer for it. Listener progress comes from a one-second timer that adds 10
 * to a simulated value and from the real byte count, reported as the larger of the two. All state
 * (busy flag, progress, listener, URL, timer handle) lives in this single object, so one download
 * runs at a time, and each end path resets it and stops the timer before notifying.
 */
package com.zennora.reader.jinshu.lib_common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.zennora.reader.jinshu.lib_common.ReaderApplication
import com.zennora.reader.jinshu.lib_common.data.api.AppWholeService
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.max

object DownloadApkManager {

    private var timerDisposable: Disposable? = null
    private var downloading: Boolean = false
    private var progress: Int = 0
    private var listener: Listener? = null
    private var apkUrl: String = ""

    /**
     * While downloading, each tick adds 10: 0, 10, ..., 90, 100, since 90 still passes the < 99
     * test; the tick after 100, or any tick after the download ends, stops the timer.
     */
    private fun onTimerTick(tick: Long?) {
        if (downloading && this.progress < 99) {
            this.progress = this.progress + 10
            listener?.onProgress(apkUrl, progress)
        } else {
            stopTimer()
        }
    }

    private fun onTimerError(error: Throwable?) {
        stopTimer()
    }

    /**
     * Disposes only a live timer; the handle is kept, so later calls find it disposed and do
     * nothing.
     */
    fun stopTimer() {
        val d = timerDisposable
        if (d != null && !d.isDisposed) {
            d.dispose()
        }
    }

    fun getDownloadDir(): File {
        val fileDir = ReaderApplication.getInstance().filesDir
        val sep = File.separator
        val dir = File(
            "${fileDir.absolutePath}${sep}apk${sep}"
        )
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    fun startDownload(context: Context, apkUrl: String, listener: Listener) {
        // A call during a running download returns at once and never notifies its own listener.
        if (downloading) {
            return
        }
        downloading = true
        // An empty URL resets the state and fails at once, before the listener is stored.
        if (TextUtils.isEmpty(apkUrl)) {
            downloading = false
            progress = 0
            stopTimer()
            listener.onFailed(apkUrl)
            return
        }
        this.listener = listener
        this.apkUrl = apkUrl
        // The name keeps its leading slash: a URL ending in /app.apk gives "/app.apk".
        val fileName: String = apkUrl.substring(apkUrl.lastIndexOf("/"))
        if (TextUtils.isEmpty(fileName)) {
            downloading = false
            progress = 0
            stopTimer()
            listener.onFailed(apkUrl)
            return
        }
        // The timer starts before the request, so simulated progress flows while the request
        // waits.
        startTimer()

        val source = object : ObservableOnSubscribe<Int> {
            override fun subscribe(emitter: ObservableEmitter<Int>) {
                // execute() is the synchronous Retrofit call and blocks the thread this source is
                // subscribed on.
                val response =
                    RetrofitClient.getInstance().getService(AppWholeService::class.java).downloadFile(apkUrl).execute()
                if (!response.isSuccessful || response.body() == null) {
                    emitter.onError(Throwable("222"))
                    return
                }
                val apkFile = File(getDownloadDir().absolutePath + File.separator + fileName)
                // An existing file is reused; outputStream() truncates it before writing.
                if (apkFile.exists() || apkFile.createNewFile()) {
                    val responseBody = response.body()
                    // OkHttp reports -1 when the length is unknown; the percentage then goes
                    // negative and max() keeps the timer value.
                    val fileSize = responseBody!!.contentLength()
                    var downloadSize = 0L

                    try {
                        responseBody.byteStream().use { input ->
                            apkFile.outputStream().use { fileOut ->
                                var bytesRead: Int
                                val buffer = ByteArray(128 * 512)
                                while ((input.read(buffer).also { length -> bytesRead = length }) != -1) {
                                    fileOut.write(buffer, 0, bytesRead)
                                    downloadSize += bytesRead
                                    // Example: 2 MiB written of 8 MiB gives 25; with the timer at
                                    // 40, 40 is emitted, so the value never falls below the
                                    // timer's.
                                    val progressTmp = (downloadSize * 1.0 / fileSize * 100).toInt()
                                    emitter.onNext(max(progressTmp, progress))
                                }
                                fileOut.flush()
                            }
                        }
                        val uri: Uri
                        val installIntent = Intent(Intent.ACTION_VIEW)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(
                                context,
                                "${context.packageName}.fileprovider",
                                apkFile
                            )
                            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        } else {
                            uri = Uri.fromFile(apkFile)
                        }
                        installIntent.setDataAndType(uri, "application/vnd.android.package-archive")
                        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(installIntent)
                        // Completion means the installer was launched, not that the app was
                        // installed.
                        emitter.onComplete()
                    } catch (ex: Throwable) {
                        emitter.onError(Throwable("111" + ": " + ex.message))
                    }
                } else {
                    emitter.onError(Throwable("000"))
                }
            }
        }

        // Both terminal callbacks clear the busy flag before notifying, so the listener may start
        // another download from onSuccess or onFailed.
        ThreadUtil.execute(source, object : Observer<Int> {
            override fun onSubscribe(disposable: Disposable) {}

            override fun onNext(percent: Int) {
                listener.onProgress(apkUrl, percent)
            }

            override fun onError(e: Throwable) {
                downloading = false
                progress = 0
                stopTimer()
                // Clearing the stored listener silences timer ticks; the listener captured as the
                // parameter still gets the result.
                DownloadApkManager.listener = null
                listener.onFailed(apkUrl)
            }

            override fun onComplete() {
                downloading = false
                progress = 0
                stopTimer()
                DownloadApkManager.listener = null
                listener.onSuccess(apkUrl)
            }
        })
    }

    fun startTimer() {
        stopTimer()
        // Ticks are delivered on the main thread, so onTimerTick and its listener calls run there;
        // any earlier timer was disposed just above.
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { tick -> onTimerTick(tick) },
                { e -> onTimerError(e) }
            )
    }

    /**
     * Every callback carries the URL given to startDownload; onProgress may repeat a value, since
     * timer and stream both report.
     */
    interface Listener {
        fun onSuccess(apkUrl: String)
        fun onProgress(apkUrl: String, progress: Int)
        fun onFailed(apkUrl: String)
    }
}
