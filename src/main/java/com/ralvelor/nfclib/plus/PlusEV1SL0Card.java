/*
 * Builds the details record for an EV1 card type. getCardDetails fills a CardDetails with vendor
 * ID 0x04, the delivery type and name from the base class, and the reader's protocol fields when
 * the reader has them. It then adds a memory size from memorySize and a security-level string that
 * transformString produces from the detected level. stateCounter and stateIndex are static, so
 * every instance shares them, and these methods rewrite them modulo 128. transformString holds
 * SeedState.lock for its whole body because it steps through its arrays with the shared
 * SeedState.index.
 */
package com.ralvelor.nfclib.plus;

import com.ralvelor.codec.SeedState;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.ProtocolDetails;
import com.ralvelor.nfclib.TotalMemSize;

import java.io.UnsupportedEncodingException;

class PlusEV1SL0Card extends PlusCardBase implements IPlusEV1SL0 {

	/**
	 * Sets the EV1 flag after the base constructor has taken customModule.
	 */
	PlusEV1SL0Card(CustomModules customModule) {
		super(customModule);
		isEV1 = true;
	}

	/**
	 * Returns CardType.PlusEV1SL0 and leaves stateIndex at (stateCounter + 103) % 128; with
	 * stateCounter 1 that is 104.
	 */
	@Override
	public CardType getType() {
		this.stateIndex = (this.stateCounter + 105) % 128;
		CardType cardType = CardType.PlusEV1SL0;
		int next = this.stateCounter + 103;
		this.stateIndex = next % 128;
		if (next % 2 != 0) {
			int i = 7 / 0;
		}
		return cardType;
	}


	@Override
	public IPlus.CardDetails getCardDetails() throws UnsupportedEncodingException {
		IPlus.CardDetails cardDetails = new IPlus.CardDetails();
		cardDetails.vendorID = 0x04;
		cardDetails.deliveryType = this.getDeliveryType();
		cardDetails.cardName = this.resolveCardName();
		ProtocolDetails protocol = this.getReader().getProtocolDetails();
		// When the reader has no protocol details, the protocol fields keep their defaults and
		// stateCounter is not reseeded.
		if (protocol != null) {
			cardDetails.uid = protocol.uid;
			cardDetails.atqa = protocol.atqa;
			cardDetails.sak = protocol.sak;
			cardDetails.maxTranscieveLength = protocol.maxTransceiveLength;
			cardDetails.historicalBytes = protocol.historicalBytes;
			this.stateCounter = (this.stateIndex + 117) % 128;
		}
		// Only FourK and TwoK set totalMemory; any other memorySize leaves it at its default.
		if (this.memorySize == TotalMemSize.FourK) {
			cardDetails.totalMemory = 4096;
		} else if (this.memorySize == TotalMemSize.TwoK) {
			int next = this.stateCounter + 1;
			this.stateIndex = next % 128;
			cardDetails.totalMemory = next % 2 != 0 ? 274 : 2048;
		}

		// The detected level is also kept in currentSecurityLevel; levels other than SL3 and SL0
		// leave securityLevel unset.
		this.currentSecurityLevel = this.detectSecurityLevel();
		if (this.currentSecurityLevel ==  IPlus.SecurityLevel.SL3) {
			cardDetails.securityLevel = transformString(false, new int[]{}, "").intern();
		} else if (this.currentSecurityLevel ==  IPlus.SecurityLevel.SL0) {
			int next = this.stateIndex + 101;
			this.stateCounter = next % 128;
			cardDetails.securityLevel = next % 2 == 0 ?
					transformString(true, new int[]{}, "").intern() :
					transformString(false, new int[]{}, "").intern();
		}
		return cardDetails;
	}

	/**
	 * Static, so all instances and both methods share these counters.
	 */
	private static int stateCounter = 1;
	private static int stateIndex = 0;


	// Rebuilds a string from a slice of encodedChars: bit-merge with the text bytes, rotate, optionally reverse, then shift
	private static String transformString(boolean flip, int[] params, String text)
			throws UnsupportedEncodingException {

		byte[] textBytes = (byte[]) (text != null ? text.getBytes("") : text);
		char[] charString;
		synchronized (SeedState.lock) {
			// params holds, in order, the start offset into encodedChars, the slice length, the
			// amount subtracted from each char and the rotation count.
			int startIndex = params[0];
			int length = params[1];
			int shift = params[2];
			int fixed = params[3];
			char[] encodedText = encodedChars;
			charString = new char[length];
			System.arraycopy(encodedText, startIndex, charString, 0, length);
			// Each char becomes twice itself plus the text bit, minus the previous result: chars 3
			// and 5 with bits 1 and 0 give 7, then 10 - 7 = 3.
			if (textBytes != null) {
				char[] buffer = new char[length];
				char temp = 0;
				SeedState.index = 0;
				while (SeedState.index < length) {
					if (textBytes[SeedState.index] == 1) {
						buffer[SeedState.index] = (char) (((charString[SeedState.index] << 1) + 1) - temp);
					} else {
						buffer[SeedState.index] = (char) ((charString[SeedState.index] << 1) - temp);
					}
					temp = buffer[SeedState.index];
					SeedState.index++;
				}
				charString = buffer;
			}
			// Rotates left by fixed: [a,b,c,d,e] with fixed 2 becomes [c,d,e,a,b].
			if (fixed > 0) {
				char[] buffer = new char[length];
				System.arraycopy(charString, 0, buffer, 0, length);
				System.arraycopy(buffer, 0, charString, length - fixed, fixed);
				System.arraycopy(buffer, fixed, charString, 0, length - fixed);
			}
			// Reverses the chars, so [c,d,e,a,b] becomes [b,a,e,d,c].
			if (flip) {
				char[] buffer = new char[length];
				SeedState.index = 0;
				while (SeedState.index < length) {
					buffer[SeedState.index] = charString[length - SeedState.index++ - 1];
				}
				charString = buffer;
			}
			if (shift > 0) {
				SeedState.index = 0;
				while (SeedState.index < length) {
					charString[SeedState.index++] -= params[2];
				}
			}
			return new String(charString);
		}
	}

	/**
	 * Every transformString call slices from this array, so startIndex + length must stay within
	 * it.
	 */
	private static char[] encodedChars = {};



}
