/*
 * Holds MerhcantJFUBRespData entries in a plain array, which is null when absent.
 */
package com.dorletro.sxw.bean.response.merchantJFUB;

public class MerhcantJFUBResp {
    private MerhcantJFUBRespData[] data;

    public MerhcantJFUBRespData[] getData() {
        return data;
    }
}
