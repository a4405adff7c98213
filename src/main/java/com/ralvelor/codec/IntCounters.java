package com.ralvelor.codec;

public final class IntCounters {
    public static int counterA;
    public static int counterB;
    public static int counterC;
    public static final Object lock = new Object();
}
