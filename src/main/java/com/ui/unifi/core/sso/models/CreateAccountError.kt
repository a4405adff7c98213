/*
 * Holds an account-creation error body: nullable message lists per field, plus flags derived from
 * the non-unique field names.
 */
package com.ui.unifi.core.sso.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateAccountError(
    @SerialName("fields_non_unique")
    val fieldsNonUnique: List<String>? = null,
    @SerialName("password")
    val passwordError: List<String>? = null,
    @SerialName("email")
    val emailErrors: List<String>? = null,
) {
    /**
     * A null list and a list without the entry both yield false.
     */
    val nonUniqueUsername = (fieldsNonUnique?.contains("username") == true)
    val nonUniqueEmail = (fieldsNonUnique?.contains("email") == true)
}
