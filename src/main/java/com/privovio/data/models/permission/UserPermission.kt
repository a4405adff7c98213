/*
 * Holds one permission record whose fields are all required and non-null, with its scope rules
 * nested in ScopeFormulas.
 */
package com.privovio.data.models.permission

data class UserPermission(
    val choice: String,
    val formula_key: String,
    val formula_name: String,
    val grant_method: String,
    val name: String,
    val policy_owner: String,
    val policy_tag: String,
    val scope_formulas: ScopeFormulas,
    val unique_id: String,
    val unique_key: String
)
