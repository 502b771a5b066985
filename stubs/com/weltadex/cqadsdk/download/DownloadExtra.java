// Stand-in for the CQ ad SDK (com.weltadex.cqadsdk), which the tree lacks:
// the state of one app download that the SDK's download queue broadcasts.
package com.weltadex.cqadsdk.download;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadExtra implements Parcelable {
    public String taskKey;
    public String filePath;
    /** 42 waiting, 43 preparing, 44 downloading, 45 paused, 46 done, 47 failed. */
    public int status;
    public long currentLength;
    public long totalLength;

    public DownloadExtra(String taskKey, String filePath, int status, long currentLength, long totalLength) {
        this.taskKey = taskKey;
        this.filePath = filePath;
        this.status = status;
        this.currentLength = currentLength;
        this.totalLength = totalLength;
    }

    protected DownloadExtra(Parcel in) {
        this(in.readString(), in.readString(), in.readInt(), in.readLong(), in.readLong());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(taskKey);
        dest.writeString(filePath);
        dest.writeInt(status);
        dest.writeLong(currentLength);
        dest.writeLong(totalLength);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DownloadExtra> CREATOR = new Creator<DownloadExtra>() {
        @Override
        public DownloadExtra createFromParcel(Parcel in) {
            return new DownloadExtra(in);
        }

        @Override
        public DownloadExtra[] newArray(int size) {
            return new DownloadExtra[size];
        }
    };

    @Override
    public String toString() {
        return "DownloadExtra{taskKey=" + taskKey + ", filePath=" + filePath + ", status=" + status
                + ", " + currentLength + "/" + totalLength + "}";
    }
}
