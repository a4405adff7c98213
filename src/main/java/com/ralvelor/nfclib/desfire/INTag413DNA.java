package com.ralvelor.nfclib.desfire;

/** An NTAG 413 DNA tag; only the members its callers use. */
public interface INTag413DNA {
    enum FileType { StandardData, UNKNOWN }

    enum CommunicationMode { Plain, MACed, FULL }
}
