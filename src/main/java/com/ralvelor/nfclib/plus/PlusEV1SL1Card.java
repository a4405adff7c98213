/*
 * Adapts a Plus EV1 card running in security level 1 to IPlusEV1SL1 by routing classic-style work
 * and Plus-level commands to two delegates. Classic-style work goes to a wrapped IMFClassic:
 * sector and block geometry, key A/B authentication, block reads and writes, value operations, raw
 * transceive, and identification data. Plus-level commands go to a PlusReaderHelper built from the
 * supplied CustomModules: security-level switching, ISO layer 4 control, proximity check, ISO
 * select and external authentication, version and originality checks. Every overridden method also
 * steps two static counters, shared by all instances, modulo 128 around its delegated call.
 * Methods that dereference card need the two-argument constructor.
 */
package com.ralvelor.nfclib.plus;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.ralvelor.codec.IntHolderD;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.classic.IMFClassic;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.ralvelor.nfclib.interfaces.IKeyData;
import com.ralvelor.nfclib.interfaces.IReader;

import java.util.Map;

class PlusEV1SL1Card implements IPlusEV1SL1 {

    /**
     * Receives every Plus-level command and also serves as the SL3 sector helper, so that helper
     * shares this wrapper's reader and state.
     */
    private final PlusReaderHelper readerHelper;
    /**
     * Target of all classic-style calls; left null by the one-argument constructor, so on such an
     * instance only methods that do not touch card are usable.
     */
    private IMFClassic card = null;

    /**
     * Keeps the given classic card for delegation and builds a fresh helper from the same
     * CustomModules.
     */
    public PlusEV1SL1Card(CustomModules customModules, IMFClassic card) {
        this.card = card;
        readerHelper = new PlusReaderHelper(customModules);
    }
    /**
     * Builds only the helper; card keeps its null initializer, so only helper-backed methods and
     * the constant getters work on this instance.
     */
    public PlusEV1SL1Card(CustomModules customModules) {
        readerHelper = new PlusReaderHelper(customModules);
    }

    @Override
    public int getSectorCount() {
        // With platformState 1 this stores (1 + 83) % 128 = 84 in apduState; the sector count
        // itself comes entirely from the wrapped card.
        int num2 = (PlusEV1SL1Card.platformState + 83) % 128;
        PlusEV1SL1Card.apduState = num2;
        if (num2 % 2 == 0) {
            return this.card.getSectorCount();
        }
        this.card.getSectorCount();
        throw null;
    }

    @Override
    public int getBlockCount() {
        PlusEV1SL1Card.platformState = (PlusEV1SL1Card.apduState + 63) % 128;
        // Block count is read from the wrapped card before the second counter step, so the card is
        // queried even though only the counters change afterwards.
        int result = this.card.getBlockCount();
        int num2 = PlusEV1SL1Card.apduState + 67;
        PlusEV1SL1Card.platformState = num2 % 128;
        if (num2 % 2 == 0) {
            throw null;
        }
        return result;
    }

    @Override
    public int getBlockCountInSector(int sectorNumber) {
        PlusEV1SL1Card.apduState = (PlusEV1SL1Card.platformState + 63) % 128;
        // The sector number is passed through unchecked; range validation, if any, is left to the
        // wrapped card.
        int result = this.card.getBlockCountInSector(sectorNumber);
        int num2 = PlusEV1SL1Card.platformState + 91;
        PlusEV1SL1Card.apduState = num2 % 128;
        if (num2 % 2 == 0) {
            return result;
        }
        int num3 = 6 / 0;
        return result;
    }

    @Override
    public int blockToSector(int blockNumber) {
        int num2 = PlusEV1SL1Card.platformState + 51;
        PlusEV1SL1Card.apduState = num2 % 128;
        if (num2 % 2 == 0) {
            // Block-to-sector mapping is computed by the wrapped card; this wrapper keeps no
            // geometry of its own.
            int result = this.card.blockToSector(blockNumber);
            int num4 = PlusEV1SL1Card.apduState + 107;
            PlusEV1SL1Card.platformState = num4 % 128;
            if (num4 % 2 == 0) {
                throw null;
            }
            return result;
        }
        this.card.blockToSector(blockNumber);
        throw null;
    }

    @Override
    public int sectorToBlock(int sectorNumber) {
        PlusEV1SL1Card.apduState = (PlusEV1SL1Card.platformState + 119) % 128;
        // Both counter writes in this method target apduState, so platformState is only read here
        // and left unchanged.
        int result = this.card.sectorToBlock(sectorNumber);
        PlusEV1SL1Card.apduState = (PlusEV1SL1Card.platformState + 71) % 128;
        return result;
    }

    @Override
    public void authenticateSectorWithKeyA(int sectorNumber, byte[] key) {
        PlusEV1SL1Card.platformState = (PlusEV1SL1Card.apduState + 91) % 128;
        // Any failure reported by the card during authentication propagates unchanged, since
        // nothing here catches exceptions.
        this.card.authenticateSectorWithKeyA(sectorNumber, key);
        PlusEV1SL1Card.apduState = (PlusEV1SL1Card.platformState + 95) % 128;
    }

    @Override
    public void authenticateSectorWithKeyB(int sectorNumber, byte[] key) {
        PlusEV1SL1Card.apduState = (PlusEV1SL1Card.platformState + 15) % 128;
        // The key array is forwarded as given, with no length check at this level.
        this.card.authenticateSectorWithKeyB(sectorNumber, key);
        int num2 = PlusEV1SL1Card.apduState + 93;
        PlusEV1SL1Card.platformState = num2 % 128;
        if (num2 % 2 == 0) {
            int num3 = 64 / 0;
        }
    }

    @Override
    public byte[] readBlock(int blockNumber) {
        PlusEV1SL1Card.apduState = (PlusEV1SL1Card.platformState + 107) % 128;
        // The array from the wrapped card is returned directly, without a copy made here.
        byte[] result = this.card.readBlock(blockNumber);
        PlusEV1SL1Card.apduState = (PlusEV1SL1Card.platformState + 25) % 128;
        return result;
    }

    @Override
    public void writeBlock(int blockNumber, byte[] data) {
        PlusEV1SL1Card.platformState = (PlusEV1SL1Card.apduState + 21) % 128;
        // The data array goes to the card without a length check; the wrapped card decides what
        // block sizes it accepts.
        this.card.writeBlock(blockNumber, data);
        PlusEV1SL1Card.platformState = (PlusEV1SL1Card.apduState + 117) % 128;
    }

    @Override
    public void increment(int blockNumber, int value) {
        int num3 = PlusEV1SL1Card.apduState + 35;
        PlusEV1SL1Card.platformState = num3 % 128;
        if (num3 % 2 == 0) {
            this.card.increment(blockNumber, value);
            int num4 = 46 / 0;
            return;
        }
        // Value arithmetic happens on the card through the wrapped object; no range check is
        // applied to value here.
        this.card.increment(blockNumber, value);
    }

    @Override
    public void decrement(int blockNumber, int value) {
        int num3 = PlusEV1SL1Card.apduState + 85;
        PlusEV1SL1Card.platformState = num3 % 128;
        if (num3 % 2 == 0) {
            this.card.decrement(blockNumber, value);
            throw null;
        }
        // As with increment, the decrement amount is forwarded without validation.
        this.card.decrement(blockNumber, value);
    }

    @Override
    public void transfer(int blockNumber) {
        PlusEV1SL1Card.apduState = (PlusEV1SL1Card.platformState + 99) % 128;
        // The block number goes straight to the wrapped card's transfer, with no check or state
        // change here beyond the counters.
        this.card.transfer(blockNumber);
        PlusEV1SL1Card.apduState = (PlusEV1SL1Card.platformState + 87) % 128;
    }

    @Override
    public void restore(int blockNumber) {
        int num2 = PlusEV1SL1Card.platformState + 1;
        PlusEV1SL1Card.apduState = num2 % 128;
        if (num2 % 2 != 0) {
            this.card.restore(blockNumber);
            int num3 = 9 / 0;
        } else {
            // Restore is delegated directly to the wrapped card; afterwards apduState is
            // recomputed from platformState plus 13.
            this.card.restore(blockNumber);
        }
        int num5 = PlusEV1SL1Card.platformState + 13;
        PlusEV1SL1Card.apduState = num5 % 128;
        if (num5 % 2 == 0) {
            return;
        }
        throw null;
    }

    @Override
    public byte[] transceive(byte[] cmd) {
        int num2 = PlusEV1SL1Card.apduState + 73;
        PlusEV1SL1Card.platformState = num2 % 128;
        if (num2 % 2 == 0) {
            this.card.transceive(cmd);
            throw null;
        }
        // The command bytes are sent raw through the wrapped card, and its reply array is returned
        // as received.
        byte[] result = this.card.transceive(cmd);
        int num4 = PlusEV1SL1Card.platformState + 125;
        PlusEV1SL1Card.apduState = num4 % 128;
        if (num4 % 2 == 0) {
            return result;
        }
        throw null;
    }

    @Override
    public int getMaxTransceiveLength() {
        int num2 = PlusEV1SL1Card.apduState + 41;
        PlusEV1SL1Card.platformState = num2 % 128;
        if (num2 % 2 == 0) {
            this.card.getMaxTransceiveLength();
            throw null;
        }
        // The limit comes from the wrapped card, so callers sizing commands for transceive should
        // use this value.
        int result = this.card.getMaxTransceiveLength();
        PlusEV1SL1Card.apduState = (PlusEV1SL1Card.platformState + 27) % 128;
        return result;
    }

    @Override
    public void setAuthConfig(int sectorNumber, byte[] keyA, byte[] keyB, byte[] keyC) {
        int num5 = PlusEV1SL1Card.platformState + 7;
        PlusEV1SL1Card.apduState = num5 % 128;
        if (num5 % 2 == 0) {
            // All three keys and the sector number are forwarded to the wrapped card unchanged.
            this.card.setAuthConfig(sectorNumber, keyA, keyB, keyC);
        } else {
            this.card.setAuthConfig(sectorNumber, keyA, keyB, keyC);
            throw null;
        }
    }

    @Override
    public void personalizedUid(byte size) {
        int num2 = PlusEV1SL1Card.platformState + 111;
        PlusEV1SL1Card.apduState = num2 % 128;
        if (num2 % 2 == 0) {
            // The size byte is passed through unchanged to the wrapped card.
            this.card.personalizedUid(size);
        } else {
            this.card.personalizedUid(size);
            throw null;
        }
        PlusEV1SL1Card.apduState = (PlusEV1SL1Card.platformState + 41) % 128;
    }

    @Override
    public String getDeliveryType() {
        PlusEV1SL1Card.apduState = (PlusEV1SL1Card.platformState + 111) % 128;
        // The delivery type string comes entirely from the wrapped classic card.
        String result = this.card.getDeliveryType();
        PlusEV1SL1Card.apduState = (PlusEV1SL1Card.platformState + 79) % 128;
        return result;
    }

    @Override
    public CardType getType() {
        int num3 = PlusEV1SL1Card.apduState + 55;
        PlusEV1SL1Card.platformState = num3 % 128;
        CardType result;
        if (num3 % 2 == 0) {
            // The type is the constant PlusEV1SL1 and does not depend on the wrapped card.
            result = CardType.PlusEV1SL1;
            int num6 = 43 / 0;
        } else {
            result = CardType.PlusEV1SL1;
        }
        PlusEV1SL1Card.apduState = (PlusEV1SL1Card.platformState + 49) % 128;
        return result;
    }

    @Override
    public int getTotalMemory() {
        PlusEV1SL1Card.apduState = (PlusEV1SL1Card.platformState + 87) % 128;
        // The total memory figure is taken from the wrapped card rather than computed here.
        int result = this.card.getTotalMemory();
        PlusEV1SL1Card.platformState = (PlusEV1SL1Card.apduState + 95) % 128;
        return result;
    }

    @Override
    public byte[] getUID() {
        PlusEV1SL1Card.platformState = (PlusEV1SL1Card.apduState + 57) % 128;
        // UID bytes come from the wrapped card; no copy is made in this method.
        byte[] result = this.card.getUID();
        PlusEV1SL1Card.platformState = (PlusEV1SL1Card.apduState + 93) % 128;
        return result;
    }

    @Override
    public byte[] getManufacturerUID() {
        PlusEV1SL1Card.apduState = (PlusEV1SL1Card.platformState + 69) % 128;
        // The manufacturer UID is read through the wrapped card.
        byte[] result = this.card.getManufacturerUID();
        PlusEV1SL1Card.apduState = (PlusEV1SL1Card.platformState + 109) % 128;
        return result;
    }

    @Override
    public boolean isNXP() {
        int num2 = PlusEV1SL1Card.apduState + 27;
        PlusEV1SL1Card.platformState = num2 % 128;
        if (num2 % 2 == 0) {
            this.card.isNXP();
            throw null;
        }
        // This identification flag is answered by the wrapped card.
        return this.card.isNXP();
    }

    @Override
    public byte[] getATQA() {
        PlusEV1SL1Card.apduState = (PlusEV1SL1Card.platformState + 37) % 128;
        // ATQA bytes are taken from the wrapped card.
        byte[] result = this.card.getATQA();
        PlusEV1SL1Card.apduState = (PlusEV1SL1Card.platformState + 101) % 128;
        return result;
    }

    @Override
    public short getSAK() {
        int num2 = PlusEV1SL1Card.platformState + 81;
        PlusEV1SL1Card.apduState = num2 % 128;
        if (num2 % 2 == 0) {
            // SAK is returned as the wrapped card's short value.
            return this.card.getSAK();
        }
        this.card.getSAK();
        throw null;
    }

    @Override
    public byte[] getManufacturerData() {
        int num2 = PlusEV1SL1Card.platformState + 93;
        PlusEV1SL1Card.apduState = num2 % 128;
        if (num2 % 2 == 0) {
            // The manufacturer data block comes from the wrapped card.
            return this.card.getManufacturerData();
        }
        this.card.getManufacturerData();
        throw null;
    }

    @Override
    public IMFClassic.CardDetails getCardDetails() {
        PlusEV1SL1Card.apduState = (PlusEV1SL1Card.platformState + 115) % 128;
        // Details come from the classic card's own CardDetails type, not from IPlus.CardDetails.
        IMFClassic.CardDetails result = this.card.getCardDetails();
        PlusEV1SL1Card.platformState = (PlusEV1SL1Card.apduState + 7) % 128;
        return result;
    }

    @Override
    public IReader getReader() {
        int num2 = PlusEV1SL1Card.apduState + 103;
        PlusEV1SL1Card.platformState = num2 % 128;
        if (num2 % 2 == 0) {
            // The reader comes from the helper, so it works even when card is null.
            IReader result = this.readerHelper.getReader();
            int num5 = 82 / 0;
            return result;
        }
        return this.readerHelper.getReader();
    }

    @Override
    public boolean isFNUID(byte[] uid) {
        PlusEV1SL1Card.platformState = (PlusEV1SL1Card.apduState + 3) % 128;
        // The UID check is done by the wrapped card, which decides what counts as a fixed UID.
        boolean result = this.card.isFNUID(uid);
        PlusEV1SL1Card.apduState = (PlusEV1SL1Card.platformState + 3) % 128;
        return result;
    }

    @Override
    public boolean isRandomUID(byte[] uid) {
        PlusEV1SL1Card.apduState = (PlusEV1SL1Card.platformState + 7) % 128;
        // Random-UID classification is likewise decided by the wrapped card.
        boolean result = this.card.isRandomUID(uid);
        int num3 = PlusEV1SL1Card.apduState + 73;
        PlusEV1SL1Card.platformState = num3 % 128;
        if (num3 % 2 == 0) {
            throw null;
        }
        return result;
    }

    @Override
    public void switchToSL3(IKeyData newKeyData) {
        int num3 = PlusEV1SL1Card.apduState + 55;
        PlusEV1SL1Card.platformState = num3 % 128;
        if (num3 % 2 == 0) {
            // Whole-card switching goes through the helper with the new key data.
            this.readerHelper.switchToSL3(newKeyData);
            throw null;
        }
        this.readerHelper.switchToSL3(newKeyData);
    }

    @Override
    public IPlus.SubType getPlusType() {
        PlusEV1SL1Card.apduState = (PlusEV1SL1Card.platformState + 55) % 128;
        // Never queried from the card: the value returned is the constant UNKNOWN.
        IPlus.SubType result = IPlus.SubType.UNKNOWN;
        int num3 = PlusEV1SL1Card.platformState + 13;
        PlusEV1SL1Card.apduState = num3 % 128;
        if (num3 % 2 != 0) {
            int num4 = 50 / 0;
        }
        return result;
    }

    @Override
    public boolean doOriginalityCheck(IKeyData key) {
        int num3 = PlusEV1SL1Card.platformState + 11;
        PlusEV1SL1Card.apduState = num3 % 128;
        if (num3 % 2 != 0) {
            int num6 = 58 / 0;
        }
        // A null key is rejected with a UsageException before any command reaches the card; the
        // message text is produced by decodeChars.
        if (key == null) {
            throw new UsageException(decodeChars(39 - (ViewConfiguration.getJumpTapTimeout() >> 16), -1 - ImageFormat.getBitsPerPixel(0), (char) (58134 - TextUtils.indexOf("", '0', 0))).intern());
        }
        // Runs the helper's authenticate with the given key, the flag true, the code 0x9004 and an
        // empty payload. This overload has no false outcome: it returns true only after
        // authenticate returns, and any exception from authenticate propagates.
        this.readerHelper.authenticate(true, key, 0x9004, new byte[0]);
        int num4 = PlusEV1SL1Card.platformState + 91;
        PlusEV1SL1Card.apduState = num4 % 128;
        if (num4 % 2 == 0) {
            return true;
        }
        throw null;
    }

    @Override
    public void sectorSwitchToSL3(IKeyData masterKeyA, Map<Integer, IKeyData> sectorNumberAndKeyDataMap) {
        int num3 = PlusEV1SL1Card.platformState + 9;
        PlusEV1SL1Card.apduState = num3 % 128;
        if (num3 % 2 == 0) {
            // All sectors in the map are switched in one helper call that is authorized by
            // masterKeyA.
            this.readerHelper.switchSectorsToSL3(masterKeyA, sectorNumberAndKeyDataMap);
        } else {
            this.readerHelper.switchSectorsToSL3(masterKeyA, sectorNumberAndKeyDataMap);
            throw null;
        }
        int num4 = PlusEV1SL1Card.apduState + 105;
        PlusEV1SL1Card.platformState = num4 % 128;
        if (num4 % 2 == 0) {
            int num5 = 85 / 0;
        }
    }

    @Override
    public void sectorSwitchToSL3(IKeyData nMasterKeyA, int sectorNumber, IKeyData newSectorKey) {
        int num3 = PlusEV1SL1Card.platformState + 33;
        PlusEV1SL1Card.apduState = num3 % 128;
        if (num3 % 2 == 0) {
            // Single-sector variant: one sector number and its new key, again authorized by the
            // master key A.
            this.readerHelper.switchSectorToSL3(nMasterKeyA, sectorNumber, newSectorKey);
        } else {
            this.readerHelper.switchSectorToSL3(nMasterKeyA, sectorNumber, newSectorKey);
            throw null;
        }
        int num4 = PlusEV1SL1Card.platformState + 63;
        PlusEV1SL1Card.apduState = num4 % 128;
        if (num4 % 2 == 0) {
            return;
        }
        int num5 = 99 / 0;
    }

    @Override
    public void sectorSwitchToSL1SL3Mix(IKeyData masterKeyA, Map<Integer, IKeyData> sectorKeyMap) {
        PlusEV1SL1Card.apduState = (PlusEV1SL1Card.platformState + 95) % 128;
        // Sectors in the map are moved to the mixed SL1/SL3 mode through the helper.
        this.readerHelper.switchSectorsToSL1SL3Mix(masterKeyA, sectorKeyMap);
        int num2 = PlusEV1SL1Card.platformState + 95;
        PlusEV1SL1Card.apduState = num2 % 128;
        if (num2 % 2 == 0) {
            return;
        }
        throw null;
    }

    @Override
    public void sectorSwitchToSL1SL3Mix(IKeyData nMasterKeyA, int sectorNumber, IKeyData newSectorKey) {
        PlusEV1SL1Card.apduState = (PlusEV1SL1Card.platformState + 109) % 128;
        // Single-sector form of the mixed-mode switch, passing the arguments to the helper
        // unchanged.
        this.readerHelper.switchSectorToSL1SL3Mix(nMasterKeyA, sectorNumber, newSectorKey);
        PlusEV1SL1Card.platformState = (PlusEV1SL1Card.apduState + 33) % 128;
    }

    @Override
    public byte[] getVersion() {
        PlusEV1SL1Card.apduState = (PlusEV1SL1Card.platformState + 61) % 128;
        // Version bytes are fetched through the helper, not through the wrapped classic card.
        byte[] result = this.readerHelper.getVersion();
        PlusEV1SL1Card.apduState = (PlusEV1SL1Card.platformState + 125) % 128;
        return result;
    }

    @Override
    public void enableLayer4Activation() {
        int num2 = PlusEV1SL1Card.platformState + 125;
        PlusEV1SL1Card.apduState = num2 % 128;
        if (num2 % 2 != 0) {
            // Layer 4 is enabled through the helper; the wrapped card is not involved.
            this.readerHelper.enableLayer4();
            throw null;
        }
        this.readerHelper.enableLayer4();
    }

    @Override
    public void disableLayer4Activation() {
        int num4 = PlusEV1SL1Card.apduState + 19;
        PlusEV1SL1Card.platformState = num4 % 128;
        if (num4 % 2 == 0) {
            this.readerHelper.disableLayer4();
            int num5 = 55 / 0;
        } else {
            // Layer 4 is disabled through the helper, the counterpart of enableLayer4Activation.
            this.readerHelper.disableLayer4();
        }
    }

    @Override
    public byte[] activateLayer4() {
        PlusEV1SL1Card.apduState = (PlusEV1SL1Card.platformState + 21) % 128;
        // The bytes returned by the helper's ISO layer 4 activation are handed back unchanged.
        byte[] data = this.readerHelper.activateIsoLayer4();
        int num4 = PlusEV1SL1Card.apduState + 71;
        PlusEV1SL1Card.platformState = num4 % 128;
        if (num4 % 2 != 0) {
            return data;
        }
        int num5 = 80 / 0;
        return data;
    }

    @Override
    public IPlusEV1SL3 getSL3SectorHelper() {
        int num2 = PlusEV1SL1Card.apduState + 13;
        PlusEV1SL1Card.platformState = num2 % 128;
        if (num2 % 2 == 0) {
            throw null;
        }
        // Returns the helper object itself, so SL3 sector operations share its reader and any
        // state it holds.
        return this.readerHelper;
    }

    @Override
    public void proximityCheck(IKeyData key, int sak) {
        PlusEV1SL1Card.platformState = (PlusEV1SL1Card.apduState + 95) % 128;
        // Both the key and the sak value are forwarded to the helper unchanged.
        this.readerHelper.proximityCheck(key, sak);
        PlusEV1SL1Card.apduState = (PlusEV1SL1Card.platformState + 83) % 128;
    }

    @Override
    public void isoSelect(byte[] fileID, IKeyData AID) {
        PlusEV1SL1Card.apduState = (PlusEV1SL1Card.platformState + 23) % 128;
        // The file ID and key data pass straight to the helper's ISO select.
        this.readerHelper.isoSelect(fileID, AID);
        PlusEV1SL1Card.apduState = (PlusEV1SL1Card.platformState + 51) % 128;
    }

    @Override
    public void isoExternalAuthenticate(IKeyData keyData) {
        PlusEV1SL1Card.apduState = (PlusEV1SL1Card.platformState + 61) % 128;
        // External authentication is carried out entirely by the helper with the given key data.
        this.readerHelper.isoExternalAuthenticate(keyData);
        int num3 = PlusEV1SL1Card.apduState + 3;
        PlusEV1SL1Card.platformState = num3 % 128;
        if (num3 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public boolean doOriginalityCheck() {
        int num3 = PlusEV1SL1Card.apduState + 109;
        PlusEV1SL1Card.platformState = num3 % 128;
        if (num3 % 2 == 0) {
            this.readerHelper.doOriginalityCheck();
            throw null;
        }
        // The key-less overload returns the helper's own boolean result, unlike the keyed
        // overload, which always yields true or throws.
        boolean result = this.readerHelper.doOriginalityCheck();
        int num4 = PlusEV1SL1Card.apduState + 57;
        PlusEV1SL1Card.platformState = num4 % 128;
        if (num4 % 2 == 0) {
            throw null;
        }
        return result;
    }
    /**
     * Both counters are static, shared by every instance and updated without synchronization;
     * every update has the form (other + k) % 128 with non-negative operands, so they stay in
     * 0..127.
     */
    private static int platformState = 1;
    private static int apduState = 0;
    private static char[] charTable = {};
    private static long scrambleSeed = 6176967338691112909L;
    /**
     * Builds a string of length bytesIntValue in which char i is charTable[cInt + i] XOR (i *
     * scrambleSeed) XOR xorKey, truncated to a char.
     */
    private static String decodeChars(int bytesIntValue, int cInt, char xorKey) {
        // The loop index lives in the shared static IntHolderD.index, so the lock keeps concurrent
        // callers from overwriting each other's position.
        synchronized (IntHolderD.table) {
            char[] t = new char[bytesIntValue];
            IntHolderD.index = 0;
            for (; IntHolderD.index < bytesIntValue; IntHolderD.index++) {
                t[IntHolderD.index] = (char) ((charTable[cInt + IntHolderD.index] ^ (IntHolderD.index * scrambleSeed)) ^ xorKey);
            }
            return new String(t);
        }
    }
}
