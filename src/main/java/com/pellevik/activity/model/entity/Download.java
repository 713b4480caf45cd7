/*
 * Parcelable progress record for a download: an int progress plus long current and total sizes. It
 * passes between Android components by writing these three values to a Parcel and reading them
 * back in the same order.
 */
package com.pellevik.activity.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Download implements Parcelable{
    private int progress;
    private long currentFileSize;
    private long totalFileSize;

    public Download() {
    }

    /**
     * Reads must follow the order in writeToParcel exactly, the int and then two longs. Swapping
     * the longs would exchange the current and total sizes.
     */
    protected Download(Parcel in) {
        progress = in.readInt();
        currentFileSize = in.readLong();
        totalFileSize = in.readLong();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel and to
     * make typed arrays.
     */
    public static final Creator<Download> CREATOR = new Creator<Download>() {
        @Override
        public Download createFromParcel(Parcel in) {
            return new Download(in);
        }

        @Override
        public Download[] newArray(int size) {
            return new Download[size];
        }
    };

    public long getCurrentFileSize() {
        return currentFileSize;
    }

    public int getProgress() {
        return progress;
    }

    public long getTotalFileSize() {
        return totalFileSize;
    }

    public void setCurrentFileSize(long currentFileSize) {
        this.currentFileSize = currentFileSize;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTotalFileSize(long totalFileSize) {
        this.totalFileSize = totalFileSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(progress);
        dest.writeLong(currentFileSize);
        dest.writeLong(totalFileSize);
    }
}
