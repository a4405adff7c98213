/*
 * Plain immutable record pairing a key and name with scope strings.
 */
package com.privovio.data.models.permission

data class Readonly(
    val key: String,
    val name: String,
    val scopes: List<String>
)
