/*
 * Models an ICodeSLIS card with 40 blocks of 4 bytes. readEPC, destroy and enablePrivacy each send
 * one command byte with an empty payload. The deprecated forms use option 0x20. The other forms
 * require bit 1 or bit 5 of the given option before sending.
 */
package com.ralvelor.nfclib.icode;

import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.CustomModules;

public class ICodeSLIS extends ICodeCommandBase implements IICodeSLIS{

	ICodeSLIS(CustomModules objCustomModules) {
		super(objCustomModules);
		cardType = CardType.ICodeSLIS;
		blockSize = 4;
		blockCount = 40;
	}

	/**
	 * Reads the EPC of the card.
	 * 
	 * @param sOption
	 *            the request flags
	 */
	
	@Override
	public byte[] readEPC(byte sOption)	{
		// Throws UsageException before anything is sent if neither 0x02 nor 0x20 is set.
		ApduGuard.requireBit1OrBit5(sOption);
		byte[] data = null;
		data = sendCommand((byte) -88, sOption,
				new byte[0]);
		return data;
	}


	@Override
	@Deprecated
	public byte[] destroy() {
		final byte ins = (byte) -71;
		return sendCommand(ins,(byte) 0x20,new byte[0]);
	}

	@Override
	public byte[] destroy(byte lastBlockToProtect) {
		// Only bit 1 or bit 5 is required here. There is no bit-4 check.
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
