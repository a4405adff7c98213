/*
 * Plain counts of users by state, with no serialization annotations.
 */
package com.privovio.data.models.access

data class UserNumber(
    val total: Int,
    val assigned: Int,
    val unassigned: Int,
    val active: Int,
    val deactivated: Int,
    val pending: Int
)
