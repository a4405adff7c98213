package com.ralvelor.nfclib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The detection steps {@link CardTypeDetector} runs in order until one names the card. */
final class DetectionSequence {
    private final List<DetectionStep> steps = new ArrayList<>();

    DetectionSequence add(DetectionStep step) {
        steps.add(step);
        return this;
    }

    List<DetectionStep> getSteps() {
        return Collections.unmodifiableList(steps);
    }

    /** Lets go of the tag the steps were given. */
    void reset() {
        for (DetectionStep step : steps) {
            step.setTag(null);
        }
    }
}
