/*
 * Pairs a lock id with a success flag, and both may be null.
 */
package com.privovio.data.models.hotel

data class LockProvisionAccDataResult(
    val lock_id: String ?= null,
    val is_success: Boolean ?= null
)
