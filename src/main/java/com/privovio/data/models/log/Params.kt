/*
 * Carries the optional identifiers attached to a message key, mapping snake_case JSON names such
 * as visitor_id to camelCase properties.
 */
package com.privovio.data.models.log

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Params(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("visitor_id")
    val visitorId: String? = null,
    @SerializedName("door_id")
    val doorId: String? = null,
    @SerializedName("user_id")
    val userId: String? = null,
    @SerializedName("device_id")
    val deviceId: String? = null,
    @SerializedName("policy_id")
    val policyId: String? = null,
    @SerializedName("schedule_id")
    val scheduleId: String? = null,
    @SerializedName("user_group_id")
    val userGroupId: String? = null,
    @SerializedName("url")
    val url: String? = null
) : Parcelable
