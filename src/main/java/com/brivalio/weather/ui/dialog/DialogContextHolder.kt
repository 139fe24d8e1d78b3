/*
 * One process-wide slot, null until a caller assigns a context.
 */
package com.brivalio.weather.ui.dialog

import android.content.Context

/**
 * The context the last date dialog was created in, as ContextValues gives it.
 */
object DialogContextHolder {
    var value: Context? = null
}
