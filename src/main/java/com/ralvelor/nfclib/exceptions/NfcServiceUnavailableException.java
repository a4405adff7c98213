/*
 * Defines the exception for an unavailable NFC service, whose message is built by a static helper.
 * The helper copies a slice of a shared character table and optionally mixes it with a byte
 * pattern. It then rotates, reverses and shifts the characters down.
 */
package com.ralvelor.nfclib.exceptions;

import com.ralvelor.codec.SeedState;

import java.io.UnsupportedEncodingException;

public class NfcServiceUnavailableException extends NxpNfcLibException {
    private static char[] encodedChars = {};

    public NfcServiceUnavailableException() {
		super(decodeText(true, new int[]{}
		, "").intern());
	}


	/**
	 * params gives the slice start, the length, the amount subtracted from each char and the left
	 * rotation.
	 */
	private static String decodeText(boolean reverse, int[] params, String encoded){
		
		byte[] encodedBytes;
		try {
			encodedBytes=(encoded!=null?encoded.getBytes("ISO-8859-1"):null);
		} catch (UnsupportedEncodingException e) {
			throw rethrow(e);
		}

		// The loop index is a static field of SeedState, so decoding runs under that class's lock.
		synchronized(SeedState.lock)
	{
		int start = params[0];
		int length = params[1];
		int subtract = params[2];
		int rotation = params[3];

		char[] source = encodedChars;
		char[] chars = new char[length];

		System.arraycopy(source,start,chars,0,length);

		if(encodedBytes!=null)
		{
			char[] buffer=new char[length];
			char previous = '\0';

			for(SeedState.index=0 ; SeedState.index<length; SeedState.index++)
		{
			if((int)encodedBytes[SeedState.index]==1)
			{
				// Each output char is twice the table char, plus one where the pattern byte is 1,
				// minus the previous output char.
				buffer[SeedState.index]=(char)((chars[SeedState.index]*2 + 1) - previous);
			}
			else
			{
				buffer[SeedState.index]=(char)((chars[SeedState.index]*2) - previous);
			}
			previous=buffer[SeedState.index];
		}
			chars=buffer;
	}
	if(rotation>0)
	{
		char[] buffer=new char[length];
		System.arraycopy(chars,0,buffer,0,length);
		System.arraycopy(buffer,0,chars,length-rotation,rotation);
		System.arraycopy(buffer,rotation,chars,0,length-rotation);
	}
	if(reverse)
	{
		char[] buffer=new char[length];

		for(SeedState.index=0; SeedState.index < length; SeedState.index++)
	{
		buffer[SeedState.index]=chars[length-SeedState.index-1];
	}
		chars=buffer;
}
	if(subtract>0)
	{
		for(SeedState.index=0; SeedState.index < length; SeedState.index++)
	{
		chars[SeedState.index]=(char)(chars[SeedState.index]-params[2]);
	}
	}

	return new  String(chars);
   }

	}

	// Rethrows a checked exception without wrapping it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is erased at run time, so the original checked exception is thrown unchanged; the
		// return type only lets callers write throw rethrow(e).
		throw (T) thrown;
	}
}
