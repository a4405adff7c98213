/*
 * Presents a PlusSL1 card through the classic card interface by forwarding most operations to an
 * IMFClassic delegate that is fixed at construction. These include sector and block arithmetic,
 * key A/B authentication, block reads and writes, value operations, and UID and identification
 * queries; when the delegate is null, they throw NotSupportedException. A few methods work without
 * the delegate: transceive uses the base class, getReader falls back to the reader from
 * cardContext, getType and getPlusType return constants, and doOriginalityCheck sends an empty
 * APDU through sendEmptyApdu before calling verifyOriginality. Public methods also advance two
 * static counters, shared by every instance, whose parity picks between branches. Exception
 * messages come from decodeString, which rebuilds text from a character table that the static
 * initializer fills through loadTable.
 */
package com.ralvelor.nfclib.plus;

import com.ralvelor.codec.SeedState;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.classic.IMFClassic;
import com.ralvelor.nfclib.exceptions.NotSupportedException;
import com.ralvelor.nfclib.exceptions.PICCException;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.ralvelor.nfclib.interfaces.ICard;
import com.ralvelor.nfclib.interfaces.IKeyData;
import com.ralvelor.nfclib.interfaces.IReader;

import java.nio.ByteBuffer;

/**
 * No method reassigns the delegate, so the constructor that was chosen decides once, for the life
 * of the instance, whether the forwarded operations can work.
 */
final class PlusSL1Adapter extends PlusCardBase implements IPlusSL1 {
    /**
     * Holds 630 chars once loadTable has run; decodeString copies slices out of it and never
     * writes back, so the contents stay as loaded.
     */
    private static char[] cryptoTable;
    // Control-flow counters; their parity selects the branches below.
    private static int flowCounter;
    /**
     * Being static, the pair is shared by calls on every instance; each update adds a constant and
     * keeps the remainder mod 128, so from non-negative starts both stay within 0 to 127.
     */
    private static int flowCheck;
    /**
     * Null when built with the single-argument constructor; most methods then throw
     * NotSupportedException instead of forwarding.
     */
    private IMFClassic delegate;

    static {
        flowCheck = 1;
        // The table has to be filled here, at class load, before any decodeString call builds an
        // exception message from it.
        loadTable();
        // With flowCounter at its default 0, i is 85, so flowCheck becomes 85 and the odd parity
        // skips the branch below.
        int i = flowCounter + 85;
        flowCheck = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Leaves no delegate, so the instance can still transceive through the base class and report
     * its type, while classic operations throw NotSupportedException.
     */
    public PlusSL1Adapter(CustomModules modules) {
        super(modules);
        this.delegate = null;
    }

    /**
     * The given classic card receives the forwarded operations for the life of this adapter;
     * passing null gives the same behavior as the other constructor.
     */
    public PlusSL1Adapter(CustomModules modules, IMFClassic classic) {
        super(modules);
        this.delegate = classic;
    }

    @Override
    public final boolean isFNUID(byte[] uid) {
        // On a first call right after class load, flowCheck is 85, so this stores (85 + 125) % 128
        // = 82 in flowCounter.
        flowCounter = (flowCheck + 125) % 128;
        IMFClassic classic = this.delegate;
        if (classic == null) {
            // Checked before forwarding, so a missing delegate fails with NotSupportedException
            // instead of a NullPointerException on the call below.
            throw new NotSupportedException(decodeString(false, new int[]{}, "").intern());
        }
        // The UID array goes to the delegate as given; no length or null check happens in this
        // method.
        boolean fnuid = classic.isFNUID(uid);
        flowCheck = (flowCounter + 97) % 128;
        return fnuid;
    }

    @Override
    public final boolean isRandomUID(byte[] uid) {
        flowCounter = (flowCheck + 79) % 128;
        IMFClassic classic = this.delegate;
        if (classic == null) {
            throw new NotSupportedException(decodeString(false, new int[]{}, "").intern());
        }
        boolean randomUID = classic.isRandomUID(uid);
        // Both updates here write flowCounter, so flowCheck is left as it was before the call.
        flowCounter = (flowCheck + 81) % 128;
        return randomUID;
    }

    @Override
    public final int getSectorCount() {
        flowCheck = (flowCounter + 91) % 128;
        IMFClassic classic = this.delegate;
        if (classic == null) {
            throw new NotSupportedException(decodeString(false, new int[]{}, "").intern());
        }
        // Sector and block counts are not computed by the adapter; they come from the delegate's
        // own layout.
        int sectorCount = classic.getSectorCount();
        flowCheck = (flowCounter + 61) % 128;
        return sectorCount;
    }

    @Override
    public final int getBlockCount() {
        int i = flowCounter + 111;
        flowCheck = i % 128;
        int blockCount;
        // The parity of flowCounter + 111 picks between two branches; on the odd one, a non-null
        // delegate supplies the count and flowCounter is advanced by 21.
        if (i % 2 == 0) {
            IMFClassic classic = this.delegate;
            int trap = 5 / 0;
            if (classic != null) {
                blockCount = this.delegate.getBlockCount();
                flowCounter = (flowCheck + 21) % 128;
                return blockCount;
            }
        } else if (this.delegate != null) {
            blockCount = this.delegate.getBlockCount();
            flowCounter = (flowCheck + 21) % 128;
            return blockCount;
        }
        // Reached when no delegate is set; both parity branches fall through to this shared throw.
        throw new NotSupportedException(decodeString(false, new int[]{}, "").intern());
    }

    @Override
    public final int getBlockCountInSector(int i) {
        int next = flowCounter + 107;
        flowCheck = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        IMFClassic classic = this.delegate;
        if (classic == null) {
            throw new NotSupportedException(decodeString(false, new int[]{}, "").intern());
        }
        // The sector index goes to the delegate without a range check, so out-of-range handling is
        // left to the delegate.
        int blockCountInSector = classic.getBlockCountInSector(i);
        flowCounter = (flowCheck + 79) % 128;
        return blockCountInSector;
    }

    @Override
    public final int blockToSector(int i) {
        flowCheck = (flowCounter + 23) % 128;
        IMFClassic classic = this.delegate;
        if (classic == null) {
            throw new NotSupportedException(decodeString(false, new int[]{}, "").intern());
        }
        // Both blockToSector and sectorToBlock defer to the delegate, so the mapping matches the
        // layout the delegate reports through getSectorCount and getBlockCount.
        int blockToSector = classic.blockToSector(i);
        flowCounter = (flowCheck + 19) % 128;
        return blockToSector;
    }

    @Override
    public final int sectorToBlock(int i) {
        int next = flowCounter + 11;
        flowCheck = next % 128;
        check: {
            if (next % 2 == 0) {
                IMFClassic classic = this.delegate;
                int trap = 55 / 0;
                if (classic == null) {
                    break check;
                }
            } else if (this.delegate == null) {
                break check;
            }
            // Forwarded only when a delegate exists; the labeled block lets either null check jump
            // past this to the shared NotSupportedException throw below.
            int sectorToBlock = this.delegate.sectorToBlock(i);
            int after = flowCounter + 51;
            flowCheck = after % 128;
            if (after % 2 == 0) {
                throw null;
            }
            return sectorToBlock;
        }
        throw new NotSupportedException(decodeString(false, new int[]{}, "").intern());
    }

    @Override
    public final void authenticateSectorWithKeyA(int i, byte[] key) {
        int next = flowCheck + 1;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        IMFClassic classic = this.delegate;
        if (classic == null) {
            throw new NotSupportedException(decodeString(false, new int[]{}, "").intern());
        }
        // Key bytes are handed over as given; this adapter keeps no record of which sector was
        // authenticated.
        classic.authenticateSectorWithKeyA(i, key);
        flowCounter = (flowCheck + 17) % 128;
    }

    @Override
    public final void authenticateSectorWithKeyB(int i, byte[] key) {
        flowCounter = (flowCheck + 75) % 128;
        IMFClassic classic = this.delegate;
        if (classic == null) {
            throw new NotSupportedException(decodeString(false, new int[]{}, "").intern());
        }
        // Works like the key A method but calls the delegate's key B method; again, no
        // authentication state is recorded here.
        classic.authenticateSectorWithKeyB(i, key);
        flowCounter = (flowCheck + 29) % 128;
    }

    @Override
    public final byte[] readBlock(int i) {
        int next = flowCounter + 91;
        flowCheck = next % 128;
        check: {
            if (next % 2 == 0) {
                IMFClassic classic = this.delegate;
                int trap = 98 / 0;
                if (classic == null) {
                    break check;
                }
            } else if (this.delegate == null) {
                break check;
            }
            // The returned array is the delegate's result as is; this method neither copies it nor
            // checks its length.
            byte[] block = this.delegate.readBlock(i);
            int after = flowCounter + 65;
            flowCheck = after % 128;
            if (after % 2 == 0) {
                throw null;
            }
            return block;
        }
        throw new NotSupportedException(decodeString(false, new int[]{}, "").intern());
    }

    @Override
    public final void writeBlock(int i, byte[] data) {
        flowCheck = (flowCounter + 33) % 128;
        IMFClassic classic = this.delegate;
        if (classic == null) {
            throw new NotSupportedException(decodeString(false, new int[]{}, "").intern());
        }
        // Data goes to the delegate unchanged, and any size rule for a block is left to it.
        classic.writeBlock(i, data);
        int next = flowCheck + 121;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void increment(int i, int value) {
        int next = flowCounter + 23;
        flowCheck = next % 128;
        if (next % 2 == 0) {
            IMFClassic classic = this.delegate;
            int trap = 6 / 0;
            if (classic != null) {
                this.delegate.increment(i, value);
                flowCheck = (flowCounter + 107) % 128;
                return;
            }
        } else if (this.delegate != null) {
            // Value-block arithmetic is done by the delegate; this adapter only decides whether to
            // forward the call or throw.
            this.delegate.increment(i, value);
            flowCheck = (flowCounter + 107) % 128;
            return;
        }
        throw new NotSupportedException(decodeString(false, new int[]{}, "").intern());
    }

    @Override
    public final void decrement(int i, int value) {
        int next = flowCounter + 115;
        flowCheck = next % 128;
        if (next % 2 == 0) {
            IMFClassic classic = this.delegate;
            int trap = 93 / 0;
            if (classic != null) {
                this.delegate.decrement(i, value);
                flowCounter = (flowCheck + 115) % 128;
                return;
            }
        } else if (this.delegate != null) {
            this.delegate.decrement(i, value);
            // The constant 115 is used twice: flowCheck = flowCounter + 115, then flowCounter =
            // flowCheck + 115; from 10, flowCheck becomes 125 and flowCounter (125 + 115) % 128 =
            // 112.
            flowCounter = (flowCheck + 115) % 128;
            return;
        }
        throw new NotSupportedException(decodeString(false, new int[]{}, "").intern());
    }

    @Override
    public final void transfer(int i) {
        int next = flowCounter + 23;
        flowCheck = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        IMFClassic classic = this.delegate;
        if (classic == null) {
            throw new NotSupportedException(decodeString(false, new int[]{}, "").intern());
        }
        classic.transfer(i);
        flowCheck = (flowCounter + 95) % 128;
    }

    @Override
    public final void restore(int i) {
        flowCheck = (flowCounter + 17) % 128;
        IMFClassic classic = this.delegate;
        if (classic == null) {
            throw new NotSupportedException(decodeString(false, new int[]{}, "").intern());
        }
        classic.restore(i);
        flowCounter = (flowCheck + 79) % 128;
    }

    @Override
    public final byte[] transceive(byte[] data) {
        flowCheck = (flowCounter + 25) % 128;
        // Unlike most methods, this goes to the base class rather than the delegate, so raw
        // exchanges do not depend on a classic card being present.
        byte[] response = super.transceive(data);
        flowCounter = (flowCheck + 111) % 128;
        return response;
    }

    @Override
    public final int getMaxTransceiveLength() {
        int i = flowCheck + 49;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        IMFClassic classic = this.delegate;
        if (classic == null) {
            throw new NotSupportedException(decodeString(false, new int[]{}, "").intern());
        }
        // The limit comes from the delegate, while transceive never checks the delegate, so this
        // can throw NotSupportedException on an adapter whose transceive still runs.
        int maxTransceiveLength = classic.getMaxTransceiveLength();
        int next = flowCheck + 99;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return maxTransceiveLength;
    }

    @Override
    public final void setAuthConfig(int i, byte[] first, byte[] second, byte[] third) {
        flowCounter = (flowCheck + 49) % 128;
        IMFClassic classic = this.delegate;
        if (classic == null) {
            throw new NotSupportedException(decodeString(false, new int[]{}, "").intern());
        }
        // The three arrays are passed through in the same order, and their meaning is defined by
        // the delegate's setAuthConfig.
        classic.setAuthConfig(i, first, second, third);
        int next = flowCheck + 33;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void personalizedUid(byte b) {
        int i = flowCounter + 107;
        flowCheck = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        IMFClassic classic = this.delegate;
        if (classic == null) {
            throw new NotSupportedException(decodeString(false, new int[]{}, "").intern());
        }
        classic.personalizedUid(b);
        int next = flowCounter + 69;
        flowCheck = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final byte[] getUID() {
        int i = flowCounter + 63;
        flowCheck = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        IMFClassic classic = this.delegate;
        if (classic == null) {
            throw new NotSupportedException(decodeString(false, new int[]{}, "").intern());
        }
        // The UID is read from the delegate, not from cardContext.
        byte[] uid = classic.getUID();
        int next = flowCheck + 21;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 17 / 0;
        }
        return uid;
    }

    @Override
    public final byte[] getManufacturerUID() {
        int i = flowCheck + 49;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        // Held as ICard, since IMFClassic is assignable to it; the call still resolves to the
        // delegate's implementation.
        ICard card = this.delegate;
        if (card == null) {
            throw new NotSupportedException(decodeString(false, new int[]{}, "").intern());
        }
        byte[] manufacturerUID = card.getManufacturerUID();
        int next = flowCheck + 59;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return manufacturerUID;
    }

    @Override
    public final boolean isNXP() {
        flowCheck = (flowCounter + 33) % 128;
        ICard card = this.delegate;
        if (card == null) {
            throw new NotSupportedException(decodeString(false, new int[]{}, "").intern());
        }
        boolean nxp = card.isNXP();
        int i = flowCounter + 71;
        flowCheck = i % 128;
        if (i % 2 == 0) {
            int trap = 76 / 0;
        }
        return nxp;
    }

    @Override
    public final byte[] getATQA() {
        int i = flowCheck + 47;
        flowCounter = i % 128;
        check: {
            if (i % 2 != 0) {
                IMFClassic classic = this.delegate;
                int trap = 31 / 0;
                if (classic == null) {
                    break check;
                }
            } else if (this.delegate == null) {
                break check;
            }
            // A null delegate in either parity branch breaks out of the labeled block to the
            // shared NotSupportedException.
            byte[] atqa = this.delegate.getATQA();
            int next = flowCounter + 7;
            flowCheck = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return atqa;
        }
        throw new NotSupportedException(decodeString(false, new int[]{}, "").intern());
    }

    @Override
    public final short getSAK() {
        int i = flowCounter + 7;
        flowCheck = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        IMFClassic classic = this.delegate;
        if (classic == null) {
            throw new NotSupportedException(decodeString(false, new int[]{}, "").intern());
        }
        short sak = classic.getSAK();
        int next = flowCounter + 75;
        flowCheck = next % 128;
        if (next % 2 == 0) {
            int trap = 47 / 0;
        }
        return sak;
    }

    @Override
    public final byte[] getManufacturerData() {
        flowCounter = (flowCheck + 15) % 128;
        IMFClassic classic = this.delegate;
        if (classic == null) {
            throw new NotSupportedException(decodeString(false, new int[]{}, "").intern());
        }
        byte[] manufacturerData = classic.getManufacturerData();
        flowCheck = (flowCounter + 53) % 128;
        return manufacturerData;
    }

    @Override
    public final IMFClassic.CardDetails getCardDetails() {
        flowCheck = (flowCounter + 87) % 128;
        IMFClassic classic = this.delegate;
        if (classic == null) {
            throw new NotSupportedException(decodeString(false, new int[]{}, "").intern());
        }
        // The details object is the delegate's own result, returned without wrapping.
        IMFClassic.CardDetails cardDetails = classic.getCardDetails();
        int i = flowCounter + 57;
        flowCheck = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return cardDetails;
    }

    @Override
    public final IReader getReader() {
        int i = (flowCounter + 95) % 128;
        flowCheck = i;
        IMFClassic classic = this.delegate;
        if (classic != null) {
            i += 117;
            flowCounter = i % 128;
            if (i % 2 != 0) {
                classic.getReader();
                throw null;
            }
            // With a delegate present, its reader takes priority over the one reachable through
            // cardContext.
            return classic.getReader();
        }
        // Without a delegate, the reader comes from the transceiver in cardContext, so this method
        // answers under either constructor.
        IReader reader = cardContext.getTransceive().getReader();
        int next = flowCheck + 103;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return reader;
    }

    @Override
    public final String getDeliveryType() {
        ICard card = this.delegate;
        if (card == null) {
            // Unlike the other methods, this one decodes its message with reverse set to true, and
            // the null check comes before any counter update.
            throw new NotSupportedException(decodeString(true, new int[]{}, "").intern());
        }
        int i = flowCheck + 97;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            card.getDeliveryType();
            throw null;
        }
        String deliveryType = card.getDeliveryType();
        flowCheck = (flowCounter + 97) % 128;
        return deliveryType;
    }

    @Override
    public final CardType getType() {
        flowCheck = (flowCounter + 27) % 128;
        // The type is a constant that does not depend on the delegate, so it is reported even by
        // an adapter built without one.
        CardType type = CardType.PlusSL1;
        int i = flowCheck + 35;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            int trap = 9 / 0;
        }
        return type;
    }

    @Override
    public final int getTotalMemory() {
        int i = (flowCheck + 9) % 128;
        flowCounter = i;
        ICard card = this.delegate;
        if (card == null) {
            throw new NotSupportedException(decodeString(false, new int[]{}, "").intern());
        }
        i += 89;
        flowCheck = i % 128;
        if (i % 2 == 0) {
            card.getTotalMemory();
            throw null;
        }
        // The total comes from the delegate through its ICard view.
        return card.getTotalMemory();
    }

    @Override
    public final IPlus.SubType getPlusType() {
        flowCounter = (flowCheck + 111) % 128;
        // Returns UNKNOWN whenever it returns; no sub-type detection happens here.
        IPlus.SubType type = IPlus.SubType.UNKNOWN;
        int i = flowCounter + 3;
        flowCheck = i % 128;
        if (i % 2 == 0) {
            int trap = 36 / 0;
        }
        return type;
    }

    @Override
    public final boolean doOriginalityCheck(IKeyData keyData) {
        flowCounter = (flowCheck + 43) % 128;
        // A null key is a usage error, and it is checked before any APDU is sent.
        if (keyData == null) {
            throw new UsageException(decodeString(false, new int[]{}, "").intern());
        }
        // The empty APDU serves as the card's first answer and, through sendEmptyApdu, sets
        // apduExchanged.
        byte[] versionInfo = sendEmptyApdu();
        if (versionInfo != null) {
            int i = flowCounter + 123;
            flowCheck = i % 128;
            if (i % 2 == 0) {
                int length = versionInfo.length;
                throw null;
            }
            // A non-null, non-empty response counts as the card answering; null or an empty array
            // leads to the PICCException below.
            if (versionInfo.length != 0) {
                // Returns true once verifyOriginality returns; no result from that call is read
                // here.
                verifyOriginality(true, keyData, 36868, new byte[0]);
                return true;
            }
        }
        throw new PICCException(decodeString(false, new int[]{}, "").intern());
    }

    @Override
    public final byte[] sendEmptyApdu() {
        flowCheck = (flowCounter + 23) % 128;
        // The exchange goes through cardContext, not the delegate, so it works without a classic
        // card.
        byte[] response = cardContext.getTransceive().apduExchange(new byte[]{});
        // Set only after apduExchange returns; if the exchange throws, the flag keeps its previous
        // value.
        apduExchanged = true;
        flowCounter = (flowCheck + 125) % 128;
        return response;
    }

    // Decodes a string from the character table using the given offset, length, shift and rotation.
    private static String decodeString(boolean reverse, int[] spec, String str) {
        try {
            // A non-null str supplies the mask bytes used in the first loop, and it must have at
            // least length bytes; a null str skips that step.
            byte[] mask = str != null ? str.getBytes("") : null;
            String result;
            // The lock is held because every loop below keeps its index in the shared field
            // SeedState.cursor, which another thread using the same field could move mid-loop.
            synchronized (SeedState.LOCK) {
                // spec must hold at least four values, and offset + length must lie within the
                // 630-char table, or arraycopy throws IndexOutOfBoundsException.
                int offset = spec[0];
                int length = spec[1];
                int shift = spec[2];
                int rotation = spec[3];
                char[] table = PlusSL1Adapter.cryptoTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (mask != null) {
                    char[] decoded = new char[length];
                    SeedState.cursor = 0;
                    char previous = '\0';
                    while (true) {
                        int index = SeedState.cursor;
                        if (index >= length) {
                            break;
                        }
                        // Each output char is twice the table char, plus 1 where the mask byte is
                        // 1, minus the previous output char; chars 3 and 5 with mask 1 and 0 give
                        // 7, then 10 - 7 = 3.
                        if (mask[index] == 1) {
                            decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            decoded[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = decoded[index];
                        index++;
                        SeedState.cursor = index;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places: for "abcde" and rotation 2, tail is 3, the
                // first two chars move to the end and the result is "cdeab"; a rotation above
                // length makes tail negative and arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    SeedState.cursor = 0;
                    while (true) {
                        int index = SeedState.cursor;
                        if (index >= length) {
                            break;
                        }
                        // Position i takes the char at length - i - 1, and since this runs after
                        // the rotation, it reverses the rotated sequence.
                        reversed[index] = chars[length - index - 1];
                        index++;
                        SeedState.cursor = index;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    SeedState.cursor = 0;
                    while (true) {
                        int index = SeedState.cursor;
                        if (index >= length) {
                            break;
                        }
                        // Subtracts spec[2], the same value as shift, from each char; a shift of 0
                        // or less leaves the chars as they are.
                        chars[index] -= spec[2];
                        index++;
                        SeedState.cursor = index;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Any exception, including the checked UnsupportedEncodingException that getBytes can
            // throw, leaves unwrapped through rethrow.
            throw rethrow(thrown);
        }
    }

    // Fills the character table used by decodeString.
    static void loadTable() {
        try {
            char[] table = new char[630];
            // ByteBuffer is big-endian by default, so each table char is built from two
            // consecutive bytes, high byte first; fewer than 1260 source bytes make get throw
            // BufferUnderflowException.
            ByteBuffer.wrap("".getBytes("")).asCharBuffer().get(table, 0, 630);
            // Assigned only after the copy succeeds, so a failed load leaves cryptoTable null.
            cryptoTable = table;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable escape without a throws clause; the
        // RuntimeException return is never produced but lets callers write throw rethrow(...) so
        // the compiler sees the path end.
        throw (T) thrown;
    }
}
