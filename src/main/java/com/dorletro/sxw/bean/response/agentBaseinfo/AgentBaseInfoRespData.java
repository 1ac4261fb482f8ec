/*
 * Carries twelve agent-account response fields, each with one getter and one setter and no logic
 * beyond storing and returning the value. Unset Strings read as null and unset numbers as 0. The
 * fields are independent of one another, so setting one never changes another.
 */
package com.dorletro.sxw.bean.response.agentBaseinfo;

public class AgentBaseInfoRespData {
    /**
     * address and agentAddress are two separate fields; nothing here keeps them in step.
     */
    private String address;
    /**
     * pName, cName and aName keep these names as they stand; their accessors put a capital letter
     * after get or set, so pName is reached through getPName and setPName.
     */
    private String pName;
    private String contactName;
    private String cName;
    private String aName;
    private String agentName;
    private String phoneNum;
    private double balanceMoney;
    private String agentAddress;
    /**
     * id is a plain int and reads as 0 until setId is called.
     */
    private int id;
    private int bindTime;
    private int lastUpdateTime;

    public String getAgentAddress() {
        return agentAddress;
    }

    public void setAgentAddress(String agentAddress) {
        this.agentAddress = agentAddress;
    }

    public double getBalanceMoney() {
        return balanceMoney;
    }

    public void setBalanceMoney(double balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPName() {
        return pName;
    }

    public void setPName(String pName) {
        this.pName = pName;
    }

    public int getBindTime() {
        return bindTime;
    }

    public void setBindTime(int bindTime) {
        this.bindTime = bindTime;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getCName() {
        return cName;
    }

    /**
     * Despite its parameter name, this setter writes only cName; aName changes solely through
     * setAName.
     */
    public void setCName(String aName) {
        this.cName = aName;
    }

    public String getAName() {
        return aName;
    }

    public void setAName(String aName) {
        this.aName = aName;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(int lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
