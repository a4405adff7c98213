/*
 * Maps a permissions object, whose JSON keys are dotted area names, to one list of strings per
 * area. Parcelize generates the Parcelable code.
 */
package com.privovio.data.models.user

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter defaults to an empty list, so building it with no arguments, or leaving out an
 * area, gives that area an empty list.
 */
@Parcelize
data class Permissions(

    @SerializedName("access.management")
    val accessManagement: List<String> = emptyList(),

    @SerializedName("led.management")
    val ledManagement: List<String> = emptyList(),

    @SerializedName("network.management")
    val networkManagement: List<String> = emptyList(),

    @SerializedName("protect.management")
    val protectManagement: List<String> = emptyList(),

    @SerializedName("system.management.cloud_access")
    val systemManagementCloudAccess: List<String> = emptyList(),

    @SerializedName("system.management.location")
    val systemManagementLocation: List<String> = emptyList(),

    @SerializedName("system.management.user")
    val systemManagementUser: List<String> = emptyList(),

    @SerializedName("talk.management")
    val talkManagement: List<String> = emptyList()
) : Parcelable
