/*
 * One supplier order holding buyer info, a status, a delivery address, logistics strings and a
 * goods list.
 */
package com.dorletro.sxw.bean.response.supplier.orderlist;

import java.util.List;

public class SupplierOrderListRespData {
    private int id;
    private String headImg;
    private String orderSn;
    /**
     * A long, so values compare directly; this class implements no Comparable, so sorting needs an
     * explicit Comparator.
     */
    private long createTime;
    private String phoneNum;
    private String realName;
    private int orderStatus;
    private String receiveName;
    /**
     * Elements are SupplierOrderListRespDataGoodSet, and the list may be null or empty.
     */
    private List<SupplierOrderListRespDataGoodSet> goodSet;
    /**
     * The region is three ints with the street address in a separate string; turning the ints into
     * names is not done here.
     */
    private int province;
    private int city;
    private int area;
    private String address;
    /**
     * expCode, logisticsNum and logisticsName are Strings, and each may be null on its own.
     */
    private String expCode;
    private String logisticsNum;
    private String logisticsName;

    public int getId() {
        return id;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getRealName() {
        return realName;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public List<SupplierOrderListRespDataGoodSet> getGoodSet() {
        return goodSet;
    }

    public int getProvince() {
        return province;
    }

    public int getCity() {
        return city;
    }

    public int getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getExpCode() {
        return expCode;
    }

    public String getLogisticsNum() {
        return logisticsNum;
    }

    public String getLogisticsName() {
        return logisticsName;
    }
}
