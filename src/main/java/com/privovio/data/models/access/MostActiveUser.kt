/*
 * Gson-mapped user entry whose derived userAvatar turns the raw avatar value into a proxied path.
 */
package com.privovio.data.models.access

import com.google.gson.annotations.SerializedName

data class MostActiveUser(
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("avatar")
    val avatar: String?
) {
    val userAvatar: String
        get() {
            // A null or empty avatar yields an empty string instead of a bare prefix; no slash is
            // inserted, so "/a.png" becomes "/proxy/access/a.png".
            return if (!avatar.isNullOrEmpty()) {
                "/proxy/access$avatar"
            } else {
                ""
            }
        }
}
