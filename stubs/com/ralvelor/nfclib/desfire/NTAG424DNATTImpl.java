// Stand-in for the NFC library's NTAG424DNATTImpl (a DESFire/NTAG card protocol, absent from the first commit and not to
// be had). Only what the first commit's files name; the licence manager refuses every licence, so DESFireFactory
// never hands out a card and no member here is reached: each one reports the protocol as unavailable.
package com.ralvelor.nfclib.desfire;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.interfaces.IKeyData;
import com.ralvelor.nfclib.interfaces.IReader;

public class NTAG424DNATTImpl extends NTAG424DNAImpl implements INTAG424DNATT {
    public NTAG424DNATTImpl(CustomModules modules) {
        super(modules);
    }
}
