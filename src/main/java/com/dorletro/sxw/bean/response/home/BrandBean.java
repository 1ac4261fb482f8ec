/*
 * Nested holder reached as getData().getGoodType(): a list of category tags, each with an id and a
 * name.
 */
package com.dorletro.sxw.bean.response.home;

import java.util.List;

/**
 * 首页分类标签
 */
public class BrandBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null unless set; no empty-list default is provided.
         */
        private List<GoodTypeBean> goodType;

        public List<GoodTypeBean> getGoodType() {
            return goodType;
        }

        public static class GoodTypeBean {
            private int id;
            private String catName;

            public int getId() {
                return id;
            }

            public String getCatName() {
                return catName;
            }
        }
    }
}
