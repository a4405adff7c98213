package com.ralvelor.codec;

public final class IntHolderB {
    public static int valueA;
    public static int valueB;
    public static final Object lock = new Object();
}
