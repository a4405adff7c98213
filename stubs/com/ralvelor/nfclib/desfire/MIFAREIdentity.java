// Stand-in for the NFC library's MIFAREIdentity (a DESFire/NTAG card protocol, absent from the first commit and not to
// be had). Only what the first commit's files name; the licence manager refuses every licence, so DESFireFactory
// never hands out a card and no member here is reached: each one reports the protocol as unavailable.
package com.ralvelor.nfclib.desfire;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.interfaces.IKeyData;
import com.ralvelor.nfclib.interfaces.IReader;
import java.util.List;

public class MIFAREIdentity implements IMIFAREIdentity {
    static final String UNAVAILABLE = "the card protocol is not available";
    public MIFAREIdentity(CustomModules modules) {
    }

    public byte[] selectVirtualCard(byte[] viid, IKeyData currentKey, IKeyData newKey) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public byte[] commitTransaction() {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public byte[] commitTranscation() {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public byte[] getApplicationUID(IKeyData authKey) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public byte[] issueTransaction(IssueTransactionParams iparams) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void authenticate(int keyNum, IKeyData authKey) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void writeOfflineTransaction(IssueTransactionParams iparams) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public List<byte[]> readOfflineTransaction() {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public byte[] readMIFARESecureToken(IKeyData readTokenKey, int numBlocksToRead, int port) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public byte[] selectMIFAREIdentityAppAndReturnFCI() {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public IReader getReader() {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public MIFAREIdentityValidationAttributes getMIFAREIdentityValidationAttributes( IssueTransactionParams iparams, IKeyData issuerKey, IKeyData originatorDomainKey, int authNum, int offLineTransactionPort) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public CardDetails getCardDetails() {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

}
