package com.by.puppygo.activity;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** The robot's side in tests: its replies as BleService broadcasts them, and the commands the app sent. */
final class Robot {
    /**
     * Only static helpers; never instantiated.
     */
    private Robot() {
    }

    /** Delivers a reply as BleService's read.success broadcast and runs what it posts. */
    static void reply(int... bytes) {
        byte[] read = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // Ints are cast so tests can pass 0xbb; values above 127 become negative bytes.
            read[i] = (byte) bytes[i];
        }
        Intent intent = new Intent("com.by.ble.action.read.success");
        intent.putExtra("read", read);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // 50 ms lets the receiver's posted work run before the caller asserts.
        idle(50);
    }

    /** Runs the main looper's tasks due within the given milliseconds. */
    static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Every command written so far, as unsigned bytes in a list each, oldest first. */
    static List<List<Integer>> writes() {
        List<List<Integer>> writes = new ArrayList<>();
        // Every broadcast since the test began is read, so writes pile up; tests compare counts or
        // the tail.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.by.ble.action.write".equals(intent.getAction())) {
                List<Integer> command = new ArrayList<>();
                for (byte b : intent.getByteArrayExtra("text")) {
                    // The mask turns 0xbb back into 187 rather than -69.
                    command.add(b & 0xFF);
                }
                writes.add(command);
            }
        }
        return writes;
    }

    /** How many receivers the robot's replies reach. */
    static int receivers() {
        return shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("com.by.ble.action.read.success")).size();
    }

    /** The last command written, or null. */
    static List<Integer> lastWrite() {
        List<List<Integer>> writes = writes();
        return writes.isEmpty() ? null : writes.get(writes.size() - 1);
    }
}
