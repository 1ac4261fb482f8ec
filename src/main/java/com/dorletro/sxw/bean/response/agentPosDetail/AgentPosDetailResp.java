/*
 * Response wrapper whose data is an array of AgentPosDetailRespData rows.
 */
package com.dorletro.sxw.bean.response.agentPosDetail;

public class AgentPosDetailResp {
    private AgentPosDetailRespData[] data;

    public AgentPosDetailRespData[] getData() {
        return data;
    }
}
