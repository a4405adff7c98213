/*
 * Lock state that Gson reads from the strings "locked" or "unlocked".
 */
package com.privovio.data.models.dashboard

import com.google.gson.annotations.SerializedName

enum class Lock {
    @SerializedName("locked")
    LOCKED,

    @SerializedName("unlocked")
    UNLOCK
}
