/*
 * Holds a story text and a storyImg string, either of which may be null.
 */
package com.dorletro.sxw.bean.response.singlebrand;

/**
 * 品牌故事
 */
public class SingleBrandRespDataBrand_story {
    private String story;
    private String storyImg;

    public String getStory() {
        return story;
    }

    public String getStoryImg() {
        return storyImg;
    }
}
