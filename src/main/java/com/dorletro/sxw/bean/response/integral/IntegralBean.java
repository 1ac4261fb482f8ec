/*
 * Holds one month of points under getData(): a jifen summary with score and zhichu as doubles, and
 * a list of order entries. Each entry has a score, a createTime in seconds, an image and a goods
 * name.
 */
package com.dorletro.sxw.bean.response.integral;

import java.util.List;

/**
 * 某月的积分及积分明细
 */
public class IntegralBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private JifenBean jifen;
        /**
         * Null unless set, so check it before iterating.
         */
        private List<OrderDetailsBean> orderDetails;

        public JifenBean getJifen() {
            return jifen;
        }

        public List<OrderDetailsBean> getOrderDetails() {
            return orderDetails;
        }

        public static class JifenBean {
            private double score;
            private double zhichu;

            public double getScore() {
                return score;
            }

            public double getZhichu() {
                return zhichu;
            }
        }

        public static class OrderDetailsBean {
            private double score;
            /**
             * Stored in seconds, so multiply by 1000 before passing it to APIs that take
             * milliseconds; for example, 1500 s becomes 1500000 ms.
             */
            private long createTime;
            private String goodsImg;
            private String goodName;

            public double getScore() {
                return score;
            }

            /** 秒 */
            public long getCreateTime() {
                return createTime;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public String getGoodName() {
                return goodName;
            }
        }
    }
}
