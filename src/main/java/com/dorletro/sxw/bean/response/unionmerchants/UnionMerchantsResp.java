/*
 * Wraps one UnionMerchantsRespData; getData returns null if nothing was assigned.
 */
package com.dorletro.sxw.bean.response.unionmerchants;

public class UnionMerchantsResp {
    private UnionMerchantsRespData data;

    public UnionMerchantsRespData getData() {
        return data;
    }
}
