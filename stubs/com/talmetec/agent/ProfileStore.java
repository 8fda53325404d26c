// Stand-in for the analytics SDK's ProfileStore: the signed-in account in preferences.
package com.talmetec.agent;

import android.content.Context;
import android.content.SharedPreferences;

import com.talmetec.common.framework.store.PreferenceHelper;

/**
 * Keeps the signed-in account (provider and uid) in the SDK preferences.
 */
public final class ProfileStore {
    /** {provider, uid}, or null when no account is stored. */
    public static String[] getProfile(Context context) {
        SharedPreferences preferences = PreferenceHelper.getPreferences(context);
        String uid = preferences.getString("uid", null);
        return uid == null ? null : new String[]{preferences.getString("provider", ""), uid};
    }

    public static void setProfile(Context context, String provider, String uid) {
        PreferenceHelper.getPreferences(context).edit().putString("provider", provider).putString("uid", uid).commit();
    }

    public static void clearProfile(Context context) {
        PreferenceHelper.getPreferences(context).edit().remove("provider").remove("uid").commit();
    }
}
