/*
 * Models the key settings of a DESFire application: the two base settings bytes handled by the
 * parent class, plus an optional key type byte and four key set bytes. Settings come in through
 * the two constructors, through createEV2ApplicationKeySettings or through the nested Builder, and
 * toByteArray writes them back. The constructors and toByteArray share one layout, where bit 0x10
 * of byte 1 announces a key type byte at index 2. The factory reads a layout without that byte,
 * where key set data starts at index 2. The applicationKeySets flag gates the key set fields when
 * parsing and decides whether the four key set bytes are emitted.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.codec.IntHolderB;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.exceptions.UsageException;

/**
 * The Class EV2ApplicationKeySettings holds configuration bytes of Application keys</br>
 *
 *
 */
public class EV2ApplicationKeySettings extends EV1ApplicationKeySettings {

    /**
     * Only the low three bits are kept when parsed from a byte array, so 0x0D is stored as 0x05;
     * the other setters store the value unmasked.
     */
    protected byte rollKeysetAccessRight;
    protected boolean applicationKeySets;
    /**
     * Filled from signed bytes through widening, so a raw byte 0x90 is stored as -112 rather than
     * 144.
     */
    protected int maxKeySize;
    protected int numberOfKeySets;
    protected int activeKeySetVersion;
    /**
     * Bit of settings byte 1 that signals the extra key type byte; toByteArray sets it whenever
     * any of the three key type flags is true.
     */
    protected static final byte KEYSETTING3_PRESENT = (byte) 0x10;

    /**
     * Each of these two flags, like applicationKeySets, maps to one bit of the key type byte:
     * capability data 0x04, VC keys 0x02, key sets 0x01.
     */
    protected boolean applicationCapabilityData = false;
    protected boolean applicationVCKeys = false;

    /**
     * Used by the factory method and Builder.build_2, which then fill every field through setters;
     * EV2 fields otherwise stay false or 0.
     */
    EV2ApplicationKeySettings() {

    }

    public EV2ApplicationKeySettings(byte appKeyChangeAccessRight, byte maxNumberOfApplicationKeys,
                                     byte keyType, byte activeKeySetVersion, byte numberOfKeySets,
                                     byte maxKeySize, byte rollKeysetAccessRight) {

        super(appKeyChangeAccessRight, maxNumberOfApplicationKeys);

        // The key type flags are read only when bit 0x10 is set in maxNumberOfApplicationKeys;
        // otherwise all three stay false and the key set arguments below are ignored.
        if ((maxNumberOfApplicationKeys & KEYSETTING3_PRESENT) == KEYSETTING3_PRESENT) {
            setApplicationKeySets(((keyType & 0x01) == 1));
            setApplicationVCKeys(((keyType & 0x02) == 2));
            setApplicationCapabilityData(((keyType & 0x04) == 4));
        }

        if (isApplicationKeySetsSet()) {
            setActiveKeySetVersion((int) activeKeySetVersion);
            setNumberOfKeySets(numberOfKeySets);
            setMaxKeySize((int) maxKeySize);
            setRollKeysetAccessRight(rollKeysetAccessRight);
        }
    }

    /**
     * Expects at least two bytes, since index 1 is read unconditionally.
     */
    public EV2ApplicationKeySettings(byte[] keySettings) {
        super(keySettings);
        if ((keySettings[1] & KEYSETTING3_PRESENT) == KEYSETTING3_PRESENT) {
            // Each later field needs both the key sets flag and enough bytes, so a 5-byte array
            // with the flag fills active version and number of key sets but leaves maxKeySize and
            // the roll right at 0.
            if (keySettings.length >= 3) {
                setApplicationKeySets(((keySettings[2] & 0x01) == 1));
                setApplicationVCKeys(((keySettings[2] & 0x02) == 2));
                setApplicationCapabilityData(((keySettings[2] & 0x04) == 4));
            }
        }
        if (isApplicationKeySetsSet()) {
            if (keySettings.length >= 4) {
                setActiveKeySetVersion(keySettings[3]);
            }
        }
        if (isApplicationKeySetsSet()) {
            if (keySettings.length >= 5) {
                setNumberOfKeySets(keySettings[4]);
            }
        }
        if (isApplicationKeySetsSet()) {
            if (keySettings.length >= 6) {
                setMaxKeySize(keySettings[5]);
            }
        }
        if (isApplicationKeySetsSet()) {
            if (keySettings.length >= 7) {
                setRollKeysetAccessRight((byte) (keySettings[6] & ((byte) 0x07)));
            }
        }
    }

    /**
     * Parses the layout without a key type byte: index 0 holds access right and flags, index 1 the
     * key count, then active version, number of key sets, max key size and roll access right from
     * index 2 on. VC keys and capability data are never set here.
     */
    static EV2ApplicationKeySettings createEV2ApplicationKeySettings(byte[] keySettings) {
        EV2ApplicationKeySettings appKeySettings = new EV2ApplicationKeySettings();
        // Low nibble of byte 0 holds four flags. For 0x2F the nibble 0xF makes settings and master
        // key changeable and both authentication requirements false; the high nibble 2 becomes the
        // key change access right.
        byte keyBytesIdx0 = (byte) (keySettings[0] & 0xf);

        if ((keyBytesIdx0 & 8) == 8)
            appKeySettings.setAppKeySettingsChangeable(true);
        else
            appKeySettings.setAppKeySettingsChangeable(false);

        if ((keyBytesIdx0 & 1) == 1)
            appKeySettings.setAppMasterKeyChangeable(true);
        else
            appKeySettings.setAppMasterKeyChangeable(false);

        // Note: For Bit 1 and Bit 2: 1 means No Authentication is Required, so
        // the respective meaning is opposite
        if ((keyBytesIdx0 & 4) == 4)
            appKeySettings.setAuthenticationRequiredForFileManagement(false);
        else
            appKeySettings.setAuthenticationRequiredForFileManagement(true);

        if ((keyBytesIdx0 & 2) == 2)
            appKeySettings.setAuthenticationRequiredForFileConfigurationData(false);
        else
            appKeySettings.setAuthenticationRequiredForFileConfigurationData(true);

        appKeySettings.appKeyChangeAccessRight = (byte) (((keySettings[0] & 0xf0) >> 4) & 0xf);
        // Only the low nibble of byte 1 is the key count, so 0x94 yields 4; the high bits go to
        // the key type lookup on the next line.
        appKeySettings.setMaxNumberOfApplicationKeys((byte) (((byte) (keySettings[1] & 0x0F)) & 0xff));
        appKeySettings.setKeyTypeOfApplicationKeys(EV1ApplicationKeySettings
                .getKeyTypeBaseOnKeySettingBytes(keySettings[1]));

        // This layout carries no ISO file identifier, so the flag is cleared regardless of input.
        appKeySettings.setIsoFileIdentifierPresent(false);

        if (keySettings.length >= 3) {
            appKeySettings.setActiveKeySetVersion(keySettings[2]);
        }
        // Key sets are marked present as soon as a number-of-key-sets byte exists; a 3-byte array
        // sets only the active version and leaves the flag false.
        if (keySettings.length >= 4) {
            appKeySettings.setApplicationKeySets(true);
            appKeySettings.setNumberOfKeySets(keySettings[3]);
        }

        if (keySettings.length >= 5) {
            appKeySettings.setMaxKeySize(keySettings[4]);
        }
        if (keySettings.length >= 6) {
            appKeySettings.setRollKeysetAccessRight((byte) (keySettings[5] & ((byte) 0x07)));
        }
        return appKeySettings;
    }

    public boolean isApplicationCapabilityDataSet() {
        return applicationCapabilityData;
    }

    void setApplicationCapabilityData(boolean applicationCapabilityData) {
        this.applicationCapabilityData = applicationCapabilityData;
    }

    public boolean isApplicationVCKeysSet() {
        return applicationVCKeys;
    }

    void setApplicationVCKeys(boolean applicationVCKeys) {
        this.applicationVCKeys = applicationVCKeys;
    }

    public boolean isApplicationKeySetsSet() {
        return applicationKeySets;
    }

    void setApplicationKeySets(boolean applicationKeySets) {
        this.applicationKeySets = applicationKeySets;
    }

    /**
     * Returns Active Application Key Set Version.
     *
     * @return the active key set version
     */
    public int getActiveKeySetVersion() {
        return activeKeySetVersion;
    }

    /**
     * Returns Active Application Key Set Version.
     *
     * @return the active key set version
     */
    int getApplicationKeySetVersion() {
        return activeKeySetVersion;
    }

    /**
     * Unlike the Builder setter, this and the other package-private setters below accept any value
     * without range checks.
     */
    void setActiveKeySetVersion(int activeKeySetVersion) {
        this.activeKeySetVersion = activeKeySetVersion;
    }

    public int getNumberOfKeySets() {
        return numberOfKeySets;
    }

    void setNumberOfKeySets(int numberOfKeySets) {
        this.numberOfKeySets = numberOfKeySets;
    }

    public int getMaxKeySize() {
        return maxKeySize;
    }

    void setMaxKeySize(int maxKeySize) {
        this.maxKeySize = maxKeySize;
    }

    public byte getRollKeysetAccessRight() {
        return rollKeysetAccessRight;
    }

    void setRollKeysetAccessRight(byte rollKeysetAccessRight) {
        this.rollKeysetAccessRight = rollKeysetAccessRight;
    }

    /**
     * Returns only the parent's encoding, without the 0x10 flag or any of the extra bytes added by
     * toByteArray.
     */
    public byte[] toByteArrayEV2() {
        return super.toByteArray();
    }

    @Override
    public byte[] toByteArray() {
        // The parent bytes are extended in place: byte 1 gets 0x10 ORed in, then the key type byte
        // and, with key sets, four more bytes are appended.
        byte[] bytes = super.toByteArray();
        boolean hasExtraBytes = false;
        boolean hasRollKeys = false;
        byte keyType = 0x00;
        byte[] rollKeys;

        // Example: with only applicationKeySets true, active version 0, 3 key sets, max size 16
        // and roll right 1, byte 1 gains 0x10 and 0x01, 0x00, 0x03, 0x10, 0x01 follow the parent
        // bytes.
        if (applicationCapabilityData || applicationVCKeys || applicationKeySets) {
            bytes[1] = (byte) (bytes[1] | (KEYSETTING3_PRESENT));
            hasExtraBytes = true;
        }

        // Built unconditionally but appended only when applicationKeySets is true; VC keys or
        // capability data alone add just the key type byte.
        rollKeys = new byte[]{(byte) activeKeySetVersion, (byte) numberOfKeySets,
                (byte) maxKeySize, rollKeysetAccessRight};

        if (hasExtraBytes) {

            if (applicationCapabilityData) {
                keyType = (byte) (keyType | 0x04);
            }

            if (applicationVCKeys) {
                keyType = (byte) (keyType | 0x02);
            }

            if (applicationKeySets) {
                keyType = (byte) (keyType | 0x01);
                hasRollKeys = true;
            }

            byte[] ekeyType = {keyType};
            if (hasRollKeys) {
                bytes = CustomModules.getUtility().append(new byte[][]{bytes, ekeyType, rollKeys});
            } else {
                bytes = CustomModules.getUtility().append(new byte[][]{bytes, ekeyType});
            }
        }

        return bytes;

    }

    /**
     * Each inherited setter is overridden to delegate to a _2 variant that calls the parent setter
     * and returns this Builder, so further calls stay on the EV2 Builder. build delegates to
     * build_2.
     */
    public static class Builder extends EV1ApplicationKeySettings.Builder {
        private boolean applicationCapabilityData = false;
        private boolean applicationVCKeys = false;
        private boolean applicationKeySets = false;
        private int activeKeySetVersion = 0;
        /**
         * Defaults used by build_2 when the setters are not called: two key sets, maximum key size
         * 24, everything else zero or false.
         */
        private int numberOfKeySets = 2;
        private int maxKeySize = 24;
        private byte rollKeysetAccessRight = 0;

        @Override
        public EV1ApplicationKeySettings build() {
            return build_2();
        }

        @Override
        public EV1ApplicationKeySettings.Builder setAppKeyChangeAccessRight(byte appKeyChangeAccessRight) {
            return setAppKeyChangeAccessRight_2(appKeyChangeAccessRight);
        }

        @Override
        public EV1ApplicationKeySettings.Builder setAppKeySettingsChangeable(boolean appKeySettingsChangeable) {
            return setAppKeySettingsChangeable_2(appKeySettingsChangeable);
        }

        @Override
        public EV1ApplicationKeySettings.Builder setAppMasterKeyChangeable(boolean appMasterKeyChangeable) {
            return setAppMasterKeyChangeable_2(appMasterKeyChangeable);
        }

        @Override
        public EV1ApplicationKeySettings.Builder setAuthenticationRequiredForDirectoryConfigurationData(boolean authenticationRequiredForDirectoryConfigurationData) {
            return setAuthenticationRequiredForDirectoryConfigurationData_2(authenticationRequiredForDirectoryConfigurationData);
        }

        @Override
        public EV1ApplicationKeySettings.Builder setAuthenticationRequiredForFileManagement(boolean authenticationRequiredForFileManagement) {
            return setAuthenticationRequiredForFileManagement_2(authenticationRequiredForFileManagement);
        }

        @Override
        public EV1ApplicationKeySettings.Builder setIsoFileIdentifierPresent(boolean isoFileIdentifierPresent) {
            return setIsoFileIdentifierPresent_2(isoFileIdentifierPresent);
        }

        @Override
        public EV1ApplicationKeySettings.Builder setKeyTypeOfApplicationKeys(KeyType keyTypeOfApplicationKeys) {
            return setKeyTypeOfApplicationKeys_2(keyTypeOfApplicationKeys);
        }

        @Override
        public EV1ApplicationKeySettings.Builder setMaxNumberOfApplicationKeys(int maxNumberOfApplicationKeys) {
            return setMaxNumberOfApplicationKeys_2(maxNumberOfApplicationKeys);
        }

        public Builder setAppMasterKeyChangeable_2(boolean appMasterKeyChangeable) {
            super.setAppMasterKeyChangeable(appMasterKeyChangeable);
            return this;
        }

        public Builder setAuthenticationRequiredForDirectoryConfigurationData_2(boolean authenticationRequiredForDirectoryConfigurationData) {
            super.setAuthenticationRequiredForDirectoryConfigurationData(authenticationRequiredForDirectoryConfigurationData);
            return this;
        }

        public Builder setAppKeySettingsChangeable_2(boolean appKeySettingsChangeable) {
            super.setAppKeySettingsChangeable(appKeySettingsChangeable);
            return this;
        }

        public Builder setAuthenticationRequiredForFileManagement_2(boolean authenticationRequiredForFileManagement) {
            super.setAuthenticationRequiredForFileManagement(authenticationRequiredForFileManagement);
            return this;
        }

        public Builder setAppKeyChangeAccessRight_2(byte appKeyChangeAccessRight) {
            super.setAppKeyChangeAccessRight(appKeyChangeAccessRight);
            return this;
        }

        public Builder setMaxNumberOfApplicationKeys_2(int maxNumberOfApplicationKeys) {
            super.setMaxNumberOfApplicationKeys(maxNumberOfApplicationKeys);
            return this;
        }

        public Builder setIsoFileIdentifierPresent_2(boolean isoFileIdentifierPresent) {
            super.setIsoFileIdentifierPresent(isoFileIdentifierPresent);
            return this;
        }

        public Builder setKeyTypeOfApplicationKeys_2(KeyType keyTypeOfApplicationKeys) {
            super.setKeyTypeOfApplicationKeys(keyTypeOfApplicationKeys);
            return this;
        }

        public Builder setApplicationCapabilityData(boolean applicationCapabilityData) {
            this.applicationCapabilityData = applicationCapabilityData;
            return this;
        }

        public Builder setApplicationVCKeys(boolean applicationVCKeys) {
            this.applicationVCKeys = applicationVCKeys;
            return this;
        }

        public Builder setApplicationKeySets(boolean applicationKeySets) {
            this.applicationKeySets = applicationKeySets;
            return this;
        }

        public Builder setActiveKeySetVersion(int activeKeySetVersion) {
            this.activeKeySetVersion = activeKeySetVersion;
            return this;
        }

        /**
         * Same field as setActiveKeySetVersion; either call overwrites the other.
         */
        public Builder setApplicationKeySetVersion(int activeKeySetVersion) {
            this.activeKeySetVersion = activeKeySetVersion;
            return this;
        }

        public Builder setNumberOfKeySets(int numberOfKeySets) {
            // Accepts only 2 to 16 inclusive; outside that range a UsageException is thrown and
            // the field keeps its previous value.
            if (numberOfKeySets < 2 || numberOfKeySets > 16) {
                throw new UsageException(decryptString("", 30772 + 1));
            }
            this.numberOfKeySets = numberOfKeySets;
            return this;
        }

        public Builder setMaxKeySize(int maxKeySize) {
            // Only values above 25 are rejected; 25 itself and any smaller value, including
            // negatives, are stored.
            if (maxKeySize > 25) {
                throw new UsageException(decryptString("", 12600 + 1));
            }
            this.maxKeySize = maxKeySize;
            return this;
        }

        public Builder setRollKeysetAccessRight(byte rollKeysetAccessRight) {
            this.rollKeysetAccessRight = rollKeysetAccessRight;
            return this;
        }

        /**
         * Copies the Builder's EV2 fields and the inherited base fields into a new settings
         * object; the inherited directory configuration value is passed to the file configuration
         * setter.
         */
        public EV2ApplicationKeySettings build_2() {
            EV2ApplicationKeySettings keySettings = new EV2ApplicationKeySettings();
            keySettings.setApplicationVCKeys(applicationVCKeys);
            keySettings.setApplicationKeySets(applicationKeySets);
            keySettings.setApplicationCapabilityData(applicationCapabilityData);
            keySettings.setActiveKeySetVersion(activeKeySetVersion);
            keySettings.setNumberOfKeySets(numberOfKeySets);
            keySettings.setMaxKeySize(maxKeySize);
            keySettings.setRollKeysetAccessRight(rollKeysetAccessRight);

            keySettings.setAuthenticationRequiredForFileManagement(authenticationRequiredForFileManagement);
            keySettings.setAuthenticationRequiredForFileConfigurationData(authenticationRequiredForDirectoryConfigurationData);
            keySettings.setAppKeySettingsChangeable(appKeySettingsChangeable);
            keySettings.setAppMasterKeyChangeable(appMasterKeyChangeable);
            keySettings.setAppKeyChangeAccessRight(appKeyChangeAccessRight);
            keySettings.setMaxNumberOfApplicationKeys(maxNumberOfApplicationKeys);
            keySettings.setIsoFileIdentifierPresent(isoFileIdentifierPresent);
            keySettings.setKeyTypeOfApplicationKeys(keyTypeOfApplicationKeys);
            return keySettings;
        }

        /**
         * Builds the exception message by XORing each character with key times its index and then
         * with decodeKey, holding the lock on IntHolderB.AndroidApduHandler because the key and
         * loop index live in shared static fields of IntHolderB.
         */
        private static String decryptString(String decodeString, int key) {
            char[] characters = decodeString == null ? null : decodeString.toCharArray();
            synchronized (IntHolderB.AndroidApduHandler) {
                IntHolderB.key = key;
                char[] characters1 = new char[characters.length];
                IntHolderB.index = 0;

                while (IntHolderB.index < characters.length) {
                    characters1[IntHolderB.index] = ((char) (((characters[IntHolderB.index]
                            ^ IntHolderB.key * IntHolderB.index)) ^ decodeKey));
                    IntHolderB.index++;
                }

                return new String(characters1);
            }
        }

        private static long decodeKey = -1910853029334701973L;
    }
}
