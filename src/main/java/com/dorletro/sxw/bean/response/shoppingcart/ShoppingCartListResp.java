/*
 * Holds an ArrayList of cart entries; the getter returns the list itself, so edits to it change
 * this object.
 */
package com.dorletro.sxw.bean.response.shoppingcart;

import java.util.ArrayList;

public class ShoppingCartListResp {
    private ArrayList<ShoppingCartListRespData> data;

    public ArrayList<ShoppingCartListRespData> getData() {
        return data;
    }
}
