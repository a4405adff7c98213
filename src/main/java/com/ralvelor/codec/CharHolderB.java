/*
 * Static scratch state; ISOCommands.decodeString locks lock and uses index and value here.
 */
package com.ralvelor.codec;

public final class CharHolderB {
    public static char value;
    public static int index;
    public static final Object lock = new Object();

    public static int current;
    public static int lastValue;
}
