/*
 * Carries a selected text range and its content, and makes it Parcelable by writing and reading
 * the three fields in one fixed order.
 */
package com.zennora.reader.jinshu.lib_common.data.bean.reader

import android.os.Parcel
import android.os.Parcelable

data class SelectTextBean(
    var postStart: Int = -1,
    var postEnd: Int = -1,
    var content: String? = ""
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; changing either order alone
     * would swap start and end or misread content.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(postStart)
        parcel.writeInt(postEnd)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectTextBean> {
        override fun createFromParcel(parcel: Parcel): SelectTextBean {
            return SelectTextBean(parcel)
        }

        override fun newArray(size: Int): Array<SelectTextBean?> {
            return arrayOfNulls(size)
        }
    }
}
