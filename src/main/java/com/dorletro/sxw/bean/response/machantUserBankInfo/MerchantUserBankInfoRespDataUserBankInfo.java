/*
 * Three bank strings, read only through getters; each is null when never assigned.
 */
package com.dorletro.sxw.bean.response.machantUserBankInfo;

public class MerchantUserBankInfoRespDataUserBankInfo {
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
