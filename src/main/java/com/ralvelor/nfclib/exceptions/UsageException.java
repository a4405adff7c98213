package com.ralvelor.nfclib.exceptions;

/** Thrown when the API is used with wrong arguments or in a wrong state. */
public class UsageException extends NxpNfcLibException {
    public UsageException(String message) {
        super(message);
    }
}
