/*
 * Describes a Plus-family card that reports itself as PlusSL0 and is built on a reader supplied by
 * the caller. getCardDetails fills an IPlus.CardDetails from the reader's protocol details, the
 * stored memory size and the security level, and it also caches that level in the inherited
 * securityLevel field. The SL3 and SL0 labels are produced by decodeString from the static tables,
 * using state in CharKeys that is held under CharKeys.lock. logCounter and cryptoCounter are
 * static, so all instances share them.
 */
package com.ralvelor.nfclib.plus;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Process;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ralvelor.codec.CharKeys;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.ProtocolDetails;
import com.ralvelor.nfclib.TotalMemSize;

final class PlusSL0Card extends AbstractPlusCard implements IPlusSL0 {
    /**
     * Several methods read and rewrite these counters. Each stores a sum reduced mod 128, and the
     * parity of that sum picks a branch.
     */
    private static int logCounter = 0;
    private static int cryptoCounter = 1;

    /**
     * decodeString reads this table. base and offset shift the indexes and the first character
     * that it computes.
     */
    private static byte[] byteData = {27, 120, 39, -65, 29, 21, 0, -121, 41, 35, -73, -79, 26, -82, 26, -117, -25, 122, 34, -116, -108, 95, -38, 120, -122, 42, 48, -115, 49, -115, 0, 0};
    private static int offset = -38832517;
    private static int base = -380145988;
    /**
     * Read only when byteData is null.
     */
    private static short[] cryptoChars = null;
    private static int xorKey = 61;

    PlusSL0Card(CustomModules reader) {
        super(reader);
    }

    @Override
    public final IPlus.CardDetails getCardDetails() {
        IPlus.CardDetails details = new IPlus.CardDetails();
        details.vendorID = 4;
        details.deliveryType = getDeliveryType();
        details.cardName = getCardName();
        // If the reader returns no protocol details, uid, atqa, sak, transceive length and
        // historical bytes keep their default values.
        ProtocolDetails protocolInfo = getReader().getProtocolDetails();
        if (protocolInfo != null) {
            int i3 = cryptoCounter + 27;
            logCounter = i3 % 128;
            if (i3 % 2 != 0) {
                details.uid = protocolInfo.uid;
                details.atqa = protocolInfo.atqa;
                details.sak = protocolInfo.sak;
                details.maxTranscieveLength = protocolInfo.maxTransceiveLength;
                details.historicalBytes = protocolInfo.historicalBytes;
                throw null;
            } else {
                details.uid = protocolInfo.uid;
                details.atqa = protocolInfo.atqa;
                details.sak = protocolInfo.sak;
                details.maxTranscieveLength = protocolInfo.maxTransceiveLength;
                details.historicalBytes = protocolInfo.historicalBytes;
            }
        }
        // Only FourK and TwoK set totalMemory. Any other size leaves the field at its default.
        if (this.totalMemSize == TotalMemSize.FourK) {
            details.totalMemory = 4096;
        } else if (this.totalMemSize == TotalMemSize.TwoK) {
            int i6 = logCounter + 7;
            cryptoCounter = i6 % 128;
            if (i6 % 2 == 0) {
                details.totalMemory = 13494;
            } else {
                details.totalMemory = 2048;
            }
        }
        // The level is cached in the inherited field before it is mapped to a label. Levels other
        // than SL3 and SL0 leave the label unset.
        IPlus.SecurityLevel level = getSecurityLevel();
        securityLevel = level;
        if (level == IPlus.SecurityLevel.SL3) {
            // Each argument is a constant combined with the result of a platform call on a fixed
            // input. The decoded label is interned so that equal labels share one instance.
            int index = Process.getGidForName("") + 380145989;
            byte key = (byte) (-66 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            float maxVolume = AudioTrack.getMaxVolume();
            details.securityLevel = decodeString(index, key, 38832601 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)), -45 - Color.argb(0, 0, 0, 0), (short) (-110 - Color.blue(0))).intern();
        } else if (level == IPlus.SecurityLevel.SL0) {
            cryptoCounter = (logCounter + 23) % 128;
            int index = Drawable.resolveOpacity(0, 0) + 380146003;
            byte key = (byte) (MotionEvent.axisFromString("") + 37);
            float minVolume = AudioTrack.getMinVolume();
            details.securityLevel = decodeString(index, key, (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 38832600, -45 - View.resolveSizeAndState(0, 0, 0), (short) (-87 - TextUtils.indexOf("", "", 0, 0))).intern();
        }
        return details;
    }

    @Override
    public final CardType getType() {
        // Sets logCounter from cryptoCounter plus 5, mod 128. The parity of the unreduced sum
        // chooses the branch.
        int i = cryptoCounter + 5;
        logCounter = i % 128;
        if (i % 2 != 0) {
            CardType type = CardType.DESFireEV1;
            throw null;
        }
        return CardType.PlusSL0;
    }

    // Decodes an obfuscated string from the static byte/short tables.
    private static String decodeString(int offsetIndex, byte keyOffset, int baseOffset, int loopLimiter, short adjustment) {
        String result;
        // The CharKeys fields are shared static state, so the whole decode runs under
        // CharKeys.lock to keep concurrent calls from interleaving.
        synchronized (CharKeys.lock) {
            StringBuilder stringBuilder = new StringBuilder();
            int key = xorKey;
            // el1 is the output length. It is loopLimiter plus xorKey unless that sum is -1, in
            // which case i becomes 1 and the length is read from the table at base plus
            // offsetIndex, plus the key. For example, a loopLimiter of -45 with xorKey 61 gives a
            // length of 16, and the table is not consulted.
            int el1 = loopLimiter + key;
            int i = 0;
            if (el1 == -1) {
                i = 1;
            }
            if (i != 0) {
                byte[] data = byteData;
                if (data != null) {
                    el1 = (byte) (data[base + offsetIndex] + key);
                } else {
                    el1 = (short) (cryptoChars[base + offsetIndex] + key);
                }
            }
            // A length of zero or less skips the loop and returns the empty string.
            if (el1 > 0) {
                // The cursor starts at the far end of the slice and steps backward one entry per
                // character after the first.
                CharKeys.cursor = offsetIndex + el1 - 2 + base + i;
                // The first character comes from baseOffset plus offset alone, without reading the
                // table.
                CharKeys.current = (char) (baseOffset + offset);
                stringBuilder.append(CharKeys.current);
                CharKeys.previous = CharKeys.current;
                CharKeys.position = 1;
                while (CharKeys.position < el1) {
                    byte[] data = byteData;
                    if (data != null) {
                        byte value = data[CharKeys.cursor--];
                        // Each later character is the previous character plus the adjusted entry
                        // XORed with keyOffset, truncated to char, so every character depends on
                        // all those before it.
                        CharKeys.current = (char) (CharKeys.previous + ((byte) (value + adjustment) ^ keyOffset));
                    } else {
                        short value = cryptoChars[CharKeys.cursor--];
                        CharKeys.current = (char) (CharKeys.previous + ((short) (value + adjustment) ^ keyOffset));
                    }
                    stringBuilder.append(CharKeys.current);
                    CharKeys.previous = CharKeys.current;
                    CharKeys.position++;
                }
            }
            result = stringBuilder.toString();
        }
        return result;
    }
}
