/*
 * New-arrivals holder: its data has a banner and two goods lists, product1 and product2.
 * Product1Bean extends Product2Bean, so both share id, name, price and image, and product1 entries
 * add a description.
 */
package com.dorletro.sxw.bean.response.home;

import java.util.List;

/**
 * 每日上新
 */
public class EveryDayBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String banner;
        private List<Product1Bean> product1;
        private List<Product2Bean> product2;

        public String getBanner() {
            return banner;
        }

        public List<Product1Bean> getProduct1() {
            return product1;
        }

        public List<Product2Bean> getProduct2() {
            return product2;
        }

        public static class Product2Bean {
            private int id;
            private String goodsName;
            private double salePriceRmb;
            private String goodsImg;

            public int getId() {
                return id;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public double getSalePriceRmb() {
                return salePriceRmb;
            }

            public String getGoodsImg() {
                return goodsImg;
            }
        }

        /**
         * Reuses Product2Bean's fields and getters through inheritance and adds only goodsDesc, so
         * a Product1Bean can be passed wherever a Product2Bean is expected.
         */
        public static class Product1Bean extends Product2Bean {
            private String goodsDesc;

            public String getGoodsDesc() {
                return goodsDesc;
            }
        }
    }
}
