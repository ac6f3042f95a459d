// Stand-in for JMessage's cn.jpush.im.android.api.model.Conversation: a single conversation of the in-memory
// IM registry (ImStore).
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.enums.ConversationType;

public class Conversation {
    private final ConversationType type;
    private final Object targetInfo;
    private final String title;

    private Conversation(ConversationType type, Object targetInfo, String title) {
        this.type = type;
        this.targetInfo = targetInfo;
        this.title = title;
    }

    /** The single conversation with a registered user (created if new); null for an unknown user. */
    public static Conversation createSingleConversation(String userName, String appKey) {
        synchronized (ImStore.class) {
            Conversation conv = ImStore.conversation(userName, appKey);
            UserInfo user = ImStore.user(userName, appKey);
            if (conv == null && user != null) {
                conv = new Conversation(ConversationType.single, user, user.getDisplayName());
                ImStore.conversations.put(ImStore.key(userName, appKey), conv);
            }
            return conv;
        }
    }

    public ConversationType getType() {
        return type;
    }

    /** The other user's UserInfo for a single conversation. */
    public Object getTargetInfo() {
        return targetInfo;
    }

    public String getTitle() {
        return title;
    }
}
