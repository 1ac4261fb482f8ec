/*
 * Holds a title and a discount value set once in the constructor and read through getters; nothing
 * limits the discount's range.
 */
package com.dorletro.sxw.bean.response.discount;

public class DiscountBean {
    private String title;
    private double discount;

    public DiscountBean(String title, double discount) {
        this.title = title;
        this.discount = discount;
    }

    public String getTitle() {
        return title;
    }

    public double getDiscount() {
        return discount;
    }
}
