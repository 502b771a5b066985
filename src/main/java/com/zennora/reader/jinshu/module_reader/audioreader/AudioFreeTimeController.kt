/*
 * Keeps one shared countdown of free audio-listening time and publishes its state through
 * MutableResult fields: hh:mm:ss text, time-up and member events. Callers hand in time through
 * scheduleFreeTime, updateFreeTime or setFreeTime. A non-positive amount cancels the timer, clears
 * the stored elapsed time, stops AudioApi and posts a time-up event. startTimer runs a one-second
 * CountDownTimer whose ticks update freeTime, refresh the text and add the session count to the
 * MMKV total every fifth tick. For members, tryStartTimer, startTimer and each tick cancel the
 * timer and set memberLiveData instead of counting.
 */
package com.zennora.reader.jinshu.module_reader.audioreader

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import com.kunminx.architecture.domain.message.MutableResult
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils
import com.zennora.reader.jinshu.lib_common.utils.LogUtils
import java.util.Locale

object AudioFreeTimeController {

    private val TAG: String = this::class.java.simpleName
    private var freeTime: Long = 0
    val freeTimeLiveData = MutableResult<String>()
    val timerLiveData = MutableResult<String>()

    val timeUpLiveData = MutableResult<Boolean>()
    val memberLiveData = MutableResult<Boolean>()


    /**
     * When this is true, refreshTime sends the text to freeTimeLiveData, and otherwise to
     * timerLiveData. scheduleFreeTime, setFreeTime and a non-positive startTimer clear it.
     */
    private var isFirstFreeTime = true

    // Only the first successful updateFreeTime call sets isFirstFreeTime
    private var isFreeTimeInitialized = false
    private var countDownTimer: CountDownTimer? = null

    private const val keyTimeElapsed = "key_TIME_ELAPSED_"
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Called as the audio reader opens: the next grant decides again whether the time shown is the
     * first-time allowance.
     */
    fun init() {
        isFreeTimeInitialized = false
        isFirstFreeTime = true
    }

    fun hasFreeTime(): Boolean {
        return freeTime > 0 || UserAccountUtils.getIsMember()
    }
    /**
     * Runs on the main looper: it records the time, refreshes the display and starts counting only
     * when AudioApi.getState() returns 3. Otherwise startTimer must be called later.
     */
    fun scheduleFreeTime(freeTime: Long) {
        isFirstFreeTime = false
        // Kept at once: the chapter load that hands it on checks hasFreeTime() on its own thread
        // before the post below has run.
        this.freeTime = freeTime

        mainHandler.post {
            updateFreeTime(freeTime, false)
            tryStartTimer()

            if (AudioApi.getState() == 3) {
                startTimer()
            }
        }

    }

    /**
     * freeTime is stored even when it is non-positive, before checkTimeUp handles the time-up.
     * This call does not start the timer or refresh the text.
     */
    fun updateFreeTime(freeTime: Long, isFirstFreeTime: Boolean) {
        LogUtils.d(TAG, "updateFreeTime: $freeTime, isFirstFreeTime: $isFirstFreeTime")
        this.freeTime = freeTime
        if (!checkTimeUp(freeTime)) {
            return
        }
        if (!isFreeTimeInitialized) {
            this.freeTime = freeTime
            this.isFirstFreeTime = isFirstFreeTime
            isFreeTimeInitialized = true
        }
    }

    /**
     * Unlike updateFreeTime, a non-positive value returns before it is stored, so freeTime keeps
     * its old value.
     */
    fun setFreeTime(freeTime: Long) {
        LogUtils.d(TAG, "setFreeTime: $freeTime")
        if (!checkTimeUp(freeTime)) {
            return
        }
        this.freeTime = freeTime
        isFirstFreeTime = false
        tryStartTimer()
    }


    fun pauseTimer() {
        LogUtils.d(TAG, "timer pause")
        countDownTimer?.cancel()
    }

    /**
     * Both overloads count from the current freeTime, which onTick keeps current. If the timer is
     * paused at 90,000 ms left, a restart counts down the remaining 90 s.
     */
    fun restartTimer() {
        LogUtils.d(TAG, "timer restart")
        startTimer(freeTime)
    }

    fun startTimer() {
        startTimer(freeTime)
    }

    private fun tryStartTimer() {
        LogUtils.d(TAG, "tryTiger")
        if (UserAccountUtils.getIsMember()) {
            LogUtils.d(TAG, "is member")
            countDownTimer?.cancel()
            memberLiveData.setValue(true)
            return
        }

        refreshTime(true)
    }

    private fun startTimer(millis: Long) {
        LogUtils.d(TAG, "start timer: $millis")
        if (UserAccountUtils.getIsMember()) {
            LogUtils.d(TAG, "is member")
            countDownTimer?.cancel()
            memberLiveData.setValue(true)
            return
        }
        // With no positive time, no timer is created, and later text goes to timerLiveData.
        if (millis <= 0) {
            isFirstFreeTime = false
            LogUtils.d(TAG, "time is wrong")
            return
        }
        // Shows the starting value at once, before the first tick arrives a second later.
        refreshTime(true)

        // The previous timer is cancelled so only one countdown updates freeTime.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (UserAccountUtils.getIsMember()) {
                    LogUtils.d(TAG, "count down, is member")
                    countDownTimer?.cancel()
                    memberLiveData.setValue(true)
                    return
                }

                // sessionTime counts ticks, and every fifth tick moves it into storage. After 5
                // ticks, the stored total grows by 5 and sessionTime returns to 0.
                sessionTime++
                if (sessionTime % 5 == 0L) {
                    saveTotalElapsedTime()
                }

                freeTime = millisUntilFinished

                refreshTime(false)

            }

            // Unlike checkTimeUp, finishing does not clear the stored elapsed time.
            override fun onFinish() {
                LogUtils.d(TAG, "timer finish")
                freeTime = 0
                AudioApi.stop()
                timeUpLiveData.setValue(true)
            }
        }.start()
    }

    private var sessionTime: Long = 0

    fun saveTotalElapsedTime() {
        val totalTime = MMKVUtils.getInstance().getLong(keyTimeElapsed, 0L) + sessionTime
        if (totalTime <= 0) { // 避免存一个负时间
            return
        }
        MMKVUtils.getInstance().putLong(keyTimeElapsed, totalTime)
        sessionTime = 0 // 由于传进mmkv的值已经加上了sessionTime，所以这里将sessionTime重置为0
    }

    /**
     * The result also counts ticks not yet flushed by saveTotalElapsedTime.
     */
    fun getTotalElapsedTime(): Long {
        return sessionTime + MMKVUtils.getInstance().getLong(keyTimeElapsed, 0L)
    }

    fun clearElapsedTime() {
        MMKVUtils.getInstance().putLong(keyTimeElapsed, 0L)
        sessionTime = 0
    }
    /**
     * For 3,725,000 ms, the values are 3725 s, hour 1, minute 2 and second 5, giving "01:02:05". A
     * zero time is skipped only for static refreshes, so a tick with under a second left still
     * publishes "00:00:00".
     */
    private fun refreshTime(isStatic: Boolean) {
        val hour = (freeTime / 1000 / 3600).toInt()
        val minute = (freeTime / 1000 % 3600 / 60).toInt()
        val second = (freeTime / 1000 % 60).toInt()

        if (hour + minute + second == 0 && isStatic) {
            return
        }

        if (isFirstFreeTime) {
            freeTimeLiveData.setValue(
                String.format(
                    Locale.getDefault(),
                    "%02d:%02d:%02d",
                    hour,
                    minute,
                    second
                )
            )
        } else {
            timerLiveData.setValue(
                String.format(
                    Locale.getDefault(),
                    "%02d:%02d:%02d",
                    hour,
                    minute,
                    second
                )
            )
        }

    }

    /**
     * Returns false when the time is used up. The time-up event is posted to the main looper
     * rather than set during the call.
     */
    private fun checkTimeUp(freeTime: Long): Boolean {
        if (freeTime <= 0) {
            countDownTimer?.cancel()
            clearElapsedTime()
            AudioApi.stop()
            mainHandler.post { notifyTimeUp() }
            return false
        }
        return true
    }

    private fun notifyTimeUp() {
        timeUpLiveData.setValue(true)
    }
}
