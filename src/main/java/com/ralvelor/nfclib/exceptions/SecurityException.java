package com.ralvelor.nfclib.exceptions;

/** Thrown when a cryptographic step (cipher, MAC, signature) fails. */
public class SecurityException extends NxpNfcLibException {
    public SecurityException(String message) {
        super(message);
    }

    public SecurityException(Throwable cause) {
        super(cause);
    }
}
