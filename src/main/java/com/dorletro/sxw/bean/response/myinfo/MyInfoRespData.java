/*
 * Three profile strings (phoneNum, realName, headImg), read only through getters and null when not
 * supplied.
 */
package com.dorletro.sxw.bean.response.myinfo;

public class MyInfoRespData {
    private String phoneNum;
    private String realName;
    private String headImg;

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getRealName() {
        return realName;
    }

    public String getHeadImg() {
        return headImg;
    }
}
