/*
 * Renders a home-screen widget from the book stored in MMKV under "mmkv_key_reading_book": its
 * name, its cover and a tap action that opens the book by deep link. onUpdate calls
 * updateAppWidget once per id. On a cover cache miss, updateAppWidget pushes the views without a
 * cover and starts an asynchronous Glide load. That load caches the result through BitmapUtils and
 * calls updateAppWidget again, so the second pass finds the bitmap. The remaining callbacks only
 * log.
 */
package com.zennora.reader.jinshu.lib_common.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.TaskStackBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zennora.reader.jinshu.lib_common.R
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderReadingBook
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils
import com.zennora.reader.jinshu.lib_common.utils.BitmapUtils
import com.zennora.reader.jinshu.lib_common.utils.LogUtils
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils
import java.util.Arrays
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * Implementation of App Widget functionality.
 */
class ReaderAppWidget22 : AppWidgetProvider() {
    /**
     * Each call builds a fresh RemoteViews and pushes it for this one id, replacing what the
     * widget showed before; with no saved book the layout's defaults appear and no click action is
     * attached.
     */
    fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        // Construct the RemoteViews object
        LogUtils.d("JReader-TEST", "updateAppWidget:$appWidgetId")
        val views = RemoteViews(context.packageName, R.layout.common_reader_app_widget_22)
        val bean =
            MMKVUtils.getInstance().getObject("mmkv_key_reading_book", ReaderReadingBook::class.java)
        if (bean != null) {
            views.setTextViewText(R.id.tv_book_name, bean.bookName)
            // The cache key is the book id as a string, the same key onResourceReady saves under,
            // which is what lets the second pass hit.
            val bitmap = BitmapUtils.getBitmap(bean.bookId.toString())
            // A recycled bitmap cannot be drawn, so it counts as a miss.
            if (bitmap != null && !bitmap.isRecycled) {
                LogUtils.d("JReader-TEST", "updateAppWidget: bitmap not null")
                views.setImageViewBitmap(R.id.iv_cover, bitmap)
            } else {
                LogUtils.d("JReader-TEST", "updateAppWidget: bitmap == null")
                val coverTransform =
                    MultiTransformation<Bitmap>(
                        RoundedCornersTransformation(ScreenUtils.dp2px(8f), 0)
                    )
                // submit() loads off the calling thread, so this returns at once and the views
                // pushed at the end of this pass carry no cover; the bitmap is requested at 100 dp
                // square.
                Glide.with(context)
                    .asBitmap()
                    .load(bean.coverUrl)
                    .transform(coverTransform)
                    .listener(object : RequestListener<Bitmap?> {
                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap?>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Caching must come first: the recursive call looks the bitmap up
                            // under the same key, and only that hit puts the cover into the
                            // widget.
                            BitmapUtils.saveBitmap(bean.bookId.toString(), resource)
                            updateAppWidget(context, appWidgetManager, appWidgetId)
                            // Returning true tells Glide the listener consumed the result, so the
                            // target is skipped.
                            return true
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap?>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false hands the failure on to Glide; the widget keeps
                            // showing no cover and nothing retries here.
                            return false
                        }

                    })
                    .submit(ScreenUtils.dp2px(100f), ScreenUtils.dp2px(100f))
            }
            val deepLink =
                "jinshu://app/readerBookPage?book_id=" + bean.bookId
            val deepLinkIntent =
                Intent(Intent.ACTION_VIEW, android.net.Uri.parse(deepLink))
            // TaskStackBuilder gives the opened screen a back stack; although every instance uses
            // request code 0, intents whose data differ by book id still yield distinct
            // PendingIntents.
            val pendingIntent =
                TaskStackBuilder.create(context)
                    .addNextIntent(deepLinkIntent)
                    .getPendingIntent(
                        0,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
            views.setOnClickPendingIntent(R.id.rl_root, pendingIntent)
        }

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        // Only the base handling runs; a resize does not redraw the widget.
        super.onAppWidgetOptionsChanged(
            context,
            appWidgetManager,
            appWidgetId,
            newOptions
        )
        LogUtils.d("JReader-TEST", "appWidget onAppWidgetOptionsChanged")
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        LogUtils.d("JReader-TEST", "appWidget onDeleted")
    }

    override fun onDisabled(context: Context) {
        LogUtils.d("JReader-TEST", "appWidget app onDisabled")
    }

    override fun onEnabled(context: Context) {
        LogUtils.d("JReader-TEST", "appWidget app onEnabled")
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        LogUtils.d("JReader-TEST", "appWidget app: " + Arrays.toString(appWidgetIds))
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }


}
