/*
 * Entity holding a name and an id, which ActionGroupNameDao maps to and from table rows.
 */
package com.by.puppygo.bean;

public class ActionGroupName {

    public String name;

    public ActionGroupName(String name, long id) {
        this.name = name;
        this.id = id;
    }

    public ActionGroupName() {
    }

    long id;
}
