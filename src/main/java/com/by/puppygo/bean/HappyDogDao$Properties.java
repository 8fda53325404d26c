package com.by.puppygo.bean;

import org.greenrobot.greendao.Property;

/**
 * Ordinal n is the cursor offset n for the "Dog" table. Property names follow the column names,
 * not the entity's field names. Only ID is marked as the primary key.
 */
public class HappyDogDao$Properties {

    public HappyDogDao$Properties() {
    }

    public static final Property ID = new Property(0, Long.TYPE, "id", true, "_id");
    public static final Property GROW_UP = new Property(1, Float.TYPE, "growUp", false, "growUp");
    public static final Property HUNGER = new Property(2, Integer.TYPE, "hunger", false, "hunger");
    public static final Property HEALTH = new Property(3, Integer.TYPE, "health", false, "health");
    public static final Property MOOD = new Property(4, Integer.TYPE, "mood", false, "mood");
    public static final Property BIRTH_TIME = new Property(5, Long.TYPE, "birthTime", false, "birthTime");
    public static final Property IS_LIFE = new Property(6, Boolean.TYPE, "isLife", false, "isLife");
    public static final Property TIME = new Property(7, Long.TYPE, "time", false, "time");
    public static final Property HUNGER_RES = new Property(8, Integer.TYPE, "hungerRes", false, "hungerRes");
    public static final Property HEALTHY_RES = new Property(9, Integer.TYPE, "healthyRes", false, "healthyRes");
    public static final Property MOOD_RES_HU = new Property(10, Integer.TYPE, "moodResHu", false, "moodResHu");
    public static final Property MOOD_RES_HE = new Property(11, Integer.TYPE, "moodResHe", false, "moodResHe");
    public static final Property DIE_POINT = new Property(12, Integer.TYPE, "diePoint", false, "diePoint");
}
