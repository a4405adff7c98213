/*
 * A mutable pair of object type and value, with no parceling support.
 */
package com.privovio.data.models.policy

data class PolicyObjectParam(
    var object_type: String? = null,
    var object_value: String? = null
)
