/*
 * Holds one episode tab's label and episode range, and can travel in a Bundle or Intent as a
 * Parcelable. writeToParcel writes the name, start and end, and the Parcel constructor, reached
 * through CREATOR, reads them back in that order.
 */
package com.zennora.reader.wangshu.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One tab of the episode list: a range of episode numbers and its label, e.g. "1-30".
 */
public class CollectionTabBean implements Parcelable {
    public String tabName;
    public int startNumber;
    public int endNumber;

    public CollectionTabBean() {
    }

    /**
     * Must read in exactly the order writeToParcel writes (string, int, int); changing one side
     * alone shifts every later field, e.g. start would read end's value.
     */
    protected CollectionTabBean(Parcel in) {
        tabName = in.readString();
        startNumber = in.readInt();
        endNumber = in.readInt();
    }

    /**
     * The Parcelable framework looks up this CREATOR field by name to rebuild the object; newArray
     * serves array reads.
     */
    public static final Creator<CollectionTabBean> CREATOR = new Creator<CollectionTabBean>() {
        @Override
        public CollectionTabBean createFromParcel(Parcel in) {
            return new CollectionTabBean(in);
        }

        @Override
        public CollectionTabBean[] newArray(int size) {
            return new CollectionTabBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tabName);
        dest.writeInt(startNumber);
        dest.writeInt(endNumber);
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public int getStartNumber() {
        return startNumber;
    }

    public void setStartNumber(int startNumber) {
        this.startNumber = startNumber;
    }

    public int getEndNumber() {
        return endNumber;
    }

    public void setEndNumber(int endNumber) {
        this.endNumber = endNumber;
    }
}
