/*
 * Holds an article title and its content text, both readable and settable.
 */
package com.ixvafen.cowl.bean;

/**
 * knowledge/getBaseByCondtion 列表的一项：知识文章，content 为网页内容
 */
public class GetBaseCondition {

    private String title;
    /**
     * Stored unchanged as one string of any length; this class does no parsing of it.
     */
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
