// Stand-in for the usage tracker of the vendored NFC library (com.ralvelor.nfclib.analytics), absent from the first
// commit: only the members its callers use. Keeps the events in memory; nothing is sent anywhere.
package com.ralvelor.nfclib.analytics;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsTracker {
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
    private static final int MAX_EVENTS = 100;

    private final List<String> events = new ArrayList<>();

    private AnalyticsTracker() {
    }

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void sendEvent(String event) {
        if (events.size() == MAX_EVENTS) {
            events.remove(0);
        }
        events.add(event);
    }
}
