/*
 * Picks a working API host by pinging three fixed hosts at once and keeping the first that
 * answers. It also remembers picked hosts per day in MMKV as a JSON SwitchHostBean. pingAllHosts
 * clears the previous choice and merges the three pings. A successful ping hands a probe to
 * ThreadUtil.runAsync and emits its host URL, while a failed ping emits an error string. The probe
 * and the merged subscriber both go through claimHost, and only the call that finds currentHost
 * empty reports success. getCurrentHost reads the in-memory choice first, then the cached list,
 * and falls back to DEFAULT_HOST_URL.
 */
package com.zennora.reader.jinshu.lib_common.utils

import android.text.TextUtils
import com.google.gson.Gson
import com.zennora.reader.jinshu.lib_common.data.api.AppWholeService
import com.zennora.reader.jinshu.lib_common.data.bean.SwitchHostBean
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils
import com.zennora.reader.jinshu.lib_common.response.DataResult
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Calendar
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object SwitchHostUtil {
    /**
     * MMKV key where saveHosts stores the SwitchHostBean JSON; clearHostCache removes it and
     * getCurrentHost and getValidCachedBean read it.
     */
    const val SWITCH_HOST_KEY = "key_switch_host"


    /** read host */
    const val DEFAULT_HOST_URL = "https://read.host.example/"

    /** read136 host */
    const val HOST_136_URL = "https://read136.host.example/"

    /** read188 host */
    const val HOST_188_URL = "https://read188.host.example/"


    /** ping的path */
    const val PING_PATH = "v3/ping"

    /**
     * Subscription to the merged pings, kept so disposePing can end a round early and a new
     * pingAllHosts call cancels the previous round.
     */
    private var hostDisposable: Disposable? = null
    /**
     * Host claimed in the current round, with empty meaning none yet; it is set only through
     * claimHost, which fills it once, and emptied only by clearHostCache.
     */
    private var currentHost: String = ""


    fun pingAllHosts(loadHostCallback: DataResult.Result<Boolean?>) {
        // Clearing before pinging keeps a host claimed or cached by an earlier round from blocking
        // claimHost or being returned by getCurrentHost during this round.
        disposePing()
        clearHostCache()
        //各种域名host轮训选择可用域名
        val apiList: MutableList<Observable<String>> = ArrayList<Observable<String>>()
        // Each ping below is passed a full URL built from its own host and PING_PATH; the scalars
        // converter hands the response body to map as a plain String.
        val retrofit = Retrofit.Builder()
            .baseUrl(DEFAULT_HOST_URL)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        val service = retrofit.create(AppWholeService::class.java)

        //read域名
        val api = service.ping("${DEFAULT_HOST_URL}$PING_PATH").map { response: String -> pingDefaultHost(loadHostCallback, response) }
            .onErrorReturn { throwable: Throwable -> mapDefaultError(throwable) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        //read136域名
        val apiReserve1 = service.ping("${HOST_136_URL}$PING_PATH").map { response: String ->
            pingHost136(loadHostCallback, response)
        }
            .onErrorReturn { throwable: Throwable -> mapHost136Error(throwable) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        //read188域名
        val apiReserve2 = service.ping("${HOST_188_URL}$PING_PATH").map { response ->
            pingHost188(loadHostCallback, response)
        }
            .onErrorReturn { throwable: Throwable -> mapHost188Error(throwable) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        apiList.add(api)
        apiList.add(apiReserve1)
        apiList.add(apiReserve2)
        // Error emissions are skipped; the first host emission ends the race, because
        // onMergedPingResult disposes the merge afterwards. If every ping fails, the merge completes
        // and the default host is chosen.
        hostDisposable = Observable.merge(apiList).subscribe(
            { host -> onMergedPingResult(loadHostCallback, host) },
            { },
            { onMergedPingResult(loadHostCallback, DEFAULT_HOST_URL) })
    }

    private fun pingDefaultHost(
        loadHostCallback: DataResult.Result<Boolean?>,
        response: String
    ) = run {
        // Hands the probe to ThreadUtil.runAsync and returns the host URL at once, so the merged
        // stream sees this host whether or not the probe has run yet.
        ThreadUtil.runAsync<Any> {
            probeDefaultHost(loadHostCallback, it)
        }
        DEFAULT_HOST_URL
    }

    /**
     * An error string is skipped. The first host that answers ends the race and is chosen unless a
     * probe has set a host by then. If every ping fails, DEFAULT_HOST_URL is chosen and the
     * callback reports success.
     */
    private fun onMergedPingResult(
        loadHostCallback: DataResult.Result<Boolean?>,
        host: String
    ) {
        if (host.endsWith(" error")) {
            return
        }
        // This claim and the probes' claims lock the same object, so whichever reaches claimHost
        // first fires the callback; disposePing runs either way to stop the remaining pings.
        if (claimHost(host)) {
            loadHostCallback.onResult(DataResult<Boolean?>(true, ResponseStatus()))
        }
        disposePing()
    }

    /**
     * Atomic check-and-set on currentHost, locked so background probes and the main-thread
     * subscriber cannot both win. Every later call returns false until clearHostCache empties
     * currentHost, so each round fires the callback at most once.
     */
    private fun claimHost(host: String): Boolean = synchronized(this) {
        if (TextUtils.isEmpty(currentHost)) {
            currentHost = host
            true
        } else {
            false
        }
    }

    /**
     * The " error" suffix is what onMergedPingResult filters on, and a host URL never ends that
     * way; the leading digit differs per host, and the throwable is dropped.
     */
    private fun mapDefaultError(throwable: Throwable) = "0 error"

    private fun pingHost136(
        loadHostCallback: DataResult.Result<Boolean?>,
        response: String
    ) = run {
        ThreadUtil.runAsync<Any> {
            probeHost136(loadHostCallback, it)
        }
        HOST_136_URL
    }

    /**
     * Records the host in the daily cache before claiming, so it is saved even when another path
     * has already claimed the round; the callback goes through the main-thread scheduler so the
     * caller receives it on the main thread, as from the merged subscriber.
     */
    private fun probeDefaultHost(
        loadHostCallback: DataResult.Result<Boolean?>,
        emitter: ObservableEmitter<*>
    ) {
        val point = DEFAULT_HOST_URL
        saveHosts(point)
        if (claimHost(point)) {
            AndroidSchedulers.mainThread().scheduleDirect {
                loadHostCallback.onResult(DataResult<Boolean?>(true, ResponseStatus()))
            }
        }
    }

    private fun mapHost136Error(throwable: Throwable) = "1 error"

    private fun pingHost188(
        loadHostCallback: DataResult.Result<Boolean?>,
        response: String
    ) = run {
        ThreadUtil.runAsync<Any> {
            probeHost188(loadHostCallback, it)
        }
        HOST_188_URL
    }

    private fun probeHost136(
        loadHostCallback: DataResult.Result<Boolean?>,
        emitter: ObservableEmitter<*>
    ) {
        val point = HOST_136_URL
        saveHosts(point)
        if (claimHost(point)) {
            AndroidSchedulers.mainThread().scheduleDirect {
                loadHostCallback.onResult(DataResult<Boolean?>(true, ResponseStatus()))
            }
        }
    }

    private fun mapHost188Error(throwable: Throwable) = "2 error"

    private fun probeHost188(
        loadHostCallback: DataResult.Result<Boolean?>,
        emitter: ObservableEmitter<*>
    ) {
        val point = HOST_188_URL
        saveHosts(point)
        if (claimHost(point)) {
            AndroidSchedulers.mainThread().scheduleDirect {
                loadHostCallback.onResult(DataResult<Boolean?>(true, ResponseStatus()))
            }
        }
    }

    /**
     * saveHosts appends, so hosts[0] is the host whose latest save is oldest: saveHosts(A),
     * saveHosts(B), saveHosts(A) leaves [B, A] and returns B. A missing, empty or unparsable
     * entry, or any exception from MMKV or Gson, yields DEFAULT_HOST_URL.
     */
    fun getCurrentHost(): String {
        if (!TextUtils.isEmpty(currentHost)) {
            return currentHost
        }

        try {
            val cachedHostJson =
                MMKVUtils.getInstance().getString(SWITCH_HOST_KEY)
            val bean: SwitchHostBean? =
                Gson().fromJson(cachedHostJson, SwitchHostBean::class.java)
            if (bean != null && bean.hosts.isNotEmpty()) {
                return bean.hosts[0]
            }

        } catch (e: Throwable) {
        }
        return DEFAULT_HOST_URL
    }


    /**
     * Empties both the in-memory claim and the persisted list, so getCurrentHost returns
     * DEFAULT_HOST_URL until a host is claimed or saved again.
     */
    fun clearHostCache() {
        currentHost = ""
        MMKVUtils.getInstance().remove(SWITCH_HOST_KEY)
    }


    /**
     * Does nothing when no round is running or the round is already disposed; disposing also stops
     * the merge's completion, so the default-host fallback then never fires.
     */
    fun disposePing() {
        if (hostDisposable != null && hostDisposable?.isDisposed == false) {
            hostDisposable?.dispose()
        }

    }

    /**
     * Returns the stored bean only when its day-of-year differs from today's by less than
     * offsetDay, ignoring the year: with offsetDay 300, today 10 and saved day 8 give 2 and pass,
     * while today 10 and saved day 360 give 350 and fail. Parse failures return null.
     */
    fun getValidCachedBean(offsetDay: Int): SwitchHostBean? {
        val cachHostStr = MMKVUtils.getInstance().getString(SWITCH_HOST_KEY)

        try {
            var bean: SwitchHostBean? =
                Gson().fromJson(cachHostStr, SwitchHostBean::class.java)
            val calendar: Calendar = Calendar.getInstance()
            val day = calendar.get(Calendar.DAY_OF_YEAR)
            if (bean != null && Math.abs(day - bean.day) < offsetDay) {
                return bean
            }

        } catch (e: Throwable) {
        }

        return null
    }


    fun saveHosts(vararg info: String?) {
        if (info.isEmpty()) {
            return
        }

        // 获得天哪
        val calendar: Calendar = Calendar.getInstance()
        val day = calendar.get(Calendar.DAY_OF_YEAR)

        // A bean from up to 300 days back is loaded, but the day check below clears its hosts
        // unless it was saved today, so only same-day hosts carry over.
        var bean = getValidCachedBean(300)
        if (bean == null) {

            bean = SwitchHostBean(
                day,
                ArrayList()
            )
        }

        if (bean.day != day) {
            bean.day = day
            bean.hosts = ArrayList()
        }


        var host: String?
        for (point in info) {
            host = point
            if (host == null) {
                continue
            }
            // Removing then appending keeps each host once and moves a re-saved host to the end of
            // the list; null entries were skipped above.
            if (bean.hosts.contains(host)) {
                bean.hosts.remove(host)
            }
            bean.hosts.add(host)

        }

        val hostJson: String = Gson().toJson(bean)
        MMKVUtils.getInstance().putString(SWITCH_HOST_KEY, hostJson)
    }
}
