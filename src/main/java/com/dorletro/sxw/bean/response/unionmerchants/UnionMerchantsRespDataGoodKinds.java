/*
 * A category with an int id and a catName that can travel in a Parcel.
 */
package com.dorletro.sxw.bean.response.unionmerchants;

import android.os.Parcel;
import android.os.Parcelable;

public class UnionMerchantsRespDataGoodKinds implements Parcelable {
    private int id;
    private String catName;

    public int getId() {
        return id;
    }

    public String getCatName() {
        return catName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id and then catName, and createFromParcel reads them in that same order, so a new
     * field must go at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.catName);
    }

    public static final Parcelable.Creator<UnionMerchantsRespDataGoodKinds> CREATOR = new Parcelable.Creator<UnionMerchantsRespDataGoodKinds>() {
        public UnionMerchantsRespDataGoodKinds createFromParcel(Parcel source) {
            // Built with the implicit no-arg constructor and then filled field by field, because
            // the class declares no constructor of its own.
            UnionMerchantsRespDataGoodKinds result = new UnionMerchantsRespDataGoodKinds();
            result.id = source.readInt();
            result.catName = source.readString();
            return result;
        }

        public UnionMerchantsRespDataGoodKinds[] newArray(int size) {
            return new UnionMerchantsRespDataGoodKinds[size];
        }
    };
}
