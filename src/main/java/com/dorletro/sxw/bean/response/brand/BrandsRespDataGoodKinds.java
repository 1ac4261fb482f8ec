/*
 * Holds a category id and name that can be written to a Parcel and read back. The constructor and
 * writeToParcel keep the same order, the int first and then the string, and a mismatch would
 * corrupt both values.
 */
package com.dorletro.sxw.bean.response.brand;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品分类，在Intent里作为Parcelable传递
 */
public class BrandsRespDataGoodKinds implements Parcelable {
    private int id;
    private String catName;

    /**
     * Protected, so code outside this package and its subclasses obtains instances only through
     * CREATOR.
     */
    protected BrandsRespDataGoodKinds(Parcel in) {
        id = in.readInt();
        catName = in.readString();
    }

    public static final Creator<BrandsRespDataGoodKinds> CREATOR = new Creator<BrandsRespDataGoodKinds>() {
        @Override
        public BrandsRespDataGoodKinds createFromParcel(Parcel in) {
            return new BrandsRespDataGoodKinds(in);
        }

        @Override
        public BrandsRespDataGoodKinds[] newArray(int size) {
            return new BrandsRespDataGoodKinds[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getCatName() {
        return catName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are involved.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(catName);
    }
}
