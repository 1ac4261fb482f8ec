/*
 * Holds a single url string for one image entry; it is null when unset.
 */
package com.dorletro.sxw.bean.response.merchant.goods;

public class MerchantGoodsRespDataMerImgs {
    private String url;

    public String getUrl() {
        return url;
    }
}
