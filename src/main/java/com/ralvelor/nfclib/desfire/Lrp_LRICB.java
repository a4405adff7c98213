/*
 * Encrypts and decrypts byte arrays in a counter-driven block mode whose per-block keys come from
 * evaluating counter nibbles with the inherited evaluation methods. Each run first evaluates the
 * counter's fixed high nibbles as a checkpoint. For each 16-byte block it then evaluates only the
 * low nibbles that change during the run to get a key, and passes the block and that key to
 * aesOperation. The counter goes up by one per block and wraps within its nibble length; padded
 * decryption strips the marked tail at the end. Static counters shared by all instances are
 * advanced along the way.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.ralvelor.codec.IntScratch;

import java.math.BigInteger;
import java.util.Arrays;

class Lrp_LRICB extends Lrp_Eval {
    private static boolean useKeyTable = true;
    // Control-flow state counters; their parity drives the guarded branches below.
    private static int opState = 0;
    private static int opCounter = 1;
    /**
     * Lookup table for decodeStringWithTable; together with tableOffset it maps each code to
     * table[code ± offset] - tableOffset.
     */
    private static char[] charTable = new char[0];
    private static boolean useCharArray = true;
    private static int tableOffset = 225;
    /**
     * Passed to generateSecretPlaintexts at construction and to rewindUpdatedKey at the start of
     * every doCrypt call.
     */
    private final int encryptionKeyIndex;

    public Lrp_LRICB(byte[] key, int encryptionKeyIndex) {
        super(key);
        this.encryptionKeyIndex = encryptionKeyIndex;
        this.generateSecretPlaintexts(encryptionKeyIndex);
    }

    /**
     * Encryption entry point. The counter bytes are read as an unsigned big-endian number of
     * counterNibbles nibbles.
     */
    public byte[] doEnc(byte[] counter, int counterNibbles, byte[] data, boolean padded) throws Exception {
        opState = (opCounter + 113) % 128;
        byte[] result = this.doCrypt(counter, counterNibbles, data, padded, true);
        int next = opCounter + 125;
        opState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }

        return result;
    }

    public byte[] doDec(byte[] counter, int counterNibbles, byte[] data, boolean padded) throws Exception {
        int next = opState + 89;
        opCounter = next % 128;
        return next % 2 == 0
                ? this.doCrypt(counter, counterNibbles, data, padded, false)
                : this.doCrypt(counter, counterNibbles, data, padded, false);
    }

    private byte[] doCrypt(byte[] counter, int counterNibbles, byte[] data, boolean padded, boolean encrypt) throws Exception {
        // Validation runs first, so unpadded input that is empty or not whole blocks fails before
        // any key work.
        validateInput(data, padded);
        BigInteger counterValue = new BigInteger(1, counter);
        int numBlocks = getNumBlocks(data, padded, encrypt);
        int numChangingNibbles = getNumChangingNibbles(counterNibbles, data, counterValue, numBlocks);
        byte[] output = new byte[numBlocks << 4];
        this.rewindUpdatedKey(this.encryptionKeyIndex);
        // This doEval covers counterNibbles - numChangingNibbles nibbles and becomes the
        // checkpoint; each block's doEval then covers only numChangingNibbles. An 8-nibble counter
        // with 2 changing gives 6 here and 2 per block.
        this.setCheckpoint(this.doEval(counter, counterNibbles - numChangingNibbles, false));

        for (int block = 0; block < numBlocks; ++block) {
            // remaining drops below 16 only on the last block. With padded encryption it can be 0,
            // and the empty slice is then padded to a whole block.
            int remaining = data.length - (block << 4);
            byte[] transformed = LRP_LRICB_FinalTransformation(Arrays.copyOfRange(data, block << 4, (block << 4) + Math.min(remaining, 16)), this.doEval(getReducedIV(counterValue, numChangingNibbles), numChangingNibbles, true), encrypt);
            System.arraycopy(transformed, 0, output, block << 4, 16);
            counterValue = counterValue.add(BigInteger.ONE);
            // The counter wraps to zero once it no longer fits in its nibble length.
            if (counterValue.bitLength() > counterNibbles << 2) {
                // With 8 nibbles, 0xFFFFFFFF + 1 has bit length 33 > 32, so the counter restarts
                // at 0.
                counterValue = BigInteger.ZERO;
                opCounter = (opState + 17) % 128;
            }
        }

        if (!encrypt) {
            int next = opState + 21;
            opCounter = next % 128;
            if (next % 2 == 0) {
                throw null;
            }

            if (padded) {
                output = this.stripPadding(output);
            }
        }

        return output;
    }

    /**
     * Counts bytes from the end up to and including the last 0x80: for a tail of 41 80 00 00 the
     * count is 3 and three bytes are dropped. If there is no 0x80, or it is the first byte, the
     * count equals the length and an empty array is returned.
     */
    private byte[] stripPadding(byte[] data) {
        int position = data.length - 1;
        int paddingLength = 0;
        for (; position >= 0; position--) {
            paddingLength++;
            if (data[position] == -128) {
                break;
            }
        }

        byte[] result;
        if (data.length == paddingLength) {
            opCounter = (opState + 103) % 128;
            result = new byte[0];
        } else {
            result = Arrays.copyOfRange(data, 0, data.length - paddingLength);
            opState = (opCounter + 79) % 128;
        }

        return result;
    }

    /**
     * A block shorter than 16 bytes gets a marker byte right after its data and zeros after that;
     * an empty block becomes the marker followed by zeros. aesOperation then runs with the
     * per-block key in the chosen direction.
     */
    private byte[] LRP_LRICB_FinalTransformation(byte[] block, byte[] key, boolean encrypt) {
        byte[] input = new byte[16];
        if (block.length < 16) {
            int next = opCounter + 93;
            opState = next % 128;
            if (next % 2 != 0) {
                input[block.length] = 8;
            } else {
                input[block.length] = -128;
            }
        }

        if (block.length > 0) {
            System.arraycopy(block, 0, input, 0, block.length);
            opCounter = (opState + 55) % 128;
        }

        return aesOperation(key, input, encrypt);
    }

    private byte[] getReducedIV(BigInteger counterValue, int nibbles) {
        opCounter = (opState + 85) % 128;
        // Keeps only the low nibbles: 0x12ABC with 3 nibbles gives 0xABC.
        BigInteger reduced = counterValue.mod(BigInteger.valueOf(2L).pow(nibbles << 2));
        int skip = 1;
        // An odd nibble count does not fill whole bytes, so the value is shifted left before
        // packing.
        if ((nibbles & 1) == 1) {
            int next = opState + 57;
            opCounter = next % 128;
            reduced = reduced.shiftLeft(next % 2 == 0 ? 3 : 4);
        }

        // size is the nibble count rounded up to bytes. toByteArray may add a leading 0x00 sign
        // byte, which skip drops when the array is longer than size, and the rest is
        // right-aligned. For example, 0xABC shifted by 4 is 0xABC0, giving bytes 00 AB C0 with
        // size 2, so AB C0 lands at offset 0.
        int size = (nibbles + 1) / 2;
        byte[] result = new byte[size];
        byte[] reducedBytes = reduced.toByteArray();
        if (reducedBytes.length <= size) {
            skip = 0;
        }

        int destination = size - reducedBytes.length + skip;

        try {
            System.arraycopy(reducedBytes, skip, result, destination, reducedBytes.length - skip);
        } catch (Exception e) {
            System.out.println(decodeStringWithTable(126 - TextUtils.lastIndexOf("", '0', 0, 0), null, null, "").intern());
            return result;
        }

        opCounter = (opState + 29) % 128;
        return result;
    }

    private static int getNumChangingNibbles(int maxNibbles, byte[] data, BigInteger counterValue, int numBlocks) throws Exception {
        opState = (opCounter + 75) % 128;
        // XORing the counter with the counter after numBlocks increments marks every bit that
        // changes; its bit length rounded up to nibbles is the count, capped at maxNibbles. For
        // counter 0x0F and 2 blocks: 0x0F ^ 0x11 = 0x1E, which has 5 bits, and (5 + 3) / 4 = 2
        // nibbles.
        int changing = (counterValue.xor(counterValue.add(BigInteger.valueOf((long) numBlocks))).bitLength() + 3) / 4;
        if (changing > maxNibbles) {
            int next = opCounter + 7;
            opState = next % 128;
            if (next % 2 != 0) {
                int trap = 36 / 0;
            }
        } else {
            maxNibbles = changing;
        }

        int next = opCounter + 75;
        opState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }

        return maxNibbles;
    }

    private static int getNumBlocks(byte[] data, boolean padded, boolean encrypt) {
        int numBlocks;
        if (!padded || !encrypt) {
            numBlocks = (data.length + 15) / 16;
            opCounter = (opState + 73) % 128;
        } else {
            int next = opCounter + 53;
            opState = next % 128;
            // The form (data.length + 16) / 16 always leaves room for padding: 20 bytes give 2
            // blocks, and 32 bytes give 3, so a full padding block follows.
            numBlocks = next % 2 != 0 ? data.length + 75 : (data.length + 16) / 16;
        }

        return numBlocks;
    }

    private static void validateInput(byte[] data, boolean padded) throws Exception {
        if (data.length == 0) {
            int next = opCounter + 99;
            opState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            // Empty input passes only when padded, because the padding alone then fills one block.
            if (!padded) {
                throw new Exception(decodeStringWithTable(127 - (ViewConfiguration.getJumpTapTimeout() >> 16), null, null, "").intern());
            }
        }

        if (!padded) {
            opCounter = (opState + 57) % 128;
            if (data.length % 16 != 0) {
                throw new Exception(decodeStringWithTable(Color.rgb(0, 0, 0) + 16777343, null, null, "").intern());
            }
        }

    }

    // Decodes an obfuscated string constant through charTable; the shared state lives in IntScratch under its lock.
    private static String decodeStringWithTable(int offset, String encodedChars, int[] encodedCodes, String encodedBytes) {
        try {
            byte[] bytes = encodedBytes != null ? encodedBytes.getBytes("") : null;
            char[] chars = encodedChars != null ? encodedChars.toCharArray() : null;
            synchronized (IntScratch.lock) {
                char[] table = charTable;
                int shift = tableOffset;
                // The encoded form is chosen by flags in the order bytes, then chars, then int
                // codes. Every loop fills the output front to back while reading the input back to
                // front, so the text comes out in reverse of its encoded order.
                if (useKeyTable) {
                    char[] decoded = new char[IntScratch.length = bytes.length];
                    IntScratch.index = 0;
                    while (IntScratch.index < IntScratch.length) {
                        int position = IntScratch.index;
                        decoded[position] = (char) (table[bytes[IntScratch.length - 1 - position] + offset] - shift);
                        IntScratch.index = position + 1;
                    }
                    return new String(decoded);
                }

                if (useCharArray) {
                    char[] decoded = new char[IntScratch.length = chars.length];
                    IntScratch.index = 0;
                    while (IntScratch.index < IntScratch.length) {
                        int position = IntScratch.index;
                        decoded[position] = (char) (table[chars[IntScratch.length - 1 - position] - offset] - shift);
                        IntScratch.index = position + 1;
                    }
                    return new String(decoded);
                }

                char[] decoded = new char[IntScratch.length = encodedCodes.length];
                IntScratch.index = 0;
                while (IntScratch.index < IntScratch.length) {
                    int position = IntScratch.index;
                    decoded[position] = (char) (table[encodedCodes[IntScratch.length - 1 - position] - offset] - shift);
                    IntScratch.index = position + 1;
                }
                return new String(decoded);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
