/*
 * Two shared static chars and two static ints, with a lock object to synchronize on.
 */
package com.app.cipher;

public final class ParseState {

    public static final Object LOCK = new Object();

    public static char token;
    public static char previous;

    public static int depth;
    public static int position;
}
