/*
 * Holds a pick order: the supplier id, the receiver's name, the user id, and its list of
 * PickOrderCartItems lines, with no checks or derived values.
 */
package com.dorletro.sxw.bean.response.orderinfors;

import java.util.ArrayList;

/**
 * 自取订单构造
 */

public class PickOrder {
    private int suppliersId;
    private String receiveName;
    /**
     * The list is kept by reference, so lines added through getCartItems, or to the list after
     * setCartItems, change this order too.
     */
    private ArrayList<PickOrderCartItems> cartItems;
    private int userId;
    public int getSuppliersId() {
        return suppliersId;
    }

    public void setSuppliersId(int suppliersId) {
        this.suppliersId = suppliersId;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public ArrayList<PickOrderCartItems> getCartItems() {
        return cartItems;
    }

    public void setCartItems(ArrayList<PickOrderCartItems> cartItems) {
        this.cartItems = cartItems;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
