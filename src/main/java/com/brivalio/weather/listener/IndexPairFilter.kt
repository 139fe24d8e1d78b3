/*
 * Decides whether a range, given by its start and end index, is accepted.
 */
package com.brivalio.weather.listener

interface IndexPairFilter {
    fun accept(startIndex: Int, endIndex: Int): Boolean
}
