/*
 * One shared static int counter, with a lock object to synchronize on.
 */
package com.app.cipher;

public final class BitCounter {

    public static final Object LOCK = new Object();

    public static int bitCount;
}
