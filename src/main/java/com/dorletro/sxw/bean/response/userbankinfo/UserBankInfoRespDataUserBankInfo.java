/*
 * Carries a bank name, an account name and a card number as strings; each field is read through
 * its own getter, and no setters exist.
 */
package com.dorletro.sxw.bean.response.userbankinfo;

public class UserBankInfoRespDataUserBankInfo {
    private String bankName;
    private String bankAcctName;
    private String bankCardNum;

    public String getBankName() {
        return bankName;
    }

    public String getBankAcctName() {
        return bankAcctName;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }
}
