package com.ralvelor.nfclib;

/** Type of a card key; only the one its callers use. */
public enum KeyType {
    AES128
}
