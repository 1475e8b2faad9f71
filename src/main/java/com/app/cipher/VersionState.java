/*
 * Two shared static ints, major and minor, paired with a lock object.
 */
package com.app.cipher;

public final class VersionState {

    public static final Object LOCK = new Object();

    public static int major;
    public static int minor;
}
