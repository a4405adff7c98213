/*
 * Bundles account info with an optional name and password.
 */
package com.privovio.data.models.user

data class UpdateWorkerInfo(
    val account_info: AccountInfo,
    val name: String? = null,
    val password: String? = null
)
