/*
 * Stand-in for a device library: enum ToneNotificationMode of the hardware barcode scanner SDK
 * (com.belnozo.decode), which no registry serves. Only the constants the app's code uses.
 */
package com.belnozo.decode.configuration;

public enum ToneNotificationMode {
    NONE
}
