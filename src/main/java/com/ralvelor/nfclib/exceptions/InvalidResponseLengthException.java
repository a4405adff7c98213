package com.ralvelor.nfclib.exceptions;

/** Thrown when the card's response is shorter or longer than the command allows. */
public class InvalidResponseLengthException extends NxpNfcLibException {
    public InvalidResponseLengthException(String message) {
        super(message);
    }
}
