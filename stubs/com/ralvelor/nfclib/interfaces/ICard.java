// Stand-in for the NFC library's ICard (absent from the first commit); no member of it is called.
package com.ralvelor.nfclib.interfaces;

public interface ICard {
}
