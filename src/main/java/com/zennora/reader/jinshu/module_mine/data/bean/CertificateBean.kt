package com.zennora.reader.jinshu.module_mine.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One level of a certificate: its level, name and picture; the page adds the certificate's id,
 * the user's current level, the level's place in the row and whether the user has it. The detail
 * page reads what the server tells of the level: how many hold it, the tip, the button's text and
 * deep link while it is not held, and the share card's holder, text, cup picture, number and date.
 */
class CertificateBean(
    var level: Int = 0,
    var name: String? = null,
    var image: String? = null,
    @SerializedName("cert_id")
    var certId: Int = 0,
    @SerializedName("current_level")
    var currentLevel: Int = 0,
    var clickIndex: Int = 0,
    var isGot: Boolean = false,
    private var sum: Int = 0,
    @SerializedName("tip_text")
    private var tipText: String? = null,
    @SerializedName("operator_text")
    private var operatorText: String? = null,
    @SerializedName("deep_link")
    private var deepLink: String? = null,
    private var nickname: String? = null,
    @SerializedName("content_text")
    private var contentText: String? = null,
    @SerializedName("cup_image")
    private var cupImage: String? = null,
    @SerializedName("certi_number")
    private var certiNumber: String? = null,
    @SerializedName("certi_time")
    private var certiTime: String? = null
) : Parcelable {

    fun getSum(): Int = sum

    fun getTipText(): String? = tipText

    fun getOperatorText(): String? = operatorText

    fun getDeepLink(): String? = deepLink

    fun getNickname(): String? = nickname

    fun getContentText(): String? = contentText

    fun getImageUrl(): String? = image

    fun getCertiName(): String? = name

    fun getCupImageUrl(): String? = cupImage

    fun getCertiNumber(): String? = certiNumber

    fun getCertiTime(): String? = certiTime

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(level)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeInt(certId)
        parcel.writeInt(currentLevel)
        parcel.writeInt(clickIndex)
        parcel.writeInt(if (isGot) 1 else 0)
        parcel.writeInt(sum)
        for (text in listOf(tipText, operatorText, deepLink, nickname, contentText, cupImage, certiNumber, certiTime)) {
            parcel.writeString(text)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CertificateBean> {
        override fun createFromParcel(parcel: Parcel): CertificateBean = CertificateBean(
            parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(),
            parcel.readInt(), parcel.readInt() == 1, parcel.readInt(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<CertificateBean?> = arrayOfNulls(size)
    }
}
