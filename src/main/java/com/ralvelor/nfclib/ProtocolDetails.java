package com.ralvelor.nfclib;

/** ISO 14443-A details of the tag a reader is connected to. */
public class ProtocolDetails {
    public byte[] uid;
    public byte[] atqa;
    public short sak;
    public byte[] historicalBytes;
    public int maxTransceiveLength;
}
