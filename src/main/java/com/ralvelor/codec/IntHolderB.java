/*
 * Holds mutable static int fields and two final objects; being static, each field has one
 * process-wide value that any writer changes for everyone.
 */
package com.ralvelor.codec;

public final class IntHolderB {
    public static int valueA;
    public static int valueB;
    public static final Object lock = new Object();

    public static int index;
    public static int key;
    public static int multiplier;
    public static int step;
    public static int INT_VALUE;
    public static int int_TRUE;
    public static final Object AndroidApduHandler = new Object();
}
