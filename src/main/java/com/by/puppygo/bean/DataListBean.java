/*
 * A plain holder for one online track's values. The constructor copies its seven arguments in
 * order: the two int ids and five strings that give the category name, click, name, picture URL
 * and track URL.
 */
package com.by.puppygo.bean;

/**
 * Entity for the "OnlineMusic" table, one field per column.
 */
public class DataListBean {

    public int categoryId;
    public String categoryName;
    public String click;
    public int id;
    public String name;
    public String picUrl;
    public String url;

    public DataListBean(int categoryId, String categoryName, String click, int id, String name,
                        String picUrl, String url) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.click = click;
        this.id = id;
        this.name = name;
        this.picUrl = picUrl;
        this.url = url;
    }
}
