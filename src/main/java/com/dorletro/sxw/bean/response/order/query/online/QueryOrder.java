/*
 * Holds a list of groups. Each group pairs a pinjie string with a list of GoodMsgBean lines, and
 * each line carries a name and two double amounts.
 */
package com.dorletro.sxw.bean.response.order.query.online;

import java.util.List;

/**
 * 同一时间下单的订单（合并支付）
 */
public class QueryOrder {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String pinjie;//拼接的订单id
        private List<GoodMsgBean> goodMsg;

        public String getPinjie() {
            return pinjie;
        }

        public List<GoodMsgBean> getGoodMsg() {
            return goodMsg;
        }

        /**
         * Reading a line requires a null check at each level, since data, goodMsg and any element
         * may be null.
         */
        public static class GoodMsgBean {
            private String goodName;
            /**
             * goodMoney and addMoney are stored independently; nothing here checks that one
             * follows from the other.
             */
            private double goodMoney;
            private double addMoney;//商品小计

            public String getGoodName() {
                return goodName;
            }

            public double getGoodMoney() {
                return goodMoney;
            }

            public double getAddMoney() {
                return addMoney;
            }
        }
    }
}
