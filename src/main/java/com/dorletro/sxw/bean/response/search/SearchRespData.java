/*
 * Holds a search result's name, id and money amount and makes it Parcelable so it can be passed
 * between Android components. writeToParcel writes name, id, money in that order, and
 * CREATOR.createFromParcel reads them back in the same order into a new instance through its
 * setters.
 */
package com.dorletro.sxw.bean.response.search;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchRespData implements Parcelable{

    private String objectName;
    private int objectId;
    private double objectMoney;
    /**
     * Android looks up this public static field, named exactly CREATOR, to rebuild instances and
     * arrays from a Parcel.
     */
    public static final Creator<SearchRespData> CREATOR = new Creator<SearchRespData>() {
        @Override
        public SearchRespData createFromParcel(Parcel source) {
            SearchRespData searchRespData = new SearchRespData();
            // Reads must follow the write order in writeToParcel; changing a field on one side
            // only makes later reads return wrong values.
            searchRespData.setObjectName(source.readString());
            searchRespData.setObjectId(source.readInt());
            searchRespData.setObjectMoney(source.readDouble());
            return searchRespData;
        }

        @Override
        public SearchRespData[] newArray(int size) {
            return new SearchRespData[size];
        }
    };
    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public double getObjectMoney() {
        return objectMoney;
    }

    public void setObjectMoney(double objectMoney) {
        this.objectMoney = objectMoney;
    }



    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a null objectName is read back as null.
        dest.writeString(this.objectName);
        dest.writeInt(this.objectId);
        dest.writeDouble(this.objectMoney);
    }
}
