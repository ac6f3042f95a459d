package jiguang.chat.database;

/**
 * The signed-in chat user that friend entries belong to.
 */
public class UserEntry {

    public final String username;
    public final String appKey;

    public UserEntry(String username, String appKey) {
        this.username = username;
        this.appKey = appKey;
    }

    boolean isSame(UserEntry other) {
        return other != null && username.equals(other.username) && appKey.equals(other.appKey);
    }
}
