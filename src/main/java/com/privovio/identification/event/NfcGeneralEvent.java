/*
 * Holds an int event type, which only the constructor sets.
 */
package com.privovio.identification.event;

public class NfcGeneralEvent {
    private int type;

    public NfcGeneralEvent(int event) {
        this.type = event;
    }
}
