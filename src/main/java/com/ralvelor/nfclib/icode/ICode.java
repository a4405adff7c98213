package com.ralvelor.nfclib.icode;

import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.CustomModules;

/** Base of the ICODE cards: the card's type and memory layout, and the command exchange over the custom modules. */
abstract class ICode {
    CustomModules customModules;
    CardType cardType;
    int blockSize;
    int blockCount;

    ICode(CustomModules customModules) {
        this.customModules = customModules;
    }

    /** Sends the command with the option as request flags; returns the response data after the response flags. */
    final byte[] sendCommand(byte command, byte option, byte[] data) {
        ApduCommand apdu = new ApduCommand(command, option, data);
        return TransceiveHelper.createResponse(customModules.getTransceive(), apdu).getData();
    }

}
