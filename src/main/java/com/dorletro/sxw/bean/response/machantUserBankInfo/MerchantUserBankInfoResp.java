/*
 * Wraps one MerchantUserBankInfoRespData; getData returns null until the field is filled from
 * outside.
 */
package com.dorletro.sxw.bean.response.machantUserBankInfo;

public class MerchantUserBankInfoResp {
    private MerchantUserBankInfoRespData data;

    public MerchantUserBankInfoRespData getData() {
        return data;
    }
}
