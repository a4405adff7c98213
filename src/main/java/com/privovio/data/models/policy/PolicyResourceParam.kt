/*
 * Mutable, nullable pair naming a resource by id and type.
 */
package com.privovio.data.models.policy

data class PolicyResourceParam(
    var resource_id: String? = null, var resource_type: String? = null
)
