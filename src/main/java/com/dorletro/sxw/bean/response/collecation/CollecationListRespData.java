/*
 * Holds one supplier name and that supplier's list of cart items, and can travel between Android
 * components as a Parcel. writeToParcel writes the name and then the typed list, and the Parcel
 * constructor reads them back in that same order through CREATOR.
 */
package com.dorletro.sxw.bean.response.collecation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CollecationListRespData implements Parcelable {

    private String supplyName;

    private List<CollecationListRespDataItems> cartItems;

    protected CollecationListRespData(Parcel in) {
        supplyName = in.readString();
        // createTypedArrayList needs CollecationListRespDataItems.CREATOR to rebuild each item, so
        // the item type must itself be Parcelable; a list written as null comes back null.
        cartItems = in.createTypedArrayList(CollecationListRespDataItems.CREATOR);
    }

    public static final Creator<CollecationListRespData> CREATOR = new Creator<CollecationListRespData>() {
        @Override
        public CollecationListRespData createFromParcel(Parcel in) {
            return new CollecationListRespData(in);
        }

        @Override
        public CollecationListRespData[] newArray(int size) {
            return new CollecationListRespData[size];
        }
    };

    public List<CollecationListRespDataItems> getCartItems() {
        return cartItems;
    }

    public void setCartItems(List<CollecationListRespDataItems> cartItems) {
        this.cartItems = cartItems;
    }

    public String getSupplyName() {
        return supplyName;
    }

    public void setSupplyName(String supplyName) {
        this.supplyName = supplyName;
    }

    @Override
    public int describeContents() {
        // 0 signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(supplyName);
        dest.writeTypedList(cartItems);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
