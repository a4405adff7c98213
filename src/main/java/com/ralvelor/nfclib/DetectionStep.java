package com.ralvelor.nfclib;

import android.nfc.Tag;

/** One step of a {@link DetectionSequence}: tells one family of cards from the tag. */
interface DetectionStep {
    void setTag(Tag tag);

    CardType detect(CustomModules modules);

    /** Called when {@link #detect} failed with a runtime error; the sequence goes on with its next step. */
    void handleError(RuntimeException exception);
}
