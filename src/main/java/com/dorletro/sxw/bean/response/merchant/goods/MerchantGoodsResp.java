/*
 * Wraps one MerchantGoodsRespData; getData yields null when nothing was assigned.
 */
package com.dorletro.sxw.bean.response.merchant.goods;

public class MerchantGoodsResp {
    private MerchantGoodsRespData data;

    public MerchantGoodsRespData getData() {
        return data;
    }
}
