/*
 * Response wrapper whose data is an array of CityProfitRespData.
 */
package com.dorletro.sxw.bean.response.cityprofit;

public class CityProfitResp {
    private CityProfitRespData[] data;

    public CityProfitRespData[] getData() {
        return data;
    }
}
