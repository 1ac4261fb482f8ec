/*
 * Wraps one AllMerchantsRespData; getData returns null if it was never filled.
 */
package com.dorletro.sxw.bean.response.unionshop.allmerchants;

public class AllMerchantsResp {
    private AllMerchantsRespData data;

    public AllMerchantsRespData getData() {
        return data;
    }
}
