// Working replacement for the picker's city entry (read from city.json: {"areaName", "counties": [...]}).
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

public class City {
    public String areaName;
    public List<County> counties = new ArrayList<>();

    public String getAreaName() {
        return areaName;
    }
}
