/*
 * Models a response envelope: a status and tips string plus a list of DataBean groups, where each
 * group names one supplier and lists that supplier's CartItemsBean entries. Data nests three
 * levels deep, bean to group to item, and every level is a plain holder with getters and setters
 * and no logic. The nested classes are static, so each can be created on its own without an outer
 * CollecationBean.
 */
package com.dorletro.sxw.bean.response.collecation;

import java.util.List;

public class CollecationBean {

    /**
     * status is a String, not a number, so any check against it must compare text.
     */
    private String status;
    private String tips;
    /**
     * Null until set; an empty list and a missing list are different states for callers.
     */
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One supplier group: the supplier's name and id followed by the cart items that belong to it.
     */
    public static class DataBean {

        private String supplyName;
        /**
         * The same supplier name and id also appear on each CartItemsBean; nothing here keeps the
         * group values and the item values in step.
         */
        private int suppliersId;
        private List<CartItemsBean> cartItems;

        public String getSupplyName() {
            return supplyName;
        }

        public void setSupplyName(String supplyName) {
            this.supplyName = supplyName;
        }

        public int getSuppliersId() {
            return suppliersId;
        }

        public void setSuppliersId(int suppliersId) {
            this.suppliersId = suppliersId;
        }

        public List<CartItemsBean> getCartItems() {
            return cartItems;
        }

        public void setCartItems(List<CartItemsBean> cartItems) {
            this.cartItems = cartItems;
        }

        /**
         * One item in a group, mixing goods details, quantity, three amounts, up to three
         * attribute name and value pairs, two image strings, and user and supplier ids.
         */
        public static class CartItemsBean {

            /**
             * goodSkuId, goodsId and id are separate int fields, each defaulting to 0 when absent.
             */
            private int goodSkuId;
            private String goodsName;
            private int goodsNum;
            /**
             * goodsMoney, goodsJf and goodsUb are ints, so a fractional amount cannot be held
             * here, unlike the double amounts in AllMyInfoDataTrasData.
             */
            private int goodsMoney;
            private int goodsJf;
            private int goodsUb;
            private int id;
            /**
             * Attribute names and values come in numbered pairs, attrName1 with attrVal1 up to 3;
             * each stays null unless set.
             */
            private String attrName1;
            private String attrName2;
            private String attrName3;
            private String attrVal1;
            private String attrVal2;
            private String attrVal3;
            /**
             * goodsImg and pic are two separate image strings; neither getter falls back to the
             * other.
             */
            private String goodsImg;
            /**
             * invNum is a String even though goodsNum is an int, so it is kept as text and never
             * parsed here.
             */
            private String invNum;

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            /**
             * Declared below the goodsImg accessors but part of the same item; each has its getter
             * and setter further down.
             */
            private int goodsId;
            private int goodType;
            private String pic;
            private int userId;
            /**
             * shippingWay is kept as raw text; no allowed values are checked.
             */
            private String shippingWay;
            private String supplyName;
            /**
             * Repeats the supplier id of the enclosing DataBean, so an item still carries its
             * supplier after being taken out of its group.
             */
            private int suppliersId;

            public String getSupplyName() {
                return supplyName;
            }

            public void setSupplyName(String supplyName) {
                this.supplyName = supplyName;
            }

            public String getAttrVal2() {
                return attrVal2;
            }

            /**
             * Accessors are not in field order; each still maps one to one to the field of the
             * same name.
             */
            public void setAttrVal2(String attrVal2) {
                this.attrVal2 = attrVal2;
            }

            public String getInvNum() {
                return invNum;
            }

            public void setInvNum(String invNum) {
                this.invNum = invNum;
            }

            public int getGoodsJf() {
                return goodsJf;
            }

            public void setGoodsJf(int goodsJf) {
                this.goodsJf = goodsJf;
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

            public String getAttrVal1() {
                return attrVal1;
            }

            public void setAttrVal1(String attrVal1) {
                this.attrVal1 = attrVal1;
            }

            public int getGoodType() {
                return goodType;
            }

            public void setGoodType(int goodType) {
                this.goodType = goodType;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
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

            public int getGoodsMoney() {
                return goodsMoney;
            }

            public void setGoodsMoney(int goodsMoney) {
                this.goodsMoney = goodsMoney;
            }

            public int getGoodsUb() {
                return goodsUb;
            }

            public void setGoodsUb(int goodsUb) {
                this.goodsUb = goodsUb;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getGoodSkuId() {
                return goodSkuId;
            }

            public void setGoodSkuId(int goodSkuId) {
                this.goodSkuId = goodSkuId;
            }

            public String getAttrName2() {
                return attrName2;
            }

            public void setAttrName2(String attrName2) {
                this.attrName2 = attrName2;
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

            public String getAttrName3() {
                return attrName3;
            }

            public void setAttrName3(String attrName3) {
                this.attrName3 = attrName3;
            }

            public String getAttrName1() {
                return attrName1;
            }

            public void setAttrName1(String attrName1) {
                this.attrName1 = attrName1;
            }
        }
    }
}
