/*
 * One offline order: an int id, an int orderStatus, the customer's phone and name, a ticketNumber
 * and an array of goods lines.
 */
package com.dorletro.sxw.bean.response.merchantofflineorders;

public class MerchantOfflineOrdersRespData {
    private int id;
    /**
     * May be null or empty; each element is one goods line with its own quantity and amounts.
     */
    private MerchantOfflineOrdersRespDataGoodSet[] goodSet;
    private int orderStatus;
    /**
     * A String here, unlike the long createTime in the transaction and order-list records, so
     * comparing it numerically requires parsing first.
     */
    private String createTime;
    private String phoneNum;
    private String realName;
    private String ticketNumber;

    public int getId() {
        return id;
    }

    public MerchantOfflineOrdersRespDataGoodSet[] getGoodSet() {
        return goodSet;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getRealName() {
        return realName;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }
}
