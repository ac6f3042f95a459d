// Stand-in for JMessage's cn.jpush.im.android.api.model.UserInfo: a user of the in-memory IM registry (ImStore).
package cn.jpush.im.android.api.model;

import java.io.File;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.api.BasicCallback;

public class UserInfo {
    private final String userName;
    private final String appKey;
    private String nickname;

    public UserInfo(String userName, String appKey) {
        this.userName = userName;
        this.appKey = appKey == null ? "" : appKey;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    /** The nickname if one is set, else the user name. */
    public String getDisplayName() {
        return nickname == null || nickname.isEmpty() ? userName : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /** Users here have no avatar file. */
    public File getAvatarFile() {
        return null;
    }

    /** Answers ImStore.NO_AVATAR (users here have no avatar). */
    public void getAvatarBitmap(final GetAvatarBitmapCallback callback) {
        ImStore.answer(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(ImStore.NO_AVATAR, "user has no avatar", null);
            }
        });
    }

    /** Answers 0 when a user is logged in, else ImStore.NOT_LOGGED_IN. */
    public void removeFromFriendList(final BasicCallback callback) {
        final boolean loggedIn = ImStore.myInfo != null;
        ImStore.answer(new Runnable() {
            @Override
            public void run() {
                if (loggedIn) {
                    callback.gotResult(0, "Success");
                } else {
                    callback.gotResult(ImStore.NOT_LOGGED_IN, "have not logged in");
                }
            }
        });
    }
}
