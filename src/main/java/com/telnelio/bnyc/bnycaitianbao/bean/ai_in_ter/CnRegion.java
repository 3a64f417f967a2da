/*
 * Plain bean for an administrative region, with id, name and level all held as strings.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 行政区划（101 返回的 cnRegionList 条目）。填报筛选里也用只带名称的实例表示"不限"。
 */
public class CnRegion {

    private String id;
    private String regionName;
    /**
     * "1" 省 / "2" 市 / "3" 区县。
     */
    private String level;

    /**
     * Leaves every field null for the setters to fill.
     */
    public CnRegion() {
    }

    /**
     * Sets only the name; id and level stay null.
     */
    public CnRegion(String regionName) {
        this.regionName = regionName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
