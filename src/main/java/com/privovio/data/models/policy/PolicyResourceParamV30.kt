/*
 * Mutable resource parameter keyed by value; sub_resources nests further instances.
 */
package com.privovio.data.models.policy

data class PolicyResourceParamV30(
    var resource_value: String? = null, var resource_type: String? = null,
    var sub_resources: List<PolicyResourceParamV30>? = null
)
