package unnamed

import android.os.Bundle

object RouteNavigator {

    /**
     * Builds the route for path, attaches bundle's extras, then navigates.
     */
    fun navigateTo(path: String, bundle: Bundle?) {
        RouterCore.getInstance().build(path).with(bundle).navigation()
    }
}
