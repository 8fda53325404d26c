/*
 * Mutable pair of an int index and a long time value.
 */
package com.by.puppygo.bean;

public final class IndexedTime {

    public int index;
    public long time;

    public IndexedTime(int index, long time) {
        this.index = index;
        this.time = time;
    }
}
