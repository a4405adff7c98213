/*
 * Groups mutable static int counters and two final objects, lock and table, shared by all code in
 * the process.
 */
package com.ralvelor.codec;

public final class IntCounters {
    public static int counterA;
    public static int counterB;
    public static int counterC;
    public static final Object lock = new Object();

    public static int index;
    public static int current;
    public static int shift;
    public static int value;
    public static final Object table = new Object();
}
