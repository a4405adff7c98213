/*
 * Holds a person assigned to a door, as parsed by Gson. Its display getters prefer the optional
 * display_name and fall back to name, firstName and lastName when display_name is null or empty.
 */
package com.privovio.data.models.building

import com.google.gson.annotations.SerializedName

data class DoorGuard(
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("login")
    val email: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("display_name")
    val display_name: String?,
    @SerializedName("role_worker_id")
    val roleWorkerId: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("unique_id")
    val workerId: String
) {
    fun getShowName(): String {
        if (!display_name.isNullOrEmpty())
            return display_name
        return name
    }

    fun getShowFirstName(): String {
        if (!display_name.isNullOrEmpty()) {
            // Splitting on single spaces, "Ann Lee Park" gives the first name "Ann".
            val arr = display_name.split(" ")
            if (arr.isNotEmpty())
                return arr[0]
            return ""
        }
        return firstName
    }

    fun getShowLastName(): String {
        if (!display_name.isNullOrEmpty()) {
            val arr = display_name.split(" ")
            // Only the second space-separated word is used, so "Ann Lee Park" yields "Lee". A
            // one-word display name yields an empty string, not lastName.
            if (arr.size >= 2)
                return arr[1]
            return ""
        }
        return lastName
    }
}
