/*
 * Gives the shadowed AppWidgetManager a provider-wide updateAppWidget by looking up the provider's
 * placed widget ids and passing them, with the same RemoteViews, to the parent shadow's per-id
 * update.
 */
package testsupport;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Robolectric's widget host, plus the update of all widgets of a provider (the host hands it to each placed widget).
 * Use with @Config(shadows = WidgetHostShadow.class).
 */
@Implements(AppWidgetManager.class)
public class WidgetHostShadow extends ShadowAppWidgetManager {
    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        // A provider with no placed widgets yields an empty id array, so nothing is updated.
        updateAppWidget(getAppWidgetIds(provider), views);
    }
}
