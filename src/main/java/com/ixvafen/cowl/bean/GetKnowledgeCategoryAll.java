/*
 * Holds one category: an integer id, a category name and a remark.
 */
package com.ixvafen.cowl.bean;

/**
 * knowledge/getCategoryAll 列表的一项：知识分类
 */
public class GetKnowledgeCategoryAll {

    private int id;
    /**
     * Has a getter but no setter, so it is only read back through this class.
     */
    private String category;
    private String remark;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
