/*
 * Generates random strings of a fixed length, drawing each character independently from a symbol
 * set. The defaults are the 62 letters and digits in alphanum and a SecureRandom source. The
 * constructor checks the inputs and allocates one char buffer. nextString refills that same buffer
 * on every call and then copies it into a new String.
 */
package com.privovio.library.base;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

public class RandomString {

    public static final String lower = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toLowerCase(Locale.ROOT);

    public static final String alphanum = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + lower + "0123456789";

    private final Random random;

    private final char[] symbols;

    private final char[] buf;

    public RandomString(int length, Random random, String symbols) {
        if (length < 1) throw new IllegalArgumentException();
        // At least two symbols are required, so the output is not the same fixed string every
        // time.
        if (symbols.length() < 2) throw new IllegalArgumentException();
        this.random = Objects.requireNonNull(random);
        this.symbols = symbols.toCharArray();
        this.buf = new char[length];
    }

    public RandomString(int length, Random random) {
        this(length, random, alphanum);
    }

    public RandomString(int length) {
        this(length, new SecureRandom());
    }

    public String nextString() {
        for (int idx = 0; idx < buf.length; ++idx) {
            // nextInt(n) returns a value from 0 to n-1. With alphanum, for example, each index
            // falls in 0..61, so every symbol is equally likely.
            buf[idx] = symbols[random.nextInt(symbols.length)];
        }
        return new String(buf);
    }
}
