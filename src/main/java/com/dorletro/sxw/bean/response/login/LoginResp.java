/*
 * Response wrapper exposing one LoginRespData through getData.
 */
package com.dorletro.sxw.bean.response.login;

public class LoginResp {
    private LoginRespData data;

    public LoginRespData getData() {
        return data;
    }
}
