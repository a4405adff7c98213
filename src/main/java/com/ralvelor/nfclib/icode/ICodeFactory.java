package com.ralvelor.nfclib.icode;

import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.exceptions.NxpNfcLibException;
import com.ralvelor.nfclib.license.LicenseManager;

/** Factory of the ICODE cards; like the other factories it needs a valid licence. */
public class ICodeFactory {
    private static final byte FLAGS_HIGH_DATA_RATE = 0x02;
    private static final byte GET_SYSTEM_INFORMATION = 0x2B;
    private static ICodeFactory instance;

    private ICodeFactory() {
    }

    public static synchronized ICodeFactory getInstance() {
        if (!LicenseManager.isLicenseValid()) {
            throw new NxpNfcLibException("licence refused");
        }
        if (instance == null) {
            instance = new ICodeFactory();
        }
        return instance;
    }

    /**
     * Tells the ICODE type from the UID in the card's system information: the byte after the NXP manufacturer code
     * (UID is least significant byte first) is the IC type, 2 for SLI-S and 3 for SLI-L.
     */
    public CardType getICodeType(CustomModules modules) {
        ApduCommand command = new ApduCommand(GET_SYSTEM_INFORMATION, FLAGS_HIGH_DATA_RATE, new byte[0]);
        byte[] info = TransceiveHelper.createResponse(modules.getTransceive(), command).getData();
        // info: information flags, UID (8 bytes, LSB first), …
        if (info.length < 9 || info[8] != (byte) 0xE0 || info[7] != 0x04) {
            return CardType.UnknownCard;
        }
        switch (info[6]) {
            case 0x02:
                return CardType.ICodeSLIS;
            case 0x03:
                return CardType.ICodeSLIL;
            default:
                return CardType.UnknownCard;
        }
    }
}
