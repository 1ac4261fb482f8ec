// Stand-in for the Baidu location fix: city and coordinates; a null city and 0/0 mean "no location".
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries only a city and coordinates, unlike Baidu's BDLocation, which also reports such things
 * as the location type, accuracy radius and address.
 */
public class BDLocation implements Parcelable {
    private final String city;
    private final double latitude;
    private final double longitude;

    BDLocation(String city, double latitude, double longitude) {
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(city);
        out.writeDouble(latitude);
        out.writeDouble(longitude);
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel in) {
            return new BDLocation(in.readString(), in.readDouble(), in.readDouble());
        }

        @Override
        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };
}
