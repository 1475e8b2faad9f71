/*
 * One shared static char and one int, with a lock object to synchronize on.
 */
package com.app.cipher;

public final class TagState {

    public static final Object LOCK = new Object();

    public static char tag;
    public static int length;
}
