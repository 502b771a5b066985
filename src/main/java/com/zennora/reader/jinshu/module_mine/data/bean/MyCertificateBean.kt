package com.zennora.reader.jinshu.module_mine.data.bean

import com.google.gson.annotations.SerializedName

/**
 * The user's certificates: how many they hold, each certificate with its levels, and the QR code
 * a shared certificate carries.
 */
class MyCertificateBean(
    @SerializedName("cer_count")
    var cerCount: Int = 0,
    var items: List<Item>? = null,
    @SerializedName("qr_code_url")
    var qrCodeUrl: String? = null
) {
    class Item(
        @SerializedName("cert_id")
        var certId: Int = 0,
        @SerializedName("current_level")
        var currentLevel: Int = 0,
        @SerializedName("level_detail")
        var levelDetail: ArrayList<CertificateBean>? = null
    )
}
