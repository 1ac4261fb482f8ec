/*
 * Response wrapper exposing one HelpInfoRespData through getData.
 */
package com.dorletro.sxw.bean.response.helpcenter;

public class HelpInfoResp {
    private HelpInfoRespData data;

    public HelpInfoRespData getData() {
        return data;
    }
}
