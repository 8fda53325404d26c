/*
 * Robolectric tests of the analytics EventDispatcher singleton, which is fed through onEvent with
 * a payload and a numeric event code, and of FileUtils' byte cuts and MD5 hashes. Track requests
 * become JSON events that readEvents returns. Sign-in and sign-off change the stored profile and
 * start new sessions through SessionTracker. FileUtils handles null input without throwing.
 */
package com.talmetec.agent;

import com.a.b.f.io.FileUtils;
import com.talmetec.agent.internal.EventQueue;
import com.talmetec.agent.internal.SessionTracker;
import com.talmetec.agent.internal.TrackRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The analytics SDK's dispatcher (tracked events, profile) and its FileUtils. */
@RunWith(RobolectricTestRunner.class)
public class EventDispatcherTest {
    private final EventDispatcher dispatcher = EventDispatcher.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void tracksEventsThatReadBack() throws Exception {
        dispatcher.onEvent(null, 8202); // empty queue
        Map<String, Object> properties = new HashMap<>();
        properties.put("level", 3);
        properties.put("__ii", "mine"); // reserved: dropped
        // Code 8194 tracks a request made of an id, properties, an extra-properties JSON string
        // and a timestamp.
        dispatcher.onEvent(new TrackRequest("feed", properties, "{\"food\":\"cake\"}", 1234L), 8194);
        StringBuilder longId = new StringBuilder();
        // 130 characters, two more than the 128 that are kept.
        for (int i = 0; i < 130; i++) {
            longId.append('x');
        }
        dispatcher.onEvent(new TrackRequest(longId.toString(), null, "{bad", 5L), 8194);
        dispatcher.onEvent(new TrackRequest("", properties, null, 6L), 8194); // no id: not tracked

        JSONArray events = dispatcher.readEvents(10).getJSONArray("events");
        // Only the feed request and the long-id request become events; the empty id does not.
        assertEquals(2, events.length());
        JSONObject event = events.getJSONObject(0);
        assertEquals("feed", event.getString("_$!id"));
        assertEquals(1234L, event.getLong("_$!ts"));
        assertEquals(3, event.getInt("level"));
        String session = SessionTracker.getSessionId();
        // The reserved __ii key holds the session id, or "-1" when there is none, and never the
        // caller's value.
        assertEquals(session == null ? "-1" : session, event.getString("__ii"));
        assertEquals("cake", event.getJSONObject("_$!sp").getString("food"));
        JSONObject cut = events.getJSONObject(1);
        assertEquals(longId.substring(0, 128), cut.getString("_$!id"));
        assertFalse(cut.has("_$!sp")); // malformed extra properties are left out
    }

    @Test
    public void signsProfileInAndOff() throws Exception {
        // Signing off first means the test starts with nobody signed in.
        dispatcher.onEvent(null, 4102);
        dispatcher.onEvent(System.currentTimeMillis(), 4103); // launch: a session is open
        String first = SessionTracker.getSessionId();
        assertNotNull(first);

        JSONObject account = new JSONObject().put("provider", "wx").put("uid", "u1");
        // Code 4101 signs in, and the profile is stored as provider, then uid.
        dispatcher.onEvent(account, 4101);
        assertArrayEquals(new String[]{"wx", "u1"}, ProfileStore.getProfile(EventQueue.appContext));
        String second = SessionTracker.getSessionId();
        assertNotEquals(first, second); // the old account's session ended, a new one began
        dispatcher.onEvent(account, 4101); // already signed in: nothing changes
        assertEquals(second, SessionTracker.getSessionId());

        // Code 4102 signs off, which removes the profile and starts a new session.
        dispatcher.onEvent(null, 4102);
        assertNull(ProfileStore.getProfile(EventQueue.appContext));
        String third = SessionTracker.getSessionId();
        assertNotEquals(second, third);
        dispatcher.onEvent(null, 4102); // nobody signed in: the session stays
        assertEquals(third, SessionTracker.getSessionId());
    }

    @Test
    public void fileUtilsCutsByBytesAndHashes() {
        // Example: with 4 bytes, 中 takes 3 and 文 would bring the total to 6, so only 中 remains;
        // "a中" cut to 2 bytes keeps just a.
        assertEquals("中", FileUtils.substringByBytes("中文abc", 4)); // 3 bytes a character
        assertEquals("a", FileUtils.substringByBytes("a中", 2));
        assertEquals("abc", FileUtils.substringByBytes("abc", 5));
        // Null input yields an empty string.
        assertEquals("", FileUtils.substringByBytes(null, 5));
        // md5Hex gives the digest as upper-case hex and getMd5 gives the same digest as lower-case
        // hex; md5Hex returns null for null input.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", FileUtils.md5Hex("abc"));
        assertNull(FileUtils.md5Hex(null));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", FileUtils.getMd5("abc"));
    }
}
