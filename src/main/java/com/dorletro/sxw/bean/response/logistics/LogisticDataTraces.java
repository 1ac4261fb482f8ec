/*
 * One tracking step: a station description and an acceptTime kept as a raw, unparsed string.
 */
package com.dorletro.sxw.bean.response.logistics;

public class LogisticDataTraces {
    private String acceptStation;//物流站点描述
    private String acceptTime;

    public String getAcceptStation() {
        return acceptStation;
    }

    public String getAcceptTime() {
        return acceptTime;
    }
}
