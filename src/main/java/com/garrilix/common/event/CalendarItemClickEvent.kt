package com.garrilix.common.event

/**
 * A tapped day cell of the calendar month; timeMillis is that day's instant (0 carries no date).
 */
class CalendarItemClickEvent(val timeMillis: Long)
