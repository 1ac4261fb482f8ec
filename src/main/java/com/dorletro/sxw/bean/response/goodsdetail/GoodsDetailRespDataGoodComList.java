/*
 * One product review: text, a long createTime, reviewer avatar and name, and an integer score. No
 * range is enforced on the score.
 */
package com.dorletro.sxw.bean.response.goodsdetail;

public class GoodsDetailRespDataGoodComList {
    private String content;
    private long createTime;
    private String headImg;
    private String realName;
    private int score;

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getRealName() {
        return realName;
    }

    public int getScore() {
        return score;
    }
}
