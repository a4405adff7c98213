/*
 * Mutable condition fields, each null until set, with no name or revision.
 */
package com.privovio.data.models.policy

data class PolicyConditionParam(
    var condition_options: String? = null,
    var condition_type: String? = null,
    var context_key: String? = null,
    var policy_id: String? = null,
    var unique_id: String? = null
)
