package com.ralvelor.nfclib.ndef;

import android.nfc.NdefRecord;

/** Wraps an android.nfc.NdefRecord; see {@link NdefMessageWrapper}. */
public class NdefRecordWrapper {
    private final NdefRecord record;

    public NdefRecordWrapper(NdefRecord record) {
        this.record = record;
    }

    public NdefRecordWrapper(short tnf, byte[] type, byte[] id, byte[] payload) {
        this.record = new NdefRecord(tnf, type, id, payload);
    }

    public NdefRecord getNdefRecord() {
        return record;
    }
}
