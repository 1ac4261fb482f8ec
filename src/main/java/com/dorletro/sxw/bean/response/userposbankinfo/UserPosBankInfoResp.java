/*
 * Wraps the array of POS bank card entries that a response returns under data.
 */
package com.dorletro.sxw.bean.response.userposbankinfo;

public class UserPosBankInfoResp {
    private UserPosBankInfoRespData[] data;

    public UserPosBankInfoRespData[] getData() {
        return data;
    }
}
