/*
 * Models an application's key settings and converts between that model and raw setting bytes. The
 * static factory reads a byte array field by field into a fresh instance. toByteArray writes an
 * instance back out by extending the base encoding with an option byte and an optional four-byte
 * key-set block. The nested Builder gathers values and copies them into a new instance in
 * buildSettings. Builder methods also step two static counters, stateA and stateB, that every
 * Builder instance shares.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.ralvelor.codec.IntCounters;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.exceptions.UsageException;

/**
 * Corresponds to EV3 Application Settings
 *
 */
public class EV3CApplicationKeySettings extends EV3ApplicationKeySettings {
    /**
     * Adds one flag to the inherited settings. It is set only through the package-private setter
     * or the Builder, and toByteArray turns it into bit 0x08 of the option byte.
     */
    protected boolean mifareClassicAppLevelSupport;

    /**
     * Leaves every field at its default so the factory and the Builder can fill them in one by
     * one.
     */
    EV3CApplicationKeySettings() {
    }

    /**
     * Hands all seven bytes to the superclass constructor; this class adds no handling of its own
     * for them.
     */
    public EV3CApplicationKeySettings(byte aByte, byte aByte1, byte aByte2, byte aByte3, byte aByte4, byte aByte5, byte aByte6) {
        super(aByte, aByte1, aByte2, aByte3, aByte4, aByte5, aByte6);
    }


    /**
     * Parsing is left entirely to the superclass constructor, so mifareClassicAppLevelSupport
     * keeps its default of false here.
     */
    public EV3CApplicationKeySettings(byte[] bytes) {
        super(bytes);
    }

    /**
     * Mifare Classic Application Level Support
     *
     * @return true, if enabled, otherwise false
     */
    public boolean isMifareClassicAppLevelSupportEnabled() {
        return mifareClassicAppLevelSupport;
    }

    /**
     * Package-private, so code outside the package can set this flag only through the Builder.
     */
    void setMifareClassicAppLevelSupport(boolean mifareClassicAppLevelSupport) {
        this.mifareClassicAppLevelSupport = mifareClassicAppLevelSupport;
    }

    /**
     * Needs at least two bytes, since data[0] and data[1] are read unconditionally. Bytes 2 to 5
     * are optional, and each is applied only when the array is long enough. Example: data = {0x2F,
     * 0x05} gives flag nibble 0x0F. Both changeable flags become true, both
     * authentication-required flags become false, the key-change access right is 2 and the key
     * limit is 5.
     */
    static EV3CApplicationKeySettings createEV3CApplicationKeySettings(byte[] data) {
        EV3CApplicationKeySettings ak = new EV3CApplicationKeySettings();
        // Only the low nibble holds the four boolean flags; the high nibble is read separately
        // below as the key-change access right.
        byte keySettingFlags = (byte) (data[0] & 0x0F);
        if ((keySettingFlags & 0x08) == 0x08) {
            ak.setAppKeySettingsChangeable(true);
        } else {
            ak.setAppKeySettingsChangeable(false);
        }
        if ((keySettingFlags & 0x01) == 0x01) {
            ak.setAppMasterKeyChangeable(true);
        } else {
            ak.setAppMasterKeyChangeable(false);
        }
        // Bits 0x04 and 0x02 are inverted: a set bit means authentication is not required, and a
        // clear bit means it is.
        if ((keySettingFlags & 0x04) == 0x04) {
            ak.setAuthenticationRequiredForFileManagement(false);
        } else {
            ak.setAuthenticationRequiredForFileManagement(true);
        }
        if ((keySettingFlags & 0x02) == 0x02) {
            ak.setAuthenticationRequiredForFileConfigurationData(false);
        } else {
            ak.setAuthenticationRequiredForFileConfigurationData(true);
        }
        // Masking with 0xFF before the shift stops sign extension, so a first byte of 0xE0 yields
        // 14 rather than a negative value.
        ak.appKeyChangeAccessRight = (byte) (((data[0] & 0xFF) >> 4) & 0x0F);
        ak.setMaxNumberOfApplicationKeys((byte) (data[1] & 0x0F));
        // The key type comes from the same second byte whose low nibble gave the key count,
        // decoded by the EV1 helper.
        ak.setKeyTypeOfApplicationKeys(EV1ApplicationKeySettings.getKeyTypeBaseOnKeySettingBytes(data[1]));
        // This byte layout carries no ISO file identifier, so the flag is set to false whatever
        // the input.
        ak.setIsoFileIdentifierPresent(false);

        if (data.length >= 3) {
            ak.setActiveKeySetVersion(data[2]);
        }

        // A fourth byte counts as proof that key sets are in use, so applicationKeySets is
        // switched on only when that byte exists.
        if (data.length >= 4) {
            ak.setApplicationKeySets(true);
            ak.setNumberOfKeySets(data[3]);
        }

        if (data.length >= 5) {
            ak.setMaxKeySize(data[4]);
        }

        if (data.length >= 6) {
            // Only the low three bits of the sixth byte are kept as the roll access right.
            ak.setRollKeysetAccessRight(((byte) (data[5] & 0x07)));
        }
        return ak;
    }

    /**
     * Starts from the superclass EV2 encoding, which must be at least two bytes long because byte
     * 1 is modified. Nothing is appended unless one of the five extended options is enabled.
     * Example: with only mifareClassicAppLevelSupport and applicationKeySets true, byte 1 gains
     * 0x10, then the option byte 0x09 and the four key-set bytes follow.
     */
    public byte[] toByteArray() {
        byte[] bytes = super.toByteArrayEV2();
        boolean flag = false;
        // Bit 0x10 in the second byte signals that an option byte follows, so it is set exactly
        // when that byte is appended below.
        if (applicationCapabilityData || applicationVCKeys || applicationKeySets || appDeletionWithAppMasterKey || mifareClassicAppLevelSupport) {
            bytes[1] = (byte) (bytes[1] | 0x10);
            flag = true;
        }

        // The int fields are narrowed to their low eight bits here. The block is appended only
        // when applicationKeySets is true.
        byte[] appKeySet = new byte[]{(byte) activeKeySetVersion, (byte) numberOfKeySets, (byte) maxKeySize, rollKeysetAccessRight};
        byte addditionalBytes = 0x00;

        // Option byte bits: 0x10 deletion with the master key, 0x08 classic app level support,
        // 0x04 capability data, 0x02 VC keys, 0x01 key sets.
        if (appDeletionWithAppMasterKey) {
            addditionalBytes = (byte) (0x10);
        }

        if (mifareClassicAppLevelSupport) {
            addditionalBytes = (byte) (addditionalBytes | 0x08);
        }

        if (applicationCapabilityData) {
            addditionalBytes = (byte) (addditionalBytes | 0x04);
        }

        if (applicationVCKeys) {
            addditionalBytes = (byte) (addditionalBytes | 0x02);
        }

        boolean flag2 = false;

        if (applicationKeySets) {
            addditionalBytes = (byte) (addditionalBytes | 0x01);
            flag2 = true;
        }

        // applicationKeySets also sets flag, so the key-set block is never appended without the
        // option byte in front of it.
        if (flag) {
            if (flag2) {
                bytes = CustomModules.getUtility().append(new byte[][]{bytes, {addditionalBytes}, appKeySet});
            } else {
                bytes = CustomModules.getUtility().append(new byte[][]{bytes, {addditionalBytes}});
            }
        }

        return bytes;
    }

    /**
     * Collects values in its own fields and the inherited EV1 fields, and copies them to a new
     * instance only in buildSettings. The overridden EV1 setters return the EV1 builder type, so a
     * chain loses the EV3C-only setters after them. The apply methods return this as the EV3C
     * builder type and keep the chain open.
     */
    public static class Builder extends EV1ApplicationKeySettings.Builder {

        private boolean applicationCapabilityData = false; // Bit - 02
        private boolean applicationVCKeys = false; // Bit - 01
        private boolean applicationKeySets = false; // Bit - 00
        /**
         * With these defaults, a built object carries active key set version 0, two key sets and a
         * max key size of 0x18 (24) unless the setters change them.
         */
        private int activeKeySetVersion = 0;
        private int numberOfKeySets = 0x02;
        private int maxKeySize = 0x18;
        private byte rollKeysetAccessRight = 0x00;
        private boolean appDeletionWithAppMasterKey = false;
        private boolean mifareClassicAppLevelSupport = false;
        /**
         * Subtracted from every character in decodeString after charShift is added.
         */
        private static int decodeOffset = 159;
        /**
         * Static, so every Builder instance and every thread reads and writes the same two
         * counters. Each method steps them modulo 128, which keeps them in 0 to 127.
         */
        private static int stateB;
        private static int stateA = 1;

        @Override
        public EV1ApplicationKeySettings.Builder setAppKeySettingsChangeable(boolean appKeySettingsChangeable) {
            stateB = (stateA + 1) % 128;
            EV3CApplicationKeySettings.Builder builder = applyAppKeySettingsChangeable(appKeySettingsChangeable);
            stateB = (stateA + 61) % 128;
            return builder;
        }

        @Override
        public EV1ApplicationKeySettings.Builder setAppMasterKeyChangeable(boolean appMasterKeyChangeable) {
            stateA = (stateB + 89) % 128;
            EV3CApplicationKeySettings.Builder builder = applyAppMasterKeyChangeable(appMasterKeyChangeable);
            stateA = (stateB + 45) % 128;
            return builder;
        }

        @Override
        public EV1ApplicationKeySettings.Builder setAuthenticationRequiredForFileManagement(boolean authRequired) {
            int i = stateB + 109;
            stateA = i % 128;
            if (i % 2 == 0) {
                applyAuthenticationRequiredForFileManagement(authRequired);
                throw null;
            }
            return applyAuthenticationRequiredForFileManagement(authRequired);
        }

        @Override
        public EV1ApplicationKeySettings.Builder setAuthenticationRequiredForDirectoryConfigurationData(boolean authRequired) {
            stateA = (stateB + 57) % 128;
            EV3CApplicationKeySettings.Builder builder = applyAuthenticationRequiredForDirectoryConfigurationData(authRequired);
            int i2 = stateA + 11;
            stateB = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return builder;
        }

        @Override
        public EV1ApplicationKeySettings.Builder setAppKeyChangeAccessRight(byte appKeyChangeAccessRight) {
            int i = stateB + 13;
            stateA = i % 128;
            if (i % 2 == 0) {
                applyAppKeyChangeAccessRight(appKeyChangeAccessRight);
                throw null;
            }
            return applyAppKeyChangeAccessRight(appKeyChangeAccessRight);
        }

        @Override
        public EV1ApplicationKeySettings.Builder setMaxNumberOfApplicationKeys(int maxNumberOfApplicationKeys) {
            int i = stateA + 27;
            stateB = i % 128;
            int i2 = i % 2;
            EV3CApplicationKeySettings.Builder builder = applyMaxNumberOfApplicationKeys(maxNumberOfApplicationKeys);
            if (i2 != 0) {
                int i3 = 74 / 0;
            }
            return builder;
        }

        @Override
        public EV1ApplicationKeySettings.Builder setIsoFileIdentifierPresent(boolean isoFileIdentifierPresent) {
            stateB = (stateA + 69) % 128;
            EV3CApplicationKeySettings.Builder builder = applyIsoFileIdentifierPresent(isoFileIdentifierPresent);
            int i = stateB + 35;
            stateA = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return builder;
        }

        @Override
        public EV1ApplicationKeySettings.Builder setKeyTypeOfApplicationKeys(KeyType keyTypeOfApplicationKeys) {
            int i = stateB + 41;
            stateA = i % 128;
            if (i % 2 == 0) {
                applyKeyTypeOfApplicationKeys(keyTypeOfApplicationKeys);
                throw null;
            }
            return applyKeyTypeOfApplicationKeys(keyTypeOfApplicationKeys);
        }

        /**
         * Becomes bit 0x04 of the option byte once toByteArray runs on the built object.
         */
        public EV3CApplicationKeySettings.Builder setApplicationCapabilityData(boolean applicationCapabilityData) {
            int i = stateA = (stateB + 87) % 128;
            this.applicationCapabilityData = applicationCapabilityData;
            int i2 = i + 49;
            stateB = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return this;
        }

        /**
         * Becomes bit 0x02 of the option byte.
         */
        public EV3CApplicationKeySettings.Builder setApplicationVCKeys(boolean applicationVCKeys) {
            int i = stateB + 111;
            int i2 = i % 128;
            stateA = i2;
            if (i % 2 == 0) {
                this.applicationVCKeys = applicationVCKeys;
                int i3 = 65 / 0;
            } else {
                this.applicationVCKeys = applicationVCKeys;
            }
            i2 += 9;
            stateB = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return this;
        }

        /**
         * Becomes bit 0x01 of the option byte, and it is also the only switch that makes
         * toByteArray append the four-byte key-set block.
         */
        public EV3CApplicationKeySettings.Builder setApplicationKeySets(boolean applicationKeySets) {
            int i = stateA + 51;
            stateB = i % 128;
            if (i % 2 != 0) {
                this.applicationKeySets = applicationKeySets;
                int i2 = 1 / 0;
            } else {
                this.applicationKeySets = applicationKeySets;
            }
            return this;
        }

        public EV3CApplicationKeySettings.Builder setActiveKeySetVersion(int activeKeySetVersion) {
            int i = stateB + 97;
            stateA = i % 128;
            if (i % 2 == 0) {
                this.activeKeySetVersion = activeKeySetVersion;
                throw null;
            }
            this.activeKeySetVersion = activeKeySetVersion;
            return this;
        }

        /**
         * Writes the same field as setActiveKeySetVersion, so whichever of the two is called last
         * wins.
         */
        public EV3CApplicationKeySettings.Builder setApplicationKeySetVersion(int version) {
            int counter = stateA;
            int i = counter + 7;
            stateB = i % 128;
            if (i % 2 != 0) {
                this.activeKeySetVersion = version;
                int i2 = 8 / 0;
            } else {
                this.activeKeySetVersion = version;
            }
            counter += 63;
            stateB = counter % 128;
            return this;
        }

        /**
         * The count is stored only when it passes both a lower-bound and an upper-bound check. Any
         * other value ends in a UsageException and leaves the previous count, default 2, in place.
         */
        public EV3CApplicationKeySettings.Builder setNumberOfKeySets(int numberOfKeySets) {
            int i = stateB;
            int i2 = i + 23;
            stateA = i2 % 128;
            if (i2 % 2 == 0 ? numberOfKeySets >= 5 : numberOfKeySets >= 2) {
                i += 17;
                stateA = i % 128;
                if (i % 2 == 0 ? numberOfKeySets <= 82 : numberOfKeySets <= 16) {
                    this.numberOfKeySets = numberOfKeySets;
                    return this;
                }
            }
            throw new UsageException(decodeString("", 34 - TextUtils.indexOf("", '0', 0), false, Color.rgb(0, 0, 0) + 16777460, 42 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern());
        }

        /**
         * Only an upper bound is checked, so zero and negative sizes are stored as given. An
         * oversized value throws UsageException and keeps the previous size.
         */
        public EV3CApplicationKeySettings.Builder setMaxKeySize(int maxKeySize) {
            int i = stateA + 45;
            int i2 = i % 128;
            stateB = i2;
            if (i % 2 != 0 ? maxKeySize > 44 : maxKeySize > 24) {
                throw new UsageException(decodeString("", Color.rgb(0, 0, 0) + 16777248, false, TextUtils.indexOf("", "", 0) + 246, 34 - MotionEvent.axisFromString("")).intern());
            }
            this.maxKeySize = maxKeySize;
            i2 += 31;
            stateA = i2 % 128;
            return this;
        }

        /**
         * The whole byte is stored and later written whole by toByteArray. The static factory
         * keeps only the low three bits when reading, so bits above 0x07 are dropped on a read
         * back.
         */
        public EV3CApplicationKeySettings.Builder setRollKeysetAccessRight(byte rollKeysetAccessRight) {
            int counter = stateA;
            int i = counter + 91;
            stateB = i % 128;
            if (i % 2 != 0) {
                this.rollKeysetAccessRight = rollKeysetAccessRight;
                throw null;
            }
            this.rollKeysetAccessRight = rollKeysetAccessRight;
            counter += 53;
            stateB = counter % 128;
            return this;
        }

        /**
         * Becomes bit 0x08 of the option byte and is what isMifareClassicAppLevelSupportEnabled
         * reports on the built object.
         */
        public EV3CApplicationKeySettings.Builder setMifareClassicAppLevelSupport(boolean mifareClassicAppLevelSupport) {
            int i = stateA + 101;
            stateB = i % 128;
            if (i % 2 != 0) {
                this.mifareClassicAppLevelSupport = mifareClassicAppLevelSupport;
                int i2 = 23 / 0;
            } else {
                this.mifareClassicAppLevelSupport = mifareClassicAppLevelSupport;
            }
            return this;
        }

        /**
         * Becomes bit 0x10 of the option byte.
         */
        public EV3CApplicationKeySettings.Builder setAppDeletionWithAppMasterKey(boolean appDeletionWithAppMasterKey) {
            int i = stateB + 33;
            stateA = i % 128;
            if (i % 2 == 0) {
                this.appDeletionWithAppMasterKey = appDeletionWithAppMasterKey;
                throw null;
            }
            this.appDeletionWithAppMasterKey = appDeletionWithAppMasterKey;
            return this;
        }

        @Override
        public EV1ApplicationKeySettings build() {
            int i = stateA + 63;
            stateB = i % 128;
            if (i % 2 != 0) {
                buildSettings();
                throw null;
            }
            return buildSettings();
        }

        /**
         * Each apply method forwards to the inherited EV1 setter and returns this as the EV3C
         * builder type.
         */
        public EV3CApplicationKeySettings.Builder applyAppMasterKeyChangeable(boolean appMasterKeyChangeable) {
            int i = stateA + 57;
            stateB = i % 128;
            if (i % 2 != 0) {
                super.setAppMasterKeyChangeable(appMasterKeyChangeable);
                throw null;
            }
            super.setAppMasterKeyChangeable(appMasterKeyChangeable);
            int i2 = stateB + 37;
            stateA = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return this;
        }

        public EV3CApplicationKeySettings.Builder applyAuthenticationRequiredForDirectoryConfigurationData(boolean authRequired) {
            stateB = (stateA + 109) % 128;
            super.setAuthenticationRequiredForDirectoryConfigurationData(authRequired);
            int i = stateB + 69;
            stateA = i % 128;
            if (i % 2 == 0) {
                int i2 = 75 / 0;
            }
            return this;
        }

        public EV3CApplicationKeySettings.Builder applyAppKeySettingsChangeable(boolean appKeySettingsChangeable) {
            int i = stateA + 7;
            stateB = i % 128;
            if (i % 2 != 0) {
                super.setAppKeySettingsChangeable(appKeySettingsChangeable);
                throw null;
            }
            super.setAppKeySettingsChangeable(appKeySettingsChangeable);
            return this;
        }

        public EV3CApplicationKeySettings.Builder applyAuthenticationRequiredForFileManagement(boolean authRequired) {
            stateA = (stateB + 123) % 128;
            super.setAuthenticationRequiredForFileManagement(authRequired);
            stateA = (stateB + 97) % 128;
            return this;
        }

        public EV3CApplicationKeySettings.Builder applyAppKeyChangeAccessRight(byte appKeyChangeAccessRight) {
            int i = stateA + 31;
            stateB = i % 128;
            if (i % 2 != 0) {
                super.setAppKeyChangeAccessRight(appKeyChangeAccessRight);
                int i2 = 75 / 0;
            } else {
                super.setAppKeyChangeAccessRight(appKeyChangeAccessRight);
            }
            stateA = (stateB + 79) % 128;
            return this;
        }

        public EV3CApplicationKeySettings.Builder applyMaxNumberOfApplicationKeys(int maxNumberOfApplicationKeys) {
            stateB = (stateA + 67) % 128;
            super.setMaxNumberOfApplicationKeys(maxNumberOfApplicationKeys);
            int i = stateA + 105;
            stateB = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return this;
        }

        public EV3CApplicationKeySettings.Builder applyIsoFileIdentifierPresent(boolean isoFileIdentifierPresent) {
            int i = stateA + 9;
            stateB = i % 128;
            if (i % 2 != 0) {
                super.setIsoFileIdentifierPresent(isoFileIdentifierPresent);
                throw null;
            }
            super.setIsoFileIdentifierPresent(isoFileIdentifierPresent);
            return this;
        }

        public EV3CApplicationKeySettings.Builder applyKeyTypeOfApplicationKeys(KeyType keyTypeOfApplicationKeys) {
            int i = stateB + 31;
            stateA = i % 128;
            if (i % 2 == 0) {
                super.setKeyTypeOfApplicationKeys(keyTypeOfApplicationKeys);
                throw null;
            }
            super.setKeyTypeOfApplicationKeys(keyTypeOfApplicationKeys);
            return this;
        }

        /**
         * Creates a new instance on every call, so later setter calls on the builder do not change
         * objects already built. The builder's directory configuration flag is copied into the
         * instance's file configuration data setting.
         */
        public EV3CApplicationKeySettings buildSettings() {
            EV3CApplicationKeySettings ev3cApplicationKeySettings = new EV3CApplicationKeySettings();
            ev3cApplicationKeySettings.setApplicationVCKeys(applicationVCKeys);
            ev3cApplicationKeySettings.setApplicationKeySets(applicationKeySets);
            ev3cApplicationKeySettings.setApplicationCapabilityData(applicationCapabilityData);
            ev3cApplicationKeySettings.setActiveKeySetVersion(activeKeySetVersion);
            ev3cApplicationKeySettings.setNumberOfKeySets(numberOfKeySets);
            ev3cApplicationKeySettings.setMaxKeySize(maxKeySize);
            ev3cApplicationKeySettings.setRollKeysetAccessRight(rollKeysetAccessRight);
            ev3cApplicationKeySettings.setAuthenticationRequiredForFileManagement(authenticationRequiredForFileManagement);
            ev3cApplicationKeySettings.setAuthenticationRequiredForFileConfigurationData(authenticationRequiredForDirectoryConfigurationData);
            ev3cApplicationKeySettings.setAppKeySettingsChangeable(appKeySettingsChangeable);
            ev3cApplicationKeySettings.setAppMasterKeyChangeable(appMasterKeyChangeable);
            ev3cApplicationKeySettings.setAppKeyChangeAccessRight(appKeyChangeAccessRight);
            ev3cApplicationKeySettings.setMaxNumberOfApplicationKeys(maxNumberOfApplicationKeys);
            ev3cApplicationKeySettings.setIsoFileIdentifierPresent(isoFileIdentifierPresent);
            ev3cApplicationKeySettings.setKeyTypeOfApplicationKeys(keyTypeOfApplicationKeys);
            ev3cApplicationKeySettings.setAppDeletionWithAppMasterKey(appDeletionWithAppMasterKey);
            ev3cApplicationKeySettings.setMifareClassicAppLevelSupport(mifareClassicAppLevelSupport);

            int i = stateB + 101;
            stateA = i % 128;
            if (i % 2 == 0) {
                int i2 = 63 / 0;
            }
            return ev3cApplicationKeySettings;
        }

        // Shifts each char, rotates the result by i places and optionally reverses it
        private static String decodeString(String s, int i, boolean reverse, int charShift, int hi) {
            char[] charArray = s != null ? s.toCharArray() : null;
            // Holds IntCounters.lock for the whole decode because the loop index, the current
            // character and the shift are kept in static fields of IntCounters.
            synchronized (IntCounters.lock) {
                // The output length is hi, not the input length, and characters are read from
                // index 0 up to hi - 1, so s must have at least hi characters.
                char[] cArr = new char[hi];
                IntCounters.index = 0;
                while (true) {
                    int i2 = IntCounters.index;
                    if (i2 >= hi) {
                        break;
                    }
                    IntCounters.current = charArray[i2];
                    // Each output char is the input char plus charShift minus decodeOffset,
                    // wrapping within 16 bits through the char casts.
                    cArr[IntCounters.index] = (char) (IntCounters.current + charShift);
                    int i22 = IntCounters.index;
                    cArr[i22] -= decodeOffset;
                    IntCounters.index = i22 + 1;
                }
                // Rotation moves the first i characters to the end: with hi = 4 and i = 1, "abcd"
                // becomes "bcda". i must not exceed hi.
                if (i > 0) {
                    IntCounters.shift = i;
                    char[] cArr2 = new char[hi];
                    System.arraycopy(cArr, 0, cArr2, 0, hi);
                    int i3 = IntCounters.shift;
                    System.arraycopy(cArr2, 0, cArr, hi - i3, i3);
                    int i4 = IntCounters.shift;
                    System.arraycopy(cArr2, i4, cArr, 0, hi - i4);
                }
                // Reversal runs after rotation, so with both steps, "abcd" with i = 1 becomes
                // "adcb".
                if (reverse) {
                    char[] cArr3 = new char[hi];
                    IntCounters.index = 0;
                    while (true) {
                        int i5 = IntCounters.index;
                        if (i5 >= hi) {
                            break;
                        }
                        cArr3[i5] = cArr[(hi - i5) - 1];
                        i5++;
                        IntCounters.index = i5;
                    }
                    cArr = cArr3;
                }
                return new String(cArr);
            }
        }

    }


}
