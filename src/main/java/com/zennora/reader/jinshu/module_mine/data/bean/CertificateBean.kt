package com.zennora.reader.jinshu.module_mine.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One level of a certificate: its level, name and picture; the page adds the certificate's id,
 * the user's current level, the level's place in the row and whether the user has it.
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
    var isGot: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(level)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeInt(certId)
        parcel.writeInt(currentLevel)
        parcel.writeInt(clickIndex)
        parcel.writeInt(if (isGot) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CertificateBean> {
        override fun createFromParcel(parcel: Parcel): CertificateBean = CertificateBean(
            parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(),
            parcel.readInt(), parcel.readInt() == 1
        )

        override fun newArray(size: Int): Array<CertificateBean?> = arrayOfNulls(size)
    }
}
