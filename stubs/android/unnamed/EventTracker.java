// Stand-in for the analytics SDK's event reporter (unnamed.EventTracker): events are logged with android.util.Log; nothing is sent.
package unnamed;

import android.content.Context;
import android.util.Log;

public final class EventTracker {
    public static final EventTracker instance = new EventTracker();

    private EventTracker() { }

    public static EventTracker getInstance() {
        return instance;
    }

    public static EventTracker get() {
        return instance;
    }

    public void onEvent(Context context, String event) {
        Log.i("EventTracker", event);
    }

    public void trackEvent(Context context, String event) {
        onEvent(context, event);
    }

    public void track(Context context, String event) {
        onEvent(context, event);
    }

    public void onEventWithValue(Context context, String event, String value) {
        Log.i("EventTracker", event + " = " + value);
    }
}
