package com.ralvelor.nfclib.exceptions;

/** Thrown when the card or the build does not support the asked operation. */
public class NotSupportedException extends NxpNfcLibException {
    public NotSupportedException(String message) {
        super(message);
    }
}
