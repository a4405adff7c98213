package com.ralvelor.codec;

public final class SeedState {
    public static int seed;
    public static final Object lock = new Object();
}
