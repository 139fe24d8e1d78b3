/*
 * Navigates to a route path through RouterCore, attaching an optional bundle of extras.
 */
package unnamed

import android.os.Bundle

object RouteNavigator {

    @JvmOverloads
    fun navigateTo(path: String, bundle: Bundle? = null) {
        RouterCore.getInstance().build(path).with(bundle).navigation()
    }
}
