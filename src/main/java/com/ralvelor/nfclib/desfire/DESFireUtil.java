package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.exceptions.PICCException;

/** Helpers of the DESFire command exchange. */
final class DESFireUtil {
    private DESFireUtil() {
    }

    /** Fails the exchange: the card's answer is not one the command allows. */
    static void invalidResponse(DESFireResponse response) {
        byte[] status = response.getSW1SW2();
        throw new PICCException(String.format("invalid response, status %02X%02X", status[0], status[1]));
    }
}
