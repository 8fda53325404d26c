// Stand-in for the analytics SDK's SessionStore: device id and session count in preferences.
package com.talmetec.agent.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.talmetec.common.framework.store.PreferenceHelper;

import java.util.UUID;

/**
 * Device id (a random id made once) and the session count, kept in the SDK preferences.
 */
public final class SessionStore {
    private static Context appContext;

    public static void init(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
    }

    public static String getDeviceId() {
        SharedPreferences preferences = PreferenceHelper.getPreferences(appContext);
        String id = preferences.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("device_id", id).commit();
        }
        return id;
    }

    public static int getSessionNum() {
        return PreferenceHelper.getPreferences(appContext).getInt("session_num", 0);
    }

    public static void setSessionNum(int num) {
        PreferenceHelper.getPreferences(appContext).edit().putInt("session_num", num).commit();
    }
}
