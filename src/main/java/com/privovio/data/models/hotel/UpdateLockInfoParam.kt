/*
 * Carries optional lock details: names, a firmware string and an integer battery value.
 */
package com.privovio.data.models.hotel

data class UpdateLockInfoParam(
    val name: String? = null,
    val door_name: String? = null,
    val floor_name: String? = null,
    val firmware: String? = null,
    val battery: Int? = null
)
