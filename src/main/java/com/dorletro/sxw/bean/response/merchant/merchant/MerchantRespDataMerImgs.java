/*
 * Holds one url string per image entry; it is null when absent.
 */
package com.dorletro.sxw.bean.response.merchant.merchant;

public class MerchantRespDataMerImgs {
    private String url;

    public String getUrl() {
        return url;
    }
}
