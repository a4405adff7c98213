/*
 * Holds a static seed and position counters with three final objects, lock, LOCK and
 * caseShiftState.
 */
package com.ralvelor.codec;

public final class SeedState {
    public static int seed;
    public static final Object lock = new Object();

    public static int index;
    public static int cursor;
    public static int lineNumber;
    public static int position;
    public static final Object LOCK = new Object();
    public static final Object caseShiftState = new Object();
}
