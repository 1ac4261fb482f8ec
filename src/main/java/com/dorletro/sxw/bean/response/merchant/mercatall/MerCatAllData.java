/*
 * A Parcelable with no fields: writeToParcel writes nothing and the creator builds a fresh empty
 * instance. A round trip loses nothing only because there is nothing to carry.
 */
package com.dorletro.sxw.bean.response.merchant.mercatall;

import android.os.Parcel;
import android.os.Parcelable;

public class MerCatAllData implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A field added later must be written here and read back in createFromParcel in the same
     * order, or the round trip drops it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<MerCatAllData> CREATOR = new Parcelable.Creator<MerCatAllData>() {
        public MerCatAllData createFromParcel(Parcel source) {
            return new MerCatAllData();
        }

        public MerCatAllData[] newArray(int size) {
            return new MerCatAllData[size];
        }
    };
}
