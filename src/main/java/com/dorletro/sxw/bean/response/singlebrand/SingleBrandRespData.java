/*
 * Pairs a brand's story record with the array of that brand's product records, as returned for a
 * single brand view.
 */
package com.dorletro.sxw.bean.response.singlebrand;

public class SingleBrandRespData {

    private SingleBrandRespDataBrand_story brand_story;
    /**
     * A plain array that the getter returns by reference; it is null until set.
     */
    private SingleBrandRespDataBrand_good[] brand_good;

    public SingleBrandRespDataBrand_story getBrand_story() {
        return brand_story;
    }

    public void setBrand_story(SingleBrandRespDataBrand_story brand_story) {
        this.brand_story = brand_story;
    }

    public SingleBrandRespDataBrand_good[] getBrand_good() {
        return brand_good;
    }

    public void setBrand_good(SingleBrandRespDataBrand_good[] brand_good) {
        this.brand_good = brand_good;
    }

}
