/*
 * Builds the CardDetails record for a Plus card in security level 3 on top of AbstractPlusCard. It
 * fills vendor, delivery type and name, copies UID, ATQA, SAK, max transceive length and
 * historical bytes from the reader's protocol details, and maps memorySize to a byte count. It
 * then detects the current security level, stores it in the inherited field, and sets a text label
 * for SL3 or SL0 built by decodeReversed.
 */
package com.ralvelor.nfclib.plus;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.ralvelor.codec.IntCounters;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.ProtocolDetails;
import com.ralvelor.nfclib.TotalMemSize;

final class PlusSL3Card extends AbstractPlusCard implements IPlusSL3 {

    protected PlusSL3Card(CustomModules customModules) {
        super(customModules);
    }

    @Override
    public final IPlus.CardDetails getCardDetails() {
        IPlus.CardDetails details = new IPlus.CardDetails();
        details.vendorID = 0x4;
        details.deliveryType = getDeliveryType();
        details.cardName = getCardName();
        ProtocolDetails protocolDetails = getReader().getProtocolDetails();
        // Without protocol details, the UID, ATQA, SAK, length and historical-byte fields keep
        // their CardDetails defaults.
        if (protocolDetails != null) {
            details.uid = protocolDetails.uid;
            details.atqa = protocolDetails.atqa;
            details.sak = protocolDetails.sak;
            details.maxTranscieveLength = protocolDetails.maxTransceiveLength;
            details.historicalBytes = protocolDetails.historicalBytes;
        }
        // FourK maps to 4096 bytes; sizes other than FourK and TwoK leave totalMemory unset.
        if (this.memorySize == TotalMemSize.FourK) {
            details.totalMemory = 4096;
        } else if (this.memorySize == TotalMemSize.TwoK) {
            int num = counter + 105;
            state = num % 128;
            details.totalMemory = num % 2 == 0 ? 0x74e1 : 2048;
        }
        IPlus.SecurityLevel level = detectSecurityLevel();
        // Calling getCardDetails refreshes the stored securityLevel as a side effect.
        this.securityLevel = level;
        if (level == IPlus.SecurityLevel.SL3) {
            // Only SL3 and SL0 get a label; any other level leaves the details' securityLevel text
            // unset.
            details.securityLevel = decodeReversed("", (android.os.Process.myTid() >> 22) + 2, true, TextUtils.getOffsetBefore("", 0) + 258, View.resolveSizeAndState(0, 0, 0) + 16).intern();
        } else if (level == IPlus.SecurityLevel.SL0) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            details.securityLevel = decodeReversed("", (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 6, false, 258 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), View.MeasureSpec.getMode(0) + 16).intern();
            state = (counter + 75) % 128;
        }
        int num2 = counter + 17;
        state = num2 % 128;
        if (num2 % 2 != 0) return details;
        throw null;
    }

    // Shifts each char by the offset, rotates left by the given count and optionally reverses the result
    private static String decodeReversed(String param, int rotation, boolean reverse, int cInt, int bytesIntValueObf) {
        char[] source = param != null ? param.toCharArray() : null;
        // index, current and shift are shared statics in IntCounters, so the lock keeps concurrent
        // decodes apart.
        synchronized (IntCounters.table) {
            char[] out = new char[bytesIntValueObf];
            IntCounters.index = 0;
            while (IntCounters.index < bytesIntValueObf) {
                IntCounters.current = source[IntCounters.index];
                // Each output char is the source char plus cInt minus offset; for example 'A' (65)
                // with cInt 258 gives 65 + 258 - 166 = 157.
                out[IntCounters.index] = (char) (IntCounters.current + cInt);
                out[IntCounters.index] -= offset;
                IntCounters.index = IntCounters.index + 1;
            }
            if (rotation > 0) {
                IntCounters.shift = rotation;
                char[] copy = new char[bytesIntValueObf];
                System.arraycopy(out, 0, copy, 0, bytesIntValueObf);
                // Moves the first shift chars to the end: with length 4 and rotation 1, "abcd"
                // becomes "bcda".
                System.arraycopy(copy, 0, out, bytesIntValueObf - IntCounters.shift, IntCounters.shift);
                System.arraycopy(copy, IntCounters.shift, out, 0, bytesIntValueObf - IntCounters.shift);
            }
            if (reverse) {
                char[] reversed = new char[bytesIntValueObf];
                IntCounters.index = 0;
                while (IntCounters.index < bytesIntValueObf) {
                    // Fills reversed back to front, so "bcda" becomes "adcb".
                    reversed[IntCounters.index] = out[bytesIntValueObf - IntCounters.index - 1];
                    IntCounters.index++;
                }
                out = reversed;
            }
            return new String(out);
        }
    }

    /**
     * offset is the amount subtracted from every char in decodeReversed; counter and state are
     * stepped modulo 128 in getCardDetails.
     */
    private static int counter = 0,
            state = 1,
            offset = 0xa6;
}
