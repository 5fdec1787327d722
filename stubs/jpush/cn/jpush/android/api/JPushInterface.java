/*
 * Stand-in for the JPush push-service SDK (cn.jpush.android.api), which no Maven registry serves.
 * It has no push service behind it: every call only logs what the app asked for and does nothing.
 * Only the calls the app makes are here.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Set;

/**
 * The push client's entry points. The sequence numbers the app passes would identify the answer
 * of the push service; as there is no service, no answer comes.
 */
public class JPushInterface {

    private static final String TAG = "JPushInterface";

    private JPushInterface() {
    }

    /** Starts the push client; this stand-in has none to start. */
    public static void init(Context context) {
        Log.d(TAG, "init: no push service");
    }

    public static void setDebugMode(boolean debug) {
    }

    /** Binds this device to a user alias on the push service. */
    public static void setAlias(Context context, int sequence, String alias) {
        Log.d(TAG, "setAlias " + sequence + " " + alias + ": no push service");
    }

    /** Removes the device's alias. */
    public static void deleteAlias(Context context, int sequence) {
        Log.d(TAG, "deleteAlias " + sequence + ": no push service");
    }

    /** Replaces the device's tags. */
    public static void setTags(Context context, int sequence, Set<String> tags) {
        Log.d(TAG, "setTags " + sequence + " " + tags + ": no push service");
    }

    /** Removes the given tags from the device. */
    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        Log.d(TAG, "deleteTags " + sequence + " " + tags + ": no push service");
    }
}
