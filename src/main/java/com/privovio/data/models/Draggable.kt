package com.privovio.data.models

/**
 * A span of a day, in minutes since midnight, that the schedule editor lets the user drag.
 */
interface Draggable {
    fun getStartTime(): Int
    fun getEndTime(): Int
}
