/*
 * Response wrapper exposing one AgentBaseInfoRespData through getData.
 */
package com.dorletro.sxw.bean.response.agentBaseinfo;

public class AgentBaseInfoResp {
    private AgentBaseInfoRespData data;

    public AgentBaseInfoRespData getData() {
        return data;
    }
}
