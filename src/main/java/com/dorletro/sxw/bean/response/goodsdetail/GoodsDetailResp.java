/*
 * Response wrapper exposing one GoodsDetailRespData through getData.
 */
package com.dorletro.sxw.bean.response.goodsdetail;

public class GoodsDetailResp {
    private GoodsDetailRespData data;

    public GoodsDetailRespData getData() {
        return data;
    }
}
