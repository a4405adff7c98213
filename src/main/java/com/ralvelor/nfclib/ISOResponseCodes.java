package com.ralvelor.nfclib;

import java.util.HashMap;
import java.util.Map;

/** Names of the DESFire native status codes, for the messages of failed commands. */
final class ISOResponseCodes {
    static final Map<Byte, String> sNativeRespStatus = new HashMap<>();

    static {
        put(0x00, "OPERATION_OK");
        put(0x0C, "NO_CHANGES");
        put(0x0E, "OUT_OF_EEPROM_ERROR");
        put(0x1C, "ILLEGAL_COMMAND_CODE");
        put(0x1E, "INTEGRITY_ERROR");
        put(0x40, "NO_SUCH_KEY");
        put(0x7E, "LENGTH_ERROR");
        put(0x9D, "PERMISSION_DENIED");
        put(0x9E, "PARAMETER_ERROR");
        put(0xA0, "APPLICATION_NOT_FOUND");
        put(0xA1, "APPL_INTEGRITY_ERROR");
        put(0xAE, "AUTHENTICATION_ERROR");
        put(0xAF, "ADDITIONAL_FRAME");
        put(0xBE, "BOUNDARY_ERROR");
        put(0xC1, "PICC_INTEGRITY_ERROR");
        put(0xCA, "COMMAND_ABORTED");
        put(0xCD, "PICC_DISABLED_ERROR");
        put(0xCE, "COUNT_ERROR");
        put(0xDE, "DUPLICATE_ERROR");
        put(0xEE, "EEPROM_ERROR");
        put(0xF0, "FILE_NOT_FOUND");
        put(0xF1, "FILE_INTEGRITY_ERROR");
    }

    private ISOResponseCodes() {
    }

    private static void put(int code, String name) {
        sNativeRespStatus.put((byte) code, name);
    }
}
