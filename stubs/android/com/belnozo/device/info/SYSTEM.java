/*
 * Stand-in for a device library: SYSTEM (device information) of the hardware barcode scanner SDK
 * (com.belnozo.device), which no registry serves. Only the members the app's code reads.
 * This device has no barcode scanner, so BARCODE_SCANNER_TYPE is null and the app takes its
 * camera path.
 */
package com.belnozo.device.info;

public final class SYSTEM {

    /** The barcode scanner type the device reports; null: none. */
    public static final String BARCODE_SCANNER_TYPE = null;

    private SYSTEM() {
    }
}
