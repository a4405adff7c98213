/*
 * Describes a policy to add, with its conditions, resources, actions and subjects as nested lists.
 */
package com.privovio.data.models.policy

/**
 * Every field is a nullable var defaulting to null.
 */
data class AddPolicyParam(
    var name: String? = null,

    var tag: String? = null,

    var effect: String? = null,

    var owner:String? = null,

    var conditions:List<PolicyConditionParam>? = null,

    var resources: List<PolicyResourceParam>? = null,

    var actions:List<PolicyActionParam>? = null,

    var subjects:List<PolicySubjectParam>? = null,

    var unique_id: String? = null,

    var is_visible: Boolean? = null
)
