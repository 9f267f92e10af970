/*
 * Wraps a list of items, each with a type name, a premium text and an integer price.
 */
package com.ixvafen.cowl.bean;

import java.util.List;

/**
 * insurance/querySetMealDetailById 的data：一个保险方案的险种
 */
public class QuerySetMealDetailByIDBean {

    /**
     * Null until set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String typeName;
        /**
         * Has only a getter and is text, while price is an int, so the two amounts are kept in
         * different forms.
         */
        private String premium;
        private int price;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getPremium() {
            return premium;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }
}
