package com.by.puppygo.bean;

/**
 * Entity for the "Dog" table: the adopted dog's stats, times and tick counters.
 */
public class HappyDog {

    public long id;
    public float score;
    public int hunger, health, mood;
    public long timestamp;
    public boolean enabled;
    public long time;
    public int hungerCounter, healthCounter, moodCounter, code1, code2;

    public HappyDog(long id, float score, int hunger, int health, int mood, long timestamp,
                    boolean enabled, long time, int hungerCounter, int healthCounter,
                    int moodCounter, int code1, int code2) {
        this.id = id;
        this.score = score;
        this.hunger = hunger;
        this.health = health;
        this.mood = mood;
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.time = time;
        this.hungerCounter = hungerCounter;
        this.healthCounter = healthCounter;
        this.moodCounter = moodCounter;
        this.code1 = code1;
        this.code2 = code2;
    }
}
