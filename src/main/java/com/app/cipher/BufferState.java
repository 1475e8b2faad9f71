/*
 * Two shared static ints, length and offset, paired with a lock object.
 */
package com.app.cipher;

public final class BufferState {

    public static final Object LOCK = new Object();

    public static int length;
    public static int offset;
}
