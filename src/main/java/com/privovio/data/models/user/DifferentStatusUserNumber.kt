/*
 * Holds one integer count of users for each of five statuses.
 */
package com.privovio.data.models.user

data class DifferentStatusUserNumber(
    val assigned: Int,
    val unassigned: Int,
    val active: Int,
    val deactivated: Int,
    val pending:Int
)
