/*
 * Holds one image address string for the goods detail response.
 */
package com.dorletro.sxw.bean.response.goodsdetail;

public class GoodsDetailRespDataGoodAppImg {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
