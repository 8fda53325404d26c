package com.by.puppygo.bean;

/**
 * Holds one int id.
 */
public class IdHolder {

    public int id;

    /**
     * The id stays public and mutable, so holders may change it after construction.
     */
    public IdHolder(int id) {
        this.id = id;
    }
}
