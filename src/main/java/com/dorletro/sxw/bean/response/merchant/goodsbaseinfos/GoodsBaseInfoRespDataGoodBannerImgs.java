/*
 * Holds one image's imgUrl string; getImgUrl returns null if it was never set.
 */
package com.dorletro.sxw.bean.response.merchant.goodsbaseinfos;

public class GoodsBaseInfoRespDataGoodBannerImgs {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
