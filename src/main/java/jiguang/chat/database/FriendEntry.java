package jiguang.chat.database;

import java.util.ArrayList;
import java.util.List;

/**
 * A friend in the contact list of one user, kept in memory while the app runs.
 */
public class FriendEntry {

    private static final List<FriendEntry> ENTRIES = new ArrayList<>();

    public UserEntry user;
    public String username;
    public String appKey;
    public String userIcon;
    public String nickName;
    public String letter;

    public FriendEntry(UserEntry user, String username, String appKey, String userIcon, String nickName, String letter) {
        this.user = user;
        this.username = username;
        this.appKey = appKey;
        this.userIcon = userIcon;
        this.nickName = nickName;
        this.letter = letter;
    }

    public static synchronized FriendEntry getFriend(UserEntry user, String username, String appKey) {
        for (FriendEntry entry : ENTRIES) {
            if (entry.user.isSame(user) && entry.username.equals(username) && entry.appKey.equals(appKey)) {
                return entry;
            }
        }
        return null;
    }

    public synchronized void save() {
        if (!ENTRIES.contains(this)) {
            ENTRIES.add(this);
        }
    }

    public void delete() {
        synchronized (FriendEntry.class) {
            ENTRIES.remove(this);
        }
    }
}
