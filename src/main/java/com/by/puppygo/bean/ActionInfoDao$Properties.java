package com.by.puppygo.bean;

import org.greenrobot.greendao.Property;

/**
 * Ordinals match the column order in ActionInfoDao.createTable. The names "isActed" and "acted"
 * both refer to the column at ordinal 3.
 */
public class ActionInfoDao$Properties {

    public ActionInfoDao$Properties() {
    }

    public static final Property ID = new Property(0, Long.TYPE, "id", true, "_id");
    public static final Property NAME = new Property(1, String.class, "name", false, "name");
    public static final Property INDEX = new Property(2, Integer.TYPE, "index", false, "index");
    public static final Property IS_ACTED = new Property(3, Boolean.TYPE, "isActed", false, "isActed");
    public static final Property ACTION_GROUP_NAME = new Property(4, String.class, "actionGroupName", false, "actionGroupName");


}
