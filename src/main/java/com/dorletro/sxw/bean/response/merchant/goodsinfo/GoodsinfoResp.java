/*
 * Wraps one GoodsinfoRespData; getData returns null when unassigned.
 */
package com.dorletro.sxw.bean.response.merchant.goodsinfo;

public class GoodsinfoResp {
    private GoodsinfoRespData data;

    public GoodsinfoRespData getData() {
        return data;
    }
}
