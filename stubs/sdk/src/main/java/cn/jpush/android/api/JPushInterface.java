// Stand-in for the JPush Android client's cn.jpush.android.api.JPushInterface (JPush push service; the Android
// client is not served by any registry, and io.github.jpush:jiguang-sdk is the server-side REST SDK).
// A plain stand-in: no push connection; it keeps the alias that the push service would hold for this device and
// records each alias call, so that a run can tell which alias the app set or deleted.
package cn.jpush.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class JPushInterface {

    /** One alias call as the push service received it. */
    public static final class AliasCall {
        /** "set" or "delete". */
        public final String action;
        public final int sequence;
        /** The alias set; null for a delete. */
        public final String alias;

        AliasCall(String action, int sequence, String alias) {
            this.action = action;
            this.sequence = sequence;
            this.alias = alias;
        }

        @Override
        public String toString() {
            return action + "(" + sequence + (alias == null ? "" : ", " + alias) + ")";
        }
    }

    private static final List<AliasCall> sAliasCalls = new ArrayList<>();
    private static String sAlias;
    private static boolean sDebugMode;
    private static boolean sInited;

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    /** Starts the push service for the app. */
    public static synchronized void init(Context context) {
        sInited = context != null;
    }

    /** Binds this device to alias (one alias per device: a new one replaces the old). */
    public static synchronized void setAlias(Context context, int sequence, String alias) {
        sAliasCalls.add(new AliasCall("set", sequence, alias));
        sAlias = alias;
    }

    /** Removes this device's alias. */
    public static synchronized void deleteAlias(Context context, int sequence) {
        sAliasCalls.add(new AliasCall("delete", sequence, null));
        sAlias = null;
    }

    // ---- the stand-in's record (not part of JPush's API) ----

    /** The alias the push service now holds for this device, or null. */
    public static synchronized String currentAlias() {
        return sAlias;
    }

    /** The alias calls received so far, oldest first. */
    public static synchronized List<AliasCall> aliasCalls() {
        return new ArrayList<>(sAliasCalls);
    }

    /** Whether init was called. */
    public static synchronized boolean isInited() {
        return sInited;
    }
}
