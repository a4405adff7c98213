// Stand-in for the NFC library's INTAG424DNA (a DESFire/NTAG card protocol, absent from the first commit and not to
// be had). Only what the first commit's files name; the licence manager refuses every licence, so DESFireFactory
// never hands out a card and no member here is reached: each one reports the protocol as unavailable.
package com.ralvelor.nfclib.desfire;

public interface INTAG424DNA {
}
