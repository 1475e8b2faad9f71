/*
 * Shared static fields, five ints and two chars, with a lock object callers can synchronize on.
 */
package com.app.cipher;

public final class CodecFlags {

    public static final Object LOCK = new Object();

    public static int size;
    public static int version;
    public static int flags;
    public static int count;
    public static int limit;

    public static char marker;
    public static char padding;
}
