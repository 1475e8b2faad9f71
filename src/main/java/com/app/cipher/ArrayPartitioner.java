package com.app.cipher;

public final class ArrayPartitioner {

    /**
     * Shared monitor for the mutable, process-wide static fields below.
     */
    public static final Object LOCK = new Object();

    public static int pivot;
    public static int split;

    // Moves up to four chars whose bit in n equals pivot to the front; the rest follow from index 4
    public static char[] partition(long n, char[] x, int pivot) {

        char[] result = new char[x.length];

        int lowIndex = 0;
        int highIndex = 4;

        for (int i = 0; i < x.length; i++) {
            // && binds tighter than ||, so once the tail is full every remaining char goes to the
            // front. With length 6, slots 4 and 5 hold the first two non-matching chars.
            if (((n >>> i) & 1L) == pivot && lowIndex < 4 || highIndex >= result.length) {
                result[lowIndex] = x[i];
                lowIndex++;
            } else {
                result[highIndex] = x[i];
                highIndex++;
            }
        }

        return result;
    }
}
