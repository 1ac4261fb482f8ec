/*
 * Holds one list of merchant entries behind a getter and setter; the list reads null until set,
 * and the getter returns that same list object.
 */
package com.dorletro.sxw.bean.response.unionshop.allmerchants;

import java.util.List;

/**
 * 所有的商家
 */
public class AllMerchantsRespData {
    private List<AllMerchantsRespDataMerchantLists> merchantLists;

    public List<AllMerchantsRespDataMerchantLists> getMerchantLists() {
        return merchantLists;
    }

    public void setMerchantLists(List<AllMerchantsRespDataMerchantLists> merchantLists) {
        this.merchantLists = merchantLists;
    }
}
