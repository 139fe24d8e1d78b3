// Stand-in for the analytics SDK's event reporter (unnamed.EventReporter): the same as EventTracker.
package unnamed;

import android.content.Context;

public final class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    private EventReporter() { }

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void onEvent(Context context, String event) {
        EventTracker.instance.onEvent(context, event);
    }
}
