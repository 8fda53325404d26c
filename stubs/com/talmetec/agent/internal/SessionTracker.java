// Stand-in for the analytics SDK's SessionTracker: sessions kept in preferences (id, start and
// end time, app version).
package com.talmetec.agent.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.talmetec.agent.SdkConfig;
import com.talmetec.common.framework.store.PreferenceHelper;
import com.talmetec.common.util.AppInfo;

import java.util.UUID;

/**
 * A session is open while "session_id" is saved; it expires once the app has been in the background
 * ("a_end_time") longer than SdkConfig.sessionTimeout.
 */
public final class SessionTracker {
    private static final SessionTracker INSTANCE = new SessionTracker();
    public static Context appContext;
    public static String sessionId;

    public static SessionTracker getInstance() {
        return INSTANCE;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static String getSavedSessionId(Context context) {
        return PreferenceHelper.getPreferences(context).getString("session_id", null);
    }

    public static boolean isSessionExpired(SharedPreferences preferences, long timestamp) {
        long endTime = preferences.getLong("a_end_time", 0L);
        return preferences.getString("session_id", null) == null
                || endTime > 0 && timestamp - endTime > SdkConfig.sessionTimeout;
    }

    /** Saves a new session started at timestamp under the running app version, and counts it. */
    public static String createSession(Context context, SharedPreferences preferences, long timestamp) {
        String id = UUID.randomUUID().toString();
        preferences.edit().putString("session_id", id).putLong("a_start_time", timestamp).putLong("a_end_time", 0L)
                .putString("versionname", AppInfo.getVersionName(context)).commit();
        SessionStore.init(context);
        SessionStore.setSessionNum(SessionStore.getSessionNum() + 1);
        return id;
    }

    public static void startSession(Context context, long timestamp) {
        sessionId = createSession(context, PreferenceHelper.getPreferences(context), timestamp);
    }

    /** Ends the saved session at timestamp; false when none was open. */
    public static boolean endSession(Context context, long timestamp) {
        SharedPreferences preferences = PreferenceHelper.getPreferences(context);
        if (preferences.getString("session_id", null) == null) {
            return false;
        }
        preferences.edit().remove("session_id").putLong("a_end_time", timestamp).commit();
        sessionId = null;
        return true;
    }

    /** Nothing more to keep: the caller has saved the extended session, and no server is told. */
    public static void refreshSession(Context context) {
    }

    /** The app went to the background at obj (a Long time; now if not given). */
    public static void onSessionEvent(Context context, Object obj) {
        long timestamp = obj instanceof Long ? (Long) obj : System.currentTimeMillis();
        PreferenceHelper.getPreferences(context).edit().putLong("a_end_time", timestamp).commit();
    }
}
