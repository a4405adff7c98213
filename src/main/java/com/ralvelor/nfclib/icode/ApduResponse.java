package com.ralvelor.nfclib.icode;

import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;
import com.ralvelor.nfclib.exceptions.PICCException;

import java.util.Arrays;

/** An ISO 15693 response frame: response flags, then the error code (error flag set) or the data. */
final class ApduResponse {
    private static final int ERROR_FLAG = 0x01;

    private final byte[] response;

    private ApduResponse(byte[] response) {
        this.response = response;
    }

    static ApduResponse create(byte[] data, ApduCommand command) {
        if (data == null || data.length == 0) {
            throw new InvalidResponseLengthException("empty response");
        }
        return new ApduResponse(data);
    }

    boolean isSuccess() {
        return (response[0] & ERROR_FLAG) == 0;
    }

    /** The card's error code, or 0 when the command succeeded. */
    int getStatus() {
        return isSuccess() || response.length < 2 ? 0 : response[1] & 0xFF;
    }

    byte[] getData() {
        return Arrays.copyOfRange(response, 1, response.length);
    }

    static void handleError(int status) {
        throw new PICCException("ISO 15693 error 0x" + Integer.toHexString(status));
    }
}
