/*
 * Pairs an Admin value with a Readonly value and has no logic of its own.
 */
package com.privovio.data.models.permission

data class ScopeFormulas(
    val admin: Admin,
    val readonly: Readonly
)
