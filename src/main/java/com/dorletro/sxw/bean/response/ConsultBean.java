/*
 * Read as getData().getRegistrationID(). Neither class has setters, so both values stay null
 * unless set from outside.
 */
package com.dorletro.sxw.bean.response;

/**
 * 账号最近登录设备的极光注册id
 */
public class ConsultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String registrationID;

        public String getRegistrationID() {
            return registrationID;
        }
    }
}
