/*
 * Holds OfflineOrderRespData entries in an array, which may be null.
 */
package com.dorletro.sxw.bean.response.order.query.offline;

public class OfflineOrderResp {
    private OfflineOrderRespData[] data;

    public OfflineOrderRespData[] getData() {
        return data;
    }
}
