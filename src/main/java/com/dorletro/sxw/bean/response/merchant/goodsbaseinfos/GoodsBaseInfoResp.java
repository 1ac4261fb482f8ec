/*
 * Wraps one GoodsBaseInfoRespData; getData returns null if the field was never filled.
 */
package com.dorletro.sxw.bean.response.merchant.goodsbaseinfos;

public class GoodsBaseInfoResp {
    private GoodsBaseInfoRespData data;

    public GoodsBaseInfoRespData getData() {
        return data;
    }
}
