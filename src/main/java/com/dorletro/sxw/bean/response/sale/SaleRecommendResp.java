/*
 * Holds SaleRecommendRespData entries in an array, which may be null.
 */
package com.dorletro.sxw.bean.response.sale;

public class SaleRecommendResp {
    private SaleRecommendRespData[] data;

    public SaleRecommendRespData[] getData() {
        return data;
    }
}
