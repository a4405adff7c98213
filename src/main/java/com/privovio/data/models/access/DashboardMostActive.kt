/*
 * Wraps a nullable list of most active users read from a JSON key.
 */
package com.privovio.data.models.access

import com.google.gson.annotations.SerializedName

data class DashboardMostActive(
    @SerializedName("most_active_users")
    val mostActiveUsers: List<MostActiveUser>?
)
