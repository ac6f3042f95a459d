package jiguang.chat.application;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import jiguang.chat.database.UserEntry;

/**
 * Chat-wide state: user names a friend request was sent to, and the signed-in chat user.
 */
public class JGApplication {

    public static List<String> forAddFriend = new ArrayList<>();

    /**
     * The signed-in chat user, or null when nobody is signed in to chat.
     */
    public static UserEntry getUserEntry() {
        UserInfo me = JMessageClient.getMyInfo();
        return me == null ? null : new UserEntry(me.getUserName(), me.getAppKey());
    }
}
