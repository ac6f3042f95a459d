// Part of the JMessage stand-in (no IM service here): the in-memory registry behind JMessageClient, UserInfo and
// Conversation: registered users with passwords, the logged-in user, the blacklist and single conversations.
package cn.jpush.im.android.api.model;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ImStore {
    public static final int NOT_LOGGED_IN = 871300;
    public static final int USER_NOT_REGISTERED = 801003;
    public static final int WRONG_PASSWORD = 801004;
    public static final int USER_EXISTS = 898001;
    public static final int USER_NOT_EXIST = 898002;
    public static final int NO_AVATAR = 800012;

    static final Map<String, UserInfo> users = new HashMap<>();
    static final Map<String, String> passwords = new HashMap<>();
    static final Map<String, Conversation> conversations = new HashMap<>();
    public static final Set<String> blacklist = new HashSet<>();
    public static UserInfo myInfo;

    private static final Handler main = new Handler(Looper.getMainLooper());

    private ImStore() {
    }

    /** Key of a user / single conversation: user name plus app key (null = the app's own, ""). */
    static String key(String userName, String appKey) {
        return userName + "|" + (appKey == null ? "" : appKey);
    }

    public static synchronized boolean addUser(String userName, String password) {
        if (users.containsKey(key(userName, null))) {
            return false;
        }
        users.put(key(userName, null), new UserInfo(userName, ""));
        passwords.put(userName, password);
        return true;
    }

    public static synchronized UserInfo user(String userName, String appKey) {
        return users.get(key(userName, appKey));
    }

    public static synchronized String password(String userName) {
        return passwords.get(userName);
    }

    public static synchronized Conversation conversation(String userName, String appKey) {
        return conversations.get(key(userName, appKey));
    }

    /** All single conversations, in no particular order. */
    public static synchronized java.util.List<Conversation> conversationList() {
        return new java.util.ArrayList<>(conversations.values());
    }

    public static synchronized boolean removeConversation(String userName, String appKey) {
        return conversations.remove(key(userName, appKey)) != null;
    }

    /** Empties the registry and ends the session (a new stand-in backend comes with its own IM service). */
    public static synchronized void reset() {
        users.clear();
        passwords.clear();
        conversations.clear();
        blacklist.clear();
        myInfo = null;
    }

    /** Runs an answer on the main thread, after the caller returns (as the IM service answers). */
    public static void answer(Runnable r) {
        main.post(r);
    }
}
