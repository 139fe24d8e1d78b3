package com.garrilix.common.event

/**
 * A day chosen in the 30-day views; time is its instant in milliseconds (0 carries no date).
 */
class SelectDateEvent(val time: Long)
