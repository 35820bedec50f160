/*
 * Immutable value passed between components as a Parcelable: writeToParcel writes the path, the
 * gesture URL and the type, and CREATOR reads them back in that same order, so the two must change
 * together.
 */
package com.alibaba.security.rp.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo taken for the verification: its file, the example picture of the gesture asked for,
 * and its type.
 */
public class ImageData implements Parcelable {
    private final String path;
    /**
     * Null when no example picture was given for this photo's position.
     */
    private final String gestureUrl;
    private final int type;

    public ImageData(String path, String gestureUrl, int type) {
        this.path = path;
        this.gestureUrl = gestureUrl;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public String getGestureUrl() {
        return gestureUrl;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(path);
        out.writeString(gestureUrl);
        out.writeInt(type);
    }

    public static final Creator<ImageData> CREATOR = new Creator<ImageData>() {
        @Override
        public ImageData createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString is the path and the
            // second is the gesture URL, matching the write order.
            return new ImageData(in.readString(), in.readString(), in.readInt());
        }

        @Override
        public ImageData[] newArray(int size) {
            return new ImageData[size];
        }
    };
}
