// Stand-in for JMessage's cn.jpush.im.android.api.JMessageClient: IM calls on an in-memory registry (ImStore);
// answers come on the main thread with 0 = success or an error code.
package cn.jpush.im.android.api;

import java.util.List;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.ImStore;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {

    /** Adds a user to the registry; answers ImStore.USER_EXISTS for a taken name. */
    public static void register(String userName, String password, final BasicCallback callback) {
        final boolean added = ImStore.addUser(userName, password);
        ImStore.answer(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.gotResult(added ? 0 : ImStore.USER_EXISTS, added ? "Success" : "user exists");
                }
            }
        });
    }

    /** Logs in a registered user; unknown user / wrong password answer USER_NOT_REGISTERED / WRONG_PASSWORD. */
    public static void login(String userName, String password, final BasicCallback callback) {
        final UserInfo user = ImStore.user(userName, null);
        final int code = user == null ? ImStore.USER_NOT_REGISTERED
                : ImStore.password(userName).equals(password) ? 0 : ImStore.WRONG_PASSWORD;
        if (code == 0) {
            ImStore.myInfo = user;
        }
        ImStore.answer(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.gotResult(code, code == 0 ? "Success"
                            : code == ImStore.USER_NOT_REGISTERED ? "user not registered" : "invalid password");
                }
            }
        });
    }

    /** The logged-in user, null before login. */
    public static UserInfo getMyInfo() {
        return ImStore.myInfo;
    }

    public static void getUserInfo(String userName, final GetUserInfoCallback callback) {
        final UserInfo user = ImStore.user(userName, null);
        final boolean loggedIn = ImStore.myInfo != null;
        ImStore.answer(new Runnable() {
            @Override
            public void run() {
                if (!loggedIn) {
                    callback.gotResult(ImStore.NOT_LOGGED_IN, "have not logged in", null);
                } else if (user == null) {
                    callback.gotResult(ImStore.USER_NOT_EXIST, "user not exist", null);
                } else {
                    callback.gotResult(0, "Success", user);
                }
            }
        });
    }

    public static void delUsersFromBlacklist(List<String> userNames, final BasicCallback callback) {
        synchronized (ImStore.class) {
            ImStore.blacklist.removeAll(userNames);
        }
        if (callback != null) {
            ImStore.answer(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, "Success");
                }
            });
        }
    }

    /** The single conversation with userName, null if there is none. */
    public static Conversation getSingleConversation(String userName, String appKey) {
        return ImStore.conversation(userName, appKey);
    }

    /** The conversations of the logged-in user, null before login. */
    public static List<Conversation> getConversationList() {
        return ImStore.myInfo == null ? null : ImStore.conversationList();
    }

    /** Returns whether a conversation was deleted. */
    public static boolean deleteSingleConversation(String userName, String appKey) {
        return ImStore.removeConversation(userName, appKey);
    }
}
