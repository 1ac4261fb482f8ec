/*
 * Response wrapper exposing one BrandsRespData through getData.
 */
package com.dorletro.sxw.bean.response.brand;

/**
 * 品牌馆首页
 */
public class BrandsResp {
    private BrandsRespData data;

    public BrandsRespData getData() {
        return data;
    }
}
