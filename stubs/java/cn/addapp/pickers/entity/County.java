/*
 * Stands in for the addapp pickers' County (cn.addapp.pickers), which no registry serves: a county or
 * district of a City, with setters so a JSON parser fills it. Written from this app's callers.
 */
package cn.addapp.pickers.entity;

public class County {

    private String areaId;
    private String areaName;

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
}
