/*
 * Pairs an imgUrl with a linkUrl string for each banner; either may be null.
 */
package com.dorletro.sxw.bean.response.unionmerchants;

public class UnionMerchantsRespDataAdbanner {
    private String imgUrl;
    private String linkUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
