/*
 * Stands in for the addapp pickers' Province (cn.addapp.pickers), which no registry serves: a province
 * with its cities, with setters so a JSON parser fills it. Written from this app's callers.
 */
package cn.addapp.pickers.entity;

import java.util.ArrayList;
import java.util.List;

public class Province {

    private String areaId;
    private String areaName;
    private List<City> cities = new ArrayList<>();

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
