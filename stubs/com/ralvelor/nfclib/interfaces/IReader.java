// Stand-in for the card reader (transport) interface of the vendored NFC library (com.ralvelor.nfclib.interfaces),
// absent from the first commit: only the members its callers use. Readers are hardware; see IsoDepReader.
package com.ralvelor.nfclib.interfaces;

import com.ralvelor.nfclib.ProtocolDetails;

public interface IReader {
    void connect();

    void close();

    boolean isConnected();

    void setTimeout(long timeout);

    byte[] transceive(byte[] command);

    ProtocolDetails getProtocolDetails();
}
