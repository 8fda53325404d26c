// Stand-in for the analytics SDK's TrackerFactory: gives the shared EventPayload.
package com.talmetec.agent.internal;

/**
 * Holds the one EventPayload.
 */
public final class TrackerFactory {
    private static final EventPayload PAYLOAD = new EventPayload();

    public static EventPayload getInstance() {
        return PAYLOAD;
    }
}
