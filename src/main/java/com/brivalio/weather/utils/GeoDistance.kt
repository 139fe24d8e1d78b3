package com.brivalio.weather.utils

import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

/**
 * Compute great-circle distance in meters between two lat/lon pairs using the spherical law of cosines.
 */
object GeoDistance {
    fun distanceMeters(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        // Mean Earth radius in km. Converted to meters on return.
        val R = 6371.0 // km
        val degToRad = Math.PI / 180
        val rLat1 = lat1 * degToRad
        val rLat2 = lat2 * degToRad
        // Longitudes need no normalizing: cos is periodic, so a 360° offset gives the same
        // distance.
        val dLon = lon2 * degToRad - lon1 * degToRad
        // rounding can push the cosine slightly past 1 for identical points
        val cosC = (sin(rLat1) * sin(rLat2) + cos(rLat1) * cos(rLat2) * cos(dLon)).coerceIn(-1.0, 1.0)
        // Central angle in radians, 0..π. Example: 1° of longitude on the equator gives
        // c≈0.017453, ≈111.19 km, returned as ≈111195 m.
        val c = acos(cosC)
        val km = c * R
        return km * 1000
    }
}
