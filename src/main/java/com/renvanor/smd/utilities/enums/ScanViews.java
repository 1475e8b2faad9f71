/*
 * Three scan views with fixed numeric ids from 1 to 3, read through getId.
 */
package com.renvanor.smd.utilities.enums;

public enum ScanViews {

    CAMERA(1),
    CARD(2),
    MANUAL(3);

    public int id;

    ScanViews(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

}
