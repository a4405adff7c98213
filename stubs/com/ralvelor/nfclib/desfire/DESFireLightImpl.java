// Stand-in for the NFC library's DESFireLightImpl (a DESFire/NTAG card protocol, absent from the first commit and not to
// be had). Only what the first commit's files name; the licence manager refuses every licence, so DESFireFactory
// never hands out a card and no member here is reached: each one reports the protocol as unavailable.
package com.ralvelor.nfclib.desfire;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.interfaces.IKeyData;
import com.ralvelor.nfclib.interfaces.IReader;
import java.io.UnsupportedEncodingException;

public class DESFireLightImpl implements IDESFireLight {
    static final String UNAVAILABLE = "the card protocol is not available";
    public DESFireLightImpl(CustomModules modules) {
    }

    public byte[] getCardUID() {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void setUserATS(byte[] userATS) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void setUserSAK(byte reselectedSAK1, byte reselectedSAK2) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void setSecureMessagingConfig(boolean isEV2First) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public byte[] commitReaderId(byte[] readerIDBytes) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public byte[] getVersion() {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void changeFileSettings(int fileNo, MFPDESFireFile.FileSettings fileSettings) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public byte[] readData(int fileNo, int offset, int length) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public byte[] readData(int fileNo, int offset, int length, MFPCard.CommunicationMode communicationMode, byte keyNo, byte keyType) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public byte[] readData(int fileNo, int offset, int length, MFPDESFireFile.FileSettings fileSettings) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public MFPDESFireFile.FileSettings getFileSettings(int fileNo) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void writeData(int fileNo, int offset, byte[] data) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void writeData(int fileNo, int offset, byte[] data, MFPCard.CommunicationMode communicationMode, byte keyNo, byte keyType) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void writeData(int fileNo, int offset, byte[] data, MFPDESFireFile.FileSettings fileSettings) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void updateRecord(int fileNo, int recordNo, int offset, byte[] data) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void updateRecord(int fileNo, int recordNo, int offset, byte[] data, MFPCard.CommunicationMode cm, byte keyNo, byte keyType) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void updateRecord(int fileNo, int recordNo, int offset, byte[] data, MFPDESFireFile.FileSettings fileSettings) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void credit(int fileNo, int value) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void limitedCredit(int fileNo, int value) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void debit(int fileNo, int value) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public int getValue(int fileNo) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void setValueFileConfiguration(ValueFileConfigurationStructure vfConfigStruct) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void clearRecordFile(int fileNo) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void clearRecordFile(int fileNo, MFPCard.CommunicationMode communicationMode, byte keyNo, byte keyType, byte data) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void clearRecordFile(int fileNo, MFPDESFireFile.FileSettings fSettings) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public byte[] readSignature() {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public byte[] readRecords(int fileNo, int noOfRecords, int recordSize) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public byte[] readRecords(int fileNo, int noOfRecords, int recordSize, MFPCard.CommunicationMode communicationMode, byte keyNo, byte keyType) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public byte[] readRecords(int fileNo, int offset, int length, MFPDESFireFile.FileSettings fileSettings) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void writeRecord(int fileNo, int offset, byte[] data) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void writeRecord(int fileNo, int offset, byte[] data, MFPCard.CommunicationMode communicationMode, byte keyNo, byte keyType) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void writeRecord(int fileNo, int offset, byte[] data, MFPDESFireFile.FileSettings Settings) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void changeKey(int keyNo, byte[] currentKey, byte[] newKey, byte keyVersion) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public byte[] getFileIDs() {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public byte[] getISOFileIDs() {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public byte getKeyVersion(int keyNo) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public byte[] commitTransaction(boolean enableCommMode) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public byte[] isoSelectApplicationByDFName(byte[] isoDFName) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public byte[] isoSelectApplicationOrFile(byte[] isoFileIDorISODFName) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void isoSelectPICC() {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public byte[] isoReadBinary(int isoChildFileIDOffset, int length) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public byte[] isoReadBinary(byte[] isoFileID, int offset, int length) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void isoUpdateBinary(byte[] isoFileIDorSFI, int offset, byte[] data) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void authenticateEV2First(int keyNumber, IKeyData currentKey, byte[]pcdCapabilities) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void authenticateEV2NonFirst(int keyNumber, IKeyData currentKey) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void authenticateLRPFirst(int keyNumber, byte[] currentKey, byte[] pcdCapabilities) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void authenticateLRPNonFirst(int keyNumber, byte[] currentKey) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void setConfigRenameFile( FileRenamingConfigurationStructure vcConfigStruct) throws UnsupportedEncodingException {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void setCapabilityData(boolean isInvalidationRequired, byte[] appId) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public IReader getReader() {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void setHardwareConfiguration(MFPCard.HardwareOption hwOptions) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void setPICCConfiguration(boolean randomIDEnable, MFPCard.RandomIDType rndIdType)throws UnsupportedEncodingException {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void setFailedAuthenticationCounterConfiguration(boolean isEnabled, int cmac, int reset) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void setApplicationDFName(byte[] isoFileID, byte[] isoDFName) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void abortTransaction() {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void createTransactionMACFile(int fileNo, MFPDESFireFile.TransactionMACFileSettings fSettings, byte[] settingsKey) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public byte[] deleteTransactionMACFile(int fileID) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

}
