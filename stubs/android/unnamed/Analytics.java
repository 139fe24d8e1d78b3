// Stand-in for the analytics SDK's event reporter (unnamed.Analytics): the same as EventTracker.
package unnamed;

import android.content.Context;

public final class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    private Analytics() { }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void trackEvent(Context context, String event) {
        EventTracker.instance.onEvent(context, event);
    }

    public void trackEventWithValue(Context context, String event, String value) {
        EventTracker.instance.onEventWithValue(context, event, value);
    }
}
