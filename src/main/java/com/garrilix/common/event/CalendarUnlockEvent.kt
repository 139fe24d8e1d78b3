package com.garrilix.common.event

/**
 * Posted when the ad that unlocks the calendar (or a voice) has been watched; unlocked is false when
 * it was not.
 */
class CalendarUnlockEvent(val unlocked: Boolean)
