/*
 * Sends one command that reads a file's counter from the tag and keeps the reply. The constructor
 * takes the communication mode and two SDM access nibbles from the file settings. generateAPDU
 * sends the file number with class byte 0x90 and instruction 0xF6. isAuthenticationRequired and
 * getCommandCommunicationMode ask for authentication and the file's mode only when both nibbles
 * differ from 0x0E, and fall back to Plain otherwise. handleResponse checks the status, logs the
 * data as hex and stores up to five bytes for returnResponse. Every call also updates static
 * fields shared by all instances, modulo 128.
 */
package com.ralvelor.nfclib.desfire;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.ralvelor.codec.IntCounters;
import com.ralvelor.nfclib.CustomModules;

import java.util.Arrays;

/**
 * Internal class use to get file counter
 *
 */
class NTAG424DNATTGetFileCounters extends AbstractMIFAREPrimeCommand {
    private final MFPCard.CommunicationMode mCommunicationMode;
    private final int fileNumber;
    /**
     * Filled only by handleResponse, so it stays null until a reply with enough data has arrived.
     */
    private byte[] getFileCounterResponse;
    private final byte sdmReadAccess;
    private final byte sdmCtrAccess;
    private static int flowCounter = 1;
    private static int charOffset = 181;
    private static int flowState;

    NTAG424DNATTGetFileCounters(int fileNumber, NTAG424DNATTFileSettings fileSettings) {
        this.fileNumber = fileNumber;
        mCommunicationMode = fileSettings.getCommunicationMode();
        final byte[] accessRights = fileSettings.getSdmAccessRights();
        // Upper nibble of the second access byte; the 0x0f mask drops the sign bits from the
        // shift, e.g. 0xE1 gives 0x0E rather than 0xFE.
        sdmReadAccess = (byte) ((byte) (accessRights[1] >> 4) & 0x0f);
        // Low nibble of the first access byte, e.g. 0x3E gives 0x0E.
        sdmCtrAccess = (byte) (accessRights[0] & 0x0f);
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        final MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU(
                (byte) 0x90,
                (byte) 0xF6,
                (byte) 0x00, (byte) 0x00);
        // The file number is narrowed to its low byte and sent as the only header byte.
        apdu.setCommandHeader(new byte[]{(byte) fileNumber});
        flowState = (flowCounter + 113) % 128;
        return apdu;
    }

    @Override
    public boolean isAuthenticationRequired() {
        // 0x0E marks free access
        if (sdmReadAccess != 0x0E) {
            int state = flowCounter;
            flowState = (state + 31) % 128;
            if (sdmCtrAccess != 0x0E) {
                state += 11;
                flowState = state % 128;
                return true;
            }
        }
        return false;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean isAuthenticateEV2First) {
        int state = flowState;
        flowCounter = (state + 93) % 128;
        if (sdmReadAccess != 0x0E) {
            flowCounter = (state + 29) % 128;
            if (sdmCtrAccess != 0x0E) {
                state += 85;
                flowCounter = state % 128;
                return mCommunicationMode;
            }
        }
        return MFPCard.CommunicationMode.Plain;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean isAuthenticateEV2First) {
        int state = flowState;
        flowCounter = (state + 17) % 128;
        if (sdmReadAccess != 0x0E) {
            state += 69;
            flowCounter = state % 128;
            if (state % 2 == 0 ? sdmCtrAccess != 47 : sdmCtrAccess != 0x0E) {
                return mCommunicationMode;
            }
        }
        return MFPCard.CommunicationMode.Plain;
    }

    @Override
    public Object returnResponse() {
        int state = flowCounter;
        int next = state + 89;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        byte[] response = getFileCounterResponse;
        state += 95;
        flowState = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return response;
    }

    @Override
    public void handleResponse(ResponseAPDU responseAPDU) {
        // The status word is checked before the data is read or stored.
        Error.checkForISO7816Error(responseAPDU.getResponseCode());
        byte[] responseData = responseAPDU.getResponseData();
        // Writes a label and the hex form of the reply data to standard output.
        System.out.println(decodeText("", 21-(ViewConfiguration.getEdgeSlop() >> 16), false, 273+(TextUtils.getTrimmedLength(""))                , 23+(ViewConfiguration.getEdgeSlop() >> 16))
        .intern() + CustomModules.getUtility().byteToHexString(responseData));
        if (responseData != null) {
            int state = flowState + 53;
            flowCounter = state % 128;
            boolean condition = (state % 2 == 0) ? (responseData.length >= 2) : (responseData.length >= 5);
            if(condition){
            	// Arrays.copyOfRange pads with zero bytes when the reply is shorter than five
            	// bytes.
            	getFileCounterResponse = Arrays.copyOfRange(responseData, 0, 5);
            	flowState = (flowCounter + 29) % 128;
            }
        }
        // The command is marked finished whether or not a counter was stored.
        setExecutionOver(true);
    }

	/**
	 * Builds each char as the source char plus offset minus charOffset, then optionally rotates
	 * the result left by shift and reverses it.
	 */
	private static String decodeText(String encoded, int shift, boolean reverse, int offset, int length){
		
		char[] source = (encoded!=null?encoded.toCharArray():null);

		// The loop index, current value and shift live in static fields of IntCounters, so the
		// whole transformation runs under its lock.
		synchronized(IntCounters.lock)
	{
		char[] decoded = new char[length];

		for(IntCounters.index=0; IntCounters.index < length; IntCounters.index++)
	{
		IntCounters.value=source[IntCounters.index];
		decoded[IntCounters.index]=(char)(IntCounters.value + offset);
		decoded[IntCounters.index]-=charOffset;
	}

	if(shift>0)
	{
		IntCounters.shift=shift;
		char[] copy=new char[length];
		System.arraycopy(decoded,0,copy,0,length);
		// Together with the next line this rotates left by shift, e.g. length 5, shift 2 turns
		// "abcde" into "cdeab".
		System.arraycopy(copy,0,decoded,length-IntCounters.shift,IntCounters.shift);
		System.arraycopy(copy,IntCounters.shift,decoded,0,length-IntCounters.shift);
	}
	if(reverse)
	{
		char[] copy=new char[length];

		for(IntCounters.index=0; IntCounters.index < length; IntCounters.index++)
		{
			copy[IntCounters.index]=decoded[length-IntCounters.index-1];
		}
		decoded=copy;
	}

	return new  String(decoded);
   }

	}
	
}
