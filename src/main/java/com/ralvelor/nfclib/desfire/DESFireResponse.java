package com.ralvelor.nfclib.desfire;

import com.ralvelor.codec.SeedState;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.interfaces.ICryptoGram;

import java.util.Arrays;

/**
 * A class to handle the responses from the DESFire card.
 * 
 * To handle response from the card, this class shall be used.
 *
 */
class DESFireResponse {

	byte mSW1 = (byte) 0x00;
	byte mSW2 = (byte) 0x00;

	byte[] mData = null;
	int mExpectedDataLength = -1;
	/* This member variable indicates if the current response requires
	 * an additional frame data to be received
	 */
	private boolean mHasAdditionalFrame = true;
	ICryptoGram.PaddingMethod paddingMethod = ICryptoGram.PaddingMethod.METHOD1;
	final IDESFireEV1.CommunicationType mComType;
	private final IDESFireEV1.CommandSet mCmdSet;
	static CustomModules modules;

	/**
	 * Constructor.
	 * 
	 * @param type
	 *            Communication type with which the communication is made.
	 * @param cmdSet
	 *            Command set in which the communication is made.
	 */
	public DESFireResponse(IDESFireEV1.CommunicationType type, IDESFireEV1.CommandSet cmdSet) {
		this.mComType = type;
		this.mCmdSet = cmdSet;
	}

	/**
	 * A method to handle if the response from card requires an additional frame
	 * to be sent.
	 * 
	 * Depending on Command set in which the communication is made, this method
	 * determines if additional frame is necessary or not, and provides the
	 * frame data accordingly.
	 * 
	 * @return returns data which can be sent to card as additional frame.
	 */
	public final byte[] additionalFrame() {
		switch (mCmdSet) {
		case Native:
			return new byte[] { (byte) 0xAF };
		case ISO:
			if (((int) mSW1 & 0xFF) == 0x91
					&& mSW2 == (byte) 0xAF) {
				return new byte[] {};
			} else {
				return new byte[] { (byte) 0xAA, 0x01 };
			}
		default:
			return null;
		}
	}

	/**
	 * A method to mark if additional frame has to be sent to card.
	 * 
	 * This member variable indicates if the current response requires an
	 * additional frame data to be received
	 * 
	 * @return true if additional frame has to be sent to the card, false
	 *         otherwise.
	 */
	public boolean hasAdditionalFrame() {
		return mHasAdditionalFrame;
	}

	/**
	 * Adds an additional frame to the current response.
	 * 
	 * Added frame may be either last frame or an additional frame. Depending on
	 * the command set in which the communication being made, additional frame
	 * is determined and added.
	 * 
	 * @param frame
	 *            Frame data to be added to the response.
	 */
	public void addFrame(byte[] frame) {
		if (frame == null) {
			throw new NullPointerException(decodeString(false, new int[] {},
					"").intern());
		}
		byte[] lengthTemp;
		switch (mCmdSet) {
		case Native:
			mSW1 = (byte) 0x91;
			mSW2 = frame[0];
			lengthTemp = Arrays.copyOfRange(frame, 1, frame.length);
			mData = modules.getUtility().append(mData, lengthTemp);

			if (frame[0] == (byte) 0xAF) {
				mHasAdditionalFrame = true;
			} else {
				mHasAdditionalFrame = false;
			}
			break;
		case ISO:
			if (((int) frame[frame.length - 2] & 0xFF) == 0x91) {
				mSW1 = frame[frame.length - 2];
				mSW2 = frame[frame.length - 1];
				lengthTemp = Arrays.copyOfRange(frame, 0, frame.length - 2);
				mData = modules.getUtility().append(mData, lengthTemp);
				if (mSW2 != (byte) 0xAF) {
					mHasAdditionalFrame = false;
				}
			} else {
				mSW1 = frame[frame.length - 2];
				mSW2 = frame[frame.length - 1];
				lengthTemp = Arrays.copyOfRange(frame, 0, frame.length - 2);
				mData = modules.getUtility().append(mData, lengthTemp);
				mHasAdditionalFrame = false;
			}
			break;
		}
	}

	/**
	 * This method sets the expected details with the data received in the
	 * response.
	 * 
	 * @param paramExpectedDataLength
	 *            Expected length of the data to be set in the response.
	 */
	public final void setExpectedDataLength(int paramExpectedDataLength) {
		if (paramExpectedDataLength < 0) {
			mExpectedDataLength = -1;
		} else {
			mExpectedDataLength = paramExpectedDataLength;
		}
	}

	public final byte[] getSW1SW2() {
		return new byte[] { mSW1, mSW2 };
	}

	/**
	 * This method indicates that the invalid response has been received from
	 * the card.
	 */
	public void invalidResponse() {
		switch (mCmdSet) {
		case Native:
			DESFireUtil.invalidResponse(this);
			// falls through
		case ISO:
			DESFireUtil.invalidResponse(this);
			break;
		}
	}

	/**
	 * Gets the data from the current response.
	 * 
	 * @return returns data from the current response as a byte array.
	 */
	public final byte[] getData() {
		return mData;
	}

	private static char[] decodeTable = {};

	/*
	 * Rebuilds a string from a slice of the decode table: params holds the
	 * offset, length, subtracted value and rotation; flags holds per-char bits.
	 */
	private static String decodeString(boolean reverse,
			int[] params, String flags) {
		try {
			byte bytes[] = null;
			if (flags != null) {
				bytes = flags.getBytes("ISO-8859-1");
			}

			synchronized (SeedState.caseShiftState) {
				int offset = params[0];
				int i = params[1];
				int j = params[2];
				int k = params[3];

				char[] b = decodeTable;
				char[] a = new char[i];
				System.arraycopy(b, offset, a, 0, i);

				if (bytes != null) {
					b = new char[i];
					SeedState.lineNumber = 0;
					char c = 0;
					while (SeedState.lineNumber < i) {
						if (bytes[SeedState.lineNumber] == 1) {
							b[SeedState.lineNumber] = (char) ((a[SeedState.lineNumber] << 1) + 1 - c);
						} else {
							b[SeedState.lineNumber] = (char) ((a[SeedState.lineNumber] << 1) - c);
						}
						c = b[SeedState.lineNumber];
						SeedState.lineNumber++;
					}
					a = b;
				}
				if (k > 0) {
					b = new char[i];
					System.arraycopy(a, 0, b, 0, i);
					System.arraycopy(b, 0, a, i - k, k);
					System.arraycopy(b, k, a, 0, i - k);
				}

				if (reverse) {
					b = new char[i];
					SeedState.lineNumber = 0;
					while (SeedState.lineNumber < i) {
						b[SeedState.lineNumber] = a[i - SeedState.lineNumber
								- 1];
						SeedState.lineNumber++;
					}
					a = b;
				}
				if (j > 0) {
					SeedState.lineNumber = 0;
					while (SeedState.lineNumber < i) {
						a[SeedState.lineNumber] = (char) (a[SeedState.lineNumber] - params[2]);
						SeedState.lineNumber++;
					}
				}
				return new String(a);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Rethrows any throwable unchecked, without wrapping it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
