/*
 * Stand-in for a device library: ConfigException of the hardware barcode scanner SDK
 * (com.belnozo.device), which no registry serves. Thrown by the stand-in ScannerProperties.store.
 */
package com.belnozo.device.configuration;

public class ConfigException extends Exception {

    public ConfigException(String message) {
        super(message);
    }
}
