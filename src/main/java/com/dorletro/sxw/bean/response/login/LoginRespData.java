/*
 * Login result: user id, pay password and salt strings, real name and avatar, all read through
 * getters with no setters.
 */
package com.dorletro.sxw.bean.response.login;

public class LoginRespData {
    private int userId;
    private String payPasswd;
    private String salt;
    private String realName;
    private String headImg;

    public int getUserId() {
        return userId;
    }

    public String getPayPasswd() {
        return payPasswd;
    }

    public String getSalt() {
        return salt;
    }

    public String getRealName() {
        return realName;
    }

    public String getHeadImg() {
        return headImg;
    }
}
