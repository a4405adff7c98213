package com.ralvelor.nfclib;

import android.nfc.Tag;

/** Base of the detection steps: keeps the tag under test. */
abstract class CardDetector implements DetectionStep {
    private Tag tag;

    @Override
    public void setTag(Tag tag) {
        this.tag = tag;
    }

    protected Tag getTag() {
        return tag;
    }

    @Override
    public void handleError(RuntimeException exception) {
        // a step that fails only means its family of cards is not the one present
    }
}
