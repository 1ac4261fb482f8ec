/*
 * Wraps one integer, read as getData().getCartList(); the count is 0 if data exists but the value
 * was never set.
 */
package com.dorletro.sxw.bean.response.home;

public class ShopCarNumBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int cartList;

        public int getCartList() {
            return cartList;
        }
    }
}
