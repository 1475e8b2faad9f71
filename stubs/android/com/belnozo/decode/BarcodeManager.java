/*
 * Stand-in for a device library: BarcodeManager of the hardware barcode scanner SDK
 * (com.belnozo.decode), which no registry serves. Only the members the app's code calls.
 * No scanner hardware stands behind it: it keeps the listeners it is given and never delivers
 * a read by itself; the device's part (a test) hands one to the latest manager with deliver().
 */
package com.belnozo.decode;

import java.util.ArrayList;
import java.util.List;

public class BarcodeManager {

    private static BarcodeManager latest;

    private final List<ReadListener> listeners = new ArrayList<>();

    public BarcodeManager() {
        latest = this;
    }

    /** A read of the scanner, as the device delivers it: to the listeners of the latest manager. */
    public static void deliver(DecodeResult result) {
        if (latest != null) {
            for (ReadListener listener : new ArrayList<>(latest.listeners)) {
                listener.onRead(result);
            }
        }
    }

    public void addReadListener(ReadListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeReadListener(ReadListener listener) {
        listeners.remove(listener);
    }
}
