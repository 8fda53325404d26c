// Stand-in for the analytics SDK's EventQueue: events held in memory and saved to preferences;
// uploads do nothing (the collector server is not rebuilt).
package com.talmetec.agent.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.a.b.f.io.LogUtil;
import com.talmetec.common.framework.store.PreferenceHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;

/**
 * The queue of tracked events (JSON objects), oldest first; persist() saves it under "events" and
 * the first getInstance with a context takes the saved events back.
 */
public final class EventQueue {
    public static Context appContext;
    private static EventQueue instance;
    private JSONArray events = new JSONArray();

    public static synchronized EventQueue getInstance(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
        if (instance == null) {
            instance = new EventQueue();
            instance.refresh(appContext);
        }
        return instance;
    }

    /** Takes the saved events back while the queue in memory is empty. */
    public synchronized void refresh(Context context) {
        SharedPreferences preferences = PreferenceHelper.getPreferences(context);
        if (preferences != null && events.length() == 0) {
            try {
                events = new JSONArray(preferences.getString("events", "[]"));
            } catch (JSONException e) {
                LogUtil.logThrowable(e);
            }
        }
    }

    public synchronized void persist() {
        SharedPreferences preferences = PreferenceHelper.getPreferences(appContext);
        if (preferences != null) {
            preferences.edit().putString("events", events.toString()).commit();
        }
    }

    public synchronized void putEvent(Object event) {
        events.put(event);
    }

    public void writeEvent(Object event, int type, boolean immediately) {
        putEvent(event);
    }

    /** {"events": [the oldest events, at most limit]}; the events stay queued. */
    public synchronized JSONObject collectEvents(long limit) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < events.length() && i < limit; i++) {
            list.put(events.opt(i));
        }
        return new JSONObject(Collections.singletonMap("events", list));
    }

    /** Empties the queue and its saved copy. */
    public static void reset() {
        EventQueue queue = getInstance(null);
        synchronized (queue) {
            queue.events = new JSONArray();
            queue.persist();
        }
    }

    // No collector server: uploads, sends and server data do nothing.
    public void requestUpload(boolean force) {
    }

    public void flushEvents() {
    }

    public static void triggerSend() {
    }

    public static void processData(Object obj) {
    }

    public static void recordDuration(Object obj) {
    }
}
