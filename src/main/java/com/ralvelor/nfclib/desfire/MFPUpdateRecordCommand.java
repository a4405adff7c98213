/*
 * Builds and runs the UpdateRecord card command. generateAPDU packs the file number, record
 * number, offset and data length into the command header and sends the bytes to write as command
 * data. handleResponse checks the status code and marks the command finished, and returnResponse
 * yields no payload. Authentication, and with it the configured communication mode, is needed only
 * when neither access byte is 0x0E; otherwise both directions are Plain. The static counters state
 * and handlerCounter are shared by every instance and change on almost every call.
 */
package com.ralvelor.nfclib.desfire;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.ralvelor.codec.CharState;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.interfaces.ILogger;

/**
 *        MFPUpdateRecordCommand
 * <BR>===========================
 * <BR>
 * <BR>class implementing UpdateRecord command
 */
class MFPUpdateRecordCommand extends AbstractMIFAREPrimeCommand {

	//data members
	private final int fileNumber;
	private final int recordNumber;
	private final int offsetInRecord;
	private final byte[] dataToWrite;
	private final MFPCard.CommunicationMode communicationMode;
	private final byte writeAccess;
	private final byte readWriteAccess;
	/* Active Logger instance */
	private final ILogger mLogger;


	/**
	 * Stores the arguments as given, with no range or null checks; dataToWrite must be non-null
	 * because generateAPDU reads its length. The logger comes from the DESFireLightContext
	 * singleton when the command is built.
	 */
	MFPUpdateRecordCommand(int fileNumber, int recordNumber, int offsetInRecord, byte[] dataToWrite,
                           MFPCard.CommunicationMode communicationMode, byte writeAccess, byte readWriteAccess) {
		this.fileNumber = fileNumber;
		this.recordNumber = recordNumber;
		this.offsetInRecord = offsetInRecord;
		this.dataToWrite = dataToWrite;
		this.communicationMode = communicationMode;
		this.writeAccess = writeAccess;
		this.readWriteAccess = readWriteAccess;
		//Initialize the Logger instance
		mLogger = DESFireLightContext.getInstance().getLogger();
	}

	@Override
	public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat apduFormat) {
		// Class 0x90 with instruction 0xBA and zero P1/P2. The header is 1 + 3 + 3 + 3 = 10 bytes,
		// for example file 2, record 1, offset 0 and 5 data bytes give the byte 02 followed by
		// three 3-byte fields for 1, 0 and 5.
		MIFAREPrimeAPDU	apdu = new MIFAREPrimeAPDU((byte) 0x90, (byte) 0xBA, (byte) 0x00, (byte) 0x00);
		byte[][] cmdHeader = { new byte[] { (byte) fileNumber },
				CustomModules.getUtility().intToBytes(recordNumber, 3), CustomModules.getUtility().intToBytes(offsetInRecord, 3),
				CustomModules.getUtility().intToBytes(dataToWrite.length, 3) };
		apdu.setCommandHeader(CustomModules.getUtility().append(cmdHeader));
		apdu.setCommandData(dataToWrite);
		// These counters are static, so commands built in turn all advance the same pair of
		// values.
		state = (handlerCounter + 31) % 128;
		return apdu;
	}

	@Override
	public void handleResponse(ResponseAPDU response) {
		state = (handlerCounter + 69) % 128;
		// The command is marked finished only after the status check returns.
		Error.checkForISO7816Error(response.getResponseCode());
		setExecutionOver(true);
		int i = state + 111;
		handlerCounter = i % 128;
		if (i % 2 == 0) {
			throw null;
		}
	}

	@Override
	public boolean isAuthenticationRequired() {
		// Authentication is required only when both access bytes differ from 0x0E. For example
		// write 0x01 and read-write 0x0E leave this branch, because a 0x0E in either byte lifts
		// the requirement.
		if (writeAccess != 0x0E && readWriteAccess != 0x0E) {
			handlerCounter = (state + 83) % 128;
			return true;
		}
		int i = handlerCounter + 11;
		state = i % 128;
		if (i % 2 != 0) {
			throw null;
		}
		return false;
	}

	@Override
	public MFPCard.CommunicationMode getCommandCommunicationMode(boolean useIso) {
		handlerCounter = (state + 69) % 128;
		// The command mode follows isAuthenticationRequired: the configured mode when it is true,
		// Plain otherwise. The call also moves the shared counters.
		if (isAuthenticationRequired()) {
			return communicationMode;
		}
		MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
		state = (handlerCounter + 91) % 128;
		return mode;
	}

	@Override
	public MFPCard.CommunicationMode getResponseCommunicationMode(boolean useIso) {
		state = (handlerCounter + 125) % 128;
		// The response mode follows the same rule, so request and response always agree on Plain
		// or the configured mode.
		if (!isAuthenticationRequired()) {
			return MFPCard.CommunicationMode.Plain;
		}
		int i = state + 13;
		handlerCounter = i % 128;
		if (i % 2 == 0) {
			throw null;
		}
		return communicationMode;
	}

	@Override
	public Object returnResponse() {
		// UpdateRecord returns no data, so the result is always null.
		handlerCounter = (state + 83) % 128;
		return null;
	}

	@SuppressWarnings("unused")
	private void logDebug(String methodName) {
		// The log tag comes from one of two decodeString calls, picked by the parity of state +
		// 79.
		int i = state + 79;
		handlerCounter = i % 128;
		String tag;
		if (i % 2 == 0) {
			tag = decodeString((byte) (ViewConfiguration.getTouchSlop() * 4628), "",
					97 / TextUtils.indexOf("", '+', 0, 0));
		} else {
			tag = decodeString((byte) ((ViewConfiguration.getTouchSlop() >> 8) + 41), "",
					21 - TextUtils.indexOf("", '0', 0, 0));
		}
		mLogger.log(ILogger.LogLevel.DEBUG, tag.intern(), methodName);
		handlerCounter = (state + 63) % 128;
	}
//{ fields
private static final String TAG;
/**
 * Both values are set by initDecodeTable, and decodeString reads them as the lookup grid and its
 * width.
 */
private static char[] decodeTable;
private static char decodeKey;
// counters driving the opaque branches
private static int state;
private static int handlerCounter;
static{
handlerCounter=1;
// The table must be filled before TAG is decoded, because decodeString reads it.
initDecodeTable();
TAG=decodeString((byte)(View.MeasureSpec.getSize(0)+41),"",22-(ViewConfiguration.getMaximumFlingVelocity()>>16)).intern();
handlerCounter=(state+107)%128;
}
//}
//{ functions
// decodes an obfuscated string by pairwise table lookup followed by an XOR mask
private static String decodeString(byte k,String s,int fromIndex){
// Characters are handled in pairs against a grid key columns wide: row = char / key, col = char %
// key. For example, with key 4 the value 9 lies at row 2, col 1. A pair in the same column takes
// the entries one row up, a pair in the same row takes the entries one column left, and any other
// pair swaps columns. A pair of equal characters, or an odd last character, is only reduced by k.
char[] s2=s==null?null:s.toCharArray();
// The CharState fields are shared static scratch space, so the whole decode runs under one lock.
synchronized(CharState.values){
char[] arr=decodeTable;
char key=decodeKey;
char[] chars=new char[fromIndex];
int endIndex=fromIndex;
if((endIndex%2)!=0){chars[endIndex-1]=(char)(s2[endIndex-1]-k);endIndex--;}
if(endIndex>1){
for(CharState.index=0;CharState.index<endIndex;CharState.index+=2){
CharState.first=s2[CharState.index];CharState.second=s2[CharState.index+1];
if(CharState.first==CharState.second){chars[CharState.index]=(char)(CharState.first-k);chars[CharState.index+1]=(char)(CharState.second-k);continue;}
CharState.rowA=CharState.first/key;CharState.colA=CharState.first%key;CharState.rowB=CharState.second/key;CharState.colB=CharState.second%key;
if(CharState.colA==CharState.colB){
CharState.rowA=(CharState.rowA+key-1)%key;
CharState.rowB=(CharState.rowB+key-1)%key;
int pos1=CharState.rowA*key+CharState.colA;int pos2=CharState.rowB*key+CharState.colB;chars[CharState.index]=arr[pos1];chars[CharState.index+1]=arr[pos2];
}else if(CharState.rowA==CharState.rowB){
CharState.colA=(CharState.colA+key-1)%key;
CharState.colB=(CharState.colB+key-1)%key;
int pos1=CharState.rowA*key+CharState.colA;int pos2=CharState.rowB*key+CharState.colB;chars[CharState.index]=arr[pos1];chars[CharState.index+1]=arr[pos2];
}else{
int pos1=CharState.rowA*key+CharState.colB;int pos2=CharState.rowB*key+CharState.colA;chars[CharState.index]=arr[pos1];chars[CharState.index+1]=arr[pos2];
}}}
// Every output character, including the ones reduced only by k, is finally XORed with the same
// 16-bit mask.
for(int j=0;j<fromIndex;j++)chars[j]^=0x359a;
return new String(chars);
}}
static void initDecodeTable(){
decodeTable=new char[]{};
decodeKey=4;
}
//}
}
