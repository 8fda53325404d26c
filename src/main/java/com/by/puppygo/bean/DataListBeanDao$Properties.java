package com.by.puppygo.bean;

import org.greenrobot.greendao.Property;

/**
 * Ordinals match the "OnlineMusic" column order. ID is not marked as the primary key.
 */
public class DataListBeanDao$Properties {
    public DataListBeanDao$Properties() {
    }

    public static final Property CATEGORY_ID = new Property(0, Integer.TYPE, "categoryId", false, "categoryId");
    public static final Property CATEGORY_NAME = new Property(1, String.class, "categoryName", false, "categoryName");
    public static final Property CLICK = new Property(2, String.class, "click", false, "click");
    public static final Property ID = new Property(3, Integer.TYPE, "id", false, "id");
    public static final Property NAME = new Property(4, String.class, "name", false, "name");
    public static final Property PIC_URL = new Property(5, String.class, "picUrl", false, "picUrl");
    public static final Property URL = new Property(6, String.class, "url", false, "url");
}
