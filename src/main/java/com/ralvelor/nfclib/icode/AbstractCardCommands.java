package com.ralvelor.nfclib.icode;

import android.view.View;
import android.view.ViewConfiguration;

import com.ralvelor.codec.IntHolderD;
import com.ralvelor.nfclib.CustomModules;

abstract class AbstractCardCommands extends ICode implements IICodeCommon {

	private static long long_KEY;
	private static int int_FALSE = 1;
	private static char[] char_Array;
	private static int int_TRUE;

	static {
		initKey();
		ViewConfiguration.getPressedStateDuration();
		android.os.Process.getElapsedCpuTime();
		View.MeasureSpec.getMode(0);
		int_TRUE = (int_FALSE + 123) % 128;
	}

	AbstractCardCommands(CustomModules objCustomModules) {
		super(objCustomModules);
		customModules = objCustomModules;
	}

	/**
	 * Prepends the command byte to the payload and sends it with the default
	 * option 0x20.
	 * 
	 * @param ins
	 *            The CMD to be sent
	 * @param payLoad
	 *            The payload of the CMD
	 */
	@Deprecated
	final void prependAndSend(byte ins, byte[] payLoad) {
		byte controlCode, option;
		byte[] data;
		final int i = int_TRUE + 67;
		int_FALSE = i % 128;
		if (i % 2 == 0) {
			data = new byte[payLoad.length];
			data[0] = ins;
			System.arraycopy(payLoad, 0, data, 0 + 1, payLoad.length);
			controlCode = (byte) 99;
			option = (byte) 77;
		} else {
			data = new byte[payLoad.length + 1];
			data[0] = ins;
			System.arraycopy(payLoad, 0, data, 0 + 1, payLoad.length);
			controlCode = (byte) -77;
			option = (byte) 32;
		}
		sendCommand(controlCode, option, data);
	}

	/**
	 * Prepends the command byte to the payload and sends it with the given
	 * option.
	 * 
	 * @param ins
	 *            The CMD to be sent
	 * @param payLoad
	 *            The payload of the CMD
	 * @param sOption
	 *            The CMD option
	 */
	final void sendPrefixed(byte ins, byte[] payLoad, byte sOption) {

		int_FALSE = (int_TRUE + 73) % 128;
		ApduGuard.Bit4Bit5Check(sOption);
		ApduGuard.requireBit1OrBit5(sOption);
		final byte[] data = new byte[payLoad.length + 1];
		data[0] = ins;
		System.arraycopy(payLoad, 0, data, 0 + 1, payLoad.length);
		sendCommand((byte) -76,
				sOption, data);
		int_TRUE = (int_FALSE + 29) % 128;
	}

	/**
	 * Sends a single byte payload with the default option 0x20.
	 */
	@Deprecated
	final void sendByte(final byte ins) {
		byte controlCode, option;
		byte[] data = null;
		final int i = int_FALSE + 77;
		int_TRUE = i % 128;
		if (i % 2 != 0) {
			data = new byte[0];
			data[0] = ins;
			controlCode = (byte) 59;
			option = (byte) 50;
		} else {
			data = new byte[1];
			data[0] = ins;
			controlCode = (byte) -75;
			option = (byte) 32;
		}
		sendCommand(controlCode, option, data);
		final int m = int_FALSE + 43;
		int_TRUE = m % 128;
		if (m % 2 != 0) throw null;
	}

	/**
	 * Sends a single byte payload with the given option.
	 */
	final void sendByteWithParam(final byte ins, final byte sOption) {
		byte controlCode;
		byte[] data = null;
		final int i = int_TRUE + 73;
		int_FALSE = i % 128;
		if (i % 2 == 0) {
			ApduGuard.requireBit1OrBit5(sOption);
			controlCode = (byte) 114;
			data = new byte[0];
			data[0] = ins;
			sendCommand(controlCode, sOption, data);
		} else {
			controlCode = (byte) -75;
			ApduGuard.requireBit1OrBit5(sOption);
			data = new byte[1];
			data[0] = ins;
			sendCommand(controlCode, sOption, data);
		}

		final int m = int_TRUE + 1;
		int_FALSE = m % 128;
	}

	/**
	 * Prepends the command byte to the payload and sends it with the given
	 * option.
	 */
	final void sendWrapped(final byte ins, byte[] payLoad, byte sOption) {
		byte[] data;
		byte controlCode;
		int_FALSE = ((int_TRUE + 53) % 128);
		ApduGuard.Bit4Bit5Check(sOption);
		ApduGuard.requireBit1OrBit5(sOption);
		data = new byte[payLoad.length + 1];
		data[0] = ins;
		System.arraycopy(payLoad, 0, data, 0 + 1, payLoad.length);
		controlCode = (byte) -77;
		sendCommand(controlCode, sOption, data);
		final int i = int_TRUE + 63;
		int_FALSE = i % 128;
		if (i % 2 == 0) int_FALSE = 99 / 0;
	}

	/**
	 * Prepends the command byte to the payload and sends it with the default
	 * option 0x20.
	 */
	@Deprecated
	final void sendShifted(byte ins, byte[] payLoad) {
		byte controlCode, option;
		byte[] data;
		final int m = int_FALSE + 1;
		int_TRUE = m % 128;
		if (m % 2 != 0) {
			final int length = payLoad.length;
			data = new byte[0];
			data[1] = ins;
			System.arraycopy(payLoad, 1, data, 0, payLoad.length);
			controlCode = (byte) 24;
			option = (byte) 38;
		} else {
			data = new byte[payLoad.length + 1];
			data[0] = ins;
			System.arraycopy(payLoad, 0, data, 0 + 1, payLoad.length);
			controlCode = (byte) -76;
			option = (byte) 32;
		}

		sendCommand(controlCode, option, data);
		final int i = int_TRUE + 89;
		int_FALSE = i % 128;
		if (i % 2 == 0) throw null;
	}

	/**
	 * Requests a random number with the default option 0x20.
	 * 
	 * @return The Card Response
	 */
	@Override
	@Deprecated
	public byte[] getRandomNumber() {
		byte[] data = null;
		final int i = int_FALSE + 115;
		int_TRUE = i % 128;
		if (i % 2 != 0) {
			data = sendCommand((byte) 3,
					(byte) 56, new byte[0]);
		} else {
			data = sendCommand((byte) -78,
					(byte) 0x20, new byte[0]);
		}

		int_TRUE = (int_FALSE + 7) % 128;

		return data;
	}

	@Override
	public byte[] getRandomNumber(byte sOption) {
		final int i = int_TRUE + 45;
		int_FALSE = ((i % 128));
		byte[] data = null;
		if (i % 2 == 0) {
			ApduGuard.requireBit1OrBit5(sOption);
			data = sendCommand((byte) 33,
							sOption, new byte[0]);
		} else {
			ApduGuard.requireBit1OrBit5(sOption);
			data = sendCommand((byte) -78,
					sOption, new byte[0]);
		}

		int_TRUE = ((int_FALSE + 111) % 128);
		return data;

	}

	/**
	 * Sends the password protect EAS command with the default option 0x20.
	 * 
	 * @return The Card Response
	 */
	@Override
	@Deprecated
	public byte[] passwordProtectEas() {

		final int i = (int_TRUE + 59) % 128;
		int_FALSE = i;
		final byte[] data = sendCommand(
				(byte) -90,
				(byte) 0x20, new byte[0]);
		final int m = int_FALSE + 71;
		int_TRUE = m % 128;
		if (m % 2 != 0) throw null;
		
		return data;
	}

	@Override
	public byte[] passwordProtectEas(byte sOption) {
		final int i = int_TRUE + 99;
		int_FALSE = i % 128;
		byte[] data = null;
		if (i % 2 == 0) {
			ApduGuard.requireBit1OrBit5(sOption);
			data = sendCommand(
							(byte) 83,
							sOption, new byte[0]);
		} else {
			ApduGuard.requireBit1OrBit5(sOption);
			data = sendCommand(
							(byte) -90,
							sOption, new byte[0]);
		}

		final int m = int_TRUE + 7;
		int_FALSE = m % 128;
		if (m % 2 == 0) throw null;
		
		return data;
	}

	static void initKey() {
		char_Array = new char[]{};
		long_KEY = -6973913867194480687L;
	}

	// Decodes an obfuscated string from the character table.
	private static String decodeChars(int type, int num, char cVal) {
		synchronized (IntHolderD.lock) {
			final char[] length1 = new char[(type)];
			IntHolderD.int_TRUE = 0;
			while (IntHolderD.int_TRUE < type) {
				final int index = IntHolderD.int_TRUE;
			    length1[index] = (char) (char_Array[num
						+ index]
						^ index * long_KEY ^ cVal);
				IntHolderD.int_TRUE = index + 1;
			}
			return new String(length1);
		}
	}
}
