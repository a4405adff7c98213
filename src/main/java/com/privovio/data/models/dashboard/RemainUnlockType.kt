/*
 * Lists the unlock kinds, and Gson maps each constant to and from the snake_case string in its
 * annotation.
 */
package com.privovio.data.models.dashboard

import com.google.gson.annotations.SerializedName

enum class RemainUnlockType {
    @SerializedName("keep_lock")
    KEEP_LOCK,

    @SerializedName("keep_unlock")
    KEEP_UNLOCK,

    @SerializedName("lock_early")
    LOCK_EARLY,

    @SerializedName("schedule")
    SCHEDULE,

    @SerializedName("custom")
    CUSTOM
}
