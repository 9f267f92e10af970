/*
 * Holds a set meal's name and content text, both readable and settable with no checks.
 */
package com.ixvafen.cowl.bean;

/**
 * annual/querySetMealList 列表的一项：套餐
 */
public class QuerySetMealListBean {

    private String name;
    /**
     * Kept as one string, unchanged.
     */
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
