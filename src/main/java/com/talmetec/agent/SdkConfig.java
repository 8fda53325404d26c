/*
 * Keeps SDK settings in static fields and lazily caches the device id and session number. Both are
 * read from SessionStore, and SessionStore.init runs with the given context before each store
 * access.
 */
package com.talmetec.agent;

import android.content.Context;
import android.text.TextUtils;

import com.talmetec.agent.internal.SessionStore;
import com.talmetec.common.util.AppInfo;

public final class SdkConfig {
    private  static  String cachedAppKey = null;
    private static   String  cachedChannel = null;
    private static String cachedDeviceId = null;
    public static String userId = null;
    public static String sessionId = null;
    private static int sessionNum = 0;
    public static String appVersion = "";
    public static String channel ="";
    public static boolean enabled = true;
    public static boolean reportEnabled = true;
    public static long sessionTimeout = 30000L;
    public static boolean debugMode = false;

    public static final String[]  sdkVersions = new String[]
            {
                    "1.5.3",
                    "1.5.3+000"
            };


    public SdkConfig(){}
    /**
     * Null unless assigned; getCoordinates returns this array itself, not a copy.
     */
    static double[] coordinates = null;

    public static String  getChannel(Context context)
    {
        return  AppInfo.getChannel(context);
    }

    public static double[] getCoordinates() {
        return coordinates;
    }

    public static String getDeviceId(Context context) {
        // A null or empty cache triggers a store read, so an empty stored id is fetched again on
        // every call.
        if (TextUtils.isEmpty(cachedDeviceId)) {
            SessionStore.init(context);
            cachedDeviceId = SessionStore.getDeviceId();
        }
        return cachedDeviceId;
    }

    /**
     * The cache is set before the store write, so the next getSessionNum returns num without a
     * read unless num is 0.
     */
    static void setSessionNum(Context context, int num) {
        sessionNum = num;
        SessionStore.init(context);
        SessionStore.setSessionNum(sessionNum);
    }

    public static int getSessionNum(Context context) {
        // Zero means not yet loaded, so a stored count of 0 is re-read on each call. A non-zero
        // cached value is returned without touching the store.
        if (sessionNum == 0) {
            SessionStore.init(context);
            sessionNum = SessionStore.getSessionNum();
        }
        return sessionNum;
    }
}
