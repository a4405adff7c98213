/*
 * Turns the raw file-settings bytes read from a tag into an NTag413DNAFileSettings object. The
 * first seven bytes are fixed: file type, option bits (SDM flag in bit 6, communication mode in
 * the low nibble), two bytes of access-right nibbles and a three-byte file size. When the data is
 * longer and SDM is enabled, byte 7 holds SDM options and bytes 8–9 the SDM access rights. These
 * are followed by three-byte offsets whose positions shift depending on which SDM features were
 * already found enabled. The private helpers each decode one field and write it into the settings
 * object passed to them.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CustomModules;

import java.util.Arrays;

class NTag413DNAFileSettingHelper {
    /**
     * Holds the caller's array itself rather than a copy, and create reads it on every call.
     */
    private final byte[] mSettingData;

    NTag413DNAFileSettingHelper(byte[] data) {
        mSettingData = data;
    }


    /**
     * This method will check mirror is enable. Also it will check UID Mirror and SDM configuration.
     * based on condition it will set offset.
     *
     * @return the parsed file settings, or null if the data is missing or shorter than 7 bytes
     */
    NTag413DNAFileSettings create() {
        NTag413DNAFileSettings fileSettings = null;

        if (mSettingData != null && mSettingData.length >= 7) {
            // Only a type byte of 0 is recognised; any other value maps to UNKNOWN.
            final INTag413DNA.FileType fileType = mSettingData[0] == 0 ? INTag413DNA.FileType.StandardData : INTag413DNA.FileType.UNKNOWN;

            final boolean isSdmMirrorEnable = (byte) (mSettingData[1] & 0x40) == 0x40;
            final INTag413DNA.CommunicationMode communicationMode = populateCommunicationMode();


            // Each rights byte carries two key nibbles, e.g. byte 3 = 0xE2 gives read 0x0E and
            // write 0x02.
            final byte readAccessRight = (byte) ((mSettingData[3] & 0xf0) >> 4);
            final byte writeAccessRight = (byte) (mSettingData[3] & 0x0f);
            final byte readWriteAccessRight = (byte) ((mSettingData[2] & 0xf0) >> 4);
            final byte changeAccessRight = (byte) (mSettingData[2] & 0x0f);

            fileSettings = NTag413DNAFileSettings.getInstance(isSdmMirrorEnable, readAccessRight, writeAccessRight, readWriteAccessRight, changeAccessRight, communicationMode);

            fileSettings.setFileType(fileType);

            final byte[] fileSize = Arrays.copyOfRange(mSettingData, 4, 7);
            fileSettings.setFileSize(CustomModules.getUtility().bytesToInt(fileSize));
            // Index of the next optional three-byte offset; it advances only past offsets actually
            // present.
            int counter = 0;
            // Exactly seven bytes, or SDM disabled, leaves every SDM field as getInstance set it.
            if (mSettingData.length > 7) {
                if (isSdmMirrorEnable) {
                    //If SDM Mirror is enable the file setting should contain SDM and SDM access rights optional parameters
                    //Sdm Option Details
                    byte sdkOptionFiled = mSettingData[7];
                    populateSDMOption(sdkOptionFiled, fileSettings);
                    //SDM Access Right Details
                    final byte[] SdmAccessRight = Arrays.copyOfRange(mSettingData, 8, 10);
                    populateSDMAccessRights(SdmAccessRight, fileSettings);

                    counter = 10;
                    //If UID Mirroring & SDM are enable then populate UID Offset
                    if (fileSettings.isEnableVCUIDMirroring() && fileSettings.isPICCDataMirroringEnable()) {
                        populateUIDOffset(Arrays.copyOfRange(mSettingData, 10, 13), fileSettings);
                        // With UID mirroring the counter offset moves from bytes 10–12 to 13–15.
                        counter = 13;
                    }
                    //If SDM Read Counter is Enable then populate SDM Ctr Offset
                    if (fileSettings.isEnableReadNfcCounter() && fileSettings.isPICCDataMirroringEnable()) {
                        populateNfcCounterOffset(Arrays.copyOfRange(mSettingData, counter, counter + 3), fileSettings);
                        counter += 3;
                    }
                    // The two MAC offsets follow at counter and counter+3, e.g. 16–18 and 19–21
                    // when both earlier offsets exist. A key nibble of 0x0f skips them.
                    if (fileSettings.getEnableSDMFileReadWithKey() != 0x0f) {
                        //If  SDM File Read is Enable 3bytes of populate SDM MAC Input Offset
                        populateMacInputOffset(Arrays.copyOfRange(mSettingData, counter, counter + 3), fileSettings);
                        //If  SDM File Read is Enable 3bytes of populate SDM MAC Offset
                        populateMacOffset(Arrays.copyOfRange(mSettingData, counter + 3, counter + 6), fileSettings);
                    }
                }
            }
        }
        return fileSettings;
    }

    private INTag413DNA.CommunicationMode populateCommunicationMode() {

        final byte communication = (byte) (mSettingData[1] & 0x0f);
        INTag413DNA.CommunicationMode communicationMode;
        // Value 0x02 and any other unlisted value fall back to Plain.
        switch (communication) {
            case 0x00:
                communicationMode = INTag413DNA.CommunicationMode.Plain;
                break;
            case 0x01:
                communicationMode = INTag413DNA.CommunicationMode.MACed;
                break;
            case 0x03:
                communicationMode = INTag413DNA.CommunicationMode.FULL;
                break;
            default:
                communicationMode = INTag413DNA.CommunicationMode.Plain;
                break;
        }
        return communicationMode;
    }


    private void populateMacOffset(byte[] macOffsetParameter, NTag413DNAFileSettings fileSettings) {
        final int macOffset = CustomModules.getUtility().bytesToInt(macOffsetParameter);
        // The cast keeps only the low eight bits of the three-byte value, and the same holds for
        // the other offset helpers.
        fileSettings.setMacOffset((byte) macOffset);

    }

    private void populateMacInputOffset(byte[] macInputOffset, NTag413DNAFileSettings fileSettings) {
        final int macInputOffSet = CustomModules.getUtility().bytesToInt(macInputOffset);
        fileSettings.setMacInputOffset((byte) macInputOffSet);

    }

    private void populateNfcCounterOffset(byte[] nfcCounterOffset, NTag413DNAFileSettings fileSettings) {
        final int nfcOffset = CustomModules.getUtility().bytesToInt(nfcCounterOffset);
        fileSettings.setNfcCtrOffset((byte) nfcOffset);
    }

    private void populateUIDOffset(byte[] uidData, NTag413DNAFileSettings fileSettings) {
        final int uidOffset = CustomModules.getUtility().bytesToInt(uidData);
        fileSettings.setUIDOffset((byte) uidOffset);
    }

    private void populateSDMAccessRights(byte[] sdmAccessRight, NTag413DNAFileSettings fileSettings) {
        boolean isPiccDataMirroringEnable = false;
        byte sdmFileReadingKeyNumber = (byte) 0x00;
        byte sdmCounterReadingKeyNumber = (byte) 0x00;
        // An upper nibble of 0xE in the second byte turns on PICC data mirroring; the low nibbles
        // of both bytes are stored as key numbers.
        if ((sdmAccessRight[1] & 0xf0) == 0xE0) {
            isPiccDataMirroringEnable = true;
        }
        sdmFileReadingKeyNumber = (byte) (sdmAccessRight[1] & 0x0f);
        sdmCounterReadingKeyNumber = (byte) (sdmAccessRight[0] & 0x0f);
        fileSettings.enablePICCDataMirroring(isPiccDataMirroringEnable);
        fileSettings.enableSDMCounterReadWithKey(sdmCounterReadingKeyNumber);
        fileSettings.enableSDMFileReadWithKey(sdmFileReadingKeyNumber);
    }

    private void populateSDMOption(byte sdkOptionFiled, NTag413DNAFileSettings fileSettings) {
        //Enable VCUID MirroringSDMOpt
        boolean isVCUIDMirroringEnable = (sdkOptionFiled & 0x80) == 0x80;
        //Read NFC Counter is Enable
        boolean readNfcCounter = (sdkOptionFiled & 0x40) == 0x40;
        fileSettings.enableVCUIDMirroring(isVCUIDMirroringEnable);
        fileSettings.enableReadNfcCounter(readNfcCounter);
    }
}
