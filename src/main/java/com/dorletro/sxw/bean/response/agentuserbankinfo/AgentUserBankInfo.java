/*
 * Response wrapper exposing one AgentUserBankInfoData through getData.
 */
package com.dorletro.sxw.bean.response.agentuserbankinfo;

public class AgentUserBankInfo {
    private AgentUserBankInfoData data;

    public AgentUserBankInfoData getData() {
        return data;
    }
}
