package com.by.puppygo.bean;

/**
 * A food of the feed screen: its images, its effect on hunger, health and mood, its category, and
 * how often it was fed.
 */
public class ActionItem {

    public int index;
    public String name;
    public int drawable, clickDrawable;
    public int hunger, health, mood;
    public int category;
    /**
     * The constructor does not set this, so every new item starts with a count of zero and callers
     * must increment it.
     */
    public int count;

    public ActionItem(int index, String name, int drawable, int clickDrawable, int hunger,
                      int health, int mood, int category) {
        this.index = index;
        this.name = name;
        this.drawable = drawable;
        this.clickDrawable = clickDrawable;
        this.hunger = hunger;
        this.health = health;
        this.mood = mood;
        this.category = category;
    }
}
