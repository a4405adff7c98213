package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.interfaces.ICard;
import com.ralvelor.nfclib.interfaces.IKeyData;
import com.ralvelor.nfclib.interfaces.IReader;

import java.util.Arrays;
import java.util.List;

/**
 * Operations on a MIFARE Identity application and its virtual cards.
 */
public interface IMIFAREIdentity extends ICard {

	/**
	 * @param viid
	 *            to be selected or to create or update of a virtual card
	 * @param currentKey
	 *            (used only when VCIID already exists in the card)
	 * @param newKey
	 *            (used only when VCIID already exists in the card)
	 */
	byte[] selectVirtualCard(byte[] viid, IKeyData currentKey, IKeyData newKey);

	/**
	 *
	 * @return final isoRequest (and optionally isoResponse) at the end of this
	 *         transaction as confirmation
	 */
	byte[] commitTransaction();

	/**
	 * Declared next to commitTransaction with the same signature, so implementations must provide
	 * both.
	 */
	byte[] commitTranscation();

	/**
	 * @param authKey
	 *            on Virtual Card used to authenticate
	 * @return unique Bytes that belongs to secured MIFARE Identity application
	 */
	byte[] getApplicationUID(IKeyData authKey);

	/**
	 * @param iparams
	 *            the transaction parameters
	 */
	byte[] issueTransaction(IssueTransactionParams iparams);

	/**
	 * Holds the parameters for issueTransaction and writeOfflineTransaction. The constructor
	 * copies every array, so later changes to the caller's arrays do not affect it.
	 */
	class IssueTransactionParams {

		private final byte[] posId;
		private final byte[] unixTime;
		private final byte[] gpsCoordinates;
		private final byte[] transactionSummary;

		public IssueTransactionParams(byte[] posId, byte[] unixTime,
				byte[] gpsCoordinates, byte[] transactionSummary) {
			// A null argument throws NullPointerException here, on .length.
			this.posId = Arrays.copyOfRange(posId, 0, posId.length);
			this.unixTime = Arrays.copyOfRange(unixTime, 0, unixTime.length);
			this.gpsCoordinates = Arrays.copyOfRange(gpsCoordinates, 0,
					gpsCoordinates.length);
			this.transactionSummary = Arrays.copyOfRange(transactionSummary, 0,
					transactionSummary.length);
		}

		/**
		 * Returns the stored copy itself, not a fresh copy.
		 */
		public byte[] getPosId() {
			return posId;
		}

		public byte[] getUnixTime() {
			return unixTime;
		}

		public byte[] getGpsCoordinates() {
			return gpsCoordinates;
		}

		public byte[] getTransactionSummary() {
			return transactionSummary;
		}
	}

	void authenticate(int keyNum, IKeyData authKey);

	/**
	 *
	 * @param iparams
	 *            the transaction parameters
	 */
	void writeOfflineTransaction(IssueTransactionParams iparams);

	/**
	 * @return the offline transaction records
	 */
	List<byte[]> readOfflineTransaction();

	byte[] readMIFARESecureToken(IKeyData readTokenKey, int numBlocksToRead,
			int port);

	byte[] selectMIFAREIdentityAppAndReturnFCI();

	IReader getReader();

	MIFAREIdentityValidationAttributes getMIFAREIdentityValidationAttributes(
			IssueTransactionParams iparams, IKeyData issuerKey,
			IKeyData originatorDomainKey, int authNum,
			int offLineTransactionPort);

	/**
	 * Returns version and identification data for the card in a CardDetails object.
	 */
	CardDetails getCardDetails();

	/**
	 * Fields left unset keep these defaults: -1 for numbers, empty strings, null arrays, and 0 for
	 * sak.
	 */
	class CardDetails {
		public int vendorID = -1;
		public String cardName = "";
		public String deliveryType = "";
		public byte[] uid = null;
		public int maxTranscieveLength = -1;
		public int totalMemory = -1;
		public int majorVersion = -1;
		public int minorVersion = -1;
		public byte[] atqa = null;
		public short sak = 0;
		public byte[] historicalBytes = null;
	}
}
