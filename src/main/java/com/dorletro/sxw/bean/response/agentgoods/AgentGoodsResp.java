/*
 * Response wrapper whose data is an array of AgentGoodsRespData.
 */
package com.dorletro.sxw.bean.response.agentgoods;

public class AgentGoodsResp {
    private AgentGoodsRespData[] data;

    public AgentGoodsRespData[] getData() {
        return data;
    }
}
