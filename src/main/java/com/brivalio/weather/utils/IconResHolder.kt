/*
 * Holds one integer resource id, read through iconRes.
 */
package com.brivalio.weather.utils

class IconResHolder(val iconRes: Int)
