/*
 * Four visitor sort orders with ids from 1 to 4, by time or by name, each in two directions.
 */
package com.renvanor.smd.utilities.enums;

public enum VisitorSort {

    TIMEWISE_UP(1),
    TIMEWISE_DOWN(2),
    NAMEWISE_UP(3),
    NAMEWISE_DOWN(4);

    public int id;

    VisitorSort(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

}
