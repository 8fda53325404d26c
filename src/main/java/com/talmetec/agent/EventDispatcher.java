/*
 * Routes integer-coded requests from the callback interface to the event queue, session tracker,
 * profile store and report manager. onEvent switches on the code, with obj as that code's payload.
 * Some codes store JSON events and may request an upload. Some sign a profile in or out around a
 * session restart, one starts or extends a session from a launch timestamp, and one builds a
 * tracked event from a TrackRequest. The static application context captured by getInstance is
 * shared by every instance, and readEvents and handleData also use it to reach the queue.
 */
package com.talmetec.agent;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.talmetec.agent.internal.ActivityTracker;
import com.talmetec.agent.internal.ErrorReporter;
import com.talmetec.agent.internal.EventConstants;
import com.talmetec.agent.internal.EventPayload;
import com.talmetec.agent.internal.EventQueue;
import com.talmetec.agent.internal.SessionTracker;
import com.talmetec.agent.internal.TrackRequest;
import com.talmetec.agent.internal.TrackerFactory;
import com.talmetec.common.dispatch.EventCallback;
import com.a.b.f.io.LogUtil;
import com.talmetec.common.framework.log.StringUtil;
import com.talmetec.common.framework.store.PreferenceHelper;
import com.talmetec.common.trace.TraceLog;
import com.talmetec.common.util.AppInfo;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventDispatcher
        implements EventCallback
{
    /**
     * Holds the application context from the first getInstance call that receives a non-null
     * context. It stays null until then and is passed to EventQueue.getInstance by onEvent,
     * readEvents and handleData.
     */
    private static Context appContext = null;

    /**
     * An unknown code does nothing. The queue is fetched up front with the static context even for
     * branches that never use it, while most branches pass EventQueue.appContext instead.
     */
    @Override
    public void onEvent(Object obj, int code){

        EventQueue eventQueue = EventQueue.getInstance(appContext);
        switch (code) {
            // Stores a non-null payload, then requests an upload unless its "__i" field is "-1". A
            // non-JSONObject payload is still stored, but the cast then throws into the catch, so
            // no upload is requested. A null payload skips the store and also ends in the catch.
            case 4097:
                try {
                    if(obj != null) {
                        eventQueue.putEvent(obj);
                    }

                    if (!"-1".equals(((JSONObject) obj).optString("__i"))) {
                        eventQueue.requestUpload(false);
                    }
                }catch (Throwable e){
                }
                break;
            // Same handling as 4097.
            case 4098:
                try {
                    if(obj != null) {
                        eventQueue.putEvent(obj);
                    }

                    if (!"-1".equals(((JSONObject) obj).optString("__i"))) {
                        eventQueue.requestUpload(false);
                    }
                }catch (Throwable e){
                }
                break;
            case 4099:
                ActivityTracker.track(EventQueue.appContext);
                break;
            case 4100:
                ErrorReporter.report(EventQueue.appContext);
                break;
            // Signs in a profile. The queue is refreshed and persisted first, then obj is read as
            // a JSONObject. getString throws when "provider" or "uid" is missing, and the catch
            // then skips the session change.
            case 4101:
                try {
                    eventQueue.refresh(EventQueue.appContext);
                    eventQueue.persist();
                    JSONObject profile = (JSONObject) obj;
                    if (profile != null && profile.length() > 0) {
                        String provider = profile.getString("provider");
                        String uid = profile.getString("uid");
                        String[] savedProfile = ProfileStore.getProfile(EventQueue.appContext);
                        // the same account is already signed in
                        if (savedProfile != null && provider.equals(savedProfile[0]) && uid.equals(savedProfile[1])) {
                            break;
                        }
                        // Otherwise the current session is ended and the new profile saved. A
                        // session is restarted at the current time only when endSession returned
                        // true. For example, saved ("p1","42") against incoming ("p1","43")
                        // differs on uid, so this path runs. The return value of getInstance is
                        // discarded.
                        SessionTracker.getInstance();
                        boolean hadSession = SessionTracker.endSession(EventQueue.appContext, System.currentTimeMillis());
                        ProfileStore.setProfile(EventQueue.appContext, provider, uid);
                        if (hadSession) {
                            SessionTracker.getInstance();
                            SessionTracker.startSession(EventQueue.appContext, System.currentTimeMillis());
                        }
                    }
                }catch (Throwable e){
                }
                break;
            // Signs out after the same refresh and persist. The session is ended and the profile
            // cleared only when a saved profile has both fields non-empty. A new session starts
            // only if endSession returned true.
            case 4102:
                try {
                    eventQueue.refresh(EventQueue.appContext);
                    eventQueue.persist();
                    String[] savedProfile = ProfileStore.getProfile(EventQueue.appContext);
                    if (savedProfile != null && !TextUtils.isEmpty(savedProfile[0]) && !TextUtils.isEmpty(savedProfile[1])) {
                        SessionTracker.getInstance();
                        boolean isNeedNewSession = SessionTracker.endSession(EventQueue.appContext, System.currentTimeMillis());
                        ProfileStore.clearProfile(EventQueue.appContext);
                        if (isNeedNewSession) {
                            SessionTracker.getInstance();
                            SessionTracker.startSession(EventQueue.appContext, System.currentTimeMillis());
                        }
                    }
                }catch (Throwable e){
                    if (LogUtil.DEBUG) {
                        LogUtil.error(" Excepthon  in  onProfileSignOff", e);
                    }
                }
                break;
            // Handles a launch at the timestamp in obj, which must be a Long; any other type
            // throws into the silent catch. One of three outcomes follows: a version change, an
            // expired session, or extension of the stored session.
            case 4103:
                SessionTracker.getInstance();
                Context context = EventQueue.appContext;
                try {
                    // Sets the tracker's context once, from the queue's context, before the
                    // preferences below are read with it.
                    if (SessionTracker.appContext == null && context != null) {
                        SessionTracker.appContext = context.getApplicationContext();
                    }
                    long timestamp = (Long) obj;
                    SharedPreferences preferences = PreferenceHelper.getPreferences(SessionTracker.appContext);
                    if (preferences != null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        String savedVersionName = preferences.getString("versionname", "");
                        String currentVersionName = AppInfo.getVersionName(SessionTracker.appContext);
                        // the app was updated since the last launch
                        if (!TextUtils.isEmpty(savedVersionName) && !savedVersionName.equals(currentVersionName)) {
                            // The previous date, previous version and stored version name are
                            // copied into both the plain and the "dp_"-prefixed keys. a_end_time
                            // is reset to 0 before the commit.
                            int versionCode = preferences.getInt("versioncode", 0);
                            String preDate = preferences.getString("pre_date", "");
                            String preVersion = preferences.getString("pre_version", "");
                            String curVersion = preferences.getString("versionname", "");
                            editor.putString("vers_date", preDate);
                            editor.putString("vers_pre_version", preVersion);
                            editor.putString("cur_version", curVersion);
                            editor.putString("dp_vers_date", preDate);
                            editor.putString("dp_vers_pre_version", preVersion);
                            editor.putString("dp_cur_version", curVersion);
                            editor.putInt("vers_code", versionCode);
                            editor.putString("vers_name", savedVersionName);
                            editor.putInt("dp_vers_code", versionCode);
                            editor.putString("dp_vers_name", savedVersionName);
                            editor.putLong("a_end_time", 0L);
                            editor.commit();
                            // A session is created first when none is saved. The session is then
                            // ended and restarted at the launch timestamp, and this branch skips
                            // the upload steps below.
                            if (SessionTracker.getSavedSessionId(context) == null) {
                                SessionTracker.sessionId = SessionTracker.createSession(context, preferences, timestamp);
                            }
                            SessionTracker.endSession(SessionTracker.appContext, timestamp);
                            SessionTracker.startSession(SessionTracker.appContext, timestamp);
                            break;
                        }
                        // With an unchanged version, a session judged expired against the
                        // timestamp gets a new id and also skips the upload steps.
                        if (SessionTracker.isSessionExpired(preferences, timestamp)) {
                            SessionTracker.sessionId = SessionTracker.createSession(context, preferences, timestamp);
                            LogUtil.info("Start new session: " + SessionTracker.sessionId);
                            TraceLog.i("MobclickRT", "Start new session: " + SessionTracker.sessionId);
                            break;
                        }
                        // Otherwise the stored session_id is reused, with its start time moved to
                        // the timestamp and its end time cleared. The session is then refreshed,
                        // an upload requested and pending events flushed.
                        SessionTracker.sessionId = preferences.getString("session_id", null);
                        editor.putLong("a_start_time", timestamp);
                        editor.putLong("a_end_time", 0L);
                        editor.commit();
                        LogUtil.info("Extend current session: " + SessionTracker.sessionId);
                        TraceLog.i("MobclickRT", "Extend current session: " + SessionTracker.sessionId);
                        SessionTracker.refreshSession(context);
                        EventQueue.getInstance(SessionTracker.appContext).requestUpload(false);
                        EventQueue.getInstance(SessionTracker.appContext).flushEvents();
                    }
                }catch (Throwable e){
                }
                break;
            case 4104:
                SessionTracker.getInstance();
                SessionTracker.onSessionEvent(EventQueue.appContext, obj);
                break;
            case 4105:
                eventQueue.persist();
                break;
            case 4106:
                EventQueue.recordDuration(obj);
                break;
            // Writes obj with 1 as the second argument, where the tracked-event path below passes
            // 0.
            case 8193:
                eventQueue.writeEvent(obj, 1, false);
                break;
            // Builds a tracked event from a TrackRequest. An empty eventId writes nothing, and any
            // failure ends silently in the outer catch.
            case 8194: {
                Context queueContext = EventQueue.appContext;
                // EventPayload's static context is set once from the queue's context before the
                // payload singleton is used.
                if (EventPayload.appContext == null && queueContext != null) {
                    EventPayload.appContext = queueContext.getApplicationContext();
                }
                EventPayload payload = TrackerFactory.getInstance();
                try {
                    TrackRequest request = (TrackRequest) obj;
                    String eventId = request.eventId;
                    Map<String, Object> properties = request.properties;
                    String extraJson = request.extraJson;
                    long timestamp = request.timestamp;
                    if (!TextUtils.isEmpty(eventId)) {
                        // The id passes through StringUtil.truncate with 128. It serves both as
                        // "_$!id" and as the key into the first-track flags.
                        String id = StringUtil.truncate(eventId, 128);
                        JSONObject event = new JSONObject();
                        event.put("_$!id", id);
                        event.put("_$!ts", timestamp);
                        SessionTracker.getInstance();
                        String sessionId = SessionTracker.getSessionId();
                        // Without a current session, the event carries "-1" as its session id.
                        event.put("__ii", TextUtils.isEmpty(sessionId) ? "-1" : sessionId);
                        if (!TextUtils.isEmpty(extraJson)) {
                            try {
                                JSONObject extra = new JSONObject(extraJson);
                                // The parsed extra object is attached under "_$!sp" only when it
                                // has at least one key.
                                if (extra.length() > 0) {
                                    event.put("_$!sp", extra);
                                }
                            } catch (JSONException e) {
                                // malformed extra properties are ignored
                            }
                        }
                        payload.refresh();
                        if (properties != null) {
                            JSONObject propertiesJson = EventPayload.toJson(properties);
                            if (propertiesJson.length() > 0) {
                                Iterator<String> iterator = propertiesJson.keys();
                                while (iterator.hasNext()) {
                                    try {
                                        String key = iterator.next();
                                        // Keys listed in EventConstants.RESERVED_KEYS are dropped
                                        // with a warning instead of copied. A failure on one key
                                        // is logged and the loop goes on to the next.
                                        if (!Arrays.asList(EventConstants.RESERVED_KEYS).contains(key)) {
                                            event.put(key, propertiesJson.get(key));
                                            continue;
                                        }
                                        LogUtil.warn("the key in map about track interface is invalid.  ");
                                    } catch (Throwable e) {
                                        LogUtil.logThrowable(e);
                                    }
                                }
                            }
                        }
                        // mark the first occurrence of this event
                        if (payload.firstTrackFlags != null && payload.firstTrackFlags.has(id) && !(Boolean) payload.firstTrackFlags.get(id)) {
                            event.put("$st_fl", 1);
                            payload.firstTrackFlags.put(id, true);
                            payload.saveFlags();
                        }
                        // Written with 0 as the second argument, through the queue obtained with
                        // EventPayload's context.
                        EventQueue.getInstance(EventPayload.appContext).writeEvent(event, 0, false);
                    }
                } catch (Throwable e) {
                }
                break;
            }
            case 8195:
                ReportManager.getInstance().onData(obj);
                break;
            case 8196:
                ReportManager.getInstance().onStart();
                break;
            case 8197:
                ReportManager.getInstance().onStop();
                break;
            case 8198:
                // Sending is triggered only while a non-empty session id exists.
                SessionTracker.getInstance();
                if (!TextUtils.isEmpty(SessionTracker.getSessionId())) {
                    EventQueue.triggerSend();
                }
                break;
            // Both codes forward obj to onReport, while 8201 calls it with null.
            case 8199:
            case 8200:
                ReportManager.getInstance().onReport(obj);
                break;
            case 8201:
                ReportManager.getInstance().onReport(null);
                break;
            case 8202:
                EventQueue.reset();
                break;
            default:
                break;
        }
    }




    /**
     * Returns the queue's collected events for the given limit. The queue is reached through the
     * static context, which is null until getInstance has received one.
     */
    @Override
    public JSONObject readEvents(long limit)
    {
        EventQueue  eventQueue = EventQueue.getInstance(appContext);
        return  eventQueue.collectEvents(limit);
    }

    /**
     * Package-private so DispatcherHolder can create the instance. The byte argument is ignored,
     * and construction goes through the empty private constructor.
     */
    EventDispatcher(byte marker) {
        this();
    }

    /**
     * Keeps only the first non-null context, reduced to its application context. Returns the
     * holder's instance, which the JVM creates once when DispatcherHolder is first initialized.
     */
    public static EventDispatcher getInstance(Context context){
        if ((appContext == null) && (context != null)) {
            appContext = context.getApplicationContext();
        }
        return  DispatcherHolder.dispatcher;
    }
    /**
     * The queue instance is requested with the static context before the static processData call
     * handles obj. The returned instance is not used.
     */
    @Override
    public void  handleData(Object obj){
        EventQueue.getInstance(appContext);
        EventQueue.processData(obj);
    }
    private EventDispatcher(){}
}
