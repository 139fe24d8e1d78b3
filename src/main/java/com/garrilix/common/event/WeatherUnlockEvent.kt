/*
 * Carries one of three unlock kinds, readable only through type.
 */
package com.garrilix.common.event

class WeatherUnlockEvent(private val unlockType: Type) {

    val type: Type
        get() = unlockType

    enum class Type {
        UNLOCK_DAYS,
        UNLOCK_TREND,
        BUTTON_01
    }
}
