/*
 * Holds one set meal: a name, an integer total price and a list of products that each carry a name
 * and an integer price.
 */
package com.ixvafen.cowl.bean;

import java.util.List;

/**
 * maintain/findSetMealList 列表的一项：套餐名、参考价及其商品
 */
public class FindSetMealList {

    private String name;
    /**
     * Stored as received and not summed from productList, so the two can differ; for example,
     * products priced 100 and 200 with a totalPrice of 250 are kept exactly as they are.
     */
    private int totalPrice;
    /**
     * Null until set; the nested ProductListBean here has no picture field.
     */
    private List<ProductListBean> productList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    public static class ProductListBean {

        private String name;
        private int price;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }
}
