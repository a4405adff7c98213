/*
 * Holds mutable static char and int fields, so every writer in the process shares one copy of
 * each.
 */
package com.ralvelor.codec;

public final class CharState {
    public static int position;
    public static char charB;
    public static char charA;
    /**
     * Callers that share these fields across threads need to coordinate, for example by
     * synchronizing on this object, as ISOCommands does with CharHolderB.lock.
     */
    public static final Object lock = new Object();

    public static int intC;
    public static int intD;
    public static int intA;
    public static int intB;

    public static int index;
    public static int first;
    public static int second;
    public static int row1;
    public static int row2;
    public static int col1;
    public static int col2;
    public static int rowA;
    public static int rowB;
    public static int colA;
    public static int colB;
    public static int firstRow;
    public static int secondRow;
    public static int firstCol;
    public static int secondCol;
    public static int firstColumn;
    public static int secondColumn;
    public static int pos;
    public static final Object values = new Object();
}
