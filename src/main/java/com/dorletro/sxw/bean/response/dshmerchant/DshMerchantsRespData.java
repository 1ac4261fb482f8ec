/*
 * One merchant record: address, contact name and phone, a separate memPhone, the merchant name and
 * a shop image string. All are exposed only through getters.
 */
package com.dorletro.sxw.bean.response.dshmerchant;

public class DshMerchantsRespData {
    private String address;
    private String contactName;
    private String memPhone;
    private String merchantName;
    private String shopImg;
    private String contactPhone;

    public String getAddress() {
        return address;
    }

    public String getContactName() {
        return contactName;
    }

    public String getMemPhone() {
        return memPhone;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getShopImg() {
        return shopImg;
    }

    public String getContactPhone() {
        return contactPhone;
    }
}
