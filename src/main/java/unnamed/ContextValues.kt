/*
 * Whatever context comes in, only its applicationContext is returned, never the screen itself.
 */
package unnamed

import android.content.Context

/**
 * The application-wide context of a screen's context, safe to keep beyond the screen.
 */
object ContextValues {
    fun from(context: Context): Context = context.applicationContext
}
