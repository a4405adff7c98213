// Stand-in for the NFC library's DESFireEV3 (a DESFire/NTAG card protocol, absent from the first commit and not to
// be had). Only what the first commit's files name; the licence manager refuses every licence, so DESFireFactory
// never hands out a card and no member here is reached: each one reports the protocol as unavailable.
package com.ralvelor.nfclib.desfire;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.interfaces.IKeyData;
import com.ralvelor.nfclib.interfaces.IReader;

public class DESFireEV3 extends DESFireEV2 implements IDESFireEV3 {
    public DESFireEV3(CustomModules modules) {
        super(modules);
    }

    public void changeDESFireEV3FileSettings(int fileId, DESFireEV3File.EV3FileSettings fSettings) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void createApplication(byte[] aid, EV3ApplicationKeySettings appKeySettings) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void proximityCheckEV3(IKeyData key,int proximityCheckValue) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void createApplication(byte[] aid, EV3ApplicationKeySettings appKeySettings, byte[] isoDFName, byte[] oldIsoDFNameForDAMApplication) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void createMISmartApplication(byte[] aid, EV3ApplicationKeySettings appKeySettings, MISmartApplicationSettings miSettings, byte[] isoDFName, byte[] oldIsoDFNameForDAMApplication) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void createMISmartApplication(byte[] aid, EV3ApplicationKeySettings appKeySettings, MISmartApplicationSettings miSettings, byte[] isoDFName, byte[] oldIsoDFNameForDAMApplication, byte[] vcIID, byte[] vcData) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public byte[] generateMISmartAppMAC(byte[] aid, EV3ApplicationKeySettings appKeySettings, MISmartApplicationSettings miSettings, byte[] isoDFName, IKeyData appMasterKey, KeyType keyType) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public byte[] generateMISmartAppMAC(byte[] aid, EV3ApplicationKeySettings appKeySettings, MISmartApplicationSettings miSettings, byte[] isoDFName, IKeyData appMasterKey, KeyType keyType, byte[] vcIID, byte[] vcData) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void deleteApplication(int applnID, IKeyData masterKey, KeyType keyType) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void deleteApplication(byte[] applicationId, IKeyData masterKey, KeyType keyType) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public DESFireEV3File.EV3FileSettings getDESFireEV3FileSettings(int fileNo) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void createFile(int fileNo, DESFireEV3File.EV3FileSettings fSettings) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void createFile(int fileNo, byte[] isoFileId, DESFireEV3File.EV3FileSettings fSettings) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void formatT4T() {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public boolean verifySecureDynamicMessagingMacWithAESMode(byte[] respBuffer, byte[] readerChallenge, byte[] isoDFName, byte[] sessionKey, byte[] additionalData) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public byte[] getFileCounters(int fileNo) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public IKeyData getDerivedNXPDAMKey(IKeyData key, byte[] tagUidOrAppUid) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

}
