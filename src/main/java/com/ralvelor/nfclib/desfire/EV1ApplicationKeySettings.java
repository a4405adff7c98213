package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.KeyType;

/**
 * Key settings of a DESFire application (the two key-settings bytes of CreateApplication / GetKeySettings).
 * Byte 0: bit 0 master key changeable, bit 1 configuration data free (no authentication), bit 2 file management
 * free, bit 3 key settings changeable, bits 4-7 change-key access right. Byte 1: bits 0-3 number of keys, bit 5 ISO
 * file identifiers present, bits 6-7 crypto method of the keys.
 */
public class EV1ApplicationKeySettings {
    private static final int KEY_TYPE_MASK = 0xC0;
    private static final int KEY_TYPE_AES = 0x80;
    private static final int ISO_FILE_ID_PRESENT = 0x20;

    boolean appMasterKeyChangeable;
    boolean authenticationRequiredForFileManagement;
    boolean authenticationRequiredForFileConfigurationData;
    boolean appKeySettingsChangeable;
    byte appKeyChangeAccessRight;
    int maxNumberOfApplicationKeys;
    boolean isoFileIdentifierPresent;
    KeyType keyTypeOfApplicationKeys;

    EV1ApplicationKeySettings() {
    }

    /** Settings read from the two key-settings bytes. */
    public EV1ApplicationKeySettings(byte settings, byte keys) {
        appMasterKeyChangeable = (settings & 0x01) != 0;
        authenticationRequiredForFileManagement = (settings & 0x04) == 0;
        authenticationRequiredForFileConfigurationData = (settings & 0x02) == 0;
        appKeySettingsChangeable = (settings & 0x08) != 0;
        appKeyChangeAccessRight = (byte) ((settings >> 4) & 0x0F);
        maxNumberOfApplicationKeys = keys & 0x0F;
        isoFileIdentifierPresent = (keys & ISO_FILE_ID_PRESENT) != 0;
        keyTypeOfApplicationKeys = getKeyTypeBaseOnKeySettingBytes(keys);
    }

    public EV1ApplicationKeySettings(byte[] keySettings) {
        this(keySettings[0], keySettings[1]);
    }

    /** Key type named by the crypto-method bits of the second key-settings byte; null for types this build does not name. */
    public static KeyType getKeyTypeBaseOnKeySettingBytes(byte keySettings) {
        return (keySettings & KEY_TYPE_MASK) == KEY_TYPE_AES ? KeyType.AES128 : null;
    }

    void setAppMasterKeyChangeable(boolean appMasterKeyChangeable) {
        this.appMasterKeyChangeable = appMasterKeyChangeable;
    }

    void setAuthenticationRequiredForFileManagement(boolean authenticationRequiredForFileManagement) {
        this.authenticationRequiredForFileManagement = authenticationRequiredForFileManagement;
    }

    void setAuthenticationRequiredForFileConfigurationData(boolean authenticationRequiredForFileConfigurationData) {
        this.authenticationRequiredForFileConfigurationData = authenticationRequiredForFileConfigurationData;
    }

    void setAppKeySettingsChangeable(boolean appKeySettingsChangeable) {
        this.appKeySettingsChangeable = appKeySettingsChangeable;
    }

    void setAppKeyChangeAccessRight(byte appKeyChangeAccessRight) {
        this.appKeyChangeAccessRight = appKeyChangeAccessRight;
    }

    void setMaxNumberOfApplicationKeys(int maxNumberOfApplicationKeys) {
        this.maxNumberOfApplicationKeys = maxNumberOfApplicationKeys;
    }

    void setIsoFileIdentifierPresent(boolean isoFileIdentifierPresent) {
        this.isoFileIdentifierPresent = isoFileIdentifierPresent;
    }

    void setKeyTypeOfApplicationKeys(KeyType keyTypeOfApplicationKeys) {
        this.keyTypeOfApplicationKeys = keyTypeOfApplicationKeys;
    }

    /** The two key-settings bytes. */
    public byte[] toByteArray() {
        int settings = (appKeyChangeAccessRight & 0x0F) << 4;
        if (appMasterKeyChangeable) settings |= 0x01;
        if (!authenticationRequiredForFileManagement) settings |= 0x04;
        if (!authenticationRequiredForFileConfigurationData) settings |= 0x02;
        if (appKeySettingsChangeable) settings |= 0x08;
        int keys = maxNumberOfApplicationKeys & 0x0F;
        if (isoFileIdentifierPresent) keys |= ISO_FILE_ID_PRESENT;
        if (keyTypeOfApplicationKeys == KeyType.AES128) keys |= KEY_TYPE_AES;
        return new byte[] { (byte) settings, (byte) keys };
    }

    public static class Builder {
        protected boolean appMasterKeyChangeable;
        protected boolean authenticationRequiredForFileManagement;
        protected boolean authenticationRequiredForDirectoryConfigurationData;
        protected boolean appKeySettingsChangeable;
        protected byte appKeyChangeAccessRight;
        protected int maxNumberOfApplicationKeys;
        protected boolean isoFileIdentifierPresent;
        protected KeyType keyTypeOfApplicationKeys;

        public Builder setAppMasterKeyChangeable(boolean appMasterKeyChangeable) {
            this.appMasterKeyChangeable = appMasterKeyChangeable;
            return this;
        }

        public Builder setAuthenticationRequiredForFileManagement(boolean authenticationRequiredForFileManagement) {
            this.authenticationRequiredForFileManagement = authenticationRequiredForFileManagement;
            return this;
        }

        public Builder setAuthenticationRequiredForDirectoryConfigurationData(boolean authenticationRequiredForDirectoryConfigurationData) {
            this.authenticationRequiredForDirectoryConfigurationData = authenticationRequiredForDirectoryConfigurationData;
            return this;
        }

        public Builder setAppKeySettingsChangeable(boolean appKeySettingsChangeable) {
            this.appKeySettingsChangeable = appKeySettingsChangeable;
            return this;
        }

        public Builder setAppKeyChangeAccessRight(byte appKeyChangeAccessRight) {
            this.appKeyChangeAccessRight = appKeyChangeAccessRight;
            return this;
        }

        public Builder setMaxNumberOfApplicationKeys(int maxNumberOfApplicationKeys) {
            this.maxNumberOfApplicationKeys = maxNumberOfApplicationKeys;
            return this;
        }

        public Builder setIsoFileIdentifierPresent(boolean isoFileIdentifierPresent) {
            this.isoFileIdentifierPresent = isoFileIdentifierPresent;
            return this;
        }

        public Builder setKeyTypeOfApplicationKeys(KeyType keyTypeOfApplicationKeys) {
            this.keyTypeOfApplicationKeys = keyTypeOfApplicationKeys;
            return this;
        }

        public EV1ApplicationKeySettings build() {
            EV1ApplicationKeySettings settings = new EV1ApplicationKeySettings();
            settings.setAppMasterKeyChangeable(appMasterKeyChangeable);
            settings.setAuthenticationRequiredForFileManagement(authenticationRequiredForFileManagement);
            settings.setAuthenticationRequiredForFileConfigurationData(authenticationRequiredForDirectoryConfigurationData);
            settings.setAppKeySettingsChangeable(appKeySettingsChangeable);
            settings.setAppKeyChangeAccessRight(appKeyChangeAccessRight);
            settings.setMaxNumberOfApplicationKeys(maxNumberOfApplicationKeys);
            settings.setIsoFileIdentifierPresent(isoFileIdentifierPresent);
            settings.setKeyTypeOfApplicationKeys(keyTypeOfApplicationKeys);
            return settings;
        }
    }
}
