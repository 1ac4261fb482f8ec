/*
 * A list of entries, each holding a list of image strings; a single image is reached as
 * getData().get(i).getImgs().get(j).
 */
package com.dorletro.sxw.bean.response.home;

import java.util.List;

/**
 * 商品的认证图片
 */
public class GoodLogBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<String> imgs;

        public List<String> getImgs() {
            return imgs;
        }
    }
}
