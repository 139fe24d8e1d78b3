/*
 * type holds any Int; nothing here checks that it is one of the four constants below.
 */
package com.garrilix.common.event

/** EventBus payload: what happened to a full-screen (reward) video, or which unlock it was for. */
class FullScreenVideoEvent(val type: Int) {
    companion object {
        const val TYPE_CLOSED = 0
        const val TYPE_COMPLETED = 1
        const val TYPE_DAYS = 2
        const val TYPE_TREND = 3
    }
}
