/*
 * Holds one item of a list response (goods, supplier, prices and up to three SKU attribute
 * name/value pairs) and lets Android pass it between components as a Parcelable. Most fields are
 * plain values behind getters and setters. goodType and invNum are held as Object, and their
 * getters turn them into an int. writeToParcel writes every field in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must always
 * change together.
 */
package com.dorletro.sxw.bean.response.collecation;

import android.os.Parcel;
import android.os.Parcelable;

public class CollecationListRespDataItems implements Parcelable{

    /**
     * Typed as Object so it can hold a String, Integer, Double or other value; read it through
     * getGoodType, which yields an int, rather than using the field directly.
     */
    private Object goodType;
    private String goodsImg;
    private String supplyName;
    /**
     * Held as Object for the same reason as goodType; getInvNum yields an int from it.
     */
    private Object invNum;
    private double goodsJf;
    private int goodsId;
    private String shippingWay;
    private int userId;
    private int suppliersId;
    private double goodsMoney;
    private double goodsUb;
    private int id;
    private int goodSkuId;
    private String goodsName;
    private int goodsNum;

    //sku
    private String attrName1;
    private String attrName2;
    private String attrName3;
    /**
     * attrNameN pairs with attrValN by suffix, giving up to three SKU attribute name/value pairs;
     * any of them may stay null.
     */
    private String attrVal1;
    private String attrVal2;
    private String attrVal3;
    private String pic;

    public int getGoodSkuId() {
        return goodSkuId;
    }

    public void setGoodSkuId(int goodSkuId) {
        this.goodSkuId = goodSkuId;
    }

    public String getAttrName1() {
        return attrName1;
    }

    public void setAttrName1(String attrName1) {
        this.attrName1 = attrName1;
    }

    public String getAttrName2() {
        return attrName2;
    }

    public void setAttrName2(String attrName2) {
        this.attrName2 = attrName2;
    }

    public String getAttrName3() {
        return attrName3;
    }

    public void setAttrName3(String attrName3) {
        this.attrName3 = attrName3;
    }

    public String getAttrVal1() {
        return attrVal1;
    }

    public void setAttrVal1(String attrVal1) {
        this.attrVal1 = attrVal1;
    }

    public String getAttrVal2() {
        return attrVal2;
    }

    public void setAttrVal2(String attrVal2) {
        this.attrVal2 = attrVal2;
    }

    public String getAttrVal3() {
        return attrVal3;
    }

    public void setAttrVal3(String attrVal3) {
        this.attrVal3 = attrVal3;
    }


    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }


    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }


    public double getGoodsJf() {
        return goodsJf;
    }

    public void setGoodsJf(double goodsJf) {
        this.goodsJf = goodsJf;
    }


    public double getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(double goodsMoney) {
        this.goodsMoney = goodsMoney;
    }


    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }


    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }


    public double getGoodsUb() {
        return goodsUb;
    }

    public void setGoodsUb(double goodsUb) {
        this.goodsUb = goodsUb;
    }


    /**
     * Picks a result by runtime type. Null, an empty string or any other String becomes 0, and
     * that 0 is also stored back in the field, so later calls see an Integer. A String such as "7"
     * still gives 0, because text is never parsed. An Integer is returned as is. A Double is
     * truncated toward zero without updating the field, so 3.8 gives 3 and -1.5 gives -1. Any
     * other type is returned unchanged. Only the first four cases yield an Integer, which the
     * (int) cast in writeToParcel depends on.
     */
    public Object getGoodType() {
        if("".equals(goodType) || goodType == null ){
            return goodType = 0;
        }else  if(goodType instanceof String){
            return goodType = 0;
        }else if(goodType instanceof Integer){
            return (int)goodType;
        }else if(goodType instanceof Double){
            return ((Double)goodType).intValue();
        }else {
            return goodType;
        }
    }

    public void setGoodType(Object goodType) {
        this.goodType = goodType;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    /**
     * Same type handling as getGoodType, applied to invNum. For example, a Double 12.0 gives 12,
     * while the String "12" gives 0, and that 0 is also written back into invNum.
     */
    public Object getInvNum() {
        if("".equals(invNum) || invNum == null ){
            return invNum = 0;
        }else  if(invNum instanceof String){
            return invNum = 0;
        }else if(invNum instanceof Integer){
            return (int)invNum;
        }else if(invNum instanceof Double){
            return ((Double)invNum).intValue();
        }else {
            return invNum;
        }
    }

    public void setInvNum(Object invNum) {
        this.invNum = invNum;
    }


    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }


    public String getShippingWay() {
        return shippingWay;
    }

    public void setShippingWay(String shippingWay) {
        this.shippingWay = shippingWay;
    }


    public int getSuppliersId() {
        return suppliersId;
    }

    public void setSuppliersId(int suppliersId) {
        this.suppliersId = suppliersId;
    }

    public String getSupplyName() {
        return supplyName;
    }

    public void setSupplyName(String supplyName) {
        this.supplyName = supplyName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }


    /**
     * No file descriptors or other special objects are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel carries no field names, so each write here must match the read at the same position
     * in the Parcel constructor. Adding, removing or reordering one side alone shifts every later
     * value. goodType and invNum go through their getters, so a missing or text value travels as
     * 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Calling the getter here also stores 0 in goodType when it held null or a String.
        dest.writeInt((int)getGoodType());
        dest.writeString(goodsImg);
        dest.writeString(supplyName);
        dest.writeInt((int)getInvNum());
        dest.writeDouble(goodsJf);
        dest.writeInt(goodsId);
        dest.writeString(shippingWay);
        dest.writeInt(userId);
        dest.writeInt(suppliersId);
        dest.writeDouble(goodsMoney);
        dest.writeDouble(goodsUb);
        dest.writeInt(id);
        dest.writeInt(goodSkuId);
        dest.writeString(goodsName);
        dest.writeInt(goodsNum);
        dest.writeString(attrName1);
        dest.writeString(attrName2);
        dest.writeString(attrName3);
        dest.writeString(attrVal1);
        dest.writeString(attrVal2);
        dest.writeString(attrVal3);
        dest.writeString(pic);
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances from a Parcel;
     * newArray returns an array of the requested size filled with nulls.
     */
    public static final Creator<CollecationListRespDataItems> CREATOR = new Creator<CollecationListRespDataItems>() {
        @Override
        public CollecationListRespDataItems createFromParcel(Parcel in) {
            return new CollecationListRespDataItems(in);
        }

        @Override
        public CollecationListRespDataItems[] newArray(int size) {
            return new CollecationListRespDataItems[size];
        }
    };

    /**
     * Reads values in exactly the order writeToParcel wrote them. goodType and invNum come back as
     * boxed Integers, so after a round trip their getters take the Integer branch.
     */
    protected CollecationListRespDataItems(Parcel in){
        goodType = in.readInt();
        goodsImg = in.readString();
        supplyName = in.readString();
        invNum = in.readInt();
        goodsJf = in.readDouble();
        goodsId = in.readInt();
        shippingWay = in.readString();
        userId = in.readInt();
        suppliersId = in.readInt();
        goodsMoney = in.readDouble();
        goodsUb = in.readDouble();
        id = in.readInt();
        goodSkuId = in.readInt();
        goodsName = in.readString();
        goodsNum = in.readInt();
        attrName1 = in.readString();
        attrName2 = in.readString();
        attrName3 = in.readString();
        attrVal1 = in.readString();
        attrVal2 = in.readString();
        attrVal3 = in.readString();
        pic = in.readString();
    }



}
