/*
 * Response wrapper whose data is an ArrayList of CollecationListRespData entries.
 */
package com.dorletro.sxw.bean.response.collecation;

import java.util.ArrayList;

public class CollecationListResp {
    private ArrayList<CollecationListRespData> data;

    public ArrayList<CollecationListRespData> getData() {
        return data;
    }
}
