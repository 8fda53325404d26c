// Stand-in for the analytics SDK's EventCallback: the interface EventDispatcher implements.
package com.talmetec.common.dispatch;

import org.json.JSONObject;

/**
 * Receiver of the SDK's coded events, of data handed to it, and reader of the queued events.
 */
public interface EventCallback {
    void onEvent(Object obj, int code);

    JSONObject readEvents(long limit);

    void handleData(Object obj);
}
