/*
 * Response wrapper exposing one HelpCatInfoRespData through getData.
 */
package com.dorletro.sxw.bean.response.helpcenter;

public class HelpCatInfoResp {
    private HelpCatInfoRespData data;

    public HelpCatInfoRespData getData() {
        return data;
    }
}
