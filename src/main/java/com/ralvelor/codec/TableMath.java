/*
 * Static helpers: reverse flips an int array in place, and mix computes the same four-table round
 * function that FeistelRounds.crypt applies, reading its tables from CipherTables.Boxes.sbox.
 */
package com.ralvelor.codec;

public final class TableMath {
    public static int stateA;
    public static int stateB;
    public static int stateC;
    public static final Object lock = new Object();

    public static void reverse(int[] key) {
        for (int i = 0; i < key.length / 2; i++) {
            int t = key[i];
            key[i] = key[key.length - i - 1];
            key[key.length - i - 1] = t;
        }
    }

    // Round function over the four substitution tables.
    public static int mix(int x) {
        // Each table needs 256 entries; x >>> 24 keeps the top-byte index unsigned, in 0..255.
        int[][] tables = CipherTables.Boxes.sbox;
        return ((tables[0][x >>> 24] + tables[1][(x >>> 16) & 0xFF]) ^ tables[2][(x >>> 8) & 0xFF])
                + tables[3][x & 0xFF];
    }
}
