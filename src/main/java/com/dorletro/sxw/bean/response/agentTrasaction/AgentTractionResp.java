/*
 * Response wrapper exposing one AgentTractionRespData through getData.
 */
package com.dorletro.sxw.bean.response.agentTrasaction;

public class AgentTractionResp {
    private AgentTractionRespData data;

    public AgentTractionRespData getData() {
        return data;
    }
}
