package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.interfaces.IReader;

/** A DESFire EV1 card; only the members its callers use. */
public interface IDESFireEV1 {
    enum AuthType { Native, ISO, AES }

    enum CommandSet { Native, ISO }

    enum CommunicationType { Enciphered }

    /** The card's GetVersion answer (hardware, software and production data). */
    byte[] getVersion();

    /** Native DESFire frames or ISO 7816-4 wrapped ones. */
    void setCommandSet(CommandSet commandSet);

    IReader getReader();
}
