/*
 * A mutable holder for one dog record. It keeps a float score, three int stats, two long time
 * values, an enabled flag and five int counters.
 */
package com.by.puppygo.bean;

/**
 * Entity for the "Dog" table: the adopted dog's stats, times and tick counters.
 */
public class HappyDog {

    /**
     * The id is a primitive long, so a record always carries a value; it cannot be null.
     */
    public long id;
    public float score;
    public int hunger, health, mood;
    public long timestamp;
    public boolean enabled;
    public long time;
    public int hungerCounter, healthCounter, moodCounter, healthMoodCounter, diePoint;

    /**
     * The constructor takes all thirteen values in field declaration order. Adding or reordering a
     * field means changing every call that passes this argument list.
     */
    public HappyDog(long id, float score, int hunger, int health, int mood, long timestamp,
                    boolean enabled, long time, int hungerCounter, int healthCounter,
                    int moodCounter, int healthMoodCounter, int diePoint) {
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
        this.healthMoodCounter = healthMoodCounter;
        this.diePoint = diePoint;
    }
}
