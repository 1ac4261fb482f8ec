/*
 * Hot-recommendation holder read through getData(): a banner string and a list of goods, each with
 * an id, a name, an RMB sale price as a double, and an image string.
 */
package com.dorletro.sxw.bean.response.home;

import java.util.List;

/**
 * 热门推荐
 */
public class HotRecommendBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String banner;
        /**
         * Null unless set; iterate only after a null check.
         */
        private List<AllRecommendBean> allRecommend;

        public String getBanner() {
            return banner;
        }

        public List<AllRecommendBean> getAllRecommend() {
            return allRecommend;
        }

        public static class AllRecommendBean {
            private int id;
            private String goodsName;
            /**
             * Kept as a raw double; any display formatting is left to callers.
             */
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
    }
}
