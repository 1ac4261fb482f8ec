/*
 * Carries the data shown for a sale recommendation: real name, sales name and description, a money
 * amount, two int flags, a bind time, and the sales number and mobile. Nothing is checked or
 * converted; each setter stores its argument and each getter returns it.
 */
package com.dorletro.sxw.bean.response.sale;

/**
 * sale 推荐页面resp
 */

public class SaleRecommendRespData {

    private String realName;
    private String salesDesc;
    /**
     * isCheck and isEnable are plain ints rather than booleans, so any value set is kept, not only
     * 0 and 1.
     */
    private int isCheck;
    private String salesName;
    private double money;
    /**
     * An int, so values above 2147483647 cannot be held here.
     */
    private int bindTime;
    /**
     * salesNum and salesMobile are Strings, so leading zeros and non-digit characters survive
     * exactly as set.
     */
    private String salesNum;
    private String salesMobile;
    private int isEnable;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSalesDesc() {
        return salesDesc;
    }

    public void setSalesDesc(String salesDesc) {
        this.salesDesc = salesDesc;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public String getSalesName() {
        return salesName;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getBindTime() {
        return bindTime;
    }

    public void setBindTime(int bindTime) {
        this.bindTime = bindTime;
    }

    public String getSalesNum() {
        return salesNum;
    }

    public void setSalesNum(String salesNum) {
        this.salesNum = salesNum;
    }

    public String getSalesMobile() {
        return salesMobile;
    }

    public void setSalesMobile(String salesMobile) {
        this.salesMobile = salesMobile;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }
}
