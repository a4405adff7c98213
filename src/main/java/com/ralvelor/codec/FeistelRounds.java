/*
 * Runs a Feistel-style block cipher on two 32-bit halves, using a per-round key array and four
 * 256-entry lookup tables, and writes the result into out.
 */
package com.ralvelor.codec;

public class FeistelRounds {
    /**
     * Reverses in place; running it twice restores the original order, which crypt relies on.
     */
    private static void reverse(int[] key) {
        for (int i = 0; i < key.length / 2; i++) {
            int t = key[i];
            key[i] = key[key.length - i - 1];
            key[key.length - i - 1] = t;
        }
    }

    // Runs the Feistel rounds over one block; the key schedule is reversed while decrypting.
    public static void crypt(int in0, int in1, boolean encrypt, int rounds, int[] key, int[][] tables, int[] out) {
        int l = in0;
        int r = in1;

        if (!encrypt) {
            reverse(key);
        }

        for (int i = 0; i < rounds; i++) {
            int xored = l ^ key[i];
            // Key must hold at least rounds entries plus the two whitening entries; >>> keeps the
            // top byte in 0..255.
            int f = ((tables[0][xored >>> 24] + tables[1][(xored >>> 16) & 0xFF]) ^ tables[2][(xored >>> 8) & 0xFF])
                    + tables[3][xored & 0xFF];
            f = r ^ f;
            r = xored;
            l = f;
        }

        // The last two key entries whiten both halves after the rounds.
        l = l ^ key[key.length - 2];
        r = r ^ key[key.length - 1];

        // Restores the caller's key order so the same array gives the same schedule next time.
        if (!encrypt) {
            reverse(key);
        }

        // Halves are written swapped, undoing the swap done by the last round.
        out[0] = r;
        out[1] = l;
    }
}
