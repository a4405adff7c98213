package com.ralvelor.codec;

public final class CharState {
    public static int position;
    public static char charB;
    public static char charA;
    public static final Object lock = new Object();

    public static int intC;
    public static int intD;
    public static int intA;
    public static int intB;
}
