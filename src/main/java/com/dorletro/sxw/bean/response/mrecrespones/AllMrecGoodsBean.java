/*
 * Holds a list of goods entries under data, each with sales, score and pricing fields exposed only
 * through getters.
 */
package com.dorletro.sxw.bean.response.mrecrespones;

import java.util.List;

/**
 * 按品牌类型取的商品
 */
public class AllMrecGoodsBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Identity and display fields, plus an int saleNumber and an int avgScore, so a fractional
         * average cannot be held here.
         */
        private int id;
        private String goodsName;
        private String goodsImg;
        private int saleNumber;
        private int avgScore;
        /**
         * Three sale prices in separate units (Rmb, Jf, Ub) plus a marketPrice, all doubles, so
         * arithmetic on them is subject to binary rounding.
         */
        private double salePriceRmb;
        private double salePriceJf;
        private double salePriceUb;
        private double marketPrice;
        /**
         * giveFrequency is an int count, while maxGiveRatio, returnBfb, onceGiveJifen and
         * onceGiveUb are doubles that this class only stores and never derives.
         */
        private int giveFrequency;
        private double maxGiveRatio;
        private double returnBfb;
        private double onceGiveJifen;
        private double onceGiveUb;

        public int getId() {
            return id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public int getSaleNumber() {
            return saleNumber;
        }

        public int getAvgScore() {
            return avgScore;
        }

        public double getSalePriceRmb() {
            return salePriceRmb;
        }

        public double getSalePriceJf() {
            return salePriceJf;
        }

        public double getSalePriceUb() {
            return salePriceUb;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public int getGiveFrequency() {
            return giveFrequency;
        }

        public double getMaxGiveRatio() {
            return maxGiveRatio;
        }

        public double getReturnBfb() {
            return returnBfb;
        }

        public double getOnceGiveJifen() {
            return onceGiveJifen;
        }

        public double getOnceGiveUb() {
            return onceGiveUb;
        }
    }
}
