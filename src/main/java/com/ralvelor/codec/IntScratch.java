/*
 * Holds two static scratch ints, an index and a length, with a lock.
 */
package com.ralvelor.codec;

public final class IntScratch {
    public static int scratchA;
    public static int scratchB;
    public static final Object lock = new Object();

    public static int index;
    public static int length;
}
