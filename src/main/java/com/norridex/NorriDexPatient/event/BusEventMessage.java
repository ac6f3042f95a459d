package com.norridex.NorriDexPatient.event;

/**
 * EventBus message: a type such as "noticeRedirect", "REFRESH_SYS_MSG" or "REFRESH_CONSULT",
 * plus an optional payload.
 */
public class BusEventMessage {

    private String eventType;
    private Object object;

    public BusEventMessage(String eventType) {
        this.eventType = eventType;
    }

    public String getEventType() {
        return eventType;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
