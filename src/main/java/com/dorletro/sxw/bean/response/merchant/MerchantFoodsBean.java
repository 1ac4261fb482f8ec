/*
 * Nests a goods list and an ad banner list under data. A reader calls getData, then getGoods or
 * getAdbanner, and each step can yield null because no shown code assigns these fields.
 */
package com.dorletro.sxw.bean.response.merchant;

import java.util.List;

public class MerchantFoodsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GoodsBean> goods;
        private List<AdbannerBean> adbanner;

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public List<AdbannerBean> getAdbanner() {
            return adbanner;
        }

        /**
         * One banner entry; only its image URL string is kept.
         */
        public static class AdbannerBean {
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }

        /**
         * One goods entry with an int id, a name, an image and a double salePriceRmb, so prices
         * carry binary floating-point rounding.
         */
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
