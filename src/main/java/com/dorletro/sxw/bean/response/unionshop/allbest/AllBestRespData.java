/*
 * Wraps one list of best-goods entries behind a getter and setter; the list is null until set and
 * is returned without copying.
 */
package com.dorletro.sxw.bean.response.unionshop.allbest;

import java.util.List;

public class AllBestRespData {
    private List<AllBestRespDataBestGoods> bestGoods;

    public List<AllBestRespDataBestGoods> getBestGoods() {
        return bestGoods;
    }

    public void setBestGoods(List<AllBestRespDataBestGoods> bestGoods) {
        this.bestGoods = bestGoods;
    }
}
