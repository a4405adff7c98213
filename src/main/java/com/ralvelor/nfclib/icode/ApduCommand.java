package com.ralvelor.nfclib.icode;

/**
 * An ISO 15693 request frame: request flags (the option), command code, for the NXP custom commands (code 0xA0 and
 * above) the NXP manufacturer code, then the parameters.
 */
final class ApduCommand {
    private static final byte NXP_MANUFACTURER_CODE = 0x04;

    private final byte[] apdu;

    ApduCommand(byte command, byte option, byte[] data) {
        boolean custom = (command & 0xFF) >= 0xA0;
        int header = custom ? 3 : 2;
        apdu = new byte[header + data.length];
        apdu[0] = option;
        apdu[1] = command;
        if (custom) {
            apdu[2] = NXP_MANUFACTURER_CODE;
        }
        System.arraycopy(data, 0, apdu, header, data.length);
    }

    byte[] getApdu() {
        return apdu;
    }
}
