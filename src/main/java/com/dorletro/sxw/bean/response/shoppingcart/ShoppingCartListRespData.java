/*
 * Holds one supplier's group of shopping cart entries: a supplier name plus the list of item
 * records that belong to it.
 */
package com.dorletro.sxw.bean.response.shoppingcart;

import java.io.Serializable;
import java.util.List;

public class ShoppingCartListRespData implements Serializable {

    private String supplyName;
    /**
     * Stays null until set, so callers must check it before iterating.
     */
    private List<ShoppingCartListRespDataCartItems> cartItems;

    public List<ShoppingCartListRespDataCartItems> getCartItems() {
        return cartItems;
    }

    public void setCartItems(List<ShoppingCartListRespDataCartItems> cartItems) {
        this.cartItems = cartItems;
    }

    public String getSupplyName() {
        return supplyName;
    }

    public void setSupplyName(String supplyName) {
        this.supplyName = supplyName;
    }

}
