// Stand-in for the analytics SDK's TrackRequest: one tracked event as handed to the dispatcher.
package com.talmetec.agent.internal;

import java.util.Map;

/**
 * A custom event: id, properties, extra properties as JSON text, and time in milliseconds.
 */
public final class TrackRequest {
    public String eventId;
    public Map<String, Object> properties;
    public String extraJson;
    public long timestamp;

    public TrackRequest(String eventId, Map<String, Object> properties, String extraJson, long timestamp) {
        this.eventId = eventId;
        this.properties = properties;
        this.extraJson = extraJson;
        this.timestamp = timestamp;
    }
}
