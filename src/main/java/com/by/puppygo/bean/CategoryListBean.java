/*
 * Entity for one row of the Music table: url and name may be null, while category and index are
 * ints stored in the cat and idx columns.
 */
package com.by.puppygo.bean;

public class CategoryListBean {


    public String url;
    public String name;
    int category, index;

    public CategoryListBean(String url, String name, int category, int index) {
        this.url = url;
        this.name = name;
        this.category = category;
        this.index = index;
    }

    public CategoryListBean() {
    }


    @Override
    public String toString() {
        // Prints category and index under their column names, cat and idx.
        return "CategoryListBean{" +
                "url='" + url + '\'' +
                ", name='" + name + '\'' +
                ", cat=" + category +
                ", idx=" + index +
                '}';
    }
}
