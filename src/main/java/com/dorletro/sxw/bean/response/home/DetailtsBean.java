/*
 * Holds a tag's page data, reached through getData(): one list of banner images and one list of
 * goods. Each good has an id, a name, an RMB sale price as a double, and an image string.
 */
package com.dorletro.sxw.bean.response.home;

import java.util.List;

/**
 * 分类标签的商品列表
 */
public class DetailtsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AdbannerBean> adbanner;
        /**
         * Null unless set, like adbanner, so check both lists before iterating.
         */
        private List<GoodsBean> goods;

        public List<AdbannerBean> getAdbanner() {
            return adbanner;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        /**
         * Carries only an image string, unlike HomePageBean's banner type, which also holds a link
         * and a type.
         */
        public static class AdbannerBean {
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }

        public static class GoodsBean {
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
    }
}
