/*
 * Builds the details record for an EV1 card type in the same way as its SL0 counterpart. It sets
 * vendor ID 0x04, the base-class delivery type and name, the reader's protocol fields and 4096 or
 * 2048 bytes of memory. The security-level string comes from decodeChars, whose slice length,
 * offset and key are computed from Android framework calls. decodeChars holds IntHolderD.lock
 * because its loop counter is the shared IntHolderD.index.
 */
package com.ralvelor.nfclib.plus;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ralvelor.codec.IntHolderD;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.ProtocolDetails;
import com.ralvelor.nfclib.TotalMemSize;

class PlusEV1SL3Card extends PlusCardBase implements IPlusEV1SL3 {

	PlusEV1SL3Card(CustomModules customModule) {
		super(customModule);
		isEV1 = true;
	}

	@Override
	public IPlus.CardDetails getCardDetails() {
		IPlus.CardDetails cardDetails = new IPlus.CardDetails();
		cardDetails.vendorID = 0x04;
		cardDetails.deliveryType = this.getDeliveryType();
		cardDetails.cardName = this.resolveCardName();
		ProtocolDetails protocol = this.getReader().getProtocolDetails();
		// With no protocol details from the reader, the protocol fields stay at their defaults.
		if (protocol != null) {
			cardDetails.uid = protocol.uid;
			cardDetails.atqa = protocol.atqa;
			cardDetails.sak = protocol.sak;
			cardDetails.maxTranscieveLength = protocol.maxTransceiveLength;
			cardDetails.historicalBytes = protocol.historicalBytes;
		}
		if (this.memorySize == TotalMemSize.FourK) {
			cardDetails.totalMemory = 4096;
			stateIndex = (stateCounter + 39) % 128;
		} else if (this.memorySize == TotalMemSize.TwoK) {
			cardDetails.totalMemory = 2048;
		}

		// Levels other than SL3 and SL0 leave securityLevel unset; the level itself is kept in
		// currentSecurityLevel.
		this.currentSecurityLevel = this.detectSecurityLevel();
		if (this.currentSecurityLevel ==  IPlus.SecurityLevel.SL3) {
			int next = stateIndex + 115;
			stateCounter = next % 128;
			cardDetails.securityLevel = (next % 2 == 0
					? decodeChars(106 - TextUtils.indexOf("", "", 1, 1), View.MeasureSpec.makeMeasureSpec(1, 0),
							(char) (ViewConfiguration.getScrollDefaultDelay() >>> 13))
					: decodeChars(16 - TextUtils.indexOf("", "", 0, 0), View.MeasureSpec.makeMeasureSpec(0, 0),
							(char) (ViewConfiguration.getScrollDefaultDelay() >> 16))).intern();
		} else if (this.currentSecurityLevel ==  IPlus.SecurityLevel.SL0) {
			long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
			cardDetails.securityLevel = decodeChars(15 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
					16 - Color.red(0), (char) (Color.alpha(0) + 28099)).intern();
			stateIndex = (stateCounter + 91) % 128;
		}
		return cardDetails;
	}

	/**
	 * Static counters shared by all instances and rewritten modulo 128 as getCardDetails runs.
	 */
	private static int stateCounter = 1;
	private static int stateIndex = 0;
	private static char[] encodedChars = {};
	/**
	 * After the cast to char only the low 16 bits of index * xorKey count, so only the low 16 bits
	 * of this key affect the output.
	 */
	private static long xorKey = 1109961503923526002L;

	// XOR-decodes a slice of encodedChars, mixing in the position and the given key
	private static String decodeChars(int length, int offset, char key) {
		// Output char i is encodedChars[offset + i] ^ (i * xorKey) ^ key, computed in long and cut
		// to 16 bits; for i 0 this is just encodedChars[offset] ^ key. offset + length must stay
		// within encodedChars.
		synchronized (IntHolderD.lock) {
			char[] temp = new char[length];
			IntHolderD.index = 0;
			while (IntHolderD.index < length) {
				temp[IntHolderD.index] = (char) (encodedChars[offset + IntHolderD.index]
						^ IntHolderD.index * xorKey ^ key);
				IntHolderD.index++;
			}
			return new String(temp);
		}
	}

}
