/*
 * Holds profit data for one region: int area and city values, the region name, a total money
 * amount and a city profit amount, as plain fields with getters and setters.
 */
package com.dorletro.sxw.bean.response.cityprofit;

public class CityProfitRespData {
    private int area;
    private int city;
    private double totalMoney;
    /**
     * Keeps the snake_case name, so its accessors are getRegion_name and setRegion_name.
     */
    private String region_name;
    private double cityProfit;

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public double getCityProfit() {
        return cityProfit;
    }

    public void setCityProfit(double cityProfit) {
        this.cityProfit = cityProfit;
    }
}
