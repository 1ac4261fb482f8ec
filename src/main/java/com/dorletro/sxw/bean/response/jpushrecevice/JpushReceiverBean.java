/*
 * Two extra fields, a phone number string and an integer user id, read through getters.
 */
package com.dorletro.sxw.bean.response.jpushrecevice;

/**
 * 推送通知的附加字段
 */
public class JpushReceiverBean {
    private String phoneNum;
    private int userId;

    public String getPhoneNum() {
        return phoneNum;
    }

    public int getUserId() {
        return userId;
    }
}
