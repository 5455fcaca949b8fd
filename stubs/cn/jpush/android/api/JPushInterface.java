/*
 * Stand-in for the JPush Android SDK's JPushInterface (cn.jpush.android.api), which no registry here
 * serves. It keeps this device's alias, tags and stopped state in memory, and reports each operation's
 * result the way the SDK does: in a broadcast to the app's JPushMessageReceiver, declared in the manifest
 * for the action RECEIVE_MESSAGE. While push is stopped, alias and tag operations fail (error code 1).
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    /**
     * The alias and tags live only in these statics for as long as the class is loaded, not on the
     * push server as they do with the SDK.
     */
    private static String alias;
    private static final Set<String> tags = new LinkedHashSet<>();
    private static boolean stopped;

    /**
     * This reports a connection at once, with no server contact, whereas the SDK calls onConnected
     * only after it reaches the push server.
     */
    public static void init(Context context) {
        Intent intent = result(context, "connected", 0, 0);
        context.sendBroadcast(intent);
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        if (!stopped) {
            alias = newAlias;
        }
        sendAlias(context, sequence);
    }

    public static void deleteAlias(Context context, int sequence) {
        if (!stopped) {
            alias = null;
        }
        sendAlias(context, sequence);
    }

    public static void getAlias(Context context, int sequence) {
        sendAlias(context, sequence);
    }

    public static void setTags(Context context, int sequence, Set<String> newTags) {
        if (!stopped) {
            tags.clear();
            tags.addAll(newTags);
        }
        sendTags(context, sequence);
    }

    public static void addTags(Context context, int sequence, Set<String> newTags) {
        if (!stopped) {
            tags.addAll(newTags);
        }
        sendTags(context, sequence);
    }

    public static void deleteTags(Context context, int sequence, Set<String> oldTags) {
        if (!stopped) {
            tags.removeAll(oldTags);
        }
        sendTags(context, sequence);
    }

    public static void cleanTags(Context context, int sequence) {
        if (!stopped) {
            tags.clear();
        }
        sendTags(context, sequence);
    }

    public static void getAllTags(Context context, int sequence) {
        sendTags(context, sequence);
    }

    private static void sendAlias(Context context, int sequence) {
        Intent intent = result(context, "alias", sequence, stopped ? 1 : 0);
        intent.putExtra("alias", alias);
        context.sendBroadcast(intent);
    }

    private static void sendTags(Context context, int sequence) {
        Intent intent = result(context, "tags", sequence, stopped ? 1 : 0);
        intent.putStringArrayListExtra("tags", new ArrayList<>(tags));
        context.sendBroadcast(intent);
    }

    private static Intent result(Context context, String operation, int sequence, int errorCode) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        intent.putExtra("operation", operation);
        intent.putExtra("sequence", sequence);
        intent.putExtra("errorCode", errorCode);
        return intent;
    }
}
