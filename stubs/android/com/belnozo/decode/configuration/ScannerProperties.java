/*
 * Stand-in for a device library: ScannerProperties of the hardware barcode scanner SDK
 * (com.belnozo.decode), which no registry serves. Only the members the app's code calls.
 * It holds the scanner settings plainly: edit gives a copy of the current settings, store
 * writes a copy back. Nothing reaches any hardware.
 */
package com.belnozo.decode.configuration;

import com.belnozo.decode.BarcodeManager;
import com.belnozo.device.configuration.ConfigException;

public class ScannerProperties {

    /** The settings as last stored, shared by every BarcodeManager. */
    private static final ScannerProperties current = new ScannerProperties();

    public final KeyboardWedge keyboardWedge = new KeyboardWedge();
    public final WebWedge webWedge = new WebWedge();
    public final IntentWedge intentWedge = new IntentWedge();
    public final GoodRead goodread = new GoodRead();
    public final Notification dnotification = new Notification();
    public final Format format = new Format();

    private ScannerProperties() {
    }

    /** A copy of the current settings, or null without a BarcodeManager. */
    public static ScannerProperties edit(BarcodeManager manager) {
        if (manager == null) {
            return null;
        }
        ScannerProperties copy = new ScannerProperties();
        synchronized (current) {
            copy.copyFrom(current);
        }
        return copy;
    }

    /** Writes these settings back as the current ones; the second argument is not used here. */
    public void store(BarcodeManager manager, boolean all) throws ConfigException {
        if (manager == null) {
            throw new ConfigException("No BarcodeManager");
        }
        synchronized (current) {
            current.copyFrom(this);
        }
    }

    private void copyFrom(ScannerProperties other) {
        keyboardWedge.enable.set(other.keyboardWedge.enable.get());
        webWedge.enable.set(other.webWedge.enable.get());
        intentWedge.enable.set(other.intentWedge.enable.get());
        goodread.goodReadEnable.set(other.goodread.goodReadEnable.get());
        goodread.goodReadVibrateEnable.set(other.goodread.goodReadVibrateEnable.get());
        dnotification.goodReadAudioMode.set(other.dnotification.goodReadAudioMode.get());
        format.labelSuffix.set(other.format.labelSuffix.get());
        format.labelPrefix.set(other.format.labelPrefix.get());
        format.gsSubstitution.set(other.format.gsSubstitution.get());
    }

    /** One setting: a value with get and set. */
    public static class Property<T> {
        private T value;

        Property(T value) {
            this.value = value;
        }

        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }

    public static class KeyboardWedge {
        public final Property<Boolean> enable = new Property<>(false);
    }

    public static class WebWedge {
        public final Property<Boolean> enable = new Property<>(false);
    }

    public static class IntentWedge {
        public final Property<Boolean> enable = new Property<>(false);
    }

    public static class GoodRead {
        public final Property<Boolean> goodReadEnable = new Property<>(true);
        public final Property<Boolean> goodReadVibrateEnable = new Property<>(false);
    }

    public static class Notification {
        public final Property<ToneNotificationMode> goodReadAudioMode =
                new Property<>(ToneNotificationMode.NONE);
    }

    public static class Format {
        public final Property<String> labelSuffix = new Property<>("");
        public final Property<String> labelPrefix = new Property<>("");
        public final Property<String> gsSubstitution = new Property<>("");
    }
}
