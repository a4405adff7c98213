// Stand-in for the byte utility interface of the vendored NFC library (com.ralvelor.nfclib.interfaces), absent from
// the first commit: only the members its callers use. The implementation is defaultimpl.Utilities.
package com.ralvelor.nfclib.interfaces;

public interface IUtility {
    byte[] append(byte[]... parts);

    byte[] append(byte first, byte[]... parts);

    byte[] append(byte[] data, byte last);

    String byteToHexString(byte[] data);

    String dumpBytes(byte[] data);

    int bytesToInt(byte[] data);

    byte[] intToBytes(int value, int length);

    byte[] reverseBytes(byte[] data);

    byte[] replaceWithByteArray(byte[] target, int offset, byte[] source);

    byte[] xor(byte[] a, byte[] b);

    byte[] shiftOneBitLeft(byte[] data);
}
