package com.ralvelor.nfclib.desfire;

/**
 * Settings of an NTAG 413 DNA file as GetFileSettings gives them (see {@link NTag413DNAFileSettingHelper}): access
 * rights, communication mode, size, and the secure dynamic messaging (SDM) options and mirror offsets.
 */
public class NTag413DNAFileSettings {
    private final boolean sdmMirrorEnabled;
    private final byte readAccessRight;
    private final byte writeAccessRight;
    private final byte readWriteAccessRight;
    private final byte changeAccessRight;
    private final INTag413DNA.CommunicationMode communicationMode;
    private INTag413DNA.FileType fileType;
    private int fileSize;
    private boolean vcuidMirroringEnabled;
    private boolean readNfcCounterEnabled;
    private boolean piccDataMirroringEnabled;
    private byte sdmCounterReadKey;
    private byte sdmFileReadKey;
    private byte uidOffset;
    private byte nfcCtrOffset;
    private byte macInputOffset;
    private byte macOffset;

    private NTag413DNAFileSettings(boolean sdmMirrorEnabled, byte readAccessRight, byte writeAccessRight,
            byte readWriteAccessRight, byte changeAccessRight, INTag413DNA.CommunicationMode communicationMode) {
        this.sdmMirrorEnabled = sdmMirrorEnabled;
        this.readAccessRight = readAccessRight;
        this.writeAccessRight = writeAccessRight;
        this.readWriteAccessRight = readWriteAccessRight;
        this.changeAccessRight = changeAccessRight;
        this.communicationMode = communicationMode;
    }

    public static NTag413DNAFileSettings getInstance(boolean sdmMirrorEnabled, byte readAccessRight,
            byte writeAccessRight, byte readWriteAccessRight, byte changeAccessRight,
            INTag413DNA.CommunicationMode communicationMode) {
        return new NTag413DNAFileSettings(sdmMirrorEnabled, readAccessRight, writeAccessRight, readWriteAccessRight,
                changeAccessRight, communicationMode);
    }

    void setFileType(INTag413DNA.FileType fileType) {
        this.fileType = fileType;
    }

    void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isEnableVCUIDMirroring() {
        return vcuidMirroringEnabled;
    }

    void enableVCUIDMirroring(boolean enabled) {
        this.vcuidMirroringEnabled = enabled;
    }

    public boolean isEnableReadNfcCounter() {
        return readNfcCounterEnabled;
    }

    void enableReadNfcCounter(boolean enabled) {
        this.readNfcCounterEnabled = enabled;
    }

    public boolean isPICCDataMirroringEnable() {
        return piccDataMirroringEnabled;
    }

    void enablePICCDataMirroring(boolean enabled) {
        this.piccDataMirroringEnabled = enabled;
    }

    void enableSDMCounterReadWithKey(byte keyNumber) {
        this.sdmCounterReadKey = keyNumber;
    }

    public byte getEnableSDMFileReadWithKey() {
        return sdmFileReadKey;
    }

    void enableSDMFileReadWithKey(byte keyNumber) {
        this.sdmFileReadKey = keyNumber;
    }

    void setUIDOffset(byte uidOffset) {
        this.uidOffset = uidOffset;
    }

    void setNfcCtrOffset(byte nfcCtrOffset) {
        this.nfcCtrOffset = nfcCtrOffset;
    }

    void setMacInputOffset(byte macInputOffset) {
        this.macInputOffset = macInputOffset;
    }

    void setMacOffset(byte macOffset) {
        this.macOffset = macOffset;
    }
}
