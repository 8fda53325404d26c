package com.by.puppygo.bean;

/**
 * A title and its subtitle.
 */
public class StringPair {

    public String title;
    public String subtitle;

    /**
     * Neither string is checked, so either may be null.
     */
    public StringPair(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
