/*
 * Reaching a count takes getData().getDiscount() and then getFirst, getSecond or getThird. Either
 * wrapper may be null, while each int count defaults to 0.
 */
package com.dorletro.sxw.bean.response.orderinfors;

/**
 * findDiscount reply: how many 7, 8 and 8.5 discounts (first, second, third) the user holds.
 */
public class Discount {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DiscountBean discount;

        public DiscountBean getDiscount() {
            return discount;
        }
    }

    /**
     * Declared as a sibling of DataBean rather than inside it, though only DataBean refers to it.
     */
    public static class DiscountBean {
        private int first;
        private int second;
        private int third;

        public int getFirst() {
            return first;
        }

        public int getSecond() {
            return second;
        }

        public int getThird() {
            return third;
        }
    }
}
