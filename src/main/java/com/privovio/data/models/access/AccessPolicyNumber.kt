/*
 * Holds one integer total for the access policy category.
 */
package com.privovio.data.models.access

data class AccessPolicyNumber(
    val total: Int
)
