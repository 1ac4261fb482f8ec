/*
 * Response wrapper whose data is an array of DshMerchantsRespData.
 */
package com.dorletro.sxw.bean.response.dshmerchant;

public class DshMerchantsResp {
    private DshMerchantsRespData[] data;

    public DshMerchantsRespData[] getData() {
        return data;
    }
}
