package com.ralvelor.nfclib.ndef;

/** An NDEF message as the library hands it around. */
public interface INdefMessage {
    byte[] toByteArray();
}
