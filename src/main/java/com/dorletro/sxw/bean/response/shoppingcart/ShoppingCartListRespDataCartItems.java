/*
 * Describes a single shopping cart entry: product and SKU ids, up to three attribute name and
 * value pairs, prices in several units, image and shipping text, and supplier and user ids. Most
 * members are plain accessors. Two getters do more: the goods type and the inventory count are
 * stored as Object, and their getters turn null, empty, String and Double values into integers
 * before returning them.
 */
package com.dorletro.sxw.bean.response.shoppingcart;

import java.io.Serializable;

public class ShoppingCartListRespDataCartItems implements Serializable {

    private String attrName1;
    private String attrName2;
    private String attrName3;
    private String attrVal1;
    private String attrVal2;
    private String attrVal3;
    private int goodSkuId;
    /**
     * Declared as Object so a deserializer can store whatever type arrives; read it through
     * getGoodType, which normalises it.
     */
    private Object goodType;
    private int id;
    /**
     * Uses the same loosely typed storage as goodType and is normalised by getInvNum.
     */
    private Object invNum;
    private String pic;
    private String shippingWay;
    private int goodsId;
    private String goodsImg;
    private double goodsJf;
    private double goodsMoney;
    private String goodsName;
    /**
     * Also Object, but getGoodsNum returns it exactly as stored, with no conversion.
     */
    private Object goodsNum;
    private double goodsUb;
    private int suppliersId;
    private String supplyName;
    private int userId;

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

    public Object getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(Object goodsNum) {
        this.goodsNum = goodsNum;
    }

    public double getGoodsUb() {
        return goodsUb;
    }

    public void setGoodsUb(double goodsUb) {
        this.goodsUb = goodsUb;
    }

    /**
     * Returns an integer view of the stored type. Null or empty becomes 0, an Integer passes
     * through, and a Double is truncated toward zero, so 2.9 gives 2 and -1.5 gives -1. Any other
     * String becomes 0.
     */
    public Object getGoodType() {
        if (goodType == null || "".equals(goodType)) {
            // Writes 0 back into the field, so after this call the stored value is Integer 0
            // rather than null or an empty string.
            goodType = 0;
            return goodType;
        } else if (goodType instanceof Integer) {
            int typeInt = (int) goodType;
            return typeInt;
        } else if (goodType instanceof Double) {
            Double typeD = (Double) goodType;
            return typeD.intValue();
        } else if (goodType instanceof String) {
            // Any remaining String, including a numeric one such as "5", is replaced by 0 in the
            // field and returned.
            goodType = 0;
            return goodType;
        }
        // Any other type, for example a Long or a Boolean, is returned unchanged.
        return goodType;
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
     * Applies the same coercion as getGoodType. For example, a stored Double 12.0 returns Integer
     * 12, while null, empty or any String is overwritten with 0 in the field.
     */
    public Object getInvNum() {
        if (invNum == null || "".equals(invNum)) {
            invNum = 0;
            return invNum;
        } else if (invNum instanceof Integer) {
            int typeInt = (int) invNum;
            return typeInt;
        } else if (invNum instanceof Double) {
            Double typeD = (Double) invNum;
            // Only the returned value is truncated; the field keeps the original Double, so each
            // read converts it again.
            return typeD.intValue();
        } else if (invNum instanceof String) {
            invNum = 0;
            return invNum;
        }
        return invNum;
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
}
