/*
 * Wraps one SearchRespData; getData returns null if it was never filled.
 */
package com.dorletro.sxw.bean.response.search;

public class SearchResp {
    private SearchRespData data;

    public SearchRespData getData() {
        return data;
    }
}
