// Working replacement for the picker's province entry (read from city.json: {"areaName", "cities": [...]}).
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

public class Province {
    public String areaName;
    public List<City> cities = new ArrayList<>();

    public String getAreaName() {
        return areaName;
    }
}
