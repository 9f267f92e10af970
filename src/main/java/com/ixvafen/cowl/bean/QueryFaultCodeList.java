/*
 * Holds one fault code entry: name, description, brand and solution texts plus integer system and
 * level codes.
 */
package com.ixvafen.cowl.bean;

/**
 * appSet/queryFaultCodeList 列表的一项：故障码解释
 */
public class QueryFaultCodeList {

    private String name;
    private String describe;
    private String brand;
    private String solution;
    /**
     * Has no setter and, like level, reads 0 when unset.
     */
    private int system;
    /**
     * An int with no range check, so any value that is set is kept as it is.
     */
    private int level;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public int getSystem() {
        return system;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
