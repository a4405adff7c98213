// Stand-in for the APDU exchange interface of the vendored NFC library (com.ralvelor.nfclib.interfaces), absent from
// the first commit: only the members its callers use.
package com.ralvelor.nfclib.interfaces;

public interface IApduHandler {
    byte[] apduExchange(byte[] command);

    IReader getReader();
}
