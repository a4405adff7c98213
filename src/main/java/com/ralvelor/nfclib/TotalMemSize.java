package com.ralvelor.nfclib;

/** Memory size of a MIFARE Plus card. */
public enum TotalMemSize {
    TwoK,
    FourK
}
