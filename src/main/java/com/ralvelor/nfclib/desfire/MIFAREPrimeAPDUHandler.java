/*
 * Singleton that sends command APDUs through a pluggable IApduHandler and parses the replies.
 * setAPDUHandler installs the transport. transceive logs the command bytes in hex, exchanges them
 * through that handler, logs the reply in hex, and parses it into a ResponseAPDU. transceive uses
 * iApduHandler directly, so setAPDUHandler must run before the first exchange.
 */
package com.ralvelor.nfclib.desfire;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.ralvelor.codec.ShuffleState;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.interfaces.IApduHandler;
import com.ralvelor.nfclib.interfaces.ILogger;

/**
 *        MIFAREPrimeAPDUHandler
 * <BR>===========================
 * <BR>
 * <BR>Singleton class handling raw transceive by providing an abstraction
 * <BR>for the transport protocol being used
 */
class MIFAREPrimeAPDUHandler implements IMIFAREPrimeAPDUHandler {

	/**
	 * Set only through setAPDUHandler; it stays null until then.
	 */
	private IApduHandler iApduHandler;
	//! Singleton object
	public final static MIFAREPrimeAPDUHandler INS = new MIFAREPrimeAPDUHandler();
	/**
	 * An instance field holding the simple class name, used as the tag for every debug line.
	 */
	private final String TAG = this.getClass().getSimpleName();
	/* Active Logger instance */
	private final ILogger mLogger;

	protected MIFAREPrimeAPDUHandler() {
		//Initialize the Logger instance
		mLogger = DESFireLightContext.getInstance().getLogger();
	}

	void setAPDUHandler(IApduHandler iApduHandler) {
		int i = state + 45;
		handlerCounter = i % 128;
		int parity = i % 2;
		this.iApduHandler = iApduHandler;
		if (parity == 0) {
			throw null;
		}
	}

	@Override
	public ResponseAPDU transceive(CommandAPDU cmdAPDU) {
		logDebug(decodeString("", ViewConfiguration.getScrollDefaultDelay() >> 16).intern()
				+ CustomModules.getUtility().byteToHexString(cmdAPDU.getBytes()));
		// The raw reply bytes are logged before parsing, so a reply that fails to parse still
		// appears in the log.
		byte[] responseBytes = iApduHandler.apduExchange(cmdAPDU.getBytes());
		logDebug(decodeString("", TextUtils.getCapsMode("", 0, 0)).intern()
				+ CustomModules.getUtility().byteToHexString(responseBytes));
		ResponseAPDU response = ResponseAPDU.parse(responseBytes);
		int i = state + 43;
		handlerCounter = i % 128;
		if (i % 2 == 0) {
			throw null;
		}
		return response;
	}

	void logDebug(String methodName) {
		int i = handlerCounter + 109;
		state = i % 128;
		if (i % 2 != 0) {
			mLogger.log(ILogger.LogLevel.DEBUG, TAG, methodName);
			throw null;
		}
		mLogger.log(ILogger.LogLevel.DEBUG, TAG, methodName);
		int i1 = handlerCounter + 39;
		state = i1 % 128;
		if (i1 % 2 != 0) {
			throw null;
		}
	}
//{ fields
private static long decodeKey;
// counters driving the opaque branches
private static int state;
private static int handlerCounter=1;
static{
initDecodeKey();
int i=state+121;
handlerCounter=i%128;
if(i%2==0){throw null;}
}
//}
//{ functions
// decodes an obfuscated string: shuffles it with the key, then XORs against its first four chars
private static String decodeString(String s,int fromIndex){
// After ShuffleState.shuffle, each char from index 4 onward is XORed with one of the first four
// chars (position % 4) and with (position − 4) × decodeKey cut to 16 bits. For example, position 5
// uses chars[1] and 1 × key. The first four chars act only as a mask and are left out of the
// result.
char[] s2=s==null?null:s.toCharArray();
synchronized(ShuffleState.lock){
char[] chars=ShuffleState.shuffle(decodeKey,s2,fromIndex);
for(ShuffleState.position=0x04;ShuffleState.position<chars.length;ShuffleState.position++){
ShuffleState.shuffleKey=ShuffleState.position-0x04;
chars[ShuffleState.position]=(char)(chars[ShuffleState.position]^chars[ShuffleState.position%0x04]^(ShuffleState.shuffleKey*decodeKey));
}
return new String(chars,0x04,chars.length-0x04);
}}
static void initDecodeKey(){
decodeKey=3466265286200394836L;
}
//}
}
