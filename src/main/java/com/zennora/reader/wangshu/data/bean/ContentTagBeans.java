/*
 * Holds one content tag bound by Gson from the keys id, tag_name and type, and carries it between
 * Android components as a Parcelable.
 */
package com.zennora.reader.wangshu.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContentTagBeans implements Parcelable {
    @SerializedName("id")
    public String tagId;
    @SerializedName("tag_name")
    public String tagName;
    @SerializedName("type")
    public int tagType;

    /**
     * Reads in the exact order writeToParcel writes: id string, name string, then type int;
     * changing one order without the other shifts every value read back.
     */
    public ContentTagBeans(Parcel in) {
        tagId = in.readString();
        tagName = in.readString();
        tagType = in.readInt();
    }

    public static final Creator<ContentTagBeans> CREATOR = new Creator<ContentTagBeans>() {
        @Override
        public ContentTagBeans createFromParcel(Parcel in) {
            return new ContentTagBeans(in);
        }

        @Override
        public ContentTagBeans[] newArray(int size) {
            return new ContentTagBeans[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(tagId);
        parcel.writeString(tagName);
        parcel.writeInt(tagType);
    }
}
