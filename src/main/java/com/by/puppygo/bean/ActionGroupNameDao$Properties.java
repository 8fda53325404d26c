package com.by.puppygo.bean;

import org.greenrobot.greendao.Property;

/**
 * Property ordinals must match the cursor offsets used in ActionGroupNameDao.
 */
public class ActionGroupNameDao$Properties {

    public ActionGroupNameDao$Properties() {
    }

    public static final Property NAME = new Property(0, String.class, "name", false, "name");
    public static final Property ID = new Property(1, Long.TYPE, "id", true, "_id");

}
