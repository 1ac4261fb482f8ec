/*
 * Holds the data object of a latest version response, read through getData.
 */
package com.dorletro.sxw.bean.response.version;

/**
 * 最新版本信息
 */
public class VersionResp {
    private VersionRespData data;

    public VersionRespData getData() {
        return data;
    }
}
