// Stand-in for the event bus bundled with JMessage (cn.jpush.im.android.eventbus.EventBus). The app only posts
// to it and nothing in the app subscribes, so post() delivers to no one.
package cn.jpush.im.android.eventbus;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        // no subscribers exist
    }
}
