/*
 * Extras payload holding a pick flag that defaults to false, a type and an actor id, which
 * serializes under "accept_actor_id".
 */
package com.privovio.data.models.notification

import com.google.gson.annotations.SerializedName

data class RemoteCallFinishExtras(
    @SerializedName("pick")
    val pick: Boolean = false,
    @SerializedName("type")
    val type: String,
    @SerializedName("accept_actor_id")
    val actorId: String,
)
