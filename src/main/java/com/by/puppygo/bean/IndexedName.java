package com.by.puppygo.bean;

/**
 * A name with an int index, such as a song and its number.
 */
public class IndexedName {

    public int index;
    public String name;

    /**
     * Neither field is checked, so name may be null.
     */
    public IndexedName(int index, String name) {
        this.index = index;
        this.name = name;
    }
}
