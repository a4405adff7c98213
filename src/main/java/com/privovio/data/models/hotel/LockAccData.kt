/*
 * Wraps an optional list of strings under acc_data, which is null when absent.
 */
package com.privovio.data.models.hotel

data class LockAccData(
    val acc_data: List<String> ?= null
)
