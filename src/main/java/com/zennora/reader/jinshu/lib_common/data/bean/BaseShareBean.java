/*
 * Moves share details between Android components as a Parcelable. writeToParcel writes ten fields
 * in a fixed order, and CREATOR rebuilds the object through the Parcel constructor, which reads
 * them back in that same order.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a share carries to the share screen (handed over as the "share_bean" Parcelable extra).
 */
public class BaseShareBean implements Parcelable {
    public int shareType;
    public String linkUrl;
    public String description;
    public String coverUrl;
    public String title;
    public String avater;
    public String nickName;
    public int isFollow;
    public int userId;
    public int feedId;

    public BaseShareBean() {
    }

    /**
     * Reads must mirror writeToParcel field for field; adding a field in only one place shifts
     * every later value into the wrong field.
     */
    protected BaseShareBean(Parcel in) {
        shareType = in.readInt();
        linkUrl = in.readString();
        description = in.readString();
        coverUrl = in.readString();
        title = in.readString();
        avater = in.readString();
        nickName = in.readString();
        isFollow = in.readInt();
        userId = in.readInt();
        feedId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(shareType);
        dest.writeString(linkUrl);
        dest.writeString(description);
        dest.writeString(coverUrl);
        dest.writeString(title);
        dest.writeString(avater);
        dest.writeString(nickName);
        dest.writeInt(isFollow);
        dest.writeInt(userId);
        dest.writeInt(feedId);
    }

    /**
     * No file descriptors are written, so the contents flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name when unparcelling; without it the object cannot be
     * read back.
     */
    public static final Creator<BaseShareBean> CREATOR = new Creator<BaseShareBean>() {
        @Override
        public BaseShareBean createFromParcel(Parcel in) {
            return new BaseShareBean(in);
        }

        @Override
        public BaseShareBean[] newArray(int size) {
            return new BaseShareBean[size];
        }
    };
}
