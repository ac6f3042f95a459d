/*
 * Pairs a session id with an integer refresh-type code, normally one of the four constants below.
 * The id can be replaced after construction through its setter, but the refresh type is fixed once
 * set.
 */
package jiguang.chat.model.event;

public class SessionEvent {

    public final static int REFRESH_TYPE_DEFAULT = 0;
    public final static int REFRESH_TYPE_DELETE = 1;
    public final static int REFRESH_TYPE_NOT_MOVE = 2;
    public final static int REFRESH_TYPE_SET_TOP = 3;

    private String sessionId;
    private int refreshType;

    /**
     * Neither argument is checked, so a null id or a refresh type outside 0 to 3 is stored as
     * given.
     */
    public SessionEvent(String sessionId, int refreshType) {
        this.sessionId = sessionId;
        this.refreshType = refreshType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getRefreshType() {
        return refreshType;
    }
}
