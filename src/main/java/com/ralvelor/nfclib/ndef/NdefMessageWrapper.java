/*
 * Wraps an android.nfc.NdefMessage so callers deal in NdefRecordWrapper values and the library's
 * own FormatException rather than platform types. Every constructor ends with one held message,
 * either built from unwrapped records or parsed from raw bytes, and every accessor delegates to
 * it.
 */
package com.ralvelor.nfclib.ndef;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;

public class NdefMessageWrapper implements INdefMessage
{

	private NdefMessage message = null;
	
	/**
	 * The first record is required. The varargs array holds the rest and may be empty, which gives
	 * a one-record message.
	 */
	public NdefMessageWrapper(NdefRecordWrapper record, NdefRecordWrapper... records) 
	{
		NdefRecord[] recordNew = new NdefRecord[records.length];
		for (int i = 0; i < records.length; i++) 
			recordNew[i] = records[i].getNdefRecord();
		message = new NdefMessage(record.getNdefRecord(), recordNew);
	}
	
	/**
	 * A platform parse failure is rethrown as the library's FormatException with the same message
	 * text.
	 */
	public NdefMessageWrapper(byte[] data) throws FormatException 
	{
		try 
		{
			message = new NdefMessage(data);
		} 
		catch (android.nfc.FormatException e) 
		{
			throw (new FormatException(e.getMessage()));
		}
	}
	
	public NdefMessageWrapper(NdefRecordWrapper[] recordsWrapper) 
	{
		NdefRecord[] records = new NdefRecord[recordsWrapper.length];
		for (int i = 0; i < recordsWrapper.length; i++) 
			records[i] = recordsWrapper[i].getNdefRecord();
		message = new NdefMessage(records);
	}
	
	public NdefMessageWrapper(NdefMessage message)
	{
		this.message = message;
	}

	public NdefRecordWrapper[] getRecords() 
	{
		NdefRecord[] records = message.getRecords();
		NdefRecordWrapper[] wrappedRecords = new NdefRecordWrapper[records.length];
		for (int i = 0; i < records.length; i++) 
			wrappedRecords[i] = new NdefRecordWrapper(records[i]);
		return wrappedRecords;
	}
	
	public int getByteArrayLength() 
	{
		return message.getByteArrayLength();
	}

	@Override
	public byte[] toByteArray() 
	{
		return message.toByteArray();
	}

	@Override
	public int hashCode() 
	{
		return message.hashCode();
	}

	@Override
	public boolean equals(Object obj) 
	{
		// Two wrappers compare by their held messages. Any other object is compared directly
		// against the held message.
		if (obj instanceof NdefMessageWrapper)
			return message.equals(((NdefMessageWrapper) obj).message);
		return message.equals(obj);
	}

	@Override
	public String toString() {
		return message.toString();
	}
	
	/**
	 * Builds a one-record message whose record has type name format 0 and null type, id and
	 * payload.
	 */
	public static NdefMessageWrapper getEmptyNdefRecord() {
		return new NdefMessageWrapper(new NdefRecordWrapper((short) 0, null, null, null));
	}

	
}
