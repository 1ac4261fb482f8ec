/*
 * Holds one comment record as plain fields with getters and setters that do no validation: an
 * anonymity flag, the text, a star score, target ids and type, and a user id. toString prints
 * every field.
 */
package com.dorletro.sxw.bean.response.comments;

public class CommentList {

    /**
     * 是否匿名
     */
    private int isHide;
    /**
     * 评论内容
     */
    private String content;
    /**
     * 评价星数
     */
    private int score;
    /**
     * Kept separately from goodId; nothing here keeps the two in step.
     */
    private int objId;
    /**
     * 商品ID或者服务ID
     */
    private int goodId;
    /**
     * 评价对象类型
     */
    private int objType;
    /**
     * 用户id
     */
    private int userId;


    public int getIsHide() {
        return isHide;
    }

    public void setIsHide(int isHide) {
        this.isHide = isHide;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }


    public int getObjId() {
        return objId;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }


    public int getGoodId() {
        return goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }


    public int getObjType() {
        return objType;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }


    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // Prints content first and isHide last, whatever the declaration order. content is wrapped
        // in single quotes and shows null when unset, while unset ints print as 0.
        return "CommentList{" +
                "content='" + content + '\'' +
                ", score=" + score +
                ", objId=" + objId +
                ", goodId=" + goodId +
                ", objType=" + objType +
                ", userId=" + userId +
                ", isHide=" + isHide +
                '}';
    }
}
