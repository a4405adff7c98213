/*
 * Mutable holder for an optional action string, null until set.
 */
package com.privovio.data.models.policy

data class PolicyActionParam(
    var action: String?=null
)
