package com.ralvelor.nfclib.exceptions;

/** Thrown when the card's originality check failed. */
public class CloneDetectedException extends NxpNfcLibException {
    public CloneDetectedException(String message) {
        super(message);
    }
}
