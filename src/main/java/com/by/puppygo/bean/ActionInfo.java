/*
 * Entity for one ActionInfo row: id is the table key, acted is stored as 1 or 0, and name is
 * visible only inside this package.
 */
package com.by.puppygo.bean;

public class ActionInfo {

    public long id;
    String name;
    public int index;
    public boolean acted;
    public String actionGroupName;

    public ActionInfo(long id, String name, int index, boolean acted,
                      String actionGroupName) {
        this.id = id;
        this.name = name;
        this.index = index;
        this.acted = acted;
        this.actionGroupName = actionGroupName;
    }

    public ActionInfo() {
    }

}
