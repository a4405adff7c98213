/*
 * Mutable rule type and value; a plain class, so equality is by identity.
 */
package com.privovio.data.models.policy

class PolicyRuleParam(
    var rule_type: String? = null,
    var rule_value: String? = null
)
