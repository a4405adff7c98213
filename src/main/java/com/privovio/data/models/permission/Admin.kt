/*
 * Plain holder pairing an admin's key and name with its scope strings.
 */
package com.privovio.data.models.permission

data class Admin(
    val key: String,
    val name: String,
    val scopes: ArrayList<String>
)
