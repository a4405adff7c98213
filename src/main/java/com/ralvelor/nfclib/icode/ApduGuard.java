/*
 * Checks the one-byte request option that the card commands pass along, by testing single bits:
 * 0x02 (bit 1), 0x04 (bit 2), 0x10 (bit 4), 0x20 (bit 5) and 0x40 (bit 6). The public checks
 * combine these tests and throw UsageException when the required combination is absent. The
 * exception message is built by decodeString from decodeTable. All methods share the static
 * counters int_TRUE and int_FALSE. Each call moves them modulo 128, and some branches depend on
 * whether a counter is odd or even, so a test's outcome can depend on earlier calls.
 */
package com.ralvelor.nfclib.icode;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.ralvelor.codec.IntHolderC;
import com.ralvelor.nfclib.exceptions.UsageException;

final class ApduGuard {
    private static int int_TRUE = 1;
    private static int int_FALSE = 0;
    /**
     * Lookup table and subtracted offset that decodeString reads. Both are fixed here.
     */
    private static char[] decodeTable = {};
    private static int test = 174;
    /**
     * These flags select the decodeString branch. With both set to true, the byte-array branch is
     * always the one taken.
     */
    private static boolean boolean_FALSE = true;
    private static boolean boolean_TRUE = true;

    /**
     * Returns the payload itself only when isBit5WithoutBit2 reports true and checkPayload accepts
     * the payload. Otherwise it returns an empty array, never null.
     */
    static byte[] elemGuardProdRequrdP(final byte sOption,
            final byte[] payload) {
        byte[] returndata = new byte[0];

        int_FALSE = (int_TRUE + 25) % 128;

        // For example, 0x20 has bit 5 set and bit 2 clear, so the payload is checked. 0x24 has bit
        // 2 set, so the empty array is returned.
        if (isBit5WithoutBit2(sOption)) {
            checkPayload(payload);
            int_TRUE = (int_FALSE + 3) % 128;
            returndata = payload;
        }

        return returndata;
    }

    // Accepts only a non-null payload of the expected length.
    private static void checkPayload(final byte[] payload) {
        int counter = int_TRUE;
        final int next = counter + 33;
        int_FALSE = next % 128;
        if (next % 2 != 0) {
            int trap = 6 / 0;
        }
        if (payload != null) {
            counter += 17;
            int_FALSE = counter % 128;
            // The required length follows the parity of counter: odd needs 7 bytes, even needs 8.
            // For example, int_TRUE of 2 gives counter 19, so only a 7-byte payload passes.
            if (counter % 2 != 0 ? payload.length == 7 : payload.length == 8) {
                return;
            }
        }
        // Reached for a null payload or one of the wrong length.
        throw new UsageException(decodeString(127 - (ViewConfiguration.getJumpTapTimeout() >> 16), null, null,
                "").intern());
    }

    private static boolean isBit5WithoutBit2(final byte sOption) {
        final int i = int_TRUE + 9;
        int_FALSE = i % 128;
        if (i % 2 != 0) {
            isBit2Set(sOption);
            throw null;
        }
        final boolean bit2Set = isBit2Set(sOption);
        boolean result = false;
        // Tests the 0x20 mask, and only when isBit2Set reported false.
        if (!bit2Set && (sOption & 0x20) == 0x20) {
            final int i1 = int_FALSE + 91;
            int i2 = i1 % 128;
            int_TRUE = i2;
            if (i1 % 2 != 0) {
                result = true;
            }
            i2 += 57;
            int_FALSE = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return result;
        }
        return false;
    }

    /**
     * Tests mask 0x04. The result does not depend on the counters, which are only advanced.
     */
    private static boolean isBit2Set(final byte sOption) {
        int i = int_FALSE;
        int i1 = (i + 85) % 128;
        int_TRUE = i1;
        if ((sOption & 0x04) == 4) {
            i += 95;
            int_TRUE = i % 128;
            return true;
        }
        i1 += 35;
        int_FALSE = i1 % 128;
        return false;
    }

    /**
     * Tests mask 0x20. For example, 0x22 gives true and 0x02 gives false.
     */
    static boolean isBit5Set(final byte sOption) {
        int i = (int_FALSE + 65) % 128;
        int_TRUE = i;
        if ((sOption & 0x20) == 0x20) {
            return true;
        }
        i += 73;
        int_FALSE = i % 128;
        return false;
    }

    /**
     * Tests mask 0x10, but it reports true only when int_FALSE + 1 is odd. With int_FALSE at 0, an
     * option of 0x10 gives true; at 1, it gives false.
     */
    static boolean isBit4Set(final byte sOption) {
        boolean result = false;
        if ((sOption & 0x10) == 16) {
            int i = int_FALSE;
            final int i1 = i + 1;
            int_TRUE = i1 % 128;
            if (i1 % 2 != 0) {
                result = true;
            }
            i += 71;
            int_TRUE = i % 128;
        }
        return result;
    }

    /**
     * Tests mask 0x40 and advances int_TRUE on either path.
     */
    static boolean isBit6Set(final byte sOption) {
        int i = int_FALSE;
        int_TRUE = (i + 27) % 128;
        if ((sOption & 0x40) == 0x40) {
            i += 65;
            int_TRUE = i % 128;
            return true;
        }
        i += 77;
        int_TRUE = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return false;
    }

    /**
     * Tests mask 0x02.
     */
    private static boolean isBit1Set(final byte sOption) {
        int i = (int_FALSE + 33) % 128;
        int_TRUE = i;
        if ((sOption & 2) == 2) {
            int_FALSE = (i + 77) % 128;
            i += 73;
            int_FALSE = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes when bit 5 (0x20) or bit 1 (0x02) is set. Because of short-circuiting, isBit1Set runs
     * only when bit 5 is clear. For example, 0x20 and 0x02 pass, while 0x04 throws UsageException.
     */
    static void requireBit1OrBit5(final byte sOption) {
        int_TRUE = (int_FALSE + 77) % 128;
        if (!isBit5Set(sOption) && !isBit1Set(sOption)) {
            throw new UsageException(decodeString((KeyEvent.getMaxKeyCode() >> 16) + 127, null, null,
                    "").intern());
        }
        int_TRUE = (int_FALSE + 43) % 128;
    }

    /**
     * Requires bit 2 (0x04). Without it, the call throws UsageException.
     */
    static void Bit2CheckInt(final byte sOption) {
        final int i = int_FALSE + 51;
        int_TRUE = i % 128;
        if (i % 2 == 0) {
            isBit2Set(sOption);
            throw null;
        }
        if (!isBit2Set(sOption)) {
            throw new UsageException(decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 127, null, null,
                    "").intern());
        }
        final int i1 = int_TRUE + 41;
        int_FALSE = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Requires bit 5 (0x20). Without it, the call throws UsageException.
     */
    static void BitBit5CheckInt(final byte sOption) {
        int_FALSE = (int_TRUE + 57) % 128;
        if (!isBit5Set(sOption)) {
            throw new UsageException(decodeString(126 - TextUtils.indexOf("", '0'), null, null,
                    "").intern());
        }
        final int i = int_FALSE + 125;
        int_TRUE = i % 128;
        if (i % 2 == 0) {
            int trap = 97 / 0;
        }
    }

    // Rejects an option with bit 4 set.
    static void Bit4CheckInt(final byte sOption) {
        final int i = int_TRUE + 43;
        int_FALSE = i % 128;
        if (i % 2 != 0) {
            isBit4Set(sOption);
            throw null;
        }
        if (isBit4Set(sOption)) {
            throw new UsageException(decodeString(TextUtils.indexOf("", "", 0, 0) + 127, null, null,
                    "").intern());
        }
        int_TRUE = (int_FALSE + 29) % 128;
    }

    /**
     * Passes when isBit4Set or isBit5Set reports true. 0x20 always passes, but 0x10 alone passes
     * only when isBit4Set's counter condition holds.
     */
    static void Bit4Bit5Check(final byte sOption) {
        int_TRUE = (int_FALSE + 27) % 128;
        if (!isBit4Set(sOption) && !isBit5Set(sOption)) {
            throw new UsageException(decodeString(TextUtils.getTrimmedLength("") + 127, null, null,
                    "").intern());
        }
        int_TRUE = (int_FALSE + 93) % 128;
    }

    // Decodes an obfuscated string through the lookup table.
    private static String decodeString(int int_code1, String string_code2,
            int[] int_codes, String string_code1) {
        try {
            // Only string_code1 feeds the branch that is taken. Every caller passes an empty
            // string and null for the other inputs, so the decoded length equals the byte length.
            final byte[] bytes = (string_code1 != null) ? string_code1.getBytes("") : null;
            final char[] chars = (string_code2 != null) ? string_code2.toCharArray() : null;
            String result;
            // Held because the loop uses the shared static index and length fields of IntHolderC
            // as its counters.
            synchronized (IntHolderC.lock) {
                final char[] table = decodeTable;
                final int offset = test;
                if (boolean_FALSE) {
                    final char[] decoded = new char[IntHolderC.length = bytes.length];
                    IntHolderC.index = 0;
                    while (IntHolderC.index < IntHolderC.length) {
                        final int position = IntHolderC.index;
                        // Characters are written in reverse. Output position p reads input byte
                        // length-1-p, shifted by int_code1 into the table, and the offset is
                        // subtracted.
                        decoded[position] = (char) (table[bytes[IntHolderC.length - 1 - position] + int_code1] - offset);
                        IntHolderC.index = position + 1;
                    }
                    return new String(decoded);
                }
                if (boolean_TRUE) {
                    final char[] decoded = new char[IntHolderC.length = chars.length];
                    IntHolderC.index = 0;
                    while (IntHolderC.index < IntHolderC.length) {
                        final int position = IntHolderC.index;
                        decoded[position] = (char) (table[chars[IntHolderC.length - 1 - position] - int_code1] - offset);
                        IntHolderC.index = position + 1;
                    }
                    return new String(decoded);
                }
                final char[] decoded = new char[IntHolderC.length = int_codes.length];
                IntHolderC.index = 0;
                while (IntHolderC.index < IntHolderC.length) {
                    final int position = IntHolderC.index;
                    decoded[position] = (char) (table[int_codes[IntHolderC.length - 1 - position] - int_code1] - offset);
                    IntHolderC.index = position + 1;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
    
    /**
     * The unchecked cast to T lets a checked Throwable leave without a throws clause. The
     * RuntimeException return type lets callers write throw at the call site.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown)
            throws T{
                throw (T) thrown;
            }

}
