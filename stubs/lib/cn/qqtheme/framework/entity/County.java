// Working replacement for the picker's county entry (read from city.json: {"areaName"}).
package cn.qqtheme.framework.entity;

public class County {
    public String areaName;

    public String getAreaName() {
        return areaName;
    }
}
