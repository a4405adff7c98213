/*
 * Holds a static count, index, length and value with a lock object.
 */
package com.ralvelor.codec;

public final class IntHolderC {
    public static int count;
    public static final Object lock = new Object();

    public static int index;
    public static int length;
    public static int value;
}
