/*
 * Groups four arrays of merchant, best-goods, goods-kind and ad-banner entries into one mutable
 * holder, each exposed through its own getter and setter with no checks or links between them.
 */
package com.dorletro.sxw.bean.response.unionmerchants;

public class UnionMerchantsRespData {
    /**
     * Each array stays null until its setter runs, so callers must null-check it before reading
     * its length.
     */
    private UnionMerchantsRespDataMerchantLists[] merchantLists;
    private UnionMerchantsRespDataBestGoods[] bestGoods;
    private UnionMerchantsRespDataGoodKinds[] goodKinds;
    private UnionMerchantsRespDataAdbanner[] adbanner;

    /**
     * Returns the stored array itself, not a copy, so writes to its elements also change this
     * object.
     */
    public UnionMerchantsRespDataMerchantLists[] getMerchantLists() {
        return merchantLists;
    }

    public void setMerchantLists(UnionMerchantsRespDataMerchantLists[] merchantLists) {
        this.merchantLists = merchantLists;
    }

    public UnionMerchantsRespDataBestGoods[] getBestGoods() {
        return bestGoods;
    }

    public void setBestGoods(UnionMerchantsRespDataBestGoods[] bestGoods) {
        this.bestGoods = bestGoods;
    }

    public UnionMerchantsRespDataGoodKinds[] getGoodKinds() {
        return goodKinds;
    }

    public void setGoodKinds(UnionMerchantsRespDataGoodKinds[] goodKinds) {
        this.goodKinds = goodKinds;
    }

    public UnionMerchantsRespDataAdbanner[] getAdbanner() {
        return adbanner;
    }

    public void setAdbanner(UnionMerchantsRespDataAdbanner[] adbanner) {
        this.adbanner = adbanner;
    }
}
