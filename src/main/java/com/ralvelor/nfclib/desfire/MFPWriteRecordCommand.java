/*
 * Builds and runs the WriteRecord card command. It uses the same flow as UpdateRecord but without
 * a record number. generateAPDU sends the file number, a 3-byte offset and a 3-byte length as the
 * header and the data as the body. handleResponse checks the status and marks the command
 * finished. The communication mode methods return the configured mode only when the access bytes
 * call for authentication, and Plain otherwise. The static counters shared by every instance are
 * advanced on each call, and their parity also chooses some comparison values.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.codec.SeedState;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.interfaces.ILogger;

/**
 *        MFPWriteRecordCommand
 * <BR>===========================
 * <BR>
 * <BR> class implementing WriteRecord command
 */
class MFPWriteRecordCommand extends AbstractMIFAREPrimeCommand {

	//data members
	private final int fileNumber;
	private final int offset;
	private final byte[] dataToWrite;
	private final MFPCard.CommunicationMode communicationMode;
	private final byte writeAccess;
	private final byte readWriteAccess;
	/* Active Logger instance */
	private final ILogger mLogger;


	/**
	 * Stores the arguments unchecked; dataToWrite must be non-null because generateAPDU reads its
	 * length.
	 */
	MFPWriteRecordCommand(int fileNumber, int offset, byte[] dataToWrite,
			MFPCard.CommunicationMode communicationMode, byte writeAccess,
			byte readWriteAccess) {
		this.fileNumber = fileNumber;
		this.offset = offset;
		this.dataToWrite = dataToWrite;
		this.communicationMode = communicationMode;
		this.writeAccess = writeAccess;
		this.readWriteAccess = readWriteAccess;
		//Initialize the Logger instance
		mLogger = DESFireLightContext.getInstance().getLogger();
	}

	@Override
	public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat apduFormat) {

		// Class 0x90, instruction 0x8B and zero P1/P2. The header is 1 + 3 + 3 = 7 bytes, for
		// example file 1, offset 16 and 8 data bytes give 01 followed by the 3-byte fields for 16
		// and 8.
		MIFAREPrimeAPDU	apdu = new MIFAREPrimeAPDU((byte) 0x90, (byte) 0x8B, (byte) 0x00, (byte) 0x00);
		byte[][] apduHeader = { new byte[] { (byte) fileNumber },
				CustomModules.getUtility().intToBytes(offset, 3), CustomModules.getUtility().intToBytes(dataToWrite.length, 3) };
		apdu.setCommandHeader(CustomModules.getUtility().append(apduHeader));
		apdu.setCommandData(dataToWrite);
		handlerCounter = (state + 101) % 128;
		return apdu;
	}

	@Override
	public void handleResponse(ResponseAPDU response) {
		handlerCounter = (state + 21) % 128;
		// The command is marked finished only after the status check returns.
		Error.checkForISO7816Error(response.getResponseCode());
		setExecutionOver(true);
		state = (handlerCounter + 61) % 128;
	}

	@Override
	public boolean isAuthenticationRequired() {
		// Both access bytes must differ from 0x0E for authentication to be required. The nested
		// test also updates the counters on the way through.
		if (writeAccess != 0x0E) {
			int i = (handlerCounter + 59) % 128;
			state = i;
			if (readWriteAccess != 0x0E) {
				i += 123;
				handlerCounter = i % 128;
				return true;
			}
		}
		int i = handlerCounter + 7;
		state = i % 128;
		if (i % 2 != 0) {
			throw null;
		}
		return false;
	}

	@Override
	public MFPCard.CommunicationMode getCommandCommunicationMode(boolean useIso) {
		int i = state + 35;
		int i1 = i % 128;
		handlerCounter = i1;
		// The value that writeAccess is compared with depends on counter parity: 25 when state +
		// 35 is even, and 0x0E when it is odd. readWriteAccess is always compared with 0x0E.
		if ((i % 2 == 0 ? writeAccess != 25 : writeAccess != 0x0E) && readWriteAccess != 0x0E) {
			MFPCard.CommunicationMode mode = communicationMode;
			i1 += 113;
			state = i1 % 128;
			if (i1 % 2 != 0) {
				throw null;
			}
			return mode;
		}
		MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
		handlerCounter = (state + 97) % 128;
		return mode;
	}

	@Override
	public MFPCard.CommunicationMode getResponseCommunicationMode(boolean useIso) {
		int i = handlerCounter;
		int i1 = i + 77;
		state = i1 % 128;
		// Here the comparison value is 98 when handlerCounter + 77 is odd and 0x0E otherwise. The
		// configured mode is returned only if readWriteAccess also differs from 0x0E.
		if (i1 % 2 != 0 ? writeAccess != 98 : writeAccess != 0x0E) {
			i += 107;
			state = i % 128;
			if (readWriteAccess != 0x0E) {
				return communicationMode;
			}
		}
		return MFPCard.CommunicationMode.Plain;
	}

	@Override
	public Object returnResponse() {
		// WriteRecord returns no data; on this path the result is null.
		int counter = state;
		int i = counter + 61;
		handlerCounter = i % 128;
		if (i % 2 == 0) {
			throw null;
		}
		counter += 31;
		handlerCounter = counter % 128;
		return null;
	}

	@SuppressWarnings("unused")
	private void logDebug(String methodName) {
		// The parity of handlerCounter + 77 selects whether the decoded tag is reversed.
		int i = handlerCounter + 77;
		state = i % 128;
		String tag;
		if (i % 2 != 0) {
			tag = decodeString(true, new int[]{}, "");
		} else {
			tag = decodeString(false, new int[]{}, "");
		}
		mLogger.log(ILogger.LogLevel.DEBUG, tag.intern(), methodName);
		int i1 = state + 37;
		handlerCounter = i1 % 128;
		if (i1 % 2 == 0) {
			throw null;
		}
	}
//{ fields
private static final String TAG;
private static char[] decodeTable;
// counters driving the opaque branches
private static int handlerCounter=1;
private static int state;
static{
initDecodeTable();
// The table is initialized on the line before, because decodeString copies a slice from it.
TAG=decodeString(false,new int[]{},"").intern();
int i=handlerCounter+119;
state=i%128;
if(i%2!=0){throw null;}
}
//}
//{ functions
// decodes an obfuscated string from a slice of the table (seed, rotation, reversal and offset)
private static String decodeString(boolean reverse,int[] decodeParams,String s){
// decodeParams holds the table start, the slice length, a value subtracted from each char, and a
// left-rotation step, in that order. If s is given, each byte equal to 1 turns a char c into 2c +
// 1 − previous, and any other byte turns it into 2c − previous.
byte[] dec=null;try{dec=(s==null?null:s.getBytes(""));}catch(Exception e){throw sneakyThrow(e);}
// The SeedState index is shared static state, so each decode holds its lock.
synchronized(SeedState.lock){
int shuffleLoops=decodeParams[0];
int swapCount=decodeParams[1];
int key=decodeParams[2];
int rotStep=decodeParams[3];
char[] arr1=decodeTable;
char[] dataBuff=new char[swapCount];
System.arraycopy(arr1,shuffleLoops,dataBuff,0,swapCount);
if(dec!=null){
char[] buff=new char[swapCount];
SeedState.index=0;
char prevDec=0;
while(SeedState.index<swapCount){
if(dec[SeedState.index]==1){
buff[SeedState.index]=(char) ((dataBuff[SeedState.index]<<0x1)+1-prevDec);
}else{
buff[SeedState.index]=(char) ((dataBuff[SeedState.index]<<0x1)-prevDec);
}
prevDec=buff[SeedState.index];
SeedState.index++;
}
dataBuff=buff;}
// Rotates left by rotStep: length 5 with step 2 turns ABCDE into CDEAB.
if(rotStep>0){char[] tempDataBuff=new char[swapCount];System.arraycopy(dataBuff,0,tempDataBuff,0,swapCount);System.arraycopy(tempDataBuff,0,dataBuff,swapCount-rotStep,rotStep);System.arraycopy(tempDataBuff,rotStep,dataBuff,0,swapCount-rotStep);}
if(reverse){
char[] buff=new char[swapCount];
SeedState.index=0;
while(SeedState.index<swapCount){
buff[SeedState.index]=dataBuff[swapCount-SeedState.index-1];
SeedState.index++;
}
dataBuff=buff;
}
if(key>0){
SeedState.index=0;
while(SeedState.index<swapCount){
// This subtracts decodeParams[2], which is the same value as key.
dataBuff[SeedState.index]= (char) ( dataBuff[SeedState.index] - decodeParams[2]);
SeedState.index++;
}
}
return new String(dataBuff);
}}
static void initDecodeTable(){
decodeTable=new char[]{};
}
// rethrows any throwable unchanged without declaring it
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
throw (T) thrown;
}
//}
}
