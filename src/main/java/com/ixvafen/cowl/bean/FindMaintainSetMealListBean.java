/*
 * Wraps a list of products, each with a name, a picture name and an integer price.
 */
package com.ixvafen.cowl.bean;

import java.util.List;

/**
 * maintain/findSetMealList 列表的一项：套餐及其商品
 */
public class FindMaintainSetMealListBean {

    /**
     * Null until set, so code that iterates it must check for null first.
     */
    private List<ProductListBean> productList;

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    public static class ProductListBean {

        private String name;
        /**
         * Has no setter, so it is only read back through this class.
         */
        private String picName;
        /**
         * Whole-number price: fractions cannot be stored, and unset it reads 0.
         */
        private int price;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicName() {
            return picName;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }
}
