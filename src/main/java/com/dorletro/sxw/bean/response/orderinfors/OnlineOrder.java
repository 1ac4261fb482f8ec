/*
 * A write-mostly order object: callers fill it through setters. Only cartItems has a getter, so no
 * shown code can read the other fields back.
 */
package com.dorletro.sxw.bean.response.orderinfors;

import java.util.ArrayList;

/**
 * 快递订单构造
 */
public class OnlineOrder {
    private String address;
    /**
     * The region fields area, city, country and province are ints, unlike the String address.
     */
    private int area;
    private int city;
    private int country;
    private String orderDesc;
    /**
     * payJifen and payMoney are doubles supplied by the caller; the class does not compute them
     * from cartItems.
     */
    private double payJifen;
    private double payMoney;
    private String phoneNum;
    private int province;
    private String receiveName;
    private String supplierDesc;
    private int suppliersId;
    private String supplyName;
    /**
     * userId and suppliersId are plain ints and hold 0 until set.
     */
    private int userId;
    private ArrayList<OnlineOrderCartItems> cartItems;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public void setPayJifen(double payJifen) {
        this.payJifen = payJifen;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public void setSupplierDesc(String supplierDesc) {
        this.supplierDesc = supplierDesc;
    }

    public void setSuppliersId(int suppliersId) {
        this.suppliersId = suppliersId;
    }

    public void setSupplyName(String supplyName) {
        this.supplyName = supplyName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Returns null until setCartItems is called.
     */
    public ArrayList<OnlineOrderCartItems> getCartItems() {
        return cartItems;
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits to that list, or to the one
     * getCartItems returns, change this order.
     */
    public void setCartItems(ArrayList<OnlineOrderCartItems> cartItems) {
        this.cartItems = cartItems;
    }
}
