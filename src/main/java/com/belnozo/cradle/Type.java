/*
 * Lists nine cradle types: unknown, simplified, single and multiple, then five SX5 variants for
 * SSD and 3SD, wired or wireless, one of them locking.
 */
package com.belnozo.cradle;

public enum Type {
    TYPE_UNKNOWN,
    TYPE_SIMPLIFIED,
    TYPE_SINGLE,
    TYPE_MULTIPLE,
    TYPE_SX5_SSD_WIRED,
    TYPE_SX5_SSD_WIRELESS,
    TYPE_SX5_3SD_WIRED,
    TYPE_SX5_3SD_WIRELESS,
    TYPE_SX5_3SD_WIRELESS_LOCKING;

    public static Type fromInt(int value) {
        return TYPE_UNKNOWN;
    }

    public int toInt() {
        return 0;
    }

    @Override
    public String toString() {
        return null;
    }
}
