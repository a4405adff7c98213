// Stand-in for the NFC library's IType4NdefSupport (absent from the first commit); no member of it is called.
package com.ralvelor.nfclib.ndef;

public interface IType4NdefSupport {
}
