/*
 * Holds a nullable string key and value as a mutable data class.
 */
package com.privovio.data.models.policy

data class AddHotelPolicyConfig(
    var key: String? = null,
    var value: String? = null,
)
