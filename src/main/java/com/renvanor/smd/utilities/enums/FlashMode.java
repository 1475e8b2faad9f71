/*
 * Two flash settings with numeric ids, 1 for on and 2 for off, read through getId.
 */
package com.renvanor.smd.utilities.enums;

public enum FlashMode {
    FLASH_ON(1),
    FLASH_OFF(2);

    public int id;

    FlashMode(int value){
        this.id = value;
    }

    public int getId() {
        return id;
    }
}
