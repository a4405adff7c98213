/*
 * Adapts an IReader to IApduHandler: it connects lazily on the first exchange, then passes each
 * command to transceive unchanged and returns the reader's response.
 */
package com.ralvelor.nfclib;

import com.ralvelor.nfclib.interfaces.IApduHandler;
import com.ralvelor.nfclib.interfaces.IReader;

public class AndroidApduHandler implements IApduHandler {
	private IReader reader;

	public AndroidApduHandler(IReader reader) {
		this.reader = reader;
	}

	@Override
	public byte[] apduExchange(byte[] command) {
		// The timeout of 2000 is set only right after connecting, and any Throwable from setting
		// it is swallowed, so the exchange still goes ahead.
		if(!this.reader.isConnected()) {
			this.reader.connect();
			try {
				this.reader.setTimeout(2000L);
			} catch(Throwable ignored) {
			}
		}
		return this.reader.transceive(command);
	}

	@Override
	public IReader getReader() {
		return this.reader;
	}
}
