/*
 * Nested holder read as getData().getAllFlavor(). Its data carries a banner string and a list of
 * goods, each with an id, goodsNumber, name, RMB sale price as a double, and an image string.
 */
package com.dorletro.sxw.bean.response.home;

import java.util.List;

/**
 * 地方精选(浙江之选等)的商品
 */
public class AddrassBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String banner;
        /**
         * Stays null unless set, and no empty-list default is supplied, so callers must check it
         * before iterating.
         */
        private List<AllFlavorBean> allFlavor;

        public String getBanner() {
            return banner;
        }

        public List<AllFlavorBean> getAllFlavor() {
            return allFlavor;
        }

        public static class AllFlavorBean {
            private int id;
            private int goodsNumber;
            private String goodsName;
            private double salePriceRmb;
            private String goodsImg;

            public int getId() {
                return id;
            }

            public int getGoodsNumber() {
                return goodsNumber;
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
    }
}
