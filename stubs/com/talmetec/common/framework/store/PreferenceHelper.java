// Stand-in for the analytics SDK's PreferenceHelper: its one SharedPreferences file.
package com.talmetec.common.framework.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Gives the analytics SDK's preferences: sessions, profile, device id, counters and saved events.
 */
public final class PreferenceHelper {
    /** Null when there is no context yet. */
    public static SharedPreferences getPreferences(Context context) {
        return context == null ? null : context.getSharedPreferences("talmetec_agent", Context.MODE_PRIVATE);
    }
}
