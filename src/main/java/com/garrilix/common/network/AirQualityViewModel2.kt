/*
 * A single callback a page implements so its data can be fetched anew.
 */
package com.garrilix.common.network

/** A page that can ask again for its data: the default (error/empty) page's retry calls [reload]. */
interface AirQualityViewModel2 {
    fun reload()
}
