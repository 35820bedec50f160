/*
 * Parcelable creator for OConfig. The untyped interface methods delegate to typed ones that
 * rebuild an OConfig from a Parcel and allocate OConfig arrays.
 */
package com.taobao.orange;

import android.os.Parcel;
import android.os.Parcelable;

final class OConfigCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createConfig(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newConfigArray(size);
    }

    public OConfig createConfig(Parcel source) {
        return new OConfig(source);
    }

    public OConfig[] newConfigArray(int size) {
        // Elements stay null until filled.
        return new OConfig[size];
    }
}
