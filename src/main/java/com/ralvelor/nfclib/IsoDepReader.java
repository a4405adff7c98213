package com.ralvelor.nfclib;

import android.nfc.tech.IsoDep;

import com.ralvelor.nfclib.exceptions.NxpNfcLibException;
import com.ralvelor.nfclib.interfaces.IReader;

import java.io.IOException;

/**
 * Reader over an Android {@link IsoDep} tag. Failures of the tag's I/O are passed on as {@link NxpNfcLibException}
 * with the {@link IOException} as cause (callers take that cause for a lost tag).
 */
public class IsoDepReader implements IReader {
    private final IsoDep isoDep;
    private final byte[] atqa;
    private final short sak;

    public IsoDepReader(IsoDep isoDep, byte[] atqa, short sak) {
        this.isoDep = isoDep;
        this.atqa = atqa;
        this.sak = sak;
    }

    @Override
    public void connect() {
        try {
            isoDep.connect();
        } catch (IOException e) {
            throw new NxpNfcLibException(e.getMessage(), e);
        }
    }

    @Override
    public void close() {
        try {
            isoDep.close();
        } catch (IOException e) {
            throw new NxpNfcLibException(e.getMessage(), e);
        }
    }

    @Override
    public boolean isConnected() {
        return isoDep.isConnected();
    }

    @Override
    public void setTimeout(long timeout) {
        isoDep.setTimeout((int) timeout);
    }

    @Override
    public byte[] transceive(byte[] command) {
        try {
            return isoDep.transceive(command);
        } catch (IOException e) {
            throw new NxpNfcLibException(e.getMessage(), e);
        }
    }

    @Override
    public ProtocolDetails getProtocolDetails() {
        ProtocolDetails details = new ProtocolDetails();
        details.uid = isoDep.getTag().getId();
        details.atqa = atqa;
        details.sak = sak;
        details.historicalBytes = isoDep.getHistoricalBytes();
        details.maxTransceiveLength = isoDep.getMaxTransceiveLength();
        return details;
    }
}
