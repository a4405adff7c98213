/*
 * Models an ICodeSLIL card with 8 blocks of 4 bytes. destroy and enablePrivacy each send a single
 * command byte with an empty payload. The deprecated forms use the fixed option 0x20. The other
 * forms first validate the given option through ApduGuard.
 */
package com.ralvelor.nfclib.icode;

import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.CustomModules;

public class ICodeSLIL extends BaseIcodeCommands implements IICodeSLIL{


	ICodeSLIL(CustomModules objCustomModules) {
		super(objCustomModules);
		cardType = CardType.ICodeSLIL;
		blockSize = 4;
		blockCount = 8;
	}

	@Override
	@Deprecated
	public byte[] destroy() {
		final byte ins = (byte) -71;
		return sendCommand(ins,(byte) 0x20,new byte[0]);
	}

	@Override
	public byte[] destroy(byte lastBlockToProtect) {
		// Unlike enablePrivacy, destroy also requires bit 4 or bit 5.
		ApduGuard.Bit4Bit5Check(lastBlockToProtect);
		ApduGuard.requireBit1OrBit5(lastBlockToProtect);
		final byte ins = (byte) -71;
		return sendCommand(ins,lastBlockToProtect,new byte[0]);
	}

	@Override
	@Deprecated
	public byte[] enablePrivacy() {

		final byte ins = (byte) -70;
		return sendCommand(ins,(byte) 0x20,new byte[0]);
	}

	@Override
	public byte[] enablePrivacy(byte lastBlockToProtect) {
		ApduGuard.requireBit1OrBit5(lastBlockToProtect);
		final byte ins = (byte) -70;
		return sendCommand(ins,lastBlockToProtect,new byte[0]);
	}
}
