/*
 * Groups three collections for a brand listing: goods kinds and ad banners as arrays and the brand
 * list as a List, each with a plain getter and setter.
 */
package com.dorletro.sxw.bean.response.brand;

import java.util.List;

public class BrandsRespData {

    private BrandsRespDataGoodKinds[] goodKinds;
    private BrandsRespDataAdbanner[] adbanner;
    /**
     * Unlike the two arrays, this is a List, so callers can append to it through the getter when
     * the list set here is mutable.
     */
    private List<BrandsRespDataBrandList> brandList;

    public BrandsRespDataGoodKinds[] getGoodKinds() {
        return goodKinds;
    }

    public void setGoodKinds(BrandsRespDataGoodKinds[] goodKinds) {
        this.goodKinds = goodKinds;
    }

    public BrandsRespDataAdbanner[] getAdbanner() {
        return adbanner;
    }

    public void setAdbanner(BrandsRespDataAdbanner[] adbanner) {
        this.adbanner = adbanner;
    }

    public List<BrandsRespDataBrandList> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<BrandsRespDataBrandList> brandList) {
        this.brandList = brandList;
    }

}
