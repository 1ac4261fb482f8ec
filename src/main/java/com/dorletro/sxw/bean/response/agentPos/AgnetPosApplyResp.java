/*
 * Response wrapper whose data is a List of AgnetPosApplyRespData entries.
 */
package com.dorletro.sxw.bean.response.agentPos;

import java.util.List;

public class AgnetPosApplyResp {
    private List<AgnetPosApplyRespData> data;

    public List<AgnetPosApplyRespData> getData() {
        return data;
    }
}
