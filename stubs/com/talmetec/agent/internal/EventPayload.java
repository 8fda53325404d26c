// Stand-in for the analytics SDK's EventPayload: property conversion and the first-occurrence
// flags, kept in preferences.
package com.talmetec.agent.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.a.b.f.io.LogUtil;
import com.talmetec.common.framework.store.PreferenceHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Builds event properties; firstTrackFlags maps an event id to whether its first occurrence has
 * been marked.
 */
public final class EventPayload {
    public static Context appContext;
    public JSONObject firstTrackFlags;

    /** Loads the first-occurrence flags from preferences. */
    public void refresh() {
        SharedPreferences preferences = PreferenceHelper.getPreferences(appContext);
        try {
            firstTrackFlags = preferences == null ? null : new JSONObject(preferences.getString("first_track_flags", "{}"));
        } catch (JSONException e) {
            LogUtil.logThrowable(e);
        }
    }

    public void saveFlags() {
        PreferenceHelper.getPreferences(appContext).edit().putString("first_track_flags", firstTrackFlags.toString()).commit();
    }

    public static JSONObject toJson(Map<String, Object> properties) {
        return new JSONObject(properties);
    }
}
