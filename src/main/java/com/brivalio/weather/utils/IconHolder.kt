/*
 * Wraps a single integer icon value so it can be passed as an object.
 */
package com.brivalio.weather.utils

class IconHolder(val icon: Int)
