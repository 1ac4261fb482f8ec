/*
 * Holds OnlineOrderRespData entries in a List that may be null or empty.
 */
package com.dorletro.sxw.bean.response.order.query.online;

import java.util.List;

public class OnlineOrderResp {
    private List<OnlineOrderRespData> data;

    public List<OnlineOrderRespData> getData() {
        return data;
    }
}
