/*
 * Image loading into ImageViews through Glide, and small helpers the pages share.
 */
package com.zennora.reader.jinshu.lib_common.ext

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/** The Glide request manager of a page, fragment, view or context (the image view's own otherwise). */
private fun ImageView.glideOf(with: Any?): RequestManager = when (with) {
    is Fragment -> Glide.with(with)
    is Activity -> Glide.with(with)
    is View -> Glide.with(with)
    is Context -> Glide.with(with)
    else -> Glide.with(this)
}

private fun ImageView.load(with: Any?, placeholder: Int, source: Any?, radius: Int) {
    var options = RequestOptions()
    if (placeholder != 0) {
        options = options.placeholder(placeholder).error(placeholder)
    }
    if (radius > 0) {
        val px = (radius * resources.displayMetrics.density).toInt()
        options = options.transform(CenterCrop(), RoundedCorners(px))
    }
    glideOf(with).load(source).apply(options).into(this)
}

fun ImageView.loadImage(url: String?) {
    load(null, 0, url, 0)
}

/** url (coverImg) in with's lifecycle, placeholder meanwhile and on failure, corners of radius dp. */
fun ImageView.loadImage(with: Any?, placeholder: Int = 0, coverImg: String?, radius: Int = 0) {
    load(with, placeholder, coverImg, radius)
}

fun ImageView.loadRoundImage(with: Any?, placeholder: Int, url: String?, radius: Int) {
    load(with, placeholder, url, radius)
}

fun ImageView.loadImageWithFragment(fragment: Fragment, placeholder: Int, url: String?) {
    load(fragment, placeholder, url, 0)
}

/** source: an address or a drawable resource. */
fun ImageView.loadImageWithView(view: View, placeholder: Int, source: Any?) {
    load(view, placeholder, source, 0)
}

fun ImageView.loadUrl(url: String?) {
    load(null, 0, url, 0)
}

/** Closes the page unless it is already closing. */
fun Activity.finishActivity() {
    if (!isFinishing) {
        finish()
    }
}

/** Money as text with up to two decimals, trailing zeros dropped ("12.5", "3"). */
fun Double.formatDecimal(): String = java.math.BigDecimal.valueOf(this).setScale(2, java.math.RoundingMode.HALF_UP)
    .stripTrailingZeros().toPlainString()

/** A number as text with two decimals ("12.50"). */
fun Double.formatNumber(): String = String.format("%.2f", this)
