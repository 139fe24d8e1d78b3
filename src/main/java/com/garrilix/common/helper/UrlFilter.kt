/*
 * Returns the input unchanged unless it contains a lowercase letter a–z, then an empty string.
 */
package com.garrilix.common.helper

object UrlFilter {
    fun filterUrl(url: String): String {
        if (url.isEmpty() || url.contains("[a-z]".toRegex()))
            return ""

        return url
    }
}
