// Stand-in for the NFC library's MIFAREIdentityUtility (a DESFire/NTAG card protocol, absent from the first commit and not to
// be had). Only what the first commit's files name; the licence manager refuses every licence, so DESFireFactory
// never hands out a card and no member here is reached: each one reports the protocol as unavailable.
package com.ralvelor.nfclib.desfire;

public class MIFAREIdentityUtility {
    private static final MIFAREIdentityUtility INSTANCE = new MIFAREIdentityUtility();

    public static MIFAREIdentityUtility getInstance() {
        return INSTANCE;
    }

    /** Reads the FCI of a C1-type MIFARE Identity application. */
    public IdentityFCIInfoForC1Type getFCIInfoObjectForC1Type(byte[] fci) {
        return new IdentityFCIInfoForC1Type(fci);
    }
}
