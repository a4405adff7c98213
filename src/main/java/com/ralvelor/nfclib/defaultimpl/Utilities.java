package com.ralvelor.nfclib.defaultimpl;

import com.ralvelor.nfclib.interfaces.IUtility;

/**
 * Default byte helpers of the library (see {@link com.ralvelor.nfclib.CustomModules#getUtility()}).
 * Multi-byte integers are least significant byte first, as the DESFire commands take them.
 */
public class Utilities implements IUtility {

    @Override
    public byte[] append(byte[]... parts) {
        int length = 0;
        for (byte[] part : parts) {
            if (part != null) length += part.length;
        }
        byte[] out = new byte[length];
        int pos = 0;
        for (byte[] part : parts) {
            if (part == null) continue;
            System.arraycopy(part, 0, out, pos, part.length);
            pos += part.length;
        }
        return out;
    }

    @Override
    public byte[] append(byte first, byte[]... parts) {
        return append(new byte[] { first }, append(parts));
    }

    @Override
    public byte[] append(byte[] data, byte last) {
        return append(data, new byte[] { last });
    }

    @Override
    public String byteToHexString(byte[] data) {
        if (data == null) return "";
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString().toUpperCase();
    }

    @Override
    public String dumpBytes(byte[] data) {
        return byteToHexString(data);
    }

    @Override
    public int bytesToInt(byte[] data) {
        int value = 0;
        for (int i = data.length - 1; i >= 0; i--) {
            value = (value << 8) | (data[i] & 0xFF);
        }
        return value;
    }

    @Override
    public byte[] intToBytes(int value, int length) {
        byte[] out = new byte[length];
        for (int i = 0; i < length && i < 4; i++) {
            out[i] = (byte) (value >>> (8 * i));
        }
        return out;
    }

    @Override
    public byte[] reverseBytes(byte[] data) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = data[data.length - 1 - i];
        }
        return out;
    }

    @Override
    public byte[] replaceWithByteArray(byte[] target, int offset, byte[] source) {
        System.arraycopy(source, 0, target, offset, source.length);
        return target;
    }

    @Override
    public byte[] xor(byte[] a, byte[] b) {
        byte[] out = new byte[Math.min(a.length, b.length)];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (a[i] ^ b[i]);
        }
        return out;
    }

    @Override
    public byte[] shiftOneBitLeft(byte[] data) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            int next = i + 1 < data.length ? (data[i + 1] & 0xFF) >>> 7 : 0;
            out[i] = (byte) ((data[i] << 1) | next);
        }
        return out;
    }
}
