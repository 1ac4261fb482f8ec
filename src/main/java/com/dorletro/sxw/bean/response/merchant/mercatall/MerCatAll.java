/*
 * Holds a list response of MerCatAllData items plus tips and status strings, and lets Android pass
 * it between components as a Parcelable. writeToParcel writes data, then tips, then status, and
 * CREATOR reads them back in that same order.
 */
package com.dorletro.sxw.bean.response.merchant.mercatall;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 全部品类首页商家列表 返回数据 MerCatAll
 */
public class MerCatAll implements Parcelable{
	
	private MerCatAllData[] data;
	private String tips;
	private String status;
	
	
	
	public MerCatAllData[] getData() {
		return data;
	}



	public void setData(MerCatAllData[] data) {
		this.data = data;
	}



	public String getTips() {
		return tips;
	}



	public void setTips(String tips) {
		this.tips = tips;
	}



	public String getStatus() {
		return status;
	}



	public void setStatus(String status) {
		this.status = status;
	}



	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null data array is written as a marker, so createTypedArray later gives back null
		// rather than an empty array.
		dest.writeTypedArray(this.data, flags);
		dest.writeString(this.tips);
		dest.writeString(this.status);
	}
	public static final Parcelable.Creator<MerCatAll> CREATOR = new Parcelable.Creator<MerCatAll>() {
		public MerCatAll createFromParcel(Parcel source) {
			MerCatAll result = new MerCatAll();
			// Reads must keep the write order above; swapping them would put tips into status and
			// the reverse.
			result.data = source.createTypedArray(MerCatAllData.CREATOR);
			result.tips = source.readString();
			result.status = source.readString();
			return result;
		}

		public MerCatAll[] newArray(int size) {
			return new MerCatAll[size];
		}
	};


}
