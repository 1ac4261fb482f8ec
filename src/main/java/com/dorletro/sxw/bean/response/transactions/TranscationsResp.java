/*
 * Wraps one TranscationsRespData; getData returns null when unassigned.
 */
package com.dorletro.sxw.bean.response.transactions;

public class TranscationsResp {
    private TranscationsRespData data;

    public TranscationsRespData getData() {
        return data;
    }
}
