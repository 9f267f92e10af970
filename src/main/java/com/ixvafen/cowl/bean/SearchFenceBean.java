/*
 * Carries a fence-search response as a list of circles; each DataBean keeps its centre and radius
 * as text, so drawing code parses lat, lng and radius itself.
 */
package com.ixvafen.cowl.bean;

import java.util.List;

/**
 * fence/searchFence 的回复：围栏列表，圆形围栏为中心点和半径（米）
 */
public class SearchFenceBean {

    /**
     * Stays null when the response carries no data list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String lat;
        private String lng;
        private String radius;

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getRadius() {
            return radius;
        }

        public void setRadius(String radius) {
            this.radius = radius;
        }
    }
}
