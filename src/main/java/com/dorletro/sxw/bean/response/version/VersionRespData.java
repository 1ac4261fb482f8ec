/*
 * Holds the fields of a version-check response as a plain data object, with one getter and setter
 * per field and no logic or checks. The field names keep their underscore spelling, so a mapper
 * that binds JSON keys to field names needs keys spelled the same way. Any field that is never set
 * keeps the Java default of 0, 0.0 or null.
 */
package com.dorletro.sxw.bean.response.version;

public class VersionRespData {

    private int update_flag;
    private String app_name;
    private String download_link;
    private String version_desc;
    private int os_type;
    /**
     * Kept as a double rather than an int, so a fractional version code is not truncated when it
     * is stored.
     */
    private double versioncode;
    private int status;

    public int getUpdate_flag() {
        return update_flag;
    }

    public void setUpdate_flag(int update_flag) {
        this.update_flag = update_flag;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getDownload_link() {
        return download_link;
    }

    public void setDownload_link(String download_link) {
        this.download_link = download_link;
    }

    public String getVersion_desc() {
        return version_desc;
    }

    public void setVersion_desc(String version_desc) {
        this.version_desc = version_desc;
    }

    public int getOs_type() {
        return os_type;
    }

    public void setOs_type(int os_type) {
        this.os_type = os_type;
    }

    public double getVersioncode() {
        return versioncode;
    }

    public void setVersioncode(double versioncode) {
        this.versioncode = versioncode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
