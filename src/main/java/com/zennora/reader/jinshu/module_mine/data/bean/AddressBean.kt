package com.zennora.reader.jinshu.module_mine.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A delivery address of the user: id (-1 before the server gives one), street address, door,
 * receiver's name, mobile and sex (Sex code, -1 none chosen).
 */
class AddressBean(
    var addressId: Int = 0,
    var address: String? = null,
    var door: String? = null,
    var username: String? = null,
    var userMobile: String? = null,
    var userSex: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(addressId)
        parcel.writeString(address)
        parcel.writeString(door)
        parcel.writeString(username)
        parcel.writeString(userMobile)
        parcel.writeInt(userSex)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AddressBean> {
        override fun createFromParcel(parcel: Parcel): AddressBean = AddressBean(
            parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readInt()
        )

        override fun newArray(size: Int): Array<AddressBean?> = arrayOfNulls(size)
    }
}
