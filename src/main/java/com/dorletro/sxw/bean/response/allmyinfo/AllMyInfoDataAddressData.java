/*
 * Plain data holder for one address entry: an int id plus two contact numbers, a recipient name
 * and two address strings, each with a getter and setter.
 */
package com.dorletro.sxw.bean.response.allmyinfo;

public class AllMyInfoDataAddressData {

    /**
     * id is a primitive int, so it reads 0 when unset rather than null.
     */
    private int id;
    private String phoneNum;
    /**
     * pcaAddress and address are kept apart; nothing here joins them into one full address line.
     */
    private String pcaAddress;
    private String address;
    private String recUserName;
    private String telNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPcaAddress() {
        return pcaAddress;
    }

    public void setPcaAddress(String pcaAddress) {
        this.pcaAddress = pcaAddress;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRecUserName() {
        return recUserName;
    }

    public void setRecUserName(String recUserName) {
        this.recUserName = recUserName;
    }

    public String getTelNum() {
        return telNum;
    }

    public void setTelNum(String telNum) {
        this.telNum = telNum;
    }
}
