/*
 * Holds two arrays, merBaseInfo and merImgs, each null until set. The getters return the stored
 * arrays themselves, so changing an element changes this object.
 */
package com.dorletro.sxw.bean.response.merchant.goods;

public class MerchantGoodsRespData {

    private MerchantGoodsRespDataMerBaseInfo[] merBaseInfo;
    private MerchantGoodsRespDataMerImgs[] merImgs;

    public MerchantGoodsRespDataMerImgs[] getMerImgs() {
        return merImgs;
    }

    public void setMerImgs(MerchantGoodsRespDataMerImgs[] merImgs) {
        this.merImgs = merImgs;
    }

    public MerchantGoodsRespDataMerBaseInfo[] getMerBaseInfo() {
        return merBaseInfo;
    }

    public void setMerBaseInfo(MerchantGoodsRespDataMerBaseInfo[] merBaseInfo) {
        this.merBaseInfo = merBaseInfo;
    }
}
