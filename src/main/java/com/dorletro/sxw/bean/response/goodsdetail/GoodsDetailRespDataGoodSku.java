/*
 * Describes one SKU of a goods item: its goods id and own id, a price, a market price and a stock
 * count as ints, a picture, and up to three attribute slots marked by the suffixes 1 to 3. Each
 * slot has a name, a value, an id and an input type as strings. Only slot 1 has attribute1 and
 * attributeId1, and only slots 1 and 2 have an attrValues field. All members are plain getters and
 * setters with no checks.
 */
package com.dorletro.sxw.bean.response.goodsdetail;

public class GoodsDetailRespDataGoodSku
{
    private int goodsId;
    /**
     * Slot fields are matched by suffix only: attrName2 goes with attrVal2, attrId2 and
     * attrInputType2. The declaration order is mixed, and any slot may stay null.
     */
    private String attrVal1;
    private String attrVal3;
    private String attrVal2;
    private String attrName2;
    private String attrInputType1;
    private String attrId1;
    private String attribute1;
    private String attrInputType2;
    private String attrInputType3;
    private String attributeId1;
    private String attrName3;
    /**
     * Prices here are ints, while GoodsDetailRespDataGoodBaseInfo holds its prices as doubles, so
     * a fractional price cannot be kept in this class.
     */
    private int marketPrice;
    private String attrId2;
    private String attrId3;
    private String attrName1;
    private int id;
    /**
     * typeId and the attrId fields are Strings while goodsId and id are ints. Comparing them needs
     * a conversion such as Integer.parseInt, which throws on a null or non-numeric value.
     */
    private String typeId;
    private String pic;
    private String attrValues1;
    private String attrValues2;
    /**
     * invNum is a plain int here and reads 0 when never set, unlike CollecationListRespDataItems,
     * whose getInvNum derives an int from an Object.
     */
    private int invNum;
    private int price;


    public String getAttrName2() {
        return attrName2;
    }

    public void setAttrName2(String attrName2) {
        this.attrName2 = attrName2;
    }

    public String getAttribute1() {
        return attribute1;
    }

    public void setAttribute1(String attribute1) {
        this.attribute1 = attribute1;
    }

    public String getAttributeId1() {
        return attributeId1;
    }

    public void setAttributeId1(String attributeId1) {
        this.attributeId1 = attributeId1;
    }

    public String getAttrId1() {
        return attrId1;
    }

    public void setAttrId1(String attrId1) {
        this.attrId1 = attrId1;
    }

    public String getAttrId2() {
        return attrId2;
    }

    public void setAttrId2(String attrId2) {
        this.attrId2 = attrId2;
    }

    public String getAttrId3() {
        return attrId3;
    }

    public void setAttrId3(String attrId3) {
        this.attrId3 = attrId3;
    }

    public String getAttrInputType1() {
        return attrInputType1;
    }

    public void setAttrInputType1(String attrInputType1) {
        this.attrInputType1 = attrInputType1;
    }

    public String getAttrInputType2() {
        return attrInputType2;
    }

    public void setAttrInputType2(String attrInputType2) {
        this.attrInputType2 = attrInputType2;
    }

    public String getAttrInputType3() {
        return attrInputType3;
    }

    public void setAttrInputType3(String attrInputType3) {
        this.attrInputType3 = attrInputType3;
    }

    public String getAttrName1() {
        return attrName1;
    }

    public void setAttrName1(String attrName1) {
        this.attrName1 = attrName1;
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

    public String getAttrValues1() {
        return attrValues1;
    }

    public void setAttrValues1(String attrValues1) {
        this.attrValues1 = attrValues1;
    }

    public String getAttrValues2() {
        return attrValues2;
    }

    public void setAttrValues2(String attrValues2) {
        this.attrValues2 = attrValues2;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInvNum() {
        return invNum;
    }

    public void setInvNum(int invNum) {
        this.invNum = invNum;
    }

    public int getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(int marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
