// Stand-in for the NFC library's INdefOperations (absent from the first commit); no member of it is called.
package com.ralvelor.nfclib.ndef;

public interface INdefOperations {
}
