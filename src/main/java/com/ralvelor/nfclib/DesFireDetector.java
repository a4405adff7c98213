/*
 * Classifies a DESFire-family card from the reply to its GetVersion command, sent through the
 * IDESFireEV1 object that DESFireFactory builds for the modules. When the native command fails
 * with an InvalidResponseLengthException or PICCException it retries with the ISO command set. The
 * reply is then matched on fixed positions, byte 1 being the hardware type and byte 3 the major
 * version, falling back to the factory's MIFARE Identity check when no rule matches.
 */
package com.ralvelor.nfclib;

import com.ralvelor.nfclib.desfire.DESFireFactory;
import com.ralvelor.nfclib.desfire.IDESFireEV1;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;
import com.ralvelor.nfclib.exceptions.NxpNfcLibException;
import com.ralvelor.nfclib.exceptions.PICCException;

final class DesFireDetector extends CardDetector {
    @Override
    public final CardType detect(CustomModules modules) throws NxpNfcLibException {
        DESFireFactory instance = DESFireFactory.getInstance();
        IDESFireEV1 desFireEV1 = instance.getDESFire(modules);
        byte[] result = null;
        try {
            result = desFireEV1.getVersion();
        } catch (InvalidResponseLengthException | PICCException exception) {
            desFireEV1.setCommandSet(IDESFireEV1.CommandSet.ISO);
            try {
                result = desFireEV1.getVersion();
            } catch (InvalidResponseLengthException ex) {
            }
        }

        boolean isMifareIdentityCard;

        // An absent or empty reply cannot be parsed, so only the MIFARE Identity probe is left.
        if (result == null || result.length == 0) {
            isMifareIdentityCard = DESFireFactory.getInstance().isCardMIFAREIdentity(modules);
            if (isMifareIdentityCard) {
                return CardType.MIFAREIdentity;
            } else {
                return CardType.UnknownCard;
            }
        } else {
            // A reply shorter than three bytes is retried once in ISO mode; the length check below
            // still applies to the new reply.
            if ((result != null) && (result.length < 3)) {
                desFireEV1.setCommandSet(IDESFireEV1.CommandSet.ISO);
                result = desFireEV1.getVersion();
            }
            // At least 28 bytes are required before any index is read, and byte 0 must be 4; e.g.
            // a 28-byte reply 04 01 01 12 ... becomes DESFireEV2.
            if (result.length < 28 || result[0] != 4) {
                return CardType.UnknownCard;
            }
            if (result[1] == 8) {
                //DESFireLight has hardware version 8
                return CardType.DESFireLight;
            } else if (result[1] == 4) {
                //NTag413DNA has hardware type 4 and major version 16
                if (result[3] == 16) {
                    return CardType.NTag413DNA;
                }
                // A type-4 reply whose byte 2 matches neither pair falls through to the
                // major-version checks below.
                if (result[2] == 02 || result[2] == (byte) 0x82) {
                    return CardType.NTAG424DNA;
                } else if (result[2] == 0x08 || result[2] == (byte) 0x88) {
                    return CardType.NTAG424DNATagTamper;
                }
            }

            if (result[3] == 0x01) {
                if (result[1] == 0x01 || result[1] == (byte) 0x81) {
                    return CardType.DESFireEV1;
                } else {
                    return CardType.UnknownCard;
                }
            } else {
                // Major version 0x33, or any listed version with another hardware type, skips EV2
                // and goes to the factory's EV3 and EV3C tests on the full reply.
                if (result[3] == 0x12 || result[3] == 0x22 || result[3] == 0x33 || result[3] == 0x42) {
                    // version 0x33 skips the EV2 check
                    if (result[3] != 0x33 && (result[1] == 0x01 || result[1] == (byte) 0x81)) {
                        return CardType.DESFireEV2;
                    }
                    if (instance.isCardDESFireEV3(result)) {
                        return CardType.DESFireEV3;
                    }

                    if (instance.isCardDESFireEV3C(result)) {
                        return CardType.DESFireEV3C;
                    }
                }

                // Any reply no rule claimed, including major versions outside the listed ones,
                // gets the MIFARE Identity probe as a last chance.
                isMifareIdentityCard = DESFireFactory.getInstance().isCardMIFAREIdentity(modules);
                if (isMifareIdentityCard) {
                    return CardType.MIFAREIdentity;
                } else {
                    return CardType.UnknownCard;
                }
            }
        }
    }
}
