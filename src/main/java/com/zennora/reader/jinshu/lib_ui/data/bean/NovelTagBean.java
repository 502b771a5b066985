/*
 * A Parcelable tag with Gson keys, so the same object can be read from JSON and passed between
 * screens in a Bundle.
 */
package com.zennora.reader.jinshu.lib_ui.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A tag (category) tab of the rank screens; screens pass it to each other in their arguments.
 */
public class NovelTagBean implements Parcelable {
    @SerializedName("tag_id")
    public int tagId;
    @SerializedName("tag_name")
    public String tagName;
    @SerializedName("channel_id")
    public int channelId;
    @SerializedName("type")
    public int type;
    @SerializedName("description")
    public String description;

    /**
     * Gson and callers build it empty; the Parcel constructor is used through CREATOR.
     */
    public NovelTagBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: int, string, int, int, string. A new field
     * must be added at the same place in both methods.
     */
    protected NovelTagBean(Parcel in) {
        tagId = in.readInt();
        tagName = in.readString();
        channelId = in.readInt();
        type = in.readInt();
        description = in.readString();
    }

    public static final Creator<NovelTagBean> CREATOR = new Creator<NovelTagBean>() {
        @Override
        public NovelTagBean createFromParcel(Parcel in) {
            return new NovelTagBean(in);
        }

        @Override
        public NovelTagBean[] newArray(int size) {
            // Returns an array of nulls of the given size for the Parcel to fill.
            return new NovelTagBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tagId);
        dest.writeString(tagName);
        dest.writeInt(channelId);
        dest.writeInt(type);
        dest.writeString(description);
    }
}
