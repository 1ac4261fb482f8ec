/*
 * Response wrapper whose data is an array of AgentMerchantsRespData.
 */
package com.dorletro.sxw.bean.response.agentmerchants;

public class AgentMerchantsResp {
    private AgentMerchantsRespData[] data;

    public AgentMerchantsRespData[] getData() {
        return data;
    }
}
