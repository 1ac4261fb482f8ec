/*
 * Carries one address record (area, province and city codes, a street address, a phone number, an
 * id, a recipient name and pcaAddress) and makes it Parcelable, so it can travel in an Intent or
 * Bundle. writeToParcel flattens the fields in a fixed order. The CREATOR rebuilds an object by
 * handing the Parcel to the protected constructor, which reads the fields back in that same order.
 */
package com.dorletro.sxw.bean.response.myalladdress;

import android.os.Parcel;
import android.os.Parcelable;

public class MyAllAddressRespData implements Parcelable{
    private int area;
    private String address;
    private int province;
    private int city;
    private String phoneNum;
    private int id;
    private String recUserName;
    private String pcaAddress;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so reordering or adding a field on only one side shifts every later value, for
     * example reading an int where a String was written.
     */
    protected MyAllAddressRespData(Parcel in) {
        area = in.readInt();
        address = in.readString();
        province = in.readInt();
        city = in.readInt();
        phoneNum = in.readString();
        id = in.readInt();
        recUserName = in.readString();
        pcaAddress = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(area);
        dest.writeString(address);
        dest.writeInt(province);
        dest.writeInt(city);
        dest.writeString(phoneNum);
        dest.writeInt(id);
        dest.writeString(recUserName);
        dest.writeString(pcaAddress);
    }

    /**
     * Returns 0 because no field is a file descriptor, which is the only special content this flag
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires a public static field with this exact name, which the framework looks up
     * to rebuild objects. newArray supplies typed arrays when a list or array of these records is
     * unparcelled.
     */
    public static final Creator<MyAllAddressRespData> CREATOR = new Creator<MyAllAddressRespData>() {
        @Override
        public MyAllAddressRespData createFromParcel(Parcel in) {
            return new MyAllAddressRespData(in);
        }

        @Override
        public MyAllAddressRespData[] newArray(int size) {
            return new MyAllAddressRespData[size];
        }
    };

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRecUserName() {
        return recUserName;
    }

    public void setRecUserName(String recUserName) {
        this.recUserName = recUserName;
    }

    public String getPcaAddress() {
        return pcaAddress;
    }

    public void setPcaAddress(String pcaAddress) {
        this.pcaAddress = pcaAddress;
    }
}
