package com.ralvelor.codec;

public final class IntHolderD {
    public static int value;
    public static final Object lock = new Object();
}
