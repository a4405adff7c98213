package com.ralvelor.nfclib.desfire;

/** Frame size the card (PICC) accepts; only the size its callers test for. */
public enum PICCFrameSize {
    PICC_FRAME_SIZE_128
}
