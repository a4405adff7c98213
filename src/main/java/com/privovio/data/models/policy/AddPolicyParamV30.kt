/*
 * Describes a policy to add using resource, object and rule lists plus one config object.
 */
package com.privovio.data.models.policy

data class AddPolicyParamV30(
    var name: String? = null,

    var resources:List<PolicyResourceParamV30>? = null,

    var objects:List<PolicyObjectParam>? = null,

    var rules: List<PolicyRuleParam>? = null,

    var configs:PolicyConfig? = null
)
