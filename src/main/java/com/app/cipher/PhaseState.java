/*
 * Three shared static ints, with a lock object callers can synchronize on.
 */
package com.app.cipher;

public final class PhaseState {

    public static final Object LOCK = new Object();

    public static int phase;
    public static int step;
    public static int count;
}
