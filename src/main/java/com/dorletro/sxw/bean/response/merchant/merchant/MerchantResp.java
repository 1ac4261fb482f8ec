/*
 * Wraps one MerchantRespData; getData returns null until something fills it.
 */
package com.dorletro.sxw.bean.response.merchant.merchant;

public class MerchantResp {
    private MerchantRespData data;

    public MerchantRespData getData() {
        return data;
    }
}
