/*
 * Groups mutable static char and int fields with a final lock object, all shared process-wide.
 */
package com.ralvelor.codec;

public final class CharKeys {
    public static char keyA;
    public static char keyB;
    public static int offset;
    public static int index;
    public static final Object lock = new Object();

    public static int current;
    public static int cursor;
    public static int position;
    public static int previous;
}
