package com.ralvelor.nfclib.exceptions;

/** Base of the library's exceptions: a failed command, a refused licence or a bad use of the API. */
public class NxpNfcLibException extends RuntimeException {
    public NxpNfcLibException(String message) {
        super(message);
    }

    public NxpNfcLibException(String message, Throwable cause) {
        super(message, cause);
    }

    public NxpNfcLibException(Throwable cause) {
        super(cause);
    }
}
