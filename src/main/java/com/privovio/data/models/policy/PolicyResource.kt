/*
 * Immutable, parcelable policy resource whose sub_resources nests further PolicyResource values,
 * so one instance can carry a whole tree.
 */
package com.privovio.data.models.policy

import android.annotation.SuppressLint
import android.os.Parcelable
import com.privovio.data.models.building.DoorGroupResourceExtra
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class PolicyResource(
    val name: String? = null,
    val policy_id: String? = null,
    val resource_id: String = "",
    val resource_type: String = "",
    val revision: Int? = null,
    val unique_id: String? = null,
    val resource_name: String? = null,
    val resource_value: String? = null,
    val sub_resources: List<PolicyResource>? = null,
    val resource_extra: DoorGroupResourceExtra? = null
) : Parcelable
