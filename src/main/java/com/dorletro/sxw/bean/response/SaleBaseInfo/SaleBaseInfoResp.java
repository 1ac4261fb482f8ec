/*
 * Response wrapper exposing one SaleBaseInfoRespData through getData.
 */
package com.dorletro.sxw.bean.response.SaleBaseInfo;

public class SaleBaseInfoResp {
    private SaleBaseInfoRespData data;

    public SaleBaseInfoRespData getData() {
        return data;
    }
}
