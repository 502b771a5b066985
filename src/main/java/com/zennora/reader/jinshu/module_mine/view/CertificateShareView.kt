/*
 * Inflates mine_certificate_share_view into itself and exposes the ll_certificate_share subtree as
 * contentView; bindData copies a ViewBean's texts, two image URLs and the QR bitmap onto that
 * layout.
 */
package com.zennora.reader.jinshu.module_mine.view

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zennora.reader.jinshu.module_mine.R

/**
 * The certificate's share card: the holder, the certificate's text, picture, name, cup, number,
 * date and the share QR code. contentView is the card that is drawn into the shared picture.
 */
class CertificateShareView(context: Context) : FrameLayout(context) {

    /** What the card shows. */
    class ViewBean(
        val nickname: String?,
        val content: String?,
        val imageUrl: String?,
        val certiName: String?,
        val cupImageUrl: String?,
        val certiNumber: String?,
        val certiTime: String?,
        val qrCode: Bitmap?
    )

    /**
     * inflate with attach set to true returns this FrameLayout, so the lookup searches the whole
     * inflated tree; requireViewById throws if the id is missing.
     */
    val contentView: View = LayoutInflater.from(context).inflate(R.layout.mine_certificate_share_view, this, true)
        .requireViewById(R.id.ll_certificate_share)

    /**
     * Null texts show as empty; call this before drawing contentView.
     */
    fun bindData(bean: ViewBean) {
        requireViewById<TextView>(R.id.tv_certificate_share_nickname).text = bean.nickname
        requireViewById<TextView>(R.id.tv_certificate_share_content).text = bean.content
        requireViewById<TextView>(R.id.tv_certificate_share_name).text = bean.certiName
        requireViewById<TextView>(R.id.tv_certificate_share_number).text = bean.certiNumber
        requireViewById<TextView>(R.id.tv_certificate_share_time).text = bean.certiTime
        /**
         * Glide loads these two pictures asynchronously, so they can arrive after bindData
         * returns, unlike the QR bitmap set below.
         */
        Glide.with(this).load(bean.imageUrl).into(requireViewById(R.id.iv_certificate_share_image))
        Glide.with(this).load(bean.cupImageUrl).into(requireViewById(R.id.iv_certificate_share_cup))
        /**
         * A null bitmap clears the QR view.
         */
        requireViewById<ImageView>(R.id.iv_certificate_share_qrcode).setImageBitmap(bean.qrCode)
    }
}
