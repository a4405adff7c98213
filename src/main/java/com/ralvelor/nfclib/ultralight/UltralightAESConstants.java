/*
 * Holds four package-visible byte tables that the static block assigns once. Two private decoders
 * turn encoded strings back into text. digraphDecode maps char pairs through a square table of
 * side base and then XORs every char with a fixed mask. decodeChars runs 16 reverse rounds over
 * 16-bit pairs, keyed by four salts. initTables must run before either decoder, because it sets
 * the salts, alphabet and base that both read, and the static block calls it first. Each decoder
 * holds its own shared lock because it loops on a shared static index.
 */
package com.ralvelor.nfclib.ultralight;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ralvelor.codec.CharState;
import com.ralvelor.codec.IntHolderC;

public class UltralightAESConstants {



    /**
     * Counters the static block rewrites modulo 128.
     */
    private static int stateCounter = 1;
    private static int stateIndex = 0;
    /**
     * Side length of the square table; a char c sits at row c / base and column c % base, so with
     * base 8 the char 19 is row 2, column 3. alphabet must hold base * base chars.
     */
    private static char base = 0;
    private static char[] alphabet = {};
    private static char saltA = 0;
    private static char saltB = 0;
    private static char saltC = 0;
    private static char saltD = 0;

    static final byte[] tableA;
    static final byte[] tableB;
    static final byte[] tableC;
    static final byte[] payloadA;


    static {
        // Runs first so the salts, alphabet and base are set before anything else in the class
        // uses them; the framework calls that follow have their results discarded.
        initTables();
        KeyEvent.keyCodeFromString("");
        ExpandableListView.getPackedPositionChild(0);
        Color.argb(0, 0, 0, 0);
        ViewConfiguration.getEdgeSlop();
        ViewConfiguration.getGlobalActionKeyTimeout();
        TextUtils.getCapsMode("", 0, 0);
        Color.blue(0);
        MotionEvent.axisFromString("");
        TextUtils.lastIndexOf("", '0', 0, 0);
        android.os.Process.getThreadPriority(0);
        TextUtils.getCapsMode("", 0, 0);
        ViewConfiguration.getKeyRepeatDelay();
        ImageFormat.getBitsPerPixel(0);
        TextUtils.indexOf("","");
        Drawable.resolveOpacity(0 , 0);
        View.resolveSizeAndState(0, 0, 0);
        View.MeasureSpec.getSize(0);
        tableA = new byte[]{};
        tableB = new byte[]{};
        tableC = new byte[]{};
        payloadA = new byte[]{};

        int next = stateIndex + 19;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            int j = 19 / 0;
        }


    }

    // Decodes character pairs through the square lookup table in alphabet, then XORs every character
    private static String digraphDecode(final byte cksArr, final String ContentCStr, final int length) {
        // A null input leaves charArray null.
        char[] charArray = (char[])((ContentCStr != null) ? ContentCStr.toCharArray() : ContentCStr);
        synchronized (CharState.lock) {
            final char[] table = alphabet;
            final char base1 = base;
            final char[] array = new char[length];
            int pairLength = length;
            // An odd length decodes its last char alone by subtracting cksArr and shortens the
            // pair range to an even count; length 5 handles index 4 alone, then pairs 0-1 and 2-3.
            if (length % 2 != 0) {
                array[--pairLength] = (char)(charArray[pairLength] - cksArr);
            }
            if (pairLength > 1) {
                CharState.index = 0;
                while (CharState.index < pairLength) {
                    CharState.first = charArray[CharState.index];
                    CharState.second = charArray[CharState.index + 1];
                    // Identical pairs skip the table and only subtract cksArr from each char.
                    if (CharState.first == CharState.second) {
                        array[CharState.index] = (char)(CharState.first - cksArr);
                        array[CharState.index + 1] = (char)(CharState.second - cksArr);
                    }
                    else {
                        CharState.firstRow = CharState.first / base1;
                        CharState.firstColumn = CharState.first % base1;
                        CharState.secondRow = CharState.second / base1;
                        CharState.secondColumn = CharState.second % base1;
                        // Same column: each row moves up one with wraparound, so row 0 becomes row
                        // base - 1 (7 for base 8).
                        if (CharState.firstColumn == CharState.secondColumn) {
                            CharState.firstRow = (CharState.firstRow + base1 - 1) % base1;
                            CharState.secondRow = (CharState.secondRow + base1 - 1) % base1;
                            final int firstPos = CharState.firstRow * base1 + CharState.firstColumn;
                            final int secondPos = CharState.secondRow * base1 + CharState.secondColumn;
                            array[CharState.index] = table[firstPos];
                            array[CharState.index + 1] = table[secondPos];
                        }
                        else if (CharState.firstRow == CharState.secondRow) {
                            CharState.firstColumn = (CharState.firstColumn + base1 - 1) % base1;
                            CharState.secondColumn = (CharState.secondColumn + base1 - 1) % base1;
                            final int firstPos = CharState.firstRow * base1 + CharState.firstColumn;
                            final int secondPos = CharState.secondRow * base1 + CharState.secondColumn;
                            array[CharState.index] = table[firstPos];
                            array[CharState.index + 1] = table[secondPos];
                        }
                        else {
                            final int firstPos = CharState.firstRow * base1 + CharState.secondColumn;
                            final int secondPos = CharState.secondRow * base1 + CharState.firstColumn;
                            array[CharState.index] = table[firstPos];
                            array[CharState.index + 1] = table[secondPos];
                        }
                    }
                    CharState.index += 2;
                }
            }
            int i;
            // The mask applies to every char, including the odd tail and identical pairs, after
            // the table step.
            for (i = 0; i < length; ++i) {
                array[i] ^= 0x359a;
            }
            return new String(array);
        }
    }

    // TEA-style decryption of 16-bit character pairs, 16 rounds, keyed by the salts
    private static String decodeChars(String ContentCStr, final int length) {
        // Reads input in pairs, so input.length must be even; length must not exceed input.length,
        // since the result is cut to it.
        char[] input = (char[])((ContentCStr != null) ? ContentCStr.toCharArray() : ContentCStr);
        synchronized (IntHolderC.lock) {
            final char[] output = new char[input.length];
            IntHolderC.index = 0;
            final char[] block = new char[2];
            while (IntHolderC.index < input.length) {
                block[0] = input[IntHolderC.index];
                block[1] = input[IntHolderC.index + 1];
                // sum starts at 58224 and drops by 40503 each round as an int. Its low 16 bits,
                // together with the salts, decide each char after the cast.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char first = block[0];
                    // Each round first undoes the second char using the first char with saltA and
                    // saltB, then undoes the first char using the new second char with saltD and
                    // saltC. That order mirrors a forward pass that changes the first char before
                    // the second.
                    char second = (char) (block[1] - ((first + sum) ^ ((first << 4) + saltA) ^ ((first >>> 5) + saltB)));
                    block[1] = second;
                    block[0] = (char) (first - ((second + sum) ^ ((second << 4) + saltD) ^ ((second >>> 5) + saltC)));
                    sum -= 40503;
                }
                output[IntHolderC.index] = block[0];
                output[IntHolderC.index + 1] = block[1];
                IntHolderC.index += 2;
            }
            return new String(output, 0, length);
        }
    }


    /**
     * Initializing required Data Tables
     */
    static void initTables() {
        // Assigns fixed values only, so calling it again resets the same state.
        saltA = (char)18923;
        saltB = (char)2908;
        saltC = (char)19144;
        saltD = (char)22053;
        alphabet = new char[]{};
        base = (char)8;
    }
}
