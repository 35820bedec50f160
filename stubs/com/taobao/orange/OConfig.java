// Stand-in for the Orange remote-config SDK's start options (not served): what init was given.
// Parcelable as the SDK hands it to its service; OConfigCreator (in the tree) reads it back.
package com.taobao.orange;

import android.os.Parcel;
import android.os.Parcelable;

public class OConfig implements Parcelable {

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<OConfig> CREATOR = new OConfigCreator();

    final String appKey;
    final String appVersion;
    final int env;

    OConfig(String appKey, String appVersion, int env) {
        this.appKey = appKey;
        this.appVersion = appVersion;
        this.env = env;
    }

    OConfig(Parcel source) {
        this(source.readString(), source.readString(), source.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appKey);
        dest.writeString(appVersion);
        dest.writeInt(env);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
