/*
 * Wraps MerchantOfflineOrdersRespData entries in an array; callers must handle a null array.
 */
package com.dorletro.sxw.bean.response.merchantofflineorders;

public class MerchantOfflineOrdersResp {
    private MerchantOfflineOrdersRespData[] data;

    public MerchantOfflineOrdersRespData[] getData() {
        return data;
    }
}
