/*
 * Lets the app ask the launcher to pin either reader widget, check whether one is already placed,
 * and push a redraw to every placed instance. Each method first needs a live top activity from
 * Utils; without one it returns false or does nothing. Both pin methods record in MMKV, under
 * "mmkv_key_is_has_pop_widget", that a prompt was attempted. hasPopWidgetPrompt reads that flag
 * back, so callers can show the prompt only once.
 */
package com.zennora.reader.jinshu.lib_common.widget

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderReadingBook
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils
import com.zennora.reader.jinshu.lib_common.utils.Utils

object ReaderAppWidgetManager {
    /**
     * Returns false without touching the prompt flag when no book is saved or no usable activity
     * exists; after that, every outcome sets the flag, including an older SDK, missing pin support
     * or a thrown error, and only a submitted pin request returns true.
     */
    fun pinReaderAppWidget22(): Boolean {
        val bean =
            MMKVUtils.getInstance().getObject("mmkv_key_reading_book", ReaderReadingBook::class.java)
                ?: return false
        val activity: Activity? = Utils.getTopActivity()
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return false
        }
        return try {
            // requestPinAppWidget and isRequestPinAppWidgetSupported need API 26, so older systems
            // stop here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                MMKVUtils.getInstance().setBoolean("mmkv_key_is_has_pop_widget",true)
                return false
            }
            val widgetProvider =
                ComponentName(activity, ReaderAppWidget22::class.java)
            val appWidgetManager =
                activity.getSystemService(AppWidgetManager::class.java)!!
            if (!appWidgetManager.isRequestPinAppWidgetSupported) {
                MMKVUtils.getInstance().setBoolean("mmkv_key_is_has_pop_widget",true)
                return false
            }
            // The broadcast PendingIntent is the success callback the system sends to the provider
            // once the user accepts the pin.
            val intent = Intent(activity, ReaderAppWidget22::class.java)
            val pendingIntent = PendingIntent.getBroadcast(
                activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            appWidgetManager.requestPinAppWidget(widgetProvider, null, pendingIntent)
            MMKVUtils.getInstance().setBoolean("mmkv_key_is_has_pop_widget",true)
            true
        } catch (e: Throwable) {
            MMKVUtils.getInstance().setBoolean("mmkv_key_is_has_pop_widget",true)
            false
        }
    }

    /**
     * Unlike pinReaderAppWidget22, this returns true and sets the flag even when the launcher
     * cannot pin, since the support check only guards the request itself.
     */
    fun pinReaderAppWidget42(): Boolean {
        val bean =
            MMKVUtils.getInstance().getObject("mmkv_key_reading_book", ReaderReadingBook::class.java)
                ?: return false
        val activity: Activity? = Utils.getTopActivity()
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return false
        }
        return try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                MMKVUtils.getInstance().setBoolean("mmkv_key_is_has_pop_widget",true)
                return false
            }
            val widgetProvider =
                ComponentName(activity, ReaderAppWidget42::class.java)
            val appWidgetManager =
                activity.getSystemService(AppWidgetManager::class.java)!!
            if (appWidgetManager.isRequestPinAppWidgetSupported) {
                val intent = Intent(activity, ReaderAppWidget42::class.java)
                val pendingIntent = PendingIntent.getBroadcast(
                    activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                appWidgetManager.requestPinAppWidget(widgetProvider, null, pendingIntent)
            }
            MMKVUtils.getInstance().setBoolean("mmkv_key_is_has_pop_widget",true)
            true
        } catch (e: Throwable) {
            MMKVUtils.getInstance().setBoolean("mmkv_key_is_has_pop_widget",true)
            false
        }
    }

    /**
     * Defaults to false until either pin method has stored the flag.
     */
    fun hasPopWidgetPrompt(): Boolean {
        return MMKVUtils.getInstance().getBoolean("mmkv_key_is_has_pop_widget",false)
    }

    fun hasWidget22Installed(): Boolean {
        val activity: Activity? = Utils.getTopActivity()
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return false
        }
        val appWidgetIds = AppWidgetManager.getInstance(activity)
            .getAppWidgetIds(ComponentName(activity, ReaderAppWidget22::class.java))
        // getAppWidgetIds returns the ids bound to this provider, so a non-empty array means at
        // least one instance is placed.
        return !appWidgetIds.isEmpty()
    }

    fun hasWidget42Installed(): Boolean {
        val activity: Activity? = Utils.getTopActivity()
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return false
        }
        val appWidgetIds = AppWidgetManager.getInstance(activity)
            .getAppWidgetIds(ComponentName(activity, ReaderAppWidget42::class.java))
        return !appWidgetIds.isEmpty()
    }

    var widgetFlag: Boolean = false

    /**
     * Sends ACTION_APPWIDGET_UPDATE straight to ReaderAppWidget22 with all of its ids, which
     * AppWidgetProvider routes to onUpdate, so each instance rereads the saved book; with none
     * placed there is nothing to redraw.
     */
    fun updateWidget22() {
        val activity: Activity? = Utils.getTopActivity()
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        val ids = AppWidgetManager.getInstance(activity)
            .getAppWidgetIds(ComponentName(activity, ReaderAppWidget22::class.java))
        val intent = Intent(activity, ReaderAppWidget22::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        activity.sendBroadcast(intent)
    }

    /**
     * Same path for ReaderAppWidget42, rebuilding every placed instance including its chapter
     * line.
     */
    fun updateWidget42() {
        val activity: Activity? = Utils.getTopActivity()
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        val ids = AppWidgetManager.getInstance(activity)
            .getAppWidgetIds(ComponentName(activity, ReaderAppWidget42::class.java))
        val intent = Intent(activity, ReaderAppWidget42::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        activity.sendBroadcast(intent)
    }
}
