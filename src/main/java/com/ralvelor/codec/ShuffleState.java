package com.ralvelor.codec;

public final class ShuffleState {
    public static int index;
    public static int shuffleKey;
    public static final Object lock = new Object();

    // Moves up to four characters selected by the bits of state to the front, the rest behind them.
    public static char[] shuffle(long state, char[] src, int z) {
        int sm = 4;
        int dst = 0;
        char[] out = new char[src.length];
        for (int i = 0; i < src.length; i++) {
            if ((((state >>> i) & 1) == z && dst < 4) || sm >= out.length) {
                out[dst] = src[i];
                dst++;
            } else {
                out[sm] = src[i];
                sm++;
            }
        }
        return out;
    }

    public static int position;
}
