package com.ralvelor.nfclib.ndef;

/** Thrown when bytes do not form a valid NDEF message or record. */
public class FormatException extends Exception {
    public FormatException(String message) {
        super(message);
    }
}
