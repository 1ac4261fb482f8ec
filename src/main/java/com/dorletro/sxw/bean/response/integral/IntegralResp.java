/*
 * Nests a response as the status and tips strings plus a DataBean, which holds a
 * UserScoreMonthBean and a UserJifenBean. Callers reach the numbers in steps, such as
 * getData().getUserJifen().getBalanceScore(). The object-typed getters return null until their
 * setters have run, so each level needs a null check.
 */
package com.dorletro.sxw.bean.response.integral;

import java.io.Serializable;

/**
 * Response wrapper holding data, status and tips; it and its nested beans are Serializable.
 */
public class IntegralResp implements Serializable{

    /**
     * DataBean implements Serializable, so Java serialization of this object also covers data.
     */
    private DataBean data;
    /**
     * status and tips are free-form strings; this class gives no meaning to particular values.
     */
    private String status;
    private String tips;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Static nested, so a DataBean can be built with new IntegralResp.DataBean() without an
     * enclosing IntegralResp instance.
     */
    public static class DataBean implements Serializable {

        private UserScoreMonthBean userScoreMonth;
        private UserJifenBean userJifen;

        public UserScoreMonthBean getUserScoreMonth() {
            return userScoreMonth;
        }

        public void setUserScoreMonth(UserScoreMonthBean userScoreMonth) {
            this.userScoreMonth = userScoreMonth;
        }

        public UserJifenBean getUserJifen() {
            return userJifen;
        }

        public void setUserJifen(UserJifenBean userJifen) {
            this.userJifen = userJifen;
        }

        public static class UserJifenBean implements Serializable {

            /**
             * A primitive double, so an unset balanceScore reads 0.0, the same as a real zero
             * balance.
             */
            private double balanceScore;

            public double getBalanceScore() {
                return balanceScore;
            }

            public void setBalanceScore(double balanceScore) {
                this.balanceScore = balanceScore;
            }
        }

        public static class UserScoreMonthBean implements Serializable {

            private double monthScore;
            /**
             * monthScore and zhichu are independent fields. Nothing here derives one from the
             * other or checks their sign.
             */
            private double zhichu;

            public double getMonthScore() {
                return monthScore;
            }

            public void setMonthScore(double monthScore) {
                this.monthScore = monthScore;
            }

            public double getZhichu() {
                return zhichu;
            }

            public void setZhichu(double zhichu) {
                this.zhichu = zhichu;
            }
        }
    }
}
