package com.by.puppygo.bean;

import org.greenrobot.greendao.Property;

/**
 * Ordinals match the column order in the "Music" table.
 */
public class CategoryListBeanDao$Properties {
    public CategoryListBeanDao$Properties() {
    }

    public static final Property URL = new Property(0, String.class, "url", false, "url");
    public static final Property NAME = new Property(1, String.class, "name", false, "name");
    public static final Property CATEGORY = new Property(2, Integer.TYPE, "cat", false, "cat");
    public static final Property INDEX = new Property(3, Integer.TYPE, "idx", false, "idx");
}
