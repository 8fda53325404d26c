// Stand-in for the analytics SDK's EventConstants: the event keys the SDK writes itself.
package com.talmetec.agent.internal;

/**
 * Keys that an event's own properties may not use.
 */
public final class EventConstants {
    public static final String[] RESERVED_KEYS = {"_$!id", "_$!ts", "__ii", "_$!sp", "$st_fl", "__i"};
}
