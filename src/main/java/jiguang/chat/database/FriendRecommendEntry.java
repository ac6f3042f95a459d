package jiguang.chat.database;

import java.util.ArrayList;
import java.util.List;

/**
 * A pending friend request (someone recommended to, or asking, one user), kept in memory.
 */
public class FriendRecommendEntry {

    private static final List<FriendRecommendEntry> ENTRIES = new ArrayList<>();

    public UserEntry user;
    public String username;
    public String appKey;

    public FriendRecommendEntry(UserEntry user, String username, String appKey) {
        this.user = user;
        this.username = username;
        this.appKey = appKey;
    }

    public static synchronized FriendRecommendEntry getEntry(UserEntry user, String username, String appKey) {
        for (FriendRecommendEntry entry : ENTRIES) {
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
        synchronized (FriendRecommendEntry.class) {
            ENTRIES.remove(this);
        }
    }
}
