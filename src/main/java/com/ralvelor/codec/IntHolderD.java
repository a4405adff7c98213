/*
 * Holds static int fields value, index and int_TRUE, with two final objects.
 */
package com.ralvelor.codec;

public final class IntHolderD {
    public static int value;
    public static final Object lock = new Object();

    public static int index;
    public static int int_TRUE;
    public static final Object table = new Object();
}
