/*
 * Holds the data object of a user bank info response, read through getData.
 */
package com.dorletro.sxw.bean.response.userbankinfo;

public class UserBankInfoResp {
    private UserBankInfoRespData data;

    public UserBankInfoRespData getData() {
        return data;
    }
}
