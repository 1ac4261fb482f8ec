/*
 * Wraps one MerchantPosRespData; getData returns null if nothing was assigned.
 */
package com.dorletro.sxw.bean.response.merchantPos;

public class MerchantPosResp {
    private MerchantPosRespData data;

    public MerchantPosRespData getData() {
        return data;
    }
}
