/*
 * Holds one plan with id, total price, name, introduction and a list of ListBean items. Only
 * ListBean is Parcelable: it writes its type name and then its price, and its Parcel constructor
 * reads them back in that same order, which CREATOR uses to rebuild items and arrays. The outer
 * class does not implement Parcelable, so only the items, not the whole plan, can go into a
 * Parcel.
 */
package com.ixvafen.cowl.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * insurance/querySetMealDetail 列表的一项：保险方案及其险种
 */
public class QuerySetMealDetailBean {

    private int id;
    /**
     * Stored as received and not summed from the items' prices.
     */
    private int totalPrice;
    private String name;
    private String introduction;
    /**
     * Null until set.
     */
    private List<ListBean> list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Parcelable {

        private String typeName;
        private int price;

        /**
         * No-argument constructor for building items directly, beside the Parcel one.
         */
        public ListBean() {
        }

        /**
         * Reads fields in the order writeToParcel wrote them, string first, then int; changing the
         * order on one side only would misread both fields.
         */
        protected ListBean(Parcel in) {
            typeName = in.readString();
            price = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(typeName);
            dest.writeInt(price);
        }

        @Override
        public int describeContents() {
            // Returns 0 because neither field holds a file descriptor.
            return 0;
        }

        /**
         * Static field that Android looks up to rebuild a ListBean from a Parcel and to make typed
         * arrays of it.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }
}
